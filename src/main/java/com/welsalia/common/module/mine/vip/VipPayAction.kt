/*
 * Starts a membership purchase for one GoodInfo. A user who is already active skips payment, and
 * the fragment finishes with OK. Otherwise the view model is prepared, the Alipay or WeChat
 * channel pair is registered, and the selected channel picks the pay call. reducedSwitch chooses
 * between two paths: the reduced price with isVIP true and PayResultHandler, or the regular price
 * with isVIP false and PayCallbackHandler. Both handlers forward to onPayResult the same way.
 */
package com.welsalia.common.module.mine.vip

import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.djdd.ui.fragment.VipFragment

class VipPayAction(
    fragment: VipFragment,
    private val reducedSwitch: Boolean?,
    private val finalGoodInfo: GoodInfo
) : () -> Unit {
    
    /**
     * Generic arguments are not checked at runtime, so this cast fails only if the object is not
     * an AhzyVipFragment at all. The result handlers need this exact generic type.
     */
    private val fragment = fragment as AhzyVipFragment<ViewBinding, AhzyVipViewModel>
    
    override fun invoke() {
        // An already active user never reaches a payment call; the fragment simply finishes with a
        // success result.
        if (AhzyCommonManager.isUserActive(fragment.requireContext())) {
            fragment.finishWithResultOk()
        } else {
            // Request preparation and onPayStart run before any channel is registered or any pay
            // call is made.
            BaseViewModel.beforeRequest(fragment.requireViewModel())
            fragment.requireViewModel().onPayStart()
            // The selected channel must be set before this action runs, or `!!` throws
            // NullPointerException. The value is read once, here, and both when blocks below use
            // it.
            val channel = fragment.requireViewModel().selectedChannel.value!!
            // 根据付款方式注册对应的支付渠道
            when (channel) {
                // ALIPAY registers both the Fuiou and Huifu Alipay channels.
                PayChannel.ALIPAY -> {
                    fragment.requireViewModel().registerPayChannel(PayChannel.FUIOU_ALIPAY)
                    fragment.requireViewModel().registerPayChannel(PayChannel.HUIFU_ALIPAY)
                }
                // WEPAY registers both WeChat Pay channels. Other selections register nothing; for
                // example, HUIFU_WEPAY skips this block and goes straight to payHuifuWepay below.
                PayChannel.WEPAY -> {
                    fragment.requireViewModel().registerPayChannel(PayChannel.FUIOU_WEPAY)
                    fragment.requireViewModel().registerPayChannel(PayChannel.HUIFU_WEPAY)
                }
                else -> Unit
            }
            // A null reducedSwitch counts as off, so both null and false take the regular-price
            // branch.
            if (reducedSwitch == true) {
                // 降价开关打开时，按降价后的价格计算
                when (channel) {
                    PayChannel.FUIOU_ALIPAY -> {
                        // calculatePrice gets true for the reduced amount. Only the Fuiou and
                        // Huifu branches pass a subject, which falls back to the default member
                        // goods title when the goods name is null.
                        AhzyCommonManager.payFuiouAlipay(
                            context = fragment.requireActivity(),
                            subject = finalGoodInfo.name ?: "会员商品",
                            id = finalGoodInfo.id,
                            totalAmount = AhzyVipViewModel.PriceCalculator.calculatePrice(
                                finalGoodInfo,
                                true
                            ),
                            isVIP = true,
                            callback = PayResultHandler(fragment)
                        )
                    }
                    
                    PayChannel.FUIOU_WEPAY -> {
                        AhzyCommonManager.payFuiouWepay(
                            context = fragment.requireActivity(),
                            subject = finalGoodInfo.name ?: "会员商品",
                            id = finalGoodInfo.id,
                            totalAmount = AhzyVipViewModel.PriceCalculator.calculatePrice(
                                finalGoodInfo,
                                true
                            ),
                            isVIP = true,
                            callback = PayResultHandler(fragment)
                        )
                    }
                    PayChannel.HUIFU_ALIPAY -> {
                        AhzyCommonManager.payHuifuAlipay(
                            context = fragment.requireActivity(),
                            subject = finalGoodInfo.name ?: "会员商品",
                            id = finalGoodInfo.id,
                            totalAmount = AhzyVipViewModel.PriceCalculator.calculatePrice(
                                finalGoodInfo,
                                true
                            ),
                            isVIP = true,
                            callback = PayResultHandler(fragment)
                        )
                    }
                    
                    PayChannel.HUIFU_WEPAY -> {
                        AhzyCommonManager.payHuifuWepay(
                            context = fragment.requireActivity(),
                            subject = finalGoodInfo.name ?: "会员商品",
                            id = finalGoodInfo.id,
                            totalAmount = AhzyVipViewModel.PriceCalculator.calculatePrice(
                                finalGoodInfo,
                                true
                            ),
                            isVIP = true,
                            callback = PayResultHandler(fragment)
                        )
                    }
                    else -> {
                        // Channels without a dedicated call go to the generic pay with the channel
                        // as type and no subject. This includes ALIPAY and WEPAY themselves,
                        // because channel still holds the value read before registration.
                        AhzyCommonManager.pay(
                            context = fragment.requireActivity(),
                            type = channel,
                            id = finalGoodInfo.id,
                            totalAmount = AhzyVipViewModel.PriceCalculator.calculatePrice(
                                finalGoodInfo,
                                true
                            ),
                            isVIP = true,
                            callback = PayResultHandler(fragment)
                        )
                    }
                }
            } else {
                // 其他情况，不需要降价
                when (channel) {
                    // Same dispatch as the reduced branch, but with the full price, isVIP false
                    // and PayCallbackHandler. The order of the branches does not change which one
                    // matches.
                    PayChannel.FUIOU_WEPAY -> {
                        AhzyCommonManager.payFuiouWepay(
                            context = fragment.requireActivity(),
                            subject = finalGoodInfo.name ?: "会员商品",
                            id = finalGoodInfo.id,
                            totalAmount = AhzyVipViewModel.PriceCalculator.calculatePrice(
                                finalGoodInfo,
                                false
                            ),
                            isVIP = false,
                            callback = PayCallbackHandler(fragment)
                        )
                    }
                    
                    PayChannel.FUIOU_ALIPAY -> {
                        AhzyCommonManager.payFuiouAlipay(
                            context = fragment.requireActivity(),
                            subject = finalGoodInfo.name ?: "会员商品",
                            id = finalGoodInfo.id,
                            totalAmount = AhzyVipViewModel.PriceCalculator.calculatePrice(
                                finalGoodInfo,
                                false
                            ),
                            isVIP = false,
                            callback = PayCallbackHandler(fragment)
                        )
                    }
                    PayChannel.HUIFU_ALIPAY -> {
                        AhzyCommonManager.payHuifuAlipay(
                            context = fragment.requireActivity(),
                            subject = finalGoodInfo.name?: "会员商品",
                            id = finalGoodInfo.id,
                            totalAmount = AhzyVipViewModel.PriceCalculator.calculatePrice(
                                finalGoodInfo,
                                false
                            ),
                            isVIP = false,
                            callback = PayCallbackHandler(fragment)
                        )
                    }
                    PayChannel.HUIFU_WEPAY -> {
                        AhzyCommonManager.payHuifuWepay(
                            context = fragment.requireActivity(),
                            subject = finalGoodInfo.name?: "会员商品",
                            id = finalGoodInfo.id,
                            totalAmount = AhzyVipViewModel.PriceCalculator.calculatePrice(
                                finalGoodInfo,
                                false
                            ),
                            isVIP = false,
                            callback = PayCallbackHandler(fragment)
                        )
                    }
                    else -> {
                        // Generic fallback at the full price, again with no subject.
                        AhzyCommonManager.pay(
                            context = fragment.requireActivity(),
                            type = channel,
                            id = finalGoodInfo.id,
                            totalAmount = AhzyVipViewModel.PriceCalculator.calculatePrice(
                                finalGoodInfo,
                                false
                            ),
                            isVIP = false,
                            callback = PayCallbackHandler(fragment)
                        )
                    }
                }
            }
        }
    }
    
}
