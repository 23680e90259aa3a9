package com.welsalia.common.topon

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.topon.module.reward.RewardAdHelper2
import com.welsalia.topon.module.reward.RewardVideoListener
import logging.AppLogHolder

object TopOnAdHelper {
    private const val REWARD_TIMEOUT = 5000L

    /** Shows a reward ad, now or once it has loaded; onSuccess runs when the user earns the reward. */
    fun showRewardAd(activity: Activity, adId: String, adOption: String, onSuccess: () -> Unit) =
        RewardAdHelper2.autoShow(activity as BaseVMActivity<*, *>, adId, REWARD_TIMEOUT, {
            AppLogHolder.log("reward $adId ($adOption) did not load in time")
        }, object : RewardVideoListener() {
            override fun onReward(adInfo: ATAdInfo?) = onSuccess()
        })
}
