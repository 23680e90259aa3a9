package com.welsalia.topon.module.reward

import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import callback.GlobalCallbackHolder
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.topon.TopOnGlobalCallBack
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows auto-loaded reward ads at once if ready. Otherwise it queues the request until
 * RewardAutoLoadListener gets a load for the same placement, or until the timeout fires.
 */
object RewardAdHelper {
    /**
     * 管理可能的激励广告的显示请求
     */
    val waitingAds: MutableSet<RewardAdWaitInfo> = mutableSetOf()

    /**
     * An entry holds a strong reference to the activity. It is removed only by the timeout, which
     * drops all of that activity's entries.
     */
    data class RewardAdWaitInfo(
        val activity: FragmentActivity,
        val placementId: String,
        val atRewardVideoAutoEventListener: ATRewardVideoAutoEventListener?
    )

    /**
     * 尝试显示激励广告
     * 如果当前没有就绪的激励广告，则在给定超时时间内保持等待并尝试显示，超时后执行超时回调
     * @param activity 当前请求的activity
     * @param placementId 广告位id
     * @param timeout 显示激励广告的超时时间
     * @param timeoutCallback 超时回调
     * @param aTRewardVideoAutoEventListener 广告回调
     */
    @MainThread
    fun autoShow(
        activity: BaseVMActivity<*, *>,
        placementId: String,
        timeout: Long,
        timeoutCallback: () -> Unit,
        aTRewardVideoAutoEventListener: ATRewardVideoAutoEventListener?
    ) {
        // A ready ad skips the waiting list, the timer and the observer, so timeoutCallback never
        // runs on this path.
        if (ATRewardVideoAutoAd.isAdReady(placementId)) {
            // 就绪直接显示
            activity.lifecycleScope.launch {
                // Waits until the activity is resumed before showing. The show call is dropped if
                // the scope is cancelled first.
                activity.lifecycleScope.launchWhenResumed {
                    // The listener is wrapped here as well, so an ad shown at once also reaches
                    // the global callback.
                    ATRewardVideoAutoAd.show(activity, placementId, ForwardingRewardListener(aTRewardVideoAutoEventListener))
                }
            }
        } else {
            // 不就绪，开启一个超时监听 投入等待广告准备列表，等广告当前页面的广告回来后显示
            waitingAds.add(
                RewardAdWaitInfo(activity, placementId, ForwardingRewardListener(aTRewardVideoAutoEventListener))
            )

            // start timer
            // The timer runs in the activity's lifecycleScope. If the activity is destroyed first,
            // it is cancelled, so neither the removal nor timeoutCallback runs.
            activity.lifecycleScope.launch {
                // Nothing cancels this wait when a waiting ad is shown earlier, so timeoutCallback
                // still runs when it ends.
                delay(timeout)
                // 此时回调，则需要把 列表中该activity的去除
                waitingAds.removeAll {
                    // Drops every entry of this activity, including those of other requests still
                    // waiting, not just the one added above. The set is plain and is only touched
                    // on the main thread: here through lifecycleScope, and from the lifecycle
                    // observer.
                    it.activity == activity
                }
                timeoutCallback()
            }

            // 注册生命周期观察者
            activity.lifecycle.addObserver(RewardAutoShowObserver(activity))

        }
    }

    /**
     * 转发监听，包装监听给使用的地方，同时回调我们自己的监听
     */
    class ForwardingRewardListener(private val wrappedListener: ATRewardVideoAutoEventListener?) :
        ATRewardVideoAutoEventListener() {
        /**
         * Each callback goes to the caller's listener first and then to the global callback.
         * Either may be null, and a null one is skipped.
         */
        override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
            wrappedListener?.onRewardedVideoAdPlayStart(adInfo)
            // 全局监听
            GlobalCallbackHolder.callBack?.onAdPlayStart(TopOnGlobalCallBack.AdType.REWARD, adInfo)
        }

        /**
         * stop video play
         * @param adInfo  ATAdInfo
         */
        override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {
            wrappedListener?.onRewardedVideoAdPlayEnd(adInfo)
            // 全局监听
            GlobalCallbackHolder.callBack?.onAdPlayEnd(TopOnGlobalCallBack.AdType.REWARD, adInfo, true)
        }

        /**
         * error when play video
         * @param adError  AdError
         * @param adInfo  ATAdInfo
         */
        override fun onRewardedVideoAdPlayFailed(adError: AdError?, adInfo: ATAdInfo?) {
            // A failed play is also reported as a play end, with false where a normal end passes
            // true.
            wrappedListener?.onRewardedVideoAdPlayFailed(adError, adInfo)
            // 全局监听
            GlobalCallbackHolder.callBack?.onAdPlayEnd(TopOnGlobalCallBack.AdType.REWARD, adInfo, false)
        }

        /**
         * video play closed
         * @param adInfo  ATAdInfo
         */
        override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
            // The close reaches the global callback whether or not onReward came first.
            wrappedListener?.onRewardedVideoAdClosed(adInfo)
            // 全局监听
            GlobalCallbackHolder.callBack?.onAdClose(TopOnGlobalCallBack.AdType.REWARD, adInfo)
        }

        /**
         * video play Clicked
         * @param adInfo  ATAdInfo
         */
        override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
            wrappedListener?.onRewardedVideoAdPlayClicked(adInfo)
            // 全局监听
            GlobalCallbackHolder.callBack?.onAdClick(TopOnGlobalCallBack.AdType.REWARD, adInfo)
        }

        /**
         * reward timely
         * @param adInfo  ATAdInfo
         */
        override fun onReward(adInfo: ATAdInfo?) {
            wrappedListener?.onReward(adInfo)
            // 全局监听

            GlobalCallbackHolder.callBack?.onReward(adInfo)
        }

    }
}
