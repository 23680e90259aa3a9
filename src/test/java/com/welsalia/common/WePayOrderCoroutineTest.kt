/*
 * Runs WePayOrderCoroutine.pay against the local BackendServer. Each call's (ok, code, msg)
 * callback is recorded in `result`, and requests to the wepay endpoint are counted as orders. Four
 * cases are covered: a plain order, a stale silent login that is redone through a device login, a
 * stale sign-in login that sends the user to the login screen, and an expired token that is
 * refreshed. Apart from the login-screen case, each ends with code 10001 and the missing-plugin
 * message.
 */
package com.welsalia.common

import backend.BackendServer
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WePayOrderCoroutineTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Holds the callback's three arguments in order, so `result[1]` is always the code.
     */
    private val result = ArrayList<Any?>()

    /**
     * The backend is started and reset before every test, so request counts such as `orders` start
     * at zero for each test.
     */
    @Before
    fun backend() {
        BackendServer.start()
        BackendServer.reset()
    }

    /**
     * pay is a suspend function, so it runs blocked here. The `!!` requires that a user is already
     * logged in, either by a device login or by onLogin.
     */
    private fun pay() = runBlocking {
        WePayOrderCoroutine.pay(app, 3, AhzyCommonManager.getUser(app)!!, 198.0, false) { ok, code, msg -> result.addAll(listOf(ok, code, msg)) }
    }

    private val orders get() = BackendServer.receivedAt("/api/pay/wepay").size

    @Test
    fun anOrderIsMadeAndTheWeChatPluginIsReportedMissing() {
        runBlocking { AhzyCommonManager.loginByDeviceNum {} }
        pay()
        assertEquals(1, orders)
        assertEquals(listOf(false, 10001, "please register wechat plugin first!!!"), result)
    }

    @Test
    fun anUnknownLoginOfTheDeviceLogsInAgainAndRetries() {
        // This token is unknown to the backend and the login type is SilentV1. The expected path
        // is one rejected order, one device login, then a second order.
        AhzyCommonManager.onLogin(AuthTokenInfo("stale", "stale", com.welsalia.common.data.bean.User(1)), LoginType.SilentV1)
        pay()
        // The second order fails the same way as a normal order, with 10001.
        assertEquals("the order is made again after the device login", 2, orders)
        assertEquals(10001, result[1])
        assertEquals(1, BackendServer.receivedAt("/api/auth/device").size)
    }

    @Test
    fun anUnknownLoginOfASignInServiceOpensTheLoginScreen() {
        // With a Wechat login type, the same stale token instead opens WeChatLoginActivity,
        // reports 10000 and leaves the app logged out.
        AhzyCommonManager.onLogin(AuthTokenInfo("stale", "stale", com.welsalia.common.data.bean.User(1)), LoginType.Wechat)
        pay()
        assertEquals(WeChatLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(listOf(false, 10000), result.take(2))
        assertFalse(AhzyCommonManager.isLoggedIn(app))
    }

    @Test
    fun anExpiredLoginIsRefreshedAndTheOrderRetried() {
        runBlocking { AhzyCommonManager.loginByDeviceNum {} }
        // Expiring the current token makes the first order fail. The test then expects exactly one
        // refresh call before the order is retried.
        BackendServer.expire(AhzyCommonManager.accessToken()!!)
        pay()
        assertEquals(2, orders)
        assertEquals(10001, result[1])
        assertEquals(1, BackendServer.receivedAt("/api/auth/refresh").size)
    }
}
