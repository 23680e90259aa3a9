/*
 * On failure, dismisses the confirm dialog opened by PayClick and shows the message, or a default
 * busy text when the message is null. On success, it only stores recordId in alipaySignRecordId
 * and leaves the dialog open.
 */
package com.welsalia.common.module.mine.vip

import androidx.viewbinding.ViewBinding
import util.error

class PayResultCallback(
    private val fragment: AhzyVipFragment<ViewBinding, AhzyVipViewModel>
) : (Boolean, Long?, Int?, String?) -> Unit {
    override fun invoke(success: Boolean, recordId: Long?, code: Int?, message: String?) {
        if (!success) {
            val error = message ?: "服务繁忙，请稍后再试"
            fragment.confirmDialog.value.dismissAllowingStateLoss()
            fragment.error(error)
        } else {
            fragment.alipaySignRecordId = recordId
        }

    }

}
