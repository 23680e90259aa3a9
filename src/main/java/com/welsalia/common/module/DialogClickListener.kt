/*
 * Dismisses a dialog if one is given, then continues according to a mode number: type 0 treats
 * target as the splash activity and opens the main screen, and any other type runs target as a
 * no-argument callback.
 */
package com.welsalia.common.module

import android.app.Dialog
import android.view.View

class DialogClickListener(
    private val dialog: Dialog?,
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val activity = target as AhzySplashActivity
                dialog?.dismiss()
                AhzySplashActivity.navigateToMain(activity)
            }
            else -> {
                val agreeCallback = target as () -> Unit
                dialog?.dismiss()
                agreeCallback()
            }
        }
    }
}
