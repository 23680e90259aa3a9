/*
 * Fills in the consent dialog. It writes a prompt with two tappable links, one to the user
 * agreement URL and one to the privacy policy URL, and wires the dialog's two buttons. It is a
 * function of the binding and the dialog, so the dialog can call it once its views exist.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Dialog
import android.text.method.LinkMovementMethod
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.databinding.DialogClockUserBinding
import com.welsalia.common.module.policy.PolicySpanBuilder
import config.AgreementUrlConfig
import listener.DialogRetryClickListener

class AgreementDialogBinder(
    private val loginDialogHost: LoginDialogHost,
    private val context: FragmentActivity,
    private val cancel: () -> Unit,
    private val agree: () -> Unit
) : (DialogClockUserBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogClockUserBinding, dialog: Dialog) {
        // Without LinkMovementMethod, the link spans appended below would show but not respond to
        // taps.
        binding.tvUser.movementMethod = LinkMovementMethod.getInstance()
        // The text is cleared first because the lines below only append, so binding twice would
        // repeat the prompt.
        binding.tvUser.text = ""
        binding.tvUser.append("请阅读并同意")
        binding.tvUser.append(PolicySpanBuilder.createLinkSpan(context, "《用户协议》", AgreementUrlConfig.userUrl))
        binding.tvUser.append("和")
        binding.tvUser.append(PolicySpanBuilder.createLinkSpan(context, "《隐私政策》", AgreementUrlConfig.privacyUrl))

        binding.tvRefresh.setOnClickListener(DialogRetryClickListener(1, dialog, cancel))
        // Kind 0 of ClickDispatcher dismisses the dialog first and then runs agree.
        binding.tvAgree.setOnClickListener(ClickDispatcher(0, dialog, agree))
    }
}
