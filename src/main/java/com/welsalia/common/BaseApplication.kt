package com.welsalia.common

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import com.welsalia.common.net.AhzyApi
import com.welsalia.statistics.StatisticsManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The application of the common module: it tracks the top activity, sends uncaught exceptions to
 * the crash screen and starts the common manager. Koin must be started before onCreate runs here.
 */
open class BaseApplication : Application() {

    val lifecycleCallbacks = AppLifecycleCallbacks()

    /**
     * Koin is resolved on first use, not when the application is built.
     */
    val lazyApi: Lazy<AhzyApi> = lazy { KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java) }

    val auditAdHelper = AuditAdHelper()

    /** A tap on audit material opens its link. */
    fun openAuditAdMaterial(activity: Activity, openScreen: AuditAdHelper.OpenScreen) {
        // Material without a link does nothing on a tap.
        val link = openScreen.link ?: return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    /** The user has agreed to the user agreement and the privacy policy: the SDKs may start. */
    open fun onPrivacyAgreed() {}

    override fun onCreate() {
        super.onCreate()
        // Registered first, so the top activity is known before any activity starts.
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
        StatisticsManager.callback = StatisticsUploader(this)
        // Statistics are flushed on each trip to the background.
        lifecycleCallbacks.onBackground = { MainScope().launch { StatisticsFlushTask()() } }
        val crashHandler = CrashHandler(this)
        // Set before the manager's init, so an exception thrown there also reaches the crash
        // screen.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> crashHandler(thread, e) }
        // Last, because init reads the kept token through Koin's Moshi at once.
        AhzyCommonManager.init(this)
    }
}
