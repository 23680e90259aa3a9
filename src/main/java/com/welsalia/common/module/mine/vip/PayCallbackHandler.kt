/*
 * Forwards the three-argument payment callback to the fragment's onPayResult, passing success, pay
 * type and agreement URL unchanged.
 */
package com.welsalia.common.module.mine.vip

import androidx.viewbinding.ViewBinding

class PayCallbackHandler(
    private val fragment: AhzyVipFragment<ViewBinding, AhzyVipViewModel>
) : (Boolean, Int?, String?) -> Unit {
    
    override fun invoke(success: Boolean, payType: Int?, payUserAgreementUrl: String?) {
        // `with` brings the AhzyVipFragment companion into scope so its onPayResult extension
        // resolves on fragment.
        with(AhzyVipFragment) { fragment.onPayResult(success, payType, payUserAgreementUrl) }
    }
    
}
