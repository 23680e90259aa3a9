/*
 * Drives MainActivity under Robolectric against the backend started before each test, with an
 * interstitial placement and a reward auto-ad placement loaded in advance. The first test follows
 * the tab bar: three tabs that open on index 1, the two ads shown in turn at start, the bar colour
 * that changes with the tab, and a new intent carrying mainTab 1 that brings back tab 1 and
 * another interstitial. The second test saves an auditing test configuration first and expects two
 * tabs on a white bar.
 */
package com.welsalia.djdd.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import backend.BackendServer
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.TestConfig
import host.pass
import host.passUntil
import host.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val interstitial = "YOUR_INTERSTITIAL_PLACEMENT_ID"
    private val reward = "YOUR_REWARD_PLACEMENT_ID"

    @Before
    fun adsLoaded() {
        BackendServer.start()
        ATInterstitialAutoAd.init(app, arrayOf(interstitial), null)
        ATRewardVideoAutoAd.init(app, arrayOf(reward), null)
        // Both placements must report ready before any test runs, so the ads the activity asks for
        // at start can show at once. If they are not ready, passUntil fails after about ten
        // seconds.
        passUntil { ATInterstitialAutoAd.isAdReady(interstitial) && ATRewardVideoAutoAd.isAdReady(reward) }
    }

    /**
     * Assumes the tab bar's background is a ColorDrawable; any other drawable makes the cast
     * throw.
     */
    private fun barColor(main: MainActivity) = (main.mViewBinding.ctlTab.background as ColorDrawable).color

    private fun closeLatestAd(kind: String) {
        // Only the most recent dialog is checked, so the interstitial must be closed before the
        // reward ad's dialog is looked for. The 100 ms pass lets the close and whatever follows it
        // run on the main looper.
        val ad = ShadowDialog.getLatestDialog()
        assertNotNull("$kind shows", ad.window!!.decorView.withText(kind))
        ad.window!!.decorView.withText("关闭广告")!!.performClick()
        pass(100)
    }

    @Test
    fun theMainScreenOpensOnTheTheaterTabWithAnInterstitialThenARewardAd() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        pass(100)
        val tabs = main.mViewBinding.ctlTab
        assertEquals(3, tabs.childCount)
        assertNotNull(tabs.getChildAt(0).withText("短剧"))
        assertNotNull(tabs.getChildAt(2).withText("个人中心"))
        // Index 1 is the middle of the three tabs, so the screen opens on neither the first tab
        // nor the last.
        assertEquals(1, tabs.currentTab)
        assertEquals(1, main.mViewBinding.vpMain.currentItem)
        assertEquals(Color.WHITE, barColor(main))

        closeLatestAd("插屏广告")
        closeLatestAd("激励视频广告")

        tabs.getChildAt(0).performClick()
        assertEquals(0, main.mViewBinding.vpMain.currentItem)
        assertEquals(Color.BLACK, barColor(main))
        tabs.getChildAt(2).performClick()
        assertEquals(2, main.mViewBinding.vpMain.currentItem)
        assertEquals(Color.WHITE, barColor(main))

        // The interstitial shown at start has been used, so the test waits for a fresh one to load
        // before the new intent can show another.
        passUntil { ATInterstitialAutoAd.isAdReady(interstitial) }
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("mainTab", 1))
        pass(100)
        assertEquals(1, tabs.currentTab)
        assertEquals(1, main.mViewBinding.vpMain.currentItem)
        closeLatestAd("插屏广告")
    }

    @Test
    fun inAuditModeTheMainScreenHasTwoTabsOnAWhiteBar() {
        // Saved before the activity is built, so the auditing mode is already stored when
        // MainActivity is set up.
        AhzyCommonManager.config.saveTestConfig(TestConfig(null, "AUDITING"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        pass(100)
        val tabs = main.mViewBinding.ctlTab
        assertEquals(2, tabs.childCount)
        assertNotNull(tabs.getChildAt(0).withText("剧场"))
        assertNotNull(tabs.getChildAt(1).withText("个人中心"))
        assertEquals(0, tabs.currentTab)
        assertEquals(Color.WHITE, barColor(main))
        tabs.getChildAt(1).performClick()
        assertEquals(Color.WHITE, barColor(main))
    }
}
