package com.welsalia.djdd.app

import app.monitor.MonitorSampling
import callback.GlobalCallbackHolder
import com.welsalia.advertising.StoreAdvertisingPlugin
import com.welsalia.common.BaseApplication
import com.welsalia.common.IAhzyParamsProvider
import com.welsalia.common.data.bean.StoreAdvertisingEventOp
import com.welsalia.common.module.mine.shortcut.ShortcutUninstallConfig
import com.welsalia.djdd.R
import com.welsalia.djdd.viewmodel.MineViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import logging.Logger

class MyApplication : BaseApplication(), IAhzyParamsProvider {

    companion object {
        lateinit var instance: MyApplication
    }

    @Suppress("DEPRECATION")
    val versionCode: Int by lazy { packageManager.getPackageInfo(packageName, 0).versionCode }

    /** Tells the store's ad platform of user actions and ad income. */
    val storeAdvertising by lazy { StoreAdvertisingPlugin(this) }

    /** The "mine" page's view model, shared with the screens that show the VIP state. */
    val mineViewModel: MineViewModel by lazy { KoinJavaComponent.get<MineViewModel>(MineViewModel::class.java) }

    override fun onCreate() {
        instance = this
        startKoin {
            androidContext(this@MyApplication)
            modules(appModule)
        }
        super.onCreate()
        GlobalCallbackHolder.callBack = AppAdCallBack(storeAdvertising)
        storeAdvertising.retryAll()
        activate()
        Logger.getInstance().log("monitoring ${if (MonitorSampling.sampled) "samples" else "skips"} session ${MonitorSampling.sessionId}")
    }

    /** Once the user has agreed to the policies, the store's ad platform is told of the activation, once. */
    private fun activate() {
        val prefs = getSharedPreferences(packageName, MODE_PRIVATE)
        if (!getSharedPreferences("ahzy_splash", MODE_PRIVATE).getBoolean("privacy_agreed", false) || prefs.getBoolean("activated", false)) return
        storeAdvertising.userActionUpload(StoreAdvertisingEventOp("ACTIVATE"), null) { sent, _ ->
            if (sent) prefs.edit().putBoolean("activated", true).apply()
        }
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
