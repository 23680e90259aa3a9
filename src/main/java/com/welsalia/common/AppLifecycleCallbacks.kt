package com.welsalia.common

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Keeps the activity on top, the one a crash screen starts from, and tells when the app goes to the background. */
class AppLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    var topActivity: Activity? = null
        private set

    /** Runs when the last started activity stops: the app goes to the background. */
    var onBackground: (() -> Unit)? = null

    /**
     * Activities started and not yet stopped. Zero means the app is in the background.
     */
    private var started = 0

    override fun onActivityResumed(activity: Activity) {
        topActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only when it is still the top one, so a later resumed activity is kept.
        if (topActivity === activity) topActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        started++
    }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        // Going to another activity of the app starts the next one before the last stops, so the
        // count stays above zero.
        if (--started == 0) onBackground?.invoke()
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
