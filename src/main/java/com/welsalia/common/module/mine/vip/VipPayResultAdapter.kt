/*
 * Forwards the four-argument order-status callback to onPayResult. It drops the
 * OrderStatusWithOutTokenResp argument and passes success, type and agreement URL unchanged.
 */
package com.welsalia.common.module.mine.vip

import androidx.viewbinding.ViewBinding
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.djdd.ui.fragment.VipFragment

class VipPayResultAdapter(
    fragment: VipFragment
) : (Boolean, OrderStatusWithOutTokenResp?, Int?, String?) -> Unit {
    
    /**
     * Unchecked cast to the generic type that onPayResult needs; only the AhzyVipFragment class
     * itself is checked at runtime.
     */
    private val fragment = fragment as AhzyVipFragment<ViewBinding, AhzyVipViewModel>
    
    override fun invoke(
        success: Boolean,
        orderStatus: OrderStatusWithOutTokenResp?,
        type: Int?,
        payUserAgreementUrl: String?
    ) {
        with(AhzyVipFragment) { fragment.onPayResult(success, type, payUserAgreementUrl) }
    }
    
}
