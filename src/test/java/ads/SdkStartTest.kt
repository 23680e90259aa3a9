/*
 * Robolectric tests of SDK start-up. After the splash screen's privacy dialog is accepted, each ad
 * and content SDK's privacy controller is expected to report the app's answers. The content SDK's
 * font style follows a stored preference, and its start result reaches the caller's callback. The
 * drama SDK's ad listener logs each event and forwards it, and the unlock listener leaves the ad
 * to the SDK. The local test backend is started before the splash opens, and pass is called after
 * each step that starts asynchronous work.
 */
package ads

import backend.BackendServer
import com.anythink.network.ks.KSATInitManager
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.welsalia.djdd.app.MyApplication
import com.welsalia.djdd.ui.activity.SplashActivity
import host.pass
import host.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SdkStartTest {

    private val app get() = RuntimeEnvironment.getApplication() as MyApplication

    @Test
    fun agreeingStartsEachSdkWithTheAppsPrivacyAnswers() {
        BackendServer.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        pass(100)
        // The splash is expected to hold exactly one fragment, the bind dialog; single throws if
        // there is none or more than one.
        val dialog = (splash.supportFragmentManager.fragments.single() as com.rainy.dialog.CommonBindDialog<*>).requireDialog()
        // The consent button is found by its text in the dialog's view tree and clicked; the !!
        // fails the test if no such view exists.
        dialog.window!!.decorView.withText("同意")!!.performClick()
        pass(100)

        val pangle = TTAdSdk.getConfig().customController
        assertFalse(pangle.isCanUseLocation)
        assertFalse(pangle.isCanUseAndroidId)
        // userPrivacyConfig maps keys to strings, and "0" is expected under "mcod".
        assertEquals("0", pangle.userPrivacyConfig()!!["mcod"])
        assertFalse(KSATInitManager.getInstance().ksatCustomController.ksCustomeController.canReadInstalledPackages())
        assertFalse(DJXSdk.getConfig().privacyController.isTeenagerMode)
        assertFalse(DPSdk.getConfig().privacyController.isTeenagerMode)
        assertEquals(DPSdkConfig.ArticleDetailListTextStyle.FONT_NORMAL, DPSdk.getConfig().fontStyle)
        // The DP start result is checked through the line it writes to the log.
        assertTrue(ShadowLog.getLogs().any { it.msg == "DP started: true" })
    }

    @Test
    fun theLargeFontPreferenceSelectsTheXlStyleAndTheStartResultReachesTheCallback() {
        // commit rather than apply, so the flag is on disk before initDpSdk reads the "sp_dpsdk"
        // preferences.
        app.getSharedPreferences("sp_dpsdk", 0).edit().putBoolean("sp_key_xl_font", true).commit()
        var started: Boolean? = null
        DpSdkInitializer.initDpSdk(app) { started = it }
        pass(100)
        assertEquals(DPSdkConfig.ArticleDetailListTextStyle.FONT_XL, DPSdk.getConfig().fontStyle)
        assertEquals(true, started)
        // An update_time of 0 in the settings shows that the bundled settings file was loaded.
        assertEquals("SDK_Setting_Csj.json is read", 0L, DPSdk.getSettings().getLong("update_time"))
    }

    @Test
    fun djxAdEventsAreLoggedAndForwardedAndUnlockingIsLeftToTheSdk() {
        val forwarded = ArrayList<String>()
        // The wrapped listener records only the two events it overrides, so the list shows exactly
        // what was forwarded, in order.
        val listener = DjxAdLogListener(object : IDJXAdListener() {
            override fun onDJXAdClicked(map: MutableMap<String, Any>?) { forwarded += "clicked" }
            override fun onDJXAdRequestFail(code: Int, msg: String?, map: MutableMap<String, Any>?) { forwarded += "fail $code" }
        })
        listener.onDJXAdClicked(mutableMapOf("ad" to "1"))
        listener.onDJXAdRequestFail(3, "none", null)
        assertEquals(listOf("clicked", "fail 3"), forwarded)
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("onDJXAdClicked") })

        var shown: String? = null
        // The no-op unlock listener is expected to call onShow at once, with "sdk" as the ad id.
        DjxNoOpUnlockListener().showCustomAd(DJXDrama(1, "剧", 10, 1), object : IDJXDramaUnlockListener.CustomAdCallback {
            override fun onShow(adId: String?) { shown = adId }
        })
        assertEquals("sdk", shown)
    }
}
