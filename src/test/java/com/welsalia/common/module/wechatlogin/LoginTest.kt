/*
 * Tests the login flow with the local BackendServer and the SignInClient stub, whose outcome and
 * account are reset after each test. Events posted to EventCenter are collected, so each login
 * success can be counted. The tests cover the gate that runs a callback at once or after the login
 * screen returns OK. They also cover the login screen's channels, agreement links and consent
 * dialog, a login on each channel, each failure's toast and cancelled result, back, and starting
 * from the application.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import bus.EventCenter
import com.rainy.dialog.CommonBindDialog
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.R
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.util.RemoteConfig
import event.LoginSuccessEvent
import host.pass
import host.passUntil
import host.withText
import org.junit.After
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
import org.robolectric.shadows.ShadowToast
import signin.SignInClient

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val events = ArrayList<Any>()
    /**
     * The same lambda instance must be passed to both register and unregister, so it is kept in a
     * field.
     */
    private val receiver: (Any) -> Unit = { events += it }

    @Before
    fun setUp() {
        BackendServer.start()
        BackendServer.reset()
        EventCenter.getDefault().register(receiver)
    }

    @After
    fun tearDown() {
        EventCenter.getDefault().unregister(receiver)
        // Tests change these shared stub values, so they are set back to an authorised `demo`
        // account.
        SignInClient.outcome = SignInClient.Outcome.AUTHORIZED
        SignInClient.account = "demo"
    }

    /**
     * Builds the login screen with three channels in this order. With `bind` true, a login attempt
     * is treated as account binding.
     */
    private fun loginScreen(bind: Boolean = false) = Robolectric.buildActivity(
        WeChatLoginActivity::class.java,
        Intent(app, WeChatLoginActivity::class.java)
            .putStringArrayListExtra("login_channel_list", arrayListOf("WECHAT", "QQ", "HUAWEI"))
            .putExtra("login_bind", bind)
    ).setup().get()

    @Test
    fun theGateRunsTheCallbackAtOnceOrAfterTheLoginScreenReturnsOk() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val host = controller.get()
        val observer = AhzyLoginActivity.LoginResultLauncherLifecycleObserver(host.activityResultRegistry)
        // The observer is added while the host is only created, before start and resume, so it
        // follows the host's lifecycle from ON_CREATE onward.
        host.lifecycle.addObserver(observer)
        controller.start().resume()
        var calls = 0

        AhzyLoginActivity.LoginStarter.start(observer, host, { calls++ })
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(WeChatLoginActivity::class.java.name, request.intent.component!!.className)
        // The gate passes a default list of three channels to the login screen.
        assertEquals(listOf("WECHAT", "QQ", "HUAWEI"), request.intent.getStringArrayListExtra("login_channel_list"))
        AhzyLoginActivity.LoginStarter.start(observer, host, { calls += 10 })
        // The dropped request's callback never runs: `calls` ends at 1 below, not 11.
        assertNull("a second request while one is open is dropped", shadowOf(host).nextStartedActivityForResult)

        shadowOf(host).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertEquals(0, calls)
        AhzyLoginActivity.LoginStarter.start(observer, host, { calls++ })
        shadowOf(host).receiveResult(shadowOf(host).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        // A cancelled result runs no callback. An OK result runs only the latest one, so `calls`
        // goes from 0 to 1.
        assertEquals(1, calls)

        AhzyCommonManager.onLogin(com.welsalia.common.data.bean.AuthTokenInfo("a", "r"), com.welsalia.common.data.bean.LoginType.Wechat)
        AhzyLoginActivity.LoginStarter.start(observer, host, { calls++ })
        // Once logged in, start runs the callback at once and opens no screen, so `calls` goes
        // from 1 to 2.
        assertEquals(2, calls)
        assertNull(shadowOf(host).nextStartedActivityForResult)

        val refused = runCatching { observer.start(host, WeChatLoginActivity::class.java, {}, emptyList()) }
        // An empty channel list is refused with an exception carrying this message.
        assertEquals("loginTypeList must not empty", refused.exceptionOrNull()!!.message)
    }

    @Test
    fun theLoginScreenShowsTheAppTheEnabledChannelsAndTheAgreementLinks() {
        // A `login_qq` value of 0 hides the QQ button, while the WeChat button stays visible.
        RemoteConfig.values = mapOf("login_qq" to 0)
        val screen = loginScreen()
        val binding = screen.mViewBinding
        pass(100)
        assertEquals(app.getString(com.welsalia.djdd.R.string.app_name), binding.appName.text.toString())
        assertTrue(binding.imgLogo.drawable != null)
        assertEquals(View.VISIBLE, binding.wechatLogin.visibility)
        assertEquals(View.GONE, binding.qqLogin.visibility)
        assertTrue(binding.wechatLogin.withText("微信一键登录") != null)
        assertTrue(binding.huaweiLogin.withText("华为账号登录") != null)

        val text = binding.tvUser.text as Spanned
        assertEquals("我已阅读并同意《用户协议》和《隐私政策》", text.toString())
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        // The agreement text holds exactly two clickable spans. The first opens the user agreement
        // url.
        assertEquals(2, links.size)
        links[0].onClick(binding.tvUser)
        assertTrue(shadowOf(screen).nextStartedActivity.getBundleExtra("arguments")!!.getString("url")!!.endsWith("agreement/user"))

        assertFalse(binding.ivCheckbox.isSelected)
        // Tapping the checkbox both selects it and sets the view model's `agreed` value.
        binding.ivCheckbox.performClick()
        pass(100)
        assertTrue(binding.ivCheckbox.isSelected)
        assertTrue(screen.viewModel.agreed.value!!)
    }

    @Test
    fun aChannelTappedBeforeAgreeingAsksForConsentFirst() {
        val screen = loginScreen()
        screen.mViewBinding.wechatLogin.performClick()
        pass(100)
        // Tapping a channel before agreeing opens a consent dialog as the screen's only fragment.
        val consent = (screen.supportFragmentManager.fragments.single() as CommonBindDialog<*>).requireDialog()
        assertTrue(consent.window!!.decorView.withText("请阅读并同意《用户协议》和《隐私政策》") != null)
        // tv_refresh closes the dialog without agreeing, and the screen stays open.
        consent.window!!.decorView.findViewById<View>(R.id.tv_refresh).performClick()
        pass(100)
        assertFalse(consent.isShowing)
        assertFalse(screen.viewModel.agreed.value!!)
        assertFalse(screen.isFinishing)

        screen.mViewBinding.wechatLogin.performClick()
        pass(100)
        val again = (screen.supportFragmentManager.fragments.single() as CommonBindDialog<*>).requireDialog()
        // tv_agree records consent and continues into the login. The screen then finishes with
        // RESULT_OK.
        again.window!!.decorView.findViewById<View>(R.id.tv_agree).performClick()
        passUntil { screen.isFinishing }
        assertTrue(screen.viewModel.agreed.value!!)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun eachChannelLogsInKeepsTheUserAndReturnsOk() {
        for (channel in listOf("wechat_login", "qq_login", "huawei_login")) {
            // The stub account is named after the channel, so the logged-in user's nickName shows
            // which login ran.
            SignInClient.account = channel
            val screen = loginScreen()
            screen.viewModel.agreed.value = true
            // The button is found by the view id whose name matches the loop's string.
            screen.findViewById<View>(app.resources.getIdentifier(channel, "id", app.packageName)).performClick()
            passUntil { screen.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            assertEquals(channel, AhzyCommonManager.getUser(app)!!.nickName)
        }
        // One LoginSuccessEvent is expected for each of the three channel logins.
        assertEquals(3, events.count { it is LoginSuccessEvent })
    }

    @Test
    fun aFailedLoginShowsTheToastForItsCodeAndReturnsCancelled() {
        val cases = listOf(
            Triple(SignInClient.Outcome.NOT_INSTALLED, false, "请先安装应用"),
            Triple(SignInClient.Outcome.CANCELLED, false, "用户已取消"),
        )
        // Each stub outcome maps to its own toast. Both cases finish the screen with
        // RESULT_CANCELED.
        for ((outcome, bind, toast) in cases) {
            SignInClient.outcome = outcome
            val screen = loginScreen(bind)
            screen.viewModel.login(LoginChannel.WECHAT)
            passUntil { screen.isFinishing }
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        }
        SignInClient.outcome = SignInClient.Outcome.AUTHORIZED

        SignInClient.account = "vip"
        // With the `vip` account, binding fails and shows the binding-failed toast.
        val bind = loginScreen(bind = true)
        bind.viewModel.login(LoginChannel.WECHAT)
        passUntil { bind.isFinishing }
        assertEquals("绑定失败，请稍后再试", ShadowToast.getTextOfLatestToast())

        // An unknown token is set first. A failure of the device login that follows is ignored by
        // runCatching, and the binding attempt then reports that the account is already bound.
        AhzyCommonManager.onLogin(com.welsalia.common.data.bean.AuthTokenInfo("unknown", "r"), com.welsalia.common.data.bean.LoginType.Wechat)
        val taken = loginScreen(bind = true)
        runCatching { kotlinx.coroutines.runBlocking { AhzyCommonManager.loginByDeviceNum {} } }
        taken.viewModel.login(LoginChannel.WECHAT)
        passUntil { taken.isFinishing }
        assertEquals("该账号已绑定其他用户", ShadowToast.getTextOfLatestToast())
        // None of these failures posts a LoginSuccessEvent.
        assertTrue(events.none { it is LoginSuccessEvent })
    }

    @Test
    fun backLeavesTheLoginScreenCancelled() {
        val screen = loginScreen()
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
        // Back finishes the screen and reports RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }

    @Test
    fun theLoginScreenOpensFromTheApplication() {
        WeChatLoginActivity.start(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WeChatLoginActivity::class.java.name, intent.component!!.className)
        // A start from the application context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val screen = Robolectric.buildActivity(WeChatLoginActivity::class.java, intent).setup().get()
        // Even without a channel list extra, the screen built from this intent shows the WeChat
        // button.
        assertEquals(View.VISIBLE, screen.mViewBinding.wechatLogin.visibility)
    }
}
