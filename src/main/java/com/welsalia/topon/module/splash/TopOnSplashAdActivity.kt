package com.welsalia.topon.module.splash

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import callback.GlobalCallbackHolder
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdListener
import com.anythink.splashad.api.ATSplashSkipInfo
import com.welsalia.topon.R
import com.welsalia.topon.TopOnGlobalCallBack

/**
 * A screen that shows a TopOn splash ad in its splashAdContainer and ends with onSplashFinished:
 * after the ad, or at once when there is none or it times out. It loads the ad on create unless
 * loadOnCreate is false, when the subclass calls loadSplashAd itself.
 */
abstract class TopOnSplashAdActivity : AppCompatActivity(), ATSplashAdListener {

    open fun getLayoutId(): Int = R.layout.topon_activity_splash

    abstract fun getAdPositionId(): String

    /**
     * 5000, passed to ATSplashAd as its load timeout.
     */
    open fun getAdTimeout(): Int = 5000

    open fun provideSkipInfo(): ATSplashSkipInfo? = null

    abstract fun onSplashFinished()

    open val loadOnCreate = true

    private var splashAd: ATSplashAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        if (loadOnCreate) loadSplashAd()
    }

    fun loadSplashAd() {
        // Each call builds a new ATSplashAd and drops the reference to the previous one.
        splashAd = ATSplashAd(this, getAdPositionId(), this, getAdTimeout()).apply { loadAd() }
    }

    /**
     * False before loadSplashAd runs, while splashAd is still null.
     */
    fun isSplashReady() = splashAd?.isAdReady == true

    override fun onAdLoaded(isTimeout: Boolean) {
        // A load that arrives after the timeout ends the splash instead of showing the ad.
        if (isTimeout) return onSplashFinished()
        // Reported with a null adInfo.
        GlobalCallbackHolder.callBack?.onAdLoaded(TopOnGlobalCallBack.AdType.SPLASH, null)
        // The layout must contain splashAdContainer; a getLayoutId layout without it passes null
        // here.
        splashAd?.show(this, findViewById<ViewGroup>(R.id.splashAdContainer), provideSkipInfo())
    }

    override fun onAdLoadTimeout() = onSplashFinished()

    override fun onNoAdError(adError: AdError?) {
        GlobalCallbackHolder.callBack?.onAdLoadFail(TopOnGlobalCallBack.AdType.SPLASH, adError)
        onSplashFinished()
    }

    override fun onAdShow(adInfo: ATAdInfo?) {
        GlobalCallbackHolder.callBack?.onAdPlayStart(TopOnGlobalCallBack.AdType.SPLASH, adInfo)
    }

    override fun onAdClick(adInfo: ATAdInfo?) {
        GlobalCallbackHolder.callBack?.onAdClick(TopOnGlobalCallBack.AdType.SPLASH, adInfo)
    }

    override fun onAdDismiss(adInfo: ATAdInfo?) {
        GlobalCallbackHolder.callBack?.onAdClose(TopOnGlobalCallBack.AdType.SPLASH, adInfo)
        onSplashFinished()
    }
}
