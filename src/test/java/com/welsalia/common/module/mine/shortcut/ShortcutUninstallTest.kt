/*
 * Tests AhzyShortcutUninstallActivity against the local BackendServer. The screen shows the app
 * name and icon, sends an uninstall track request, and keeps StoreAdvertisingAdIncome.currentTag
 * set while it is alive. Its confirm button starts the system delete intent, and its cancel button
 * finishes the screen. Ads appear only after the switcher configuration has loaded through
 * AhzyCommonManager.init. The splash activity with a skip countdown comes first, then an
 * interstitial dialog shown once. A native ad is paused, resumed and destroyed along with the
 * activity's lifecycle.
 */
package com.welsalia.common.module.mine.shortcut

import android.content.Intent
import backend.BackendServer
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.nativead.api.NativeAd
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.StoreAdvertisingAdIncome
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ShortcutUninstallTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        BackendServer.start()
        BackendServer.reset()
    }

    /** The switcher as the app gets it: in the backend's configuration, kept by the common manager. */
    private fun switcherFromBackend() {
        AhzyCommonManager.init(app)
        // The screen must be built only after the configuration job completes. Otherwise it
        // behaves as in the no-switcher test and shows no ads.
        passUntil { AhzyCommonManager.configJob!!.isCompleted }
    }

    @Test
    fun theScreenAsksTheSystemToUninstallTheAppOrCloses() {
        val controller = Robolectric.buildActivity(AhzyShortcutUninstallActivity::class.java).setup()
        val screen = controller.get()
        assertEquals("短剧", screen.mViewBinding.appName.text.toString())
        assertTrue(screen.mViewBinding.icon.drawable != null)
        // The track request is sent asynchronously, so the test waits until the backend has logged
        // it before checking the ad-income tag.
        passUntil { BackendServer.receivedAt("/api/track/uninstall").isNotEmpty() }
        assertEquals("shortcut_uninstall", StoreAdvertisingAdIncome.currentTag)

        screen.mViewBinding.confirm.performClick()
        val uninstall = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        // The delete intent targets the app's own package through a `package:` URI.
        assertEquals("package:com.welsalia.djdd", uninstall.dataString)
        screen.mViewBinding.cancel.performClick()
        assertTrue(screen.isFinishing)
        controller.pause().stop().destroy()
        // Destroying the screen clears the tag set at setup back to null.
        assertNull(StoreAdvertisingAdIncome.currentTag)
    }

    @Test
    fun withoutASwitcherTheScreenShowsNoAds() {
        val controller = Robolectric.buildActivity(AhzyShortcutUninstallActivity::class.java).setup()
        // This test never calls init, so it has no switcher. After 500 ms and a pause and resume,
        // no splash activity, native ad child or interstitial dialog may appear.
        pass(500)
        controller.pause().resume()
        pass(100)
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        assertEquals(0, controller.get().mViewBinding.nativeAdView.childCount)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun theSplashAdComesFirstWithItsSkipCountdownThenTheInterstitialOnce() {
        switcherFromBackend()
        // The interstitial placement is initialised with the same id that is later checked for
        // readiness.
        ATInterstitialAutoAd.init(app, arrayOf("YOUR_INTERSTITIAL_PLACEMENT_ID"), null)
        val controller = Robolectric.buildActivity(AhzyShortcutUninstallActivity::class.java).setup()
        // The splash is started during setup, before the uninstall screen is paused. This is why
        // it is read as the screen's next started activity.
        val splashIntent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(AhzyShortcutSplashActivity::class.java.name, splashIntent.component!!.className)

        // The uninstall screen is paused and stopped while the splash is in front, as the system
        // would do.
        controller.pause().stop()
        val splash = Robolectric.buildActivity(AhzyShortcutSplashActivity::class.java, splashIntent).setup().get()
        passUntil { splash.skipButton.parent != null }
        // 2.1 s after the skip button is attached, its label shows 3. After 3 s more the splash is
        // finishing, so the countdown ends within about 5.1 s of the button appearing.
        pass(2100)
        assertEquals("跳过 3", splash.skipButton.text.toString())
        pass(3000)
        assertTrue(splash.isFinishing)

        // Coming back from the splash restarts and resumes the screen. That resume is when the
        // interstitial dialog shows.
        controller.restart().resume()
        pass(100)
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.withText("插屏广告") != null)
        ShadowDialog.getLatestDialog().window!!.decorView.withText("关闭广告")!!.performClick()
        // After the dialog is closed, the test waits until a new interstitial is ready. A further
        // pause and resume could then show it, so an unchanged dialog count proves it is shown
        // only once.
        passUntil { ATInterstitialAutoAd.isAdReady("YOUR_INTERSTITIAL_PLACEMENT_ID") }
        val shown = ShadowDialog.getShownDialogs().size
        controller.pause().resume()
        pass(100)
        assertEquals("the interstitial shows once", shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun theNativeAdShowsPausesAndIsDestroyedWithTheScreen() {
        switcherFromBackend()
        val controller = Robolectric.buildActivity(AhzyShortcutUninstallActivity::class.java).setup()
        val view = controller.get().mViewBinding.nativeAdView
        // The native ad loads asynchronously, so the test waits until the container view has a
        // child.
        passUntil { view.childCount > 0 }
        val ad = nativeAdOf(controller.get())
        val media = view.withText("信息流广告")!!

        controller.pause()
        assertTrue(ad.isPaused)
        assertEquals(android.view.View.GONE, media.visibility)
        controller.resume()
        assertFalse(ad.isPaused)
        assertEquals(android.view.View.VISIBLE, media.visibility)
        controller.pause().stop().destroy()
        assertTrue(ad.isDestroyed)
    }

    /** The native ad the screen's holder keeps, through the lifecycle observer that holds it. */
    private fun nativeAdOf(screen: AhzyShortcutUninstallActivity): NativeAd {
        val observers = androidx.lifecycle.LifecycleRegistry::class.java.getDeclaredField("mObserverMap")
            .apply { isAccessible = true }.get(screen.lifecycle)
        val iterator = observers.javaClass.superclass.getDeclaredMethod("iterator").invoke(observers) as Iterator<Map.Entry<Any, Any>>
        val holder = iterator.asSequence().map { it.key }
            .filterIsInstance<com.welsalia.topon.module.nativee.NativeAdLifecycleObserver>().single()
            .let { observer -> observer.javaClass.getDeclaredField("adHolder").apply { isAccessible = true }.get(observer) as nativead.NativeAdHolder }
        return holder.nativeAds.single()
    }
}
