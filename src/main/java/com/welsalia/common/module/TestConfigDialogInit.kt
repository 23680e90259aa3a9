/*
 * Wires up the test-config dialog. Two empty Ref holders are shared between the radio listeners
 * that fill them and the confirm listener that reads them. Cancel uses DialogClickListener type 0,
 * which goes straight to the main screen without saving anything.
 */
package com.welsalia.common.module

import android.app.Dialog
import com.welsalia.common.databinding.AhzyDialogTestConfigBinding
import kotlin.jvm.internal.Ref

class TestConfigDialogInit(private val activity: AhzySplashActivity) : (AhzyDialogTestConfigBinding, Dialog?) -> Unit {
    override fun invoke(mBinding: AhzyDialogTestConfigBinding, mDialog: Dialog?) {
        val channelRef = Ref.ObjectRef<String>()
        val appStateRef = Ref.ObjectRef<String>()
        mBinding.channelRadioGroup.setOnCheckedChangeListener(ChannelRadioListener(channelRef))
        mBinding.appStateRadioGroup.setOnCheckedChangeListener(AppStateRadioListener(appStateRef))
        mBinding.setOnClickCancel(DialogClickListener(mDialog, activity, 0))
        mBinding.setOnClickConfirm(TestConfigConfirmListener(channelRef, appStateRef, mDialog, activity))
    }
}
