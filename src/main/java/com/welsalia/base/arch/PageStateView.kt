/*
 * A white overlay. setPageState shows a centred spinner for LOADING, shows a message for EMPTY or
 * ERROR, and hides the whole view for NORMAL.
 */
package com.welsalia.base.arch

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.welsalia.base.R

/**
 * Covers a page while it loads, is empty or failed; a tap on the error text retries.
 */
class PageStateView(context: Context) : FrameLayout(context) {

    /**
     * The base screens set this to restart the page; while it is null, a tap does nothing.
     */
    var onRetry: (() -> Unit)? = null

    private val progress = ProgressBar(context)
    private val message = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.DKGRAY)
    }

    init {
        setBackgroundColor(Color.WHITE)
        // The view is clickable so that touches stop here and do not reach the page beneath while
        // it shows.
        isClickable = true
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(message, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // The view stays hidden until the first setPageState.
        visibility = GONE
    }

    fun setPageState(pageState: PageState) {
        visibility = if (pageState.state == PageStateType.NORMAL) GONE else VISIBLE
        progress.visibility = if (pageState.state == PageStateType.LOADING) VISIBLE else GONE
        message.visibility = if (pageState.state == PageStateType.LOADING) GONE else VISIBLE
        when (pageState.state) {
            PageStateType.EMPTY -> message.setText(R.string.base_state_empty)
            PageStateType.ERROR -> message.setText(R.string.base_state_error)
            else -> message.text = ""
        }
        // Any state other than ERROR removes the listener, so an earlier error's retry cannot
        // fire.
        message.setOnClickListener(if (pageState.state == PageStateType.ERROR) OnClickListener { onRetry?.invoke() } else null)
    }
}
