/*
 * Binds the shared confirm dialog by wrapping the dialog and the fragment in a
 * PaymentResultDialogCallback, which it sets as the binding's view model.
 */
package com.welsalia.common.module.mine.vip

import android.app.Dialog
import com.welsalia.common.databinding.AhzyDialogCommonConfirmBinding

class ConfirmDialogBinder(private val fragment: AhzyVipFragment<*, *>): Function2<AhzyDialogCommonConfirmBinding, Dialog, Unit> by { binding, dialog ->
    PaymentResultDialogCallback(dialog, fragment).run(binding::setViewModel)
}
