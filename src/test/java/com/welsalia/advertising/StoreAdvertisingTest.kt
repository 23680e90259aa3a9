/*
 * Tests the store-advertising plugin against the local test backend. A user action is uploaded
 * with the device's OAID when a vendor provider answers, and with userIdType "NONE" otherwise. A
 * failed upload is kept by the retry manager and resent with its extra and the channel current at
 * retry time. An action the store does not ask for is refused without a request. An ad's income,
 * reported through the global ad callback, is retried on failure, and its id is sent with the ad
 * time when the ad closes. Each test starts with a reset backend and a saved test channel.
 */
package com.welsalia.advertising

import android.os.Bundle
import backend.BackendServer
import com.anythink.core.api.ATAdInfo
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.TestConfig
import com.welsalia.common.data.bean.StoreAdvertisingEventOp
import com.welsalia.djdd.app.MyApplication
import com.welsalia.topon.TopOnGlobalCallBack
import callback.GlobalCallbackHolder
import host.passUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoreAdvertisingTest {

    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    private val plugin get() = app.storeAdvertising
    /**
     * One (success, id) pair per upload, appended by the callback; each test expects exactly one.
     */
    private val results = ArrayList<Pair<Boolean, Long?>>()

    /**
     * A content provider that answers every call with code 0 and the id "device-oaid", so the OAID
     * lookup finds an id once the provider is created under the identity authority.
     */
    class NubiaProvider : oaid.OaidHelperTest.VendorProvider() {
        override fun call(method: String, arg: String?, extras: Bundle?) = Bundle().apply { putInt("code", 0); putString("id", "device-oaid") }
    }

    @Before
    fun huaweiChannel() {
        BackendServer.start()
        BackendServer.reset()
        // The channel "huawei" with no app state; the first test expects "HUAWEI" as the action's
        // type.
        AhzyCommonManager.config.saveTestConfig(TestConfig("huawei", null))
    }

    private fun upload(op: String = "PAY") {
        // passUntil holds each upload until its callback has added a result, so results can be
        // read right after.
        plugin.userActionUpload(StoreAdvertisingEventOp(op), mapOf("order" to "order-1")) { ok, id -> results += ok to id }
        passUntil { results.isNotEmpty() }
    }

    /**
     * Bodies of the action requests the backend received, in arrival order.
     */
    private fun actions() = BackendServer.receivedAt("/api/advertising/action").map { it.body as Map<*, *> }

    @Test
    fun aUserActionGoesWithTheOaidWhenTheDeviceHasOne() {
        Robolectric.buildContentProvider(NubiaProvider::class.java).create("cn.nubia.identity")
        upload()
        assertTrue(results.single().first)
        assertEquals("OAID", actions().single()["userIdType"])
        assertEquals("device-oaid", actions().single()["userId"])
        assertEquals("HUAWEI", actions().single()["type"])
    }

    @Test
    fun aFailedUserActionIsKeptAndSentAgainWithItsExtraAndTheChannelOfThatTime() {
        // Only the next request to the action endpoint fails, so the later retry succeeds.
        BackendServer.failNext("/api/advertising/action")
        upload()
        assertFalse(results.single().first)
        // No provider is created in this test, so the action went with userIdType "NONE".
        assertEquals("NONE", actions().single()["userIdType"])

        // The channel is changed before retryAll, and the resent action carries "oppo", the
        // channel at retry time.
        AhzyCommonManager.config.saveTestConfig(TestConfig("oppo", null))
        plugin.retryAll()
        passUntil { actions().size == 2 }
        val again = actions().last()
        assertEquals("oppo", again["channel"])
        assertEquals("PAY", again["eventType"])
        assertEquals(mapOf("order" to "order-1"), again["extra"])
        // A retry that succeeds removes its record from the "store_advertising_action" store.
        passUntil { plugin.retryManager.records("store_advertising_action").isEmpty() }
    }

    @Test
    fun anActionTheStoreDoesNotAskForIsNotSent() {
        // "SHARE" is not an action the store asks for: the callback reports failure and no request
        // reaches the backend.
        upload("SHARE")
        assertFalse(results.single().first)
        assertTrue(actions().isEmpty())
    }

    @Test
    fun aShownAdsIncomeIsCollectedRetriedWhenItFailsAndItsTimeReported() {
        BackendServer.failNext("/api/advertising/income")
        // A reward ad starts with placement "reward-1" and ecpm 12.5; its income upload fails once
        // and is queued for retry.
        GlobalCallbackHolder.callBack!!.onAdPlayStart(TopOnGlobalCallBack.AdType.REWARD, ATAdInfo("reward-1", "show-1", 12.5))
        passUntil { plugin.retryManager.records("store_advertising_income").isNotEmpty() }

        plugin.retryAll()
        passUntil { BackendServer.receivedAt("/api/advertising/income").size == 2 }
        val income = BackendServer.receivedAt("/api/advertising/income").last().body as Map<*, *>
        assertEquals("reward-1", income["placementId"])
        assertEquals(12.5, income["ecpm"])

        // Once the income is sent, its id is kept as lastIncomeId; closing the ad then sends that
        // id as trackId to the ad-time endpoint.
        passUntil { plugin.lastIncomeId != null && plugin.retryManager.records("store_advertising_income").isEmpty() }
        GlobalCallbackHolder.callBack!!.onAdClose(TopOnGlobalCallBack.AdType.REWARD, null)
        passUntil { BackendServer.receivedAt("/api/ad/time").isNotEmpty() }
        assertEquals(plugin.lastIncomeId!!.toDouble(), (BackendServer.receivedAt("/api/ad/time").single().body as Map<*, *>)["trackId"])
    }
}
