/*
 * Clickable text span that opens the login screen and draws itself in the fragment's primary
 * color.
 */
package com.welsalia.common.module.mine.vip

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity

/**
 * 登录可点击 Span
 *
 */
class LoginClickableSpan(
    private val fragment: AhzyVipFragment<*, *>,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The login result is handled by VipLoginResultCallback; requireContext throws if the
        // fragment is detached when the span is tapped.
        AhzyLoginActivity.LoginStarter.start(
            fragment.loginLauncher.value,
            fragment.requireContext(),
            VipLoginResultCallback(fragment)
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = fragment.getPrimaryColor()
        // Only the color marks the link, since the underline is turned off.
        ds.isUnderlineText = false
    }

}
