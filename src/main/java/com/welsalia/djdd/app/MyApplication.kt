package com.welsalia.djdd.app

import ads.AdCustomController
import ads.AdSdkInitCallback
import ads.DjxAdLogListener
import ads.DjxNoOpUnlockListener
import ads.DjxPrivacyController
import ads.DpSdkInitializer
import app.monitor.MonitorSampling
import com.anythink.network.ks.KSATInitManager
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.welsalia.common.KsCustomControllerProvider
import com.welsalia.djdd.util.LogUtil
import callback.GlobalCallbackHolder
import com.welsalia.advertising.StoreAdvertisingPlugin
import com.welsalia.common.BaseApplication
import com.welsalia.common.IAhzyParamsProvider
import com.welsalia.common.module.AhzySplashActivity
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
        /**
         * It is set first thing in onCreate, and reading it earlier throws.
         */
        lateinit var instance: MyApplication
    }

    /**
     * This reads the Int versionCode, which is deprecated in favour of longVersionCode.
     */
    @Suppress("DEPRECATION")
    val versionCode: Int by lazy { packageManager.getPackageInfo(packageName, 0).versionCode }

    /** Tells the store's ad platform of user actions and ad income. */
    val storeAdvertising by lazy { StoreAdvertisingPlugin(this) }

    /** The "mine" page's view model, shared with the screens that show the VIP state. */
    val mineViewModel: MineViewModel by lazy { KoinJavaComponent.get<MineViewModel>(MineViewModel::class.java) }

    override fun onCreate() {
        // It is set before Koin and super.onCreate run, so code called from either can reach it.
        instance = this
        // Koin is up before super.onCreate and everything after it. mineViewModel resolves through
        // it.
        startKoin {
            androidContext(this@MyApplication)
            modules(appModule)
        }
        super.onCreate()
        // It is set before any SDK starts, so every ad event reaches AppAdCallBack.
        GlobalCallbackHolder.callBack = AppAdCallBack(storeAdvertising)
        storeAdvertising.retryAll()
        // On later starts the SDKs start at once when consent was saved earlier. Otherwise
        // onPrivacyAgreed waits for the user.
        if (getSharedPreferences(AhzySplashActivity.PREFS, MODE_PRIVATE).getBoolean(AhzySplashActivity.KEY_PRIVACY_AGREED, false)) onPrivacyAgreed()
        Logger.getInstance().log("monitoring ${if (MonitorSampling.sampled) "samples" else "skips"} session ${MonitorSampling.sessionId}")
    }

    /**
     * With the user's consent: the ad and content SDKs start with the app's privacy answers, and
     * the store's ad platform is told of the activation, once.
     */
    override fun onPrivacyAgreed() {
        // Each SDK is handed its privacy controller when it is initialised.
        TTAdSdk.init(this, TTAdConfig.Builder().appId(getString(R.string.pangle_app_id)).customController(AdCustomController()).build())
        TTAdSdk.start(AdSdkInitCallback(null))
        KSATInitManager.getInstance().setKSATCustomController(KsCustomControllerProvider())
        DJXSdk.init(this, DJXSdkConfig.Builder().privacyController(DjxPrivacyController())
            .adListener(DjxAdLogListener(null)).unlockListener(DjxNoOpUnlockListener()).build())
        DpSdkInitializer.initDpSdk(this) { LogUtil.log("DP started: $it") }
        activate()
    }

    private fun activate() {
        val prefs = getSharedPreferences(packageName, MODE_PRIVATE)
        // Activation is sent only once per install. The flag is set only after a successful
        // upload, so a failure is retried on the next consented start.
        if (prefs.getBoolean("activated", false)) return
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
        // Koin stops before the base class ends.
        stopKoin()
        super.onTerminate()
    }
}
