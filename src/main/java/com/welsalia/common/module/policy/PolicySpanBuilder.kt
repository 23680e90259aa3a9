/*
 * Wraps a whole string in a single tappable link span in the app's primary colour; appendContent
 * returns exactly what createLinkSpan returns for the same arguments.
 */
package com.welsalia.common.module.policy

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import androidx.core.content.ContextCompat
import com.welsalia.common.R

object PolicySpanBuilder {
    /** The text as a link to url, in the app's primary colour. */
    fun createLinkSpan(context: Context, text: String, url: String): CharSequence =
        SpannableString(text).apply {
            // The span covers index 0 up to text.length, so every character is the link, and the
            // same text is passed on as the page title.
            setSpan(PolicySpan(context, ContextCompat.getColor(context, R.color.colorPrimary), url, text), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    fun appendContent(context: Context, text: String, url: String): CharSequence = createLinkSpan(context, text, url)
}
