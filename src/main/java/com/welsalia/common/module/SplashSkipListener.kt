/*
 * Drives the custom skip button during a splash ad: it attaches the button when custom skip views
 * are supported and updates its countdown on each tick.
 */
package com.welsalia.common.module

import android.view.View
import android.view.ViewGroup
import com.welsalia.common.R
import com.anythink.splashad.api.ATSplashSkipAdListener
import logging.AppLogHolder

class SplashSkipListener(private val activity: AhzySplashActivity) : ATSplashSkipAdListener {
    override fun onAdTick(duration: Long, remainder: Long) {
        AppLogHolder.log("onAdTick, duration: $duration, remainder: $remainder")
        if (remainder > 0) {
            // Remaining milliseconds are shown as whole seconds, rounded down, so 2500 ms shows 2.
            activity.skipButton.text = "跳过 ${(remainder / 1000).toInt()}"
        } else {
            activity.skipButton.visibility = View.GONE
        }
    }

    override fun isSupportCustomSkipView(isSupport: Boolean) {
        AppLogHolder.log("isSupportCustomSkipView, isSupport: $isSupport")
        // The parent check keeps the button from being added twice.
        if (isSupport && activity.skipButton.parent == null) {
            activity.findViewById<ViewGroup>(R.id.splashAdContainer).addView(activity.skipButton)
        }
    }
}
