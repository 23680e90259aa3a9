package com.welsalia.topon

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/** Every ad event of the app, whatever screen shows the ad; set in GlobalCallbackHolder. */
interface TopOnGlobalCallBack {

    enum class AdType { SPLASH, INTERSTITIAL, REWARD, NATIVE }

    fun onAdLoaded(type: AdType, adInfo: ATAdInfo?)

    fun onAdLoadFail(type: AdType, error: AdError?)

    fun onAdPlayStart(type: AdType, adInfo: ATAdInfo?)

    /**
     * complete is true for a normal end and false when the play failed.
     */
    fun onAdPlayEnd(type: AdType, adInfo: ATAdInfo?, complete: Boolean)

    fun onAdClick(type: AdType, adInfo: ATAdInfo?)

    fun onAdClose(type: AdType, adInfo: ATAdInfo?)

    /**
     * Only reward ads call this, so it takes no AdType.
     */
    fun onReward(adInfo: ATAdInfo?)
}
