/*
 * Holds the state of a membership purchase screen: the goods loaded from the backend, the selected
 * good, and the payment channels that AhzyCommonManager reports as usable. The constructor
 * registers channels and throws if none pass the check, so payChannels is never empty once the
 * object exists. loadGoodList fills goods and available, then selectGood marks one entry and fires
 * goodListLoadCallback. Choosing Alipay sets needsRenewalCheck. After that, updateDiscounts sends
 * the renewal goods' ids to AhzyCommonManager.uploadBatchEvents, resets every renewal good whose
 * id is missing from the returned collection to full price, and reports any change through
 * resultCallback.
 */
package com.welsalia.common.module.mine.vip

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.util.isAppInstalled
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.data.bean.PayChannel.*
import com.welsalia.common.data.bean.TrackEventReq
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi
import config.AgreementUrlConfig
import org.koin.core.context.GlobalContext
import org.koin.java.KoinJavaComponent
import java.math.BigDecimal

abstract class AhzyVipViewModel(
    app: Application
) : AhzyViewModel(app) {

    // 选中的商品
    val selectedGood = MutableLiveData<GoodInfoWrap>()

    // 可用的支付渠道，按登记顺序
    val payChannels = mutableListOf<PayChannel>()

    // 可购买的商品
    var available: List<GoodInfoWrap>? = null

    // 商品列表加载结果
    var goodListLoadCallback: ((Boolean) -> Unit)? = null

    // 选中的支付渠道
    val selectedChannel = MutableLiveData<PayChannel>()

    //商品列表
    var goods: List<GoodInfoWrap>? = null

    //回调
    var resultCallback: ((Boolean) -> Unit)? = null

    // 是否需要刷新免密续费商品的优惠
    var needsRenewalCheck: Boolean = false

    /**
     * 刷新免密续费商品的优惠信息
     *
     */
    fun updateDiscounts() {
        // Does nothing until onAlipaySelected has set the flag. Nothing in this class clears it,
        // so every later call checks again.
        if (!needsRenewalCheck) return

        // Requires goods to be loaded first, because goods!! throws otherwise. The block's last
        // expression, needsUpdate, is the value that reaches onSuccess.
        launch {
            // 标记数据是否需要更新
            var needsUpdate = false

            // 1. 查询免密续费商品中仍可享受优惠的商品 id
            val counts = AhzyCommonManager.uploadBatchEvents(goods!!.mapNotNull {
                // Only renewal goods' ids are sent; returning null drops every other good from the
                // list.
                if (it.goodInfo.isAlipayRenewal) it.goodInfo.id else null
            })
                // 2. 遍历商品列表，不再享受优惠的免密续费商品恢复原价
                goods?.forEach { wrap ->
                    if (wrap.goodInfo.isAlipayRenewal && !counts.contains(wrap.goodInfo.id)) {
                        // Making discountPrice equal to realPrice removes the discount, because
                        // calculatePrice returns discountPrice directly for renewal goods.
                        // Example: realPrice 30.0, discountPrice 18.0, id absent from counts, so
                        // discountPrice becomes 30.0.
                        wrap.goodInfo.discountPrice = wrap.goodInfo.realPrice
                        needsUpdate = true
                    }
                }
            needsUpdate
        }.onSuccess {
            // 如果有商品的优惠信息被修改，通知回调
            if (it == true) resultCallback?.invoke(true)
        }
    }

    /**
     * 检查支付渠道，微信和支付宝会一并检查对应的富友、汇付渠道
     * @param channel 支付渠道
     */
    fun registerPayChannel(channel: PayChannel) {
        // A WEPAY or ALIPAY check also checks its FUIOU and HUIFU variants, but only the passed
        // channel itself can be added here.
        if (channel == PayChannel.WEPAY) {
            AhzyCommonManager.checkPayChannel(FUIOU_WEPAY)
            AhzyCommonManager.checkPayChannel(HUIFU_WEPAY)
        }
        if (channel == PayChannel.ALIPAY) {
            AhzyCommonManager.checkPayChannel(FUIOU_ALIPAY)
            AhzyCommonManager.checkPayChannel(HUIFU_ALIPAY)
        }
        // The !in test keeps duplicates out, so registering WEPAY twice leaves one entry, and the
        // list keeps first-registration order.
        if (AhzyCommonManager.checkPayChannel(channel) && channel !in payChannels) payChannels += channel
    }

    init {
        val koin = GlobalContext.get()
        koin.get<Context>().isAppInstalled("com.eg.android.AlipayGphone")
        val payConfigs = mutableListOf<PayChannel>()
        payConfigs.apply {
            // Registration order sets payChannels order, and so which channel resetPayChannel
            // falls back to: ALIPAY, if its check passes.
            registerPayChannel(ALIPAY)
            registerPayChannel(WEPAY)
            registerPayChannel(WEPAY)
            registerPayChannel(FUIOU_WEPAY)
            registerPayChannel(HUIFU_WEPAY)
            registerPayChannel(ALIPAY)
            registerPayChannel(FUIOU_ALIPAY)
            registerPayChannel(HUIFU_ALIPAY)
            // Throwing here aborts construction, so the view model cannot exist without at least
            // one usable channel.
            if (payChannels.isEmpty()) throw IllegalStateException("没有支持的支付渠道")
        }
    }

    /** Loads the goods from the backend; the first one is selected. */
    fun loadGoodList() {
        execute { KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java).getGoods() }
            .onSuccess { list ->
                goods = list.map { GoodInfoWrap(it) }
                available = goods
                // An empty list skips selectGood and reports success directly. Otherwise
                // selectGood fires the callback, so it runs once either way.
                goods?.firstOrNull()?.let { selectGood(it) } ?: goodListLoadCallback?.invoke(true)
            }
            .onError { goodListLoadCallback?.invoke(false) }
    }

    /** Selects a good; the goods are shown again with it marked. */
    fun selectGood(item: GoodInfoWrap) {
        // selected is true only for the entry whose id equals item's id and false for all the
        // others.
        available = available?.map { it.copy(selected = it.goodInfo.id == item.goodInfo.id) }
        selectedGood.value = item
        goodListLoadCallback?.invoke(true)
    }

    /** Selects the channel, or the first usable one when it is not usable. */
    fun resetPayChannel(channel: PayChannel) {
        // first() would throw on an empty list, but init guarantees at least one channel.
        selectedChannel.value = if (channel in payChannels) channel else payChannels.first()
    }

    /** With Alipay, renewal goods may still have their discount: it is checked again. */
    fun onAlipaySelected() {
        // The flag must be set before the call, or updateDiscounts returns early.
        needsRenewalCheck = true
        updateDiscounts()
    }

    /** The member service agreement's address; {$} in it stands for the app's name. */
    fun loadVipAgreement(callback: (String) -> Unit) = callback(AgreementUrlConfig.vipUrl)

    fun onPayStart() {
        // The id is sent as null when no good is selected yet.
        AhzyCommonManager.trackEvent("pay_start", TrackEventReq(selectedGood.value?.goodInfo?.id?.toString()))
    }

    /**
     * Example: realPrice 30.0, reducedSwitch true, reducedPrice 5.0 and the flag true give 25.0.
     * Building BigDecimal from strings avoids binary rounding in the subtraction, and a null
     * reducedPrice counts as 0.0. Renewal goods return discountPrice and throw if it is null.
     */
    object PriceCalculator {
        /**
         * 根据优惠条件计算商品最终价格
         * 免密续费商品直接返回折扣价；如果开启了减价开关且满足条件，则计算减价后的价格
         *
         * @param goodInfo 商品信息，包含价格和折扣信息
         * @param needsRenewalCheck 是否应用减价
         * @return 计算后的商品最终价格
         */
        fun calculatePrice(goodInfo: GoodInfo, needsRenewalCheck: Boolean): Double {
            // 免密续费商品直接使用折扣价
            return if (goodInfo.isAlipayRenewal) goodInfo.discountPrice!!
            // 检查减价开关和商品的减价开关状态
            else if (goodInfo.reducedSwitch == true && needsRenewalCheck)
                // 计算减价后的价格：原价 - 减价金额
                (BigDecimal(goodInfo.realPrice.toString())
                    .subtract(BigDecimal((goodInfo.reducedPrice ?: 0.0).toString())))
                    .toDouble()
            else goodInfo.realPrice
        }
    }

}
