package com.welsalia.common.module.policy

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import com.welsalia.common.module.web.WebPageFragment

/** A link in a text, in the given colour, that opens its page in the app under its title. */
class PolicySpan(
    private val context: Context,
    @ColorInt private val color: Int,
    private val url: String,
    private val title: String,
) : ClickableSpan() {

    /**
     * The page opens through the fragment host with request code 0 and the link's own text as its
     * title.
     */
    override fun onClick(widget: View) {
        WebPageFragment.WebPageLauncher.launch(context, url, title, 0)
    }

    /**
     * The default underline is turned off, so the link shows only by its colour.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
