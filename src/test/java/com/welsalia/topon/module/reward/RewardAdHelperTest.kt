/*
 * Tests RewardAdHelper.autoShow on a RowsActivity in three cases: an ad already loaded, an ad
 * whose load is held back and released later, and an ad that never loads before the timeout.
 * Before each test a global TopOn callback appends every ad event to events. The listener passed
 * to autoShow records only rewards in watched, so the two lists show which callbacks each path
 * reached. holdLoads(true) stops loads from completing, and loadAgain lifts that hold after every
 * test.
 */
package com.welsalia.topon.module.reward

import callback.GlobalCallbackHolder
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import com.welsalia.base.arch.list.RowsActivity
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.TopOnGlobalCallBack.AdType
import host.pass
import host.withText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RewardAdHelperTest {

    private val events = ArrayList<String>()
    private val watched = ArrayList<String>()
    /**
     * Set only by the timeout callback passed to autoShow.
     */
    private var timedOut = false

    private val listener = object : ATRewardVideoAutoEventListener() {
        override fun onReward(adInfo: ATAdInfo?) {
            watched += "reward"
        }
    }

    @Before
    fun recordGlobalEvents() {
        GlobalCallbackHolder.callBack = object : TopOnGlobalCallBack {
            override fun onAdLoaded(type: AdType, adInfo: ATAdInfo?) { events += "loaded $type" }
            override fun onAdLoadFail(type: AdType, error: AdError?) { events += "failed $type" }
            override fun onAdPlayStart(type: AdType, adInfo: ATAdInfo?) { events += "start $type" }
            override fun onAdPlayEnd(type: AdType, adInfo: ATAdInfo?, complete: Boolean) { events += "end $type $complete" }
            override fun onAdClick(type: AdType, adInfo: ATAdInfo?) { events += "click $type" }
            override fun onAdClose(type: AdType, adInfo: ATAdInfo?) { events += "close $type" }
            override fun onReward(adInfo: ATAdInfo?) { events += "reward" }
        }
    }

    @After
    fun loadAgain() = ATRewardVideoAutoAd.holdLoads(false)

    /**
     * Takes the latest dialog to be the ad; clicking its close label ends it and fires the close
     * events.
     */
    private fun closeAd() {
        ShadowDialog.getLatestDialog().window!!.decorView.withText("关闭广告")!!.performClick()
    }

    @Test
    fun aReadyAdIsShownOnTheResumedActivityAndEveryEventReachesTheGlobalCallback() {
        val activity = Robolectric.buildActivity(RowsActivity::class.java).setup().get()
        ATRewardVideoAutoAd.init(activity, arrayOf("ready"), RewardAutoLoadListener())
        pass(100)

        // With the ad already ready, it must show at once, so the 5000 ms timeout callback never
        // runs.
        RewardAdHelper.autoShow(activity, "ready", 5000, { timedOut = true }, listener)
        pass(100)
        closeAd()

        // take(5) checks only the first five events, in order from loaded to close, and ignores
        // any that follow.
        assertEquals(listOf("loaded REWARD", "start REWARD", "end REWARD true", "reward", "close REWARD"), events.take(5))
        assertEquals(listOf("reward"), watched)
        assertFalse(timedOut)
    }

    @Test
    fun anAdNotReadyWaitsAndIsShownWhenItsLoadArrives() {
        // Held loads keep the ad from becoming ready, so autoShow has to queue the request.
        ATRewardVideoAutoAd.holdLoads(true)
        val activity = Robolectric.buildActivity(RowsActivity::class.java).setup().get()
        ATRewardVideoAutoAd.init(activity, arrayOf("later"), RewardAutoLoadListener())

        RewardAdHelper.autoShow(activity, "later", 5000, { timedOut = true }, listener)
        pass(100)
        // While no ad has loaded, the request waits in waitingAds under its activity.
        assertTrue(RewardAdHelper.waitingAds.any { it.activity == activity })

        // Releasing the load is expected to show the queued ad, so closeAd finds its dialog right
        // away.
        ATRewardVideoAutoAd.releaseLoad("later")
        closeAd()
        assertEquals(listOf("reward"), watched)
        assertFalse(timedOut)
    }

    @Test
    fun anAdThatDoesNotLoadInTimeEndsWithTheTimeoutCallback() {
        ATRewardVideoAutoAd.holdLoads(true)
        val activity = Robolectric.buildActivity(RowsActivity::class.java).setup().get()
        ATRewardVideoAutoAd.init(activity, arrayOf("never"), RewardAutoLoadListener())

        RewardAdHelper.autoShow(activity, "never", 1000, { timedOut = true }, listener)
        // 1100 ms is past the 1000 ms timeout. The callback must have fired, the waiting entry
        // must be gone and no reward may have arrived.
        pass(1100)

        assertTrue(timedOut)
        assertFalse(RewardAdHelper.waitingAds.any { it.activity == activity })
        assertTrue(watched.isEmpty())
    }
}
