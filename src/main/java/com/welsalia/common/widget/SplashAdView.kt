/*
 * Builds an audit splash screen from plain TextViews and counts down on the main thread. Each tick
 * shows the seconds left and reposts itself a second later, and when the count reaches zero it
 * calls finish. A tap on the skip label calls finish at once. The finished flag makes onFinish run
 * at most once and turns any later tick into a no-op.
 */
package com.welsalia.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.welsalia.topon.TopOnGlobalCallBack

/**
 * Audit material in place of an ad: the material's text under an 广告 mark, with a skip count
 * of three seconds; a tap on the material runs onClick, the end of the count or a skip onFinish.
 */
@SuppressLint("ViewConstructor")
class SplashAdView(
    context: Context,
    val adType: TopOnGlobalCallBack.AdType,
    material: String,
    onClick: () -> Unit,
    private val onFinish: () -> Unit,
) : FrameLayout(context) {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * With left starting at 3, the label reads 3, then 2, then 1, one second apart, and the fourth
     * tick, about three seconds in, finishes.
     */
    private var left = 3
    private var finished = false
    private val skip = TextView(context).apply {
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#66000000"))
        setPadding(24, 8, 24, 8)
        setOnClickListener { finish() }
    }

    init {
        setBackgroundColor(Color.parseColor("#FFF3E0"))
        addView(TextView(context).apply {
            text = material
            textSize = 22f
            setTextColor(Color.parseColor("#333333"))
            gravity = Gravity.CENTER
            setOnClickListener { onClick() }
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(TextView(context).apply {
            text = "广告"
            setTextColor(Color.parseColor("#999999"))
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START))
        addView(skip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        tick()
    }

    private fun tick() {
        // A tick still queued after a skip tap lands here and stops the chain.
        if (finished) return
        if (left == 0) return finish()
        skip.text = "跳过 $left"
        left--
        handler.postDelayed(::tick, 1000)
    }

    private fun finish() {
        // Both the skip tap and the last tick lead here, and this guard keeps onFinish to a single
        // call.
        if (finished) return
        finished = true
        onFinish()
    }
}
