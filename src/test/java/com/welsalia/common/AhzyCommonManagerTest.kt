/*
 * Tests the common manager against the local test backend. Tracked events and the ad time go out
 * with the channel, and a saved test configuration sets the channel and the app mode. The remote
 * configuration is read at start. A device login stores the user and a refresh token that works
 * once. A refusal with a message becomes a RetrofitException. waitFor polls because the requests
 * finish asynchronously.
 */
package com.welsalia.common

import android.os.Looper
import backend.BackendServer
import com.welsalia.base.net.exception.RetrofitException
import com.welsalia.common.data.bean.TrackEventReq
import com.welsalia.common.util.RemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AhzyCommonManagerTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        BackendServer.start()
        // reset clears what the backend recorded, so receivedAt sees only this test's requests.
        BackendServer.reset()
    }

    /**
     * Up to 100 rounds of running the main looper and sleeping 50 ms, about five seconds, before
     * failing with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun trackedEventsAndAdTimeReachTheBackendWithTheChannel() {
        AhzyCommonManager.trackEvent("uninstall", TrackEventReq())
        waitFor { BackendServer.receivedAt("/api/track/uninstall").isNotEmpty() }
        // With no test configuration saved, the channel sent is "official".
        assertEquals("official", BackendServer.receivedAt("/api/track/uninstall").single().channel)

        // runBlocking waits for the task, so its request is already recorded without waitFor.
        runBlocking { TrackIdTask(42L)() }
        val adTime = BackendServer.receivedAt("/api/ad/time").single()
        assertEquals("official", adTime.channel)
        // The body holds numbers as Double, so the trackId 42L arrives as 42.0.
        assertEquals(42.0, (adTime.body as Map<*, *>)["trackId"])
    }

    @Test
    fun aSavedTestConfigurationSetsTheChannelAndTheAppState() {
        // The configuration is saved before init, and init takes the channel from it; the
        // "AUDITING" state is expected to give audit mode and not normal mode.
        AhzyCommonManager.config.saveTestConfig(TestConfig("huawei", "AUDITING"))
        AhzyCommonManager.init(app)

        assertEquals("huawei", AhzyCommonManager.getChannelName(app))
        assertTrue(RemoteConfig.isAuditMode())
        assertFalse(RemoteConfig.isNormalMode())
        waitFor { BackendServer.receivedAt("/api/config").isNotEmpty() }
        assertEquals("huawei", BackendServer.receivedAt("/api/config").last().channel)
    }

    @Test
    fun theBackendConfigurationIsReadForTheAppsChannel() {
        // Waits until the remote configuration has values from the backend.
        waitFor { RemoteConfig.values.isNotEmpty() }
        assertTrue(RemoteConfig.isNormalMode())
        assertTrue(RemoteConfig.isEnabled("splash_ad"))
        assertEquals(0, RemoteConfig.getInt("test_config"))
        // getInt gives 0 for a key set to 0 and null for an unknown key.
        assertNull(RemoteConfig.getInt("missing"))
    }

    @Test
    fun aDeviceLoginKeepsTheUserAndItsTokensRefreshOnce() {
        var loggedIn = false
        runBlocking { AhzyCommonManager.loginByDeviceNum { loggedIn = true } }
        assertTrue(loggedIn)
        assertTrue(AhzyCommonManager.isLoggedIn(app))
        val user = AhzyCommonManager.getUser(app)!!
        // The new device user is expected to be not yet active.
        assertFalse(AhzyCommonManager.isUserActive(app))

        // The token info is stored as JSON under "sp_auth_token_info" in the package-named
        // preferences, and the refresh token is cut out of it with a regex.
        val stored = app.getSharedPreferences(app.packageName, 0).getString("sp_auth_token_info", null)!!
        val refresh = Regex("\"refresh_token\":\"([^\"]+)\"").find(stored)!!.groupValues[1]
        val renewed = runBlocking { AhzyCommonManager.refreshAuthToken(app, refresh) }
        assertNotNull(renewed)
        assertEquals(user, renewed!!.user)
        // The same refresh token used a second time gives null.
        assertNull("a used refresh token is refused", runBlocking { AhzyCommonManager.refreshAuthToken(app, refresh) })
        assertEquals(user, runBlocking { AhzyCommonManager.loadCurrentUser(app) })

        // After clearing, both the login state and the stored user are gone.
        AhzyCommonManager.clearLoginState(app)
        assertFalse(AhzyCommonManager.isLoggedIn(app))
        assertNull(AhzyCommonManager.getUser(app))
    }

    @Test
    fun aRefusalWithAMessageBecomesARetrofitException() {
        // lazyApi is a Lazy, and value builds the api on first use.
        val api = (app as BaseApplication).lazyApi.value
        val error = runCatching { runBlocking { api.refreshToken(mapOf("refresh_token" to "unknown")) } }.exceptionOrNull()
        assertTrue(error is RetrofitException)
        // The backend's refusal message is kept in commonResponse.msg of the exception.
        assertEquals("登录已过期", (error as RetrofitException).commonResponse!!.msg)
    }
}
