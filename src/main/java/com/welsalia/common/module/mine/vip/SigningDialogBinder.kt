/*
 * Binds the signing dialog's views: the app icon, the status-text model, and a coroutine stored in
 * fragment.queryJob so that CancelSigningAction can stop it on dismiss.
 */
package com.welsalia.common.module.mine.vip

import android.app.Dialog
import com.welsalia.common.databinding.AhzyDialogAlipaySigningBinding
import com.rainy.dialog.CommonBindDialog
import kotlinx.coroutines.launch

class SigningDialogBinder(
    private val fragment: AhzyVipFragment<*, *>,
    private val dialog: CommonBindDialog<AhzyDialogAlipaySigningBinding>
) : (AhzyDialogAlipaySigningBinding, Dialog) -> Unit {
    
    override fun invoke(binding: AhzyDialogAlipaySigningBinding, dialog: Dialog) {
        binding.icon.setImageResource(fragment.requireContext().applicationInfo.icon)
        // this.dialog is the CommonBindDialog field, not the Dialog parameter. Its view lifecycle
        // stops data-binding updates once the dialog view is gone.
        binding.lifecycleOwner = this.dialog.viewLifecycleOwner
        binding.viewModel = fragment.statusText
        // 启动一个协程，用于更新签约中的加载文字
        fragment.queryJob = fragment.launch { QueryingAnimation(fragment).run() }
    }
    
}
