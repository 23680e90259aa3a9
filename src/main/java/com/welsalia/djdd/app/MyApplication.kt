package com.welsalia.djdd.app

import callback.GlobalCallbackHolder
import com.welsalia.common.BaseApplication
import com.welsalia.djdd.viewmodel.MineViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent

class MyApplication : BaseApplication() {

    companion object {
        lateinit var instance: MyApplication
    }

    @Suppress("DEPRECATION")
    val versionCode: Int by lazy { packageManager.getPackageInfo(packageName, 0).versionCode }

    /** The "mine" page's view model, shared with the screens that show the VIP state. */
    val mineViewModel: MineViewModel by lazy { KoinJavaComponent.get<MineViewModel>(MineViewModel::class.java) }

    override fun onCreate() {
        instance = this
        startKoin {
            androidContext(this@MyApplication)
            modules(appModule)
        }
        super.onCreate()
        GlobalCallbackHolder.callBack = AppAdCallBack()
    }

    /** Only emulated processes end here (a test host); Koin goes with them. */
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
