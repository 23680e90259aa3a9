/*
 * Checks the app's default uncaught-exception handler under Robolectric. An error is passed
 * straight to the installed handler. The handler must then start AhzyCrashActivity in a new task
 * and kill the current process. A crash screen built from that same intent must show the error's
 * stack trace.
 */
package com.welsalia.common

import android.content.Intent
import android.os.Process
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.welsalia.common.module.mine.crash.AhzyCrashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {

    @Test
    fun anUncaughtExceptionOpensTheCrashScreenWithItsTraceAndEndsTheProcess() {
        // An activity is set up before the handler is read. If no default handler is installed by
        // then, the `!!` below fails the test.
        Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val error = IllegalStateException("broken screen")

        // The handler is called directly instead of throwing, so the test thread keeps running and
        // can inspect what the handler did.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), error)

        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AhzyCrashActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        val screen = Robolectric.buildActivity(AhzyCrashActivity::class.java, intent).setup().get()
        val shown = screen.findViewById<TextView>(R.id.crashLog).text.toString()
        // The trace starts with the exception's toString form. It names this test class because
        // the exception was created in this method, so its stack frames point here.
        assertTrue(shown.startsWith("java.lang.IllegalStateException: broken screen"))
        assertTrue(shown.contains("CrashHandlerTest"))
    }
}
