/*
 * Tests VipFragment inside FragmentHostActivity with the local BackendServer and the Billing stub,
 * whose makePayments flag decides whether a payment goes through. openVip waits for the four goods
 * to load, and select taps a good by its name. The tests cover: the goods list, agreement and hint
 * links, a failed goods load, the PriceCalculator rules, buying that needs a login first, a good
 * sold without login, and an Alipay renewal. The renewal is signed, then checked again when the
 * fragment resumes.
 */
package com.welsalia.common.module.mine.vip

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import backend.BackendServer
import billing.Billing
import com.rainy.dialog.CommonBindDialog
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.FragmentHostActivity
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.djdd.ui.fragment.VipFragment
import host.pass
import host.passUntil
import host.withText
import kotlinx.coroutines.runBlocking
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

@RunWith(RobolectricTestRunner::class)
class VipTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        BackendServer.start()
        BackendServer.reset()
    }

    /**
     * Billing is an object, so a flag turned on in one test would carry into the next. Payments
     * are made to fail again after every test.
     */
    @After
    fun unpaid() = Billing.makePayments(false)

    private fun openVip(): Pair<Activity, VipFragment> {
        FragmentHostActivity.start(app, VipFragment::class.java, null)
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        pass(100)
        val vip = host.supportFragmentManager.fragments.single() as VipFragment
        // The adapter fills asynchronously. The extra 200 ms lets the list and view model settle
        // after the fourth item arrives.
        passUntil { vip.mViewBinding.rvGoods.adapter!!.itemCount == 4 }
        pass(200)
        return host to vip
    }

    private fun select(vip: VipFragment, name: String) {
        // The matched text view sits inside the item. The click goes to its parent, the clickable
        // item view.
        vip.mViewBinding.rvGoods.withText(name)!!.let { it.parent as View }.performClick()
        pass(100)
    }

    private fun login() = runBlocking { AhzyCommonManager.loginByDeviceNum {} }

    @Test
    fun theVipScreenShowsTheGoodsTheAgreementAndThePayHint() {
        val (host, vip) = openVip()
        assertTrue(vip.mViewBinding.rvGoods.withText("¥59.9") != null)
        assertEquals(PayChannel.ALIPAY, vip.viewModel.selectedChannel.value)
        // Opening the screen selects the Alipay channel and the good with id 1 without any tap.
        assertEquals(1L, vip.viewModel.selectedGood.value!!.goodInfo.id)

        val agreement = vip.mViewBinding.tvProtocol.text as Spanned
        assertEquals("支付即同意《会员服务协议》", agreement.toString())
        agreement.getSpans(0, agreement.length, ClickableSpan::class.java).single().onClick(vip.mViewBinding.tvProtocol)
        // The agreement link opens a screen that carries its url in the `arguments` bundle. The
        // url ends with the app name as a query value.
        val url = shadowOf(host).nextStartedActivity.getBundleExtra("arguments")!!.getString("url")!!
        assertTrue(url, url.endsWith("agreement/vip?app=短剧"))

        val hint = vip.mViewBinding.tvPayHint.text as Spanned
        assertEquals("会员未收到，点这里", hint.toString())
        hint.getSpans(0, hint.length, ClickableSpan::class.java).single().onClick(vip.mViewBinding.tvPayHint)
        // The pay hint link starts the login screen for a result, not as a plain activity.
        assertEquals(WeChatLoginActivity::class.java.name, shadowOf(host).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun aFailedGoodsLoadClosesTheScreen() {
        // failNext makes only the next goods request fail. The screen must then finish with the
        // load-failure toast.
        BackendServer.failNext("/api/goods")
        FragmentHostActivity.start(app, VipFragment::class.java, null)
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        passUntil { host.isFinishing }
        assertEquals("加载商品信息失败，请稍后再试", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pricesFollowTheGoodsDiscountRules() {
        val calculator = AhzyVipViewModel.PriceCalculator
        // For an Alipay renewal good the discount price wins whatever the flag: real 30.0 gives
        // 9.9 with `false`.
        assertEquals(9.9, calculator.calculatePrice(GoodInfo(1, isAlipayRenewal = true, realPrice = 30.0, discountPrice = 9.9), false), 0.0)
        // With reducedSwitch on and the second argument true, the reduced price comes off the real
        // price: 30.0 less 5.1 is 24.9. If either the flag or the switch is off, the real price
        // 30.0 is kept.
        assertEquals(24.9, calculator.calculatePrice(GoodInfo(2, realPrice = 30.0, reducedSwitch = true, reducedPrice = 5.1), true), 0.0)
        assertEquals(30.0, calculator.calculatePrice(GoodInfo(2, realPrice = 30.0, reducedSwitch = true, reducedPrice = 5.1), false), 0.0)
        assertEquals(30.0, calculator.calculatePrice(GoodInfo(3, realPrice = 30.0, reducedSwitch = false, reducedPrice = 5.1), true), 0.0)
    }

    @Test
    fun buyingLogsInFirstThenPaysAndAnUnpaidOrderShowsItsFailure() {
        val (host, vip) = openVip()
        select(vip, "季度会员")
        vip.mViewBinding.btnBuy.performClick()
        // Buying while logged out first starts the login screen for a result. No order is posted
        // yet.
        val login = shadowOf(host).nextStartedActivityForResult
        assertEquals(WeChatLoginActivity::class.java.name, login.intent.component!!.className)

        login()
        // A logged-in user plus an OK result resumes the purchase. Payments are off, so the order
        // fails with the unpaid toast and the screen stays open.
        shadowOf(host).receiveResult(login.intent, Activity.RESULT_OK, null)
        passUntil { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        assertFalse(host.isFinishing)
        val order = BackendServer.receivedAt("/api/pay/order").single().body as Map<*, *>
        // The quarterly good is ordered at its shown price of 59.9.
        assertEquals(59.9, order["price"])
    }

    @Test
    fun aMadePaymentMakesTheUserAMemberAndClosesTheScreen() {
        login()
        val (host, vip) = openVip()
        select(vip, "年度会员")
        Billing.makePayments(true)
        vip.mViewBinding.btnBuy.performClick()
        passUntil { host.isFinishing }
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        // A completed payment makes the user active. A second VIP screen then finishes at once on
        // buy, without ordering.
        assertTrue(AhzyCommonManager.isUserActive(app))

        val (again, vipAgain) = openVip()
        vipAgain.mViewBinding.btnBuy.performClick()
        assertTrue("an active member just leaves", again.isFinishing)
    }

    @Test
    fun aGoodSoldWithoutLoginIsPaidAtOnce() {
        val (host, vip) = openVip()
        select(vip, "体验会员")
        vip.mViewBinding.btnBuy.performClick()
        // generateSequence drains every activity started for a result until the shadow returns
        // null. The check therefore covers all of them, not only the first.
        val started = generateSequence { shadowOf(host).nextStartedActivityForResult }.toList()
        assertTrue(started.none { it.intent.component!!.className == WeChatLoginActivity::class.java.name })
        passUntil { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        // The order's subject is the selected good's name.
        assertEquals("体验会员", (BackendServer.receivedAt("/api/pay/order").single().body as Map<*, *>)["subject"])
    }

    @Test
    fun aRenewalGoodIsSignedAndCheckedOnReturn() {
        login()
        val (host, vip) = openVip()
        select(vip, "连续包月会员")
        assertEquals(PayChannel.ALIPAY, vip.viewModel.selectedChannel.value)
        Billing.makePayments(true)
        vip.mViewBinding.btnBuy.performClick()
        // alipaySignRecordId is set once signing has started. A CommonBindDialog showing the
        // querying status then appears.
        passUntil { vip.alipaySignRecordId != null }
        val signing = vip.childFragmentManager.fragments.filterIsInstance<CommonBindDialog<*>>().single().requireDialog()
        assertTrue(signing.window!!.decorView.withText("正在查询") != null)
        pass(1700)
        // After 1.7 s the status text has gained at least one dot, and the dialog shows the
        // current text.
        assertTrue("the dots move", signing.window!!.decorView.withText(vip.statusText.value!!) != null && vip.statusText.value!!.startsWith("正在查询."))

        // Calling onResume directly stands for returning from the payment app. It triggers the
        // check that completes the purchase.
        vip.onResume()
        passUntil { host.isFinishing }
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast())
        assertTrue(AhzyCommonManager.isUserActive(app))
    }

    @Test
    fun anUnpaidSigningIsCancelledAndAFailedCheckAsksTheUser() {
        login()
        val (host, vip) = openVip()
        select(vip, "连续包月会员")
        vip.mViewBinding.btnBuy.performClick()
        passUntil { vip.alipaySignRecordId != null }
        // With payments off, the check on resume cancels the purchase: a cancel toast is shown and
        // the record id is cleared.
        vip.onResume()
        passUntil { ShadowToast.getTextOfLatestToast() == "取消购买" }
        assertNull(vip.alipaySignRecordId)

        // A record id of 999, set by hand, makes the next check fail. After 3.5 s a dialog asks
        // the user about the payment result.
        vip.alipaySignRecordId = 999
        vip.onResume()
        pass(3500)
        val ask = vip.childFragmentManager.fragments.filterIsInstance<CommonBindDialog<*>>().last().requireDialog()
        assertTrue(ask.window!!.decorView.withText("支付结果") != null)
        // Choosing the unpaid answer clears the record id and leaves the screen open.
        ask.window!!.decorView.withText("未支付")!!.performClick()
        pass(100)
        assertNull(vip.alipaySignRecordId)
        assertFalse(host.isFinishing)
    }
}
