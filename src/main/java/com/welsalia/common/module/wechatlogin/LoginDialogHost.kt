package com.welsalia.common.module.wechatlogin

import androidx.fragment.app.FragmentActivity
import com.rainy.dialog.CommonBindDialog
import com.welsalia.common.R
import com.welsalia.common.databinding.DialogClockUserBinding

/**
 * Builds and shows the login screen's consent dialog (dialog_clock_user), bound by
 * AgreementDialogBinder, before a sign-in goes on.
 */
class LoginDialogHost {
    /** Asks for consent to the agreements; agree runs once the user agrees, the other button closes it. */
    fun show(activity: FragmentActivity, agree: () -> Unit) {
        val dialog = CommonBindDialog<DialogClockUserBinding>()
        dialog.layoutId = R.layout.dialog_clock_user
        dialog.binder = AgreementDialogBinder(this, activity, {}, agree)
        dialog.widthScale = 0.8f
        dialog.cornerRadius = 12f
        dialog.show(activity)
    }
}
