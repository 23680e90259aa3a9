/*
 * A dialog with only a spinner on a transparent window background. Back presses and outside taps
 * cannot cancel it; show(false) dismisses it.
 */
package com.welsalia.base.arch

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar

/**
 * The dialog a view model's showLoading puts up until hideLoading.
 */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun show(visible: Boolean) = if (visible) show() else dismiss()
}
