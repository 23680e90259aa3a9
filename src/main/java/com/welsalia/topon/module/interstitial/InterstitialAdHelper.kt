package com.welsalia.topon.module.interstitial

import android.app.Activity
import callback.GlobalCallbackHolder
import com.anythink.core.api.ATAdInfo
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.welsalia.topon.TopOnGlobalCallBack
import logging.AppLogHolder

/** Shows an auto-loaded interstitial; onSuccess runs once the user has closed it. */
object InterstitialAdHelper {

    fun show(activity: Activity, adId: String, adOption: String? = null, onSuccess: () -> Unit = {}) {
        // An ad that is not ready is only logged: neither onSuccess nor any global callback runs.
        if (!ATInterstitialAutoAd.isAdReady(adId)) {
            AppLogHolder.log("interstitial $adId ($adOption) is not ready")
            return
        }
        ATInterstitialAutoAd.show(activity, adId, object : ATInterstitialAutoEventListener() {
            override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
                GlobalCallbackHolder.callBack?.onAdPlayStart(TopOnGlobalCallBack.AdType.INTERSTITIAL, adInfo)
            }

            override fun onInterstitialAdClicked(adInfo: ATAdInfo?) {
                GlobalCallbackHolder.callBack?.onAdClick(TopOnGlobalCallBack.AdType.INTERSTITIAL, adInfo)
            }

            override fun onInterstitialAdClose(adInfo: ATAdInfo?) {
                GlobalCallbackHolder.callBack?.onAdClose(TopOnGlobalCallBack.AdType.INTERSTITIAL, adInfo)
                // Runs only on close, after the global callback; a show or a click on its own
                // never calls it.
                onSuccess()
            }
        })
    }
}
