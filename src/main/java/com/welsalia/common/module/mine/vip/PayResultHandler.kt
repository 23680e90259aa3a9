/*
 * Forwards the three-argument payment callback to onPayResult unchanged. It is used by the
 * reduced-price branch of VipPayAction.
 */
package com.welsalia.common.module.mine.vip

import androidx.viewbinding.ViewBinding

class PayResultHandler(
    private val fragment: AhzyVipFragment<ViewBinding, AhzyVipViewModel>
) : (Boolean, Int?, String?) -> Unit {
    
    override fun invoke(success: Boolean, payType: Int?, payUserAgreementUrl: String?) {
        with(AhzyVipFragment) { fragment.onPayResult(success, payType, payUserAgreementUrl) }
    }
    
}
