/*
 * Hides the loading shown by PurchaseClick. On success it shows a success message and finishes
 * with an OK result; on failure it shows the message, or a default failure text when the message
 * is null.
 */
package com.welsalia.common.module.mine.vip

import androidx.viewbinding.ViewBinding
import util.error
import util.ok

class PurchaseCallback(
    private val fragment: AhzyVipFragment<ViewBinding, AhzyVipViewModel>
) : (Boolean, Int?, String?) -> Unit {
    override fun invoke(success: Boolean, code: Int?, message: String?) {
        fragment.viewModel.hideLoading()
        if (success) {
            fragment.ok("购买成功")
            fragment.finishWithResultOk()
        } else {
            val error = message ?: "购买失败，请稍后再试"
            fragment.error(error)
        }

    }
}
