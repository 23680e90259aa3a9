/*
 * Tests the launch paths of SplashActivity: the splash ad with its skip countdown, the ad turned
 * off, audit material with and without content, the test-configuration dialog for the test
 * channel, and the first-launch consent dialog. launchAgain marks consent as given in the
 * ahzy_splash preferences, optionally saves a test configuration naming a channel, and
 * reinitialises AhzyCommonManager before building the activity, so the channel chooses the path.
 * Results are read from the next activity the application was asked to start and from whether the
 * splash is finishing.
 */
package com.welsalia.djdd.ui.activity

import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import android.text.Spanned
import android.text.style.ClickableSpan
import backend.BackendServer
import com.rainy.dialog.CommonBindDialog
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.TestConfig
import com.welsalia.common.R
import com.welsalia.common.module.FragmentHostActivity
import com.welsalia.common.widget.SplashAdView
import host.pass
import host.passUntil
import host.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        BackendServer.start()
        BackendServer.reset()
    }

    /** As on a later launch: consent given, and the configuration (of that channel) fetched anew. */
    private fun launchAgain(channel: String? = null): SplashActivity {
        // commit writes synchronously, unlike apply, so the flag is stored before the activity is
        // built.
        app.getSharedPreferences("ahzy_splash", 0).edit().putBoolean("privacy_agreed", true).commit()
        if (channel != null) AhzyCommonManager.config.saveTestConfig(TestConfig(channel, null))
        // Called after the test configuration is saved, so init sees the channel chosen for this
        // launch.
        AhzyCommonManager.init(app)
        return Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call yields the next one, or null
     * once none is left. disagreeingLeavesTheApp relies on that null.
     */
    private fun startedScreen() = shadowOf(app).nextStartedActivity?.component?.className

    /**
     * single() throws unless exactly one fragment is attached, so this also asserts that the
     * dialog is the splash's only fragment.
     */
    private fun dialog(splash: SplashActivity) =
        (splash.supportFragmentManager.fragments.single() as CommonBindDialog<*>).requireDialog().window!!.decorView

    @Test
    fun theSplashShowsItsAdWithTheSkipCountdownThenGoesToMain() {
        val splash = launchAgain()
        val container = splash.findViewById<FrameLayout>(R.id.splashAdContainer)
        passUntil { container.childCount > 0 }
        assertEquals("跳过 5", splash.skipButton.text)
        // Two seconds take the skip label from 5 to 3, so the countdown drops by one each second.
        pass(2000)
        assertEquals("跳过 3", splash.skipButton.text)
        assertEquals(80, splash.findViewById<android.widget.SeekBar>(com.welsalia.djdd.R.id.seekBar).progress)

        // Another 4000 ms makes 6000 in all, past the five-second countdown. By then the splash
        // must have started MainActivity and be finishing.
        pass(4000)
        assertEquals(MainActivity::class.java.name, startedScreen())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun withTheSplashAdOffTheSplashGoesStraightToMain() {
        // For the toutiao channel the splash is expected to finish without ever adding a view to
        // the ad container.
        val splash = launchAgain("toutiao")
        passUntil { splash.isFinishing }
        assertEquals(0, splash.findViewById<FrameLayout>(R.id.splashAdContainer).childCount)
        assertEquals(MainActivity::class.java.name, startedScreen())
    }

    @Test
    fun auditModeShowsTheAuditMaterialInsteadOfAnAd() {
        // For the huawei channel audit mode shows its material as a SplashAdView instead of an ad.
        val splash = launchAgain("huawei")
        val container = splash.findViewById<FrameLayout>(R.id.splashAdContainer)
        passUntil { container.childCount > 0 }
        val material = container.getChildAt(0) as SplashAdView
        assertTrue(material.withText("审核期间的自有推荐内容") != null)
        assertFalse(splash.isFinishing)
        // The material stays on screen for a while: the splash is not finishing at first, but it
        // has started MainActivity after 3500 ms.
        pass(3500)
        assertEquals(MainActivity::class.java.name, startedScreen())
    }

    @Test
    fun auditModeWithoutMaterialEndsTheSplashAtOnce() {
        // For xiaomi audit mode has no material, so the splash finishes with an empty container.
        val splash = launchAgain("xiaomi")
        passUntil { splash.isFinishing }
        assertEquals(0, splash.findViewById<FrameLayout>(R.id.splashAdContainer).childCount)
    }

    @Test
    fun theTestConfigurationIsSavedOnConfirmAndLeadsToMain() {
        val splash = launchAgain("test")
        // The dialog is added as a fragment, so the test waits for it through the fragment
        // manager.
        passUntil { splash.supportFragmentManager.fragments.isNotEmpty() }
        val dialog = dialog(splash)
        dialog.findViewById<RadioButton>(R.id.huaweiRadioButton).performClick()
        dialog.findViewById<RadioButton>(R.id.auditRadioButton).performClick()
        dialog.withText("确定")!!.performClick()
        pass(100)

        // Confirming with huawei and audit checked must store exactly that pair as the test
        // configuration.
        assertEquals(TestConfig("huawei", "AUDITING"), AhzyCommonManager.config.testConfig)
        assertEquals(MainActivity::class.java.name, startedScreen())
    }

    @Test
    fun cancellingTheTestConfigurationSavesNothing() {
        val splash = launchAgain("test")
        passUntil { splash.supportFragmentManager.fragments.isNotEmpty() }
        // A known configuration is saved after the dialog is up, so the later assertion shows that
        // cancelling wrote nothing over it.
        AhzyCommonManager.config.saveTestConfig(TestConfig(null, null))
        dialog(splash).withText("取消")!!.performClick()
        pass(100)

        assertEquals(TestConfig(null, null), AhzyCommonManager.config.testConfig)
        assertEquals(MainActivity::class.java.name, startedScreen())
    }

    @Test
    fun theFirstLaunchAsksForConsentWithLinksAndAgreeingIsKept() {
        // launchAgain is not used here, so privacy_agreed is never set and the consent dialog
        // appears.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        pass(100)
        val content = dialog(splash).findViewById<TextView>(R.id.content)
        val text = content.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        // The links are found by their ClickableSpan ranges, and both labels must match in text
        // order.
        assertEquals(listOf("《用户协议》", "《隐私政策》"), links.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() })
        // Clicking the second link must open FragmentHostActivity with an arguments bundle whose
        // url ends in agreement/privacy.
        links[1].onClick(content)
        val page = shadowOf(app).nextStartedActivity
        assertEquals(FragmentHostActivity::class.java.name, page.component!!.className)
        assertTrue(page.getBundleExtra("arguments")!!.getString("url")!!.endsWith("agreement/privacy"))

        dialog(splash).withText("同意")!!.performClick()
        passUntil { splash.findViewById<FrameLayout>(R.id.splashAdContainer).childCount > 0 }

        // A second splash built after agreeing has no dialog fragment, which shows the agreement
        // was kept.
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        pass(100)
        assertTrue(again.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun disagreeingLeavesTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        pass(100)
        // Refusing must finish the splash without starting any other screen.
        dialog(splash).withText("不同意")!!.performClick()
        assertTrue(splash.isFinishing)
        assertNull(startedScreen())
    }
}
