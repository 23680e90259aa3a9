/*
 * Handles auto-load results for rewarded video ads. A failure is logged and reported to the global
 * callback. A successful load shows the ad for every waiting request with that placement whose
 * activity is resumed, then reports the load with the placement's top ad info.
 */
package com.welsalia.topon.module.reward

import androidx.lifecycle.Lifecycle
import callback.GlobalCallbackHolder
import com.welsalia.topon.TopOnGlobalCallBack
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import logging.AppLogHolder

class RewardAutoLoadListener : ATRewardVideoAutoLoadListener {
    override fun onRewardVideoAutoLoadFail(placementId: String?, adError: AdError?) {
        AppLogHolder.log("onRewardVideoAutoLoadFail, placementId: $placementId, adError: ${adError?.fullErrorInfo}")
        GlobalCallbackHolder.callBack?.onAdLoadFail(TopOnGlobalCallBack.AdType.REWARD, adError)
    }

    override fun onRewardVideoAutoLoaded(placementId: String?) {
        AppLogHolder.log("onRewardVideoAutoLoaded, placementId: $placementId")
        // Requests whose activity is not resumed are skipped, and matched entries are not removed
        // from waitingAds here.
        val matchedAds = RewardAdHelper.waitingAds.filter { it.placementId == placementId && it.activity.lifecycle.currentState == Lifecycle.State.RESUMED }
        matchedAds.forEach {
            ATRewardVideoAutoAd.show(it.activity, it.placementId, it.atRewardVideoAutoEventListener)
        }
        // If checkAdStatus returns null, the safe call passes null ad info to onAdLoaded.
        GlobalCallbackHolder.callBack?.onAdLoaded(
            TopOnGlobalCallBack.AdType.REWARD,
            ATRewardVideoAutoAd.checkAdStatus(placementId)?.getATTopAdInfo())
    }
}
