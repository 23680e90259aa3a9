/*
 * Configures the Alipay signing dialog as a fixed-height panel that cannot be cancelled; its
 * binder starts the status-text job kept in fragment.queryJob, and its dismiss action cancels that
 * job.
 */
package com.welsalia.common.module.mine.vip

import com.welsalia.common.R
import com.welsalia.common.databinding.AhzyDialogAlipaySigningBinding
import com.rainy.dialog.CommonBindDialog
import dimension.DimensionUtils

class BindDialogConfigurator(
    private val fragment: AhzyVipFragment<*, *>
) : (CommonBindDialog<AhzyDialogAlipaySigningBinding>) -> Unit {
    
    override fun invoke(dialog: CommonBindDialog<AhzyDialogAlipaySigningBinding>) {
        dialog.heightPx = DimensionUtils.dp2px(fragment.requireContext(), 158)
        dialog.z = 2
        dialog.cornerRadius = 12f
        dialog.dimAmount = 0.5f
        dialog.layoutId = R.layout.ahzy_dialog_alipay_signing
        // Back presses and outside taps are both ignored, so the dialog closes only from code, and
        // that closing runs the dismiss action set below.
        dialog.cancelable(false)
        dialog.cancelOnTouchOutside(false)
        dialog.binder = SigningDialogBinder(fragment, dialog)
        dialog.dismissAction = CancelSigningAction(fragment)
    }
    
}
