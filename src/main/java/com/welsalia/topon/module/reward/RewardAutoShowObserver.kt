package com.welsalia.topon.module.reward

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd

/**
 * Shows a waiting reward ad of the activity when it comes back to the front with the ad ready,
 * and drops the activity's waiting ads when it is destroyed.
 */
class RewardAutoShowObserver(private val activity: FragmentActivity) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Each waiting request adds its own observer, so the first observer to run shows the
            // ready entries and any later one finds none. filter copies the matches, so removing
            // from the set inside forEach does not disturb the iteration.
            Lifecycle.Event.ON_RESUME -> RewardAdHelper.waitingAds
                .filter { it.activity == activity && ATRewardVideoAutoAd.isAdReady(it.placementId) }
                .forEach {
                    // Removed before show, so a later resume cannot show the same entry again.
                    RewardAdHelper.waitingAds.remove(it)
                    ATRewardVideoAutoAd.show(activity, it.placementId, it.atRewardVideoAutoEventListener)
                }
            Lifecycle.Event.ON_DESTROY -> RewardAdHelper.waitingAds.removeAll { it.activity == activity }
            else -> Unit
        }
    }
}
