package com.welsalia.common

import android.app.Application
import com.welsalia.common.net.AhzyApi
import org.koin.java.KoinJavaComponent

/**
 * The application of the common module: it tracks the top activity, sends uncaught exceptions to
 * the crash screen and starts the common manager. Koin must be started before onCreate runs here.
 */
open class BaseApplication : Application() {

    val lifecycleCallbacks = AppLifecycleCallbacks()

    val lazyValue: Lazy<AhzyApi> = lazy { KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java) }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
        val crashHandler = CrashHandler(this)
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> crashHandler(thread, e) }
        AhzyCommonManager.init(this)
    }
}
