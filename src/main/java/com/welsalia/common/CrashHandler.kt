/*
 * Turns an uncaught throwable into a crash screen. The stack trace text goes as the "crash_log"
 * extra to an activity started from the app's tracked top activity, then the process kills itself.
 */
package com.welsalia.common

import android.content.Intent
import android.os.Process
import com.welsalia.base.util.ActivityStarter
import com.welsalia.common.module.mine.crash.AhzyCrashActivity

class CrashHandler(private val baseApplication: BaseApplication) : (Thread, Throwable) -> Boolean {
    // Opens the crash screen on top of the current activity, then ends the process
    override fun invoke(thread: Thread, e: Throwable): Boolean {
        val topActivity = baseApplication.lifecycleCallbacks.topActivity
        // With no tracked activity, no screen is shown, but the process is still killed below.
        if (topActivity != null) {
            val crashLog = e.stackTraceToString()
            val starter = ActivityStarter(topActivity)
            starter.putExtra("crash_log", crashLog)
            starter.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            starter.startActivity(AhzyCrashActivity::class.java, null)
        }
        Process.killProcess(Process.myPid())
        return true
    }
}
