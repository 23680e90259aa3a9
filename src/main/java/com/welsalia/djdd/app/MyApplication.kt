package com.welsalia.djdd.app

import callback.GlobalCallbackHolder
import com.welsalia.common.BaseApplication
import com.welsalia.common.IAhzyParamsProvider
import com.welsalia.common.module.mine.shortcut.ShortcutUninstallConfig
import com.welsalia.djdd.R
import com.welsalia.djdd.viewmodel.MineViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent

class MyApplication : BaseApplication(), IAhzyParamsProvider {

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

    /** The placements are settings (res/values/config.xml); an empty one turns its ad off. */
    override fun getShortcutUninstallConfig() = ShortcutUninstallConfig(
        getString(R.string.shortcut_uninstall_splash_ad_id),
        getString(R.string.shortcut_uninstall_inter_ad_id),
        getString(R.string.shortcut_uninstall_native_ad_id),
    )

    /** Only emulated processes end here (a test host); Koin goes with them. */
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
