package com.welsalia.common.topon

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.topon.module.reward.RewardAdHelper
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import logging.AppLogHolder

/**
 * The activity passed must be a BaseVMActivity, or the cast throws.
 */
object TopOnAdHelper {
    /**
     * Wait for a load, in milliseconds, which is five seconds.
     */
    private const val REWARD_TIMEOUT = 5000L

    /** Shows a reward ad, now or once it has loaded; onSuccess runs when the user earns the reward. */
    fun showRewardAd(activity: Activity, adId: String, adOption: String, onSuccess: () -> Unit) =
        RewardAdHelper.autoShow(activity as BaseVMActivity<*, *>, adId, REWARD_TIMEOUT, {
            // On timeout only a log line is written, and onSuccess does not run.
            AppLogHolder.log("reward $adId ($adOption) did not load in time")
        }, object : ATRewardVideoAutoEventListener() {
            override fun onReward(adInfo: ATAdInfo?) = onSuccess()
        })
}
