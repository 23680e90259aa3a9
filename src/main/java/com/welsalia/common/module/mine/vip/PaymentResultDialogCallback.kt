/*
 * Handles the prompt shown when no payment result was found. Confirming runs the Alipay sign check
 * again, and declining closes both dialogs and forgets the sign record.
 */
package com.welsalia.common.module.mine.vip

import android.app.Dialog
import confirm.ConfirmCallback

class PaymentResultDialogCallback(
    val dialog: Dialog?,
    val fragment: AhzyVipFragment<*, *>
) : ConfirmCallback(
    title = "支付结果",
    text = "未查询到支付结果，请确认",
    confirmText = "已支付",
    cancelText = "未支付",
    maxLines = 48
) {
    override fun onConfirm() {
        dialog?.dismiss()
        fragment.querying = false
        fragment.checkAlipaySign()
    }
    
    override fun onCancel() {
        dialog?.dismiss()
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the fragment
        // state is saved.
        fragment.confirmDialog.value.dismissAllowingStateLoss()
        fragment.alipaySignRecordId = null
    }
}
