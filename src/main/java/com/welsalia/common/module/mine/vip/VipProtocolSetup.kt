/*
 * Fills the protocol TextView with a consent sentence whose member service agreement title is a
 * PolicySpan linked to the given URL template.
 */
package com.welsalia.common.module.mine.vip

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.welsalia.common.module.policy.PolicySpan

class VipProtocolSetup(
    private val vipProtocol: TextView,
    private val fragment: AhzyVipFragment<*, *>,
) : (String) -> Unit {
    override fun invoke(url: String) {
        with(vipProtocol) {
            // LinkMovementMethod makes the TextView pass taps to the span; without it the title
            // would not react to taps.
            movementMethod = LinkMovementMethod.getInstance()
            // Clearing the text first keeps a repeated call from appending a second sentence.
            text = ""
            append("支付即同意")
            append(
                SpannableString("《会员服务协议》").apply {
                    // Every literal "{$}" in url is replaced with the app label. The span runs
                    // from 0 to the title's length of 8 characters, and EXCLUSIVE_EXCLUSIVE keeps
                    // text added at either edge out of the link.
                    setSpan(
                        PolicySpan(
                            fragment.requireContext(),
                            fragment.getPrimaryColor(),
                            url.replace(
                                "{$}",
                                fragment.getString(fragment.requireContext().applicationInfo.labelRes)
                            ),
                            "《会员服务协议》"
                        ), 0, "《会员服务协议》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            )
        }
    }
}
