/*
 * Drives the custom skip button of AhzyShortcutSplashActivity. The button is attached to the ad
 * container only when the SDK reports support for custom skip views. Each tick then rewrites its
 * countdown, and the button is hidden once nothing remains.
 */
package com.welsalia.common.module.mine.shortcut

import android.view.View
import android.view.ViewGroup
import com.welsalia.common.R
import com.anythink.splashad.api.ATSplashSkipAdListener
import logging.AppLogHolder

class SplashSkipListener(val activity: AhzyShortcutSplashActivity) : ATSplashSkipAdListener {
    override fun isSupportCustomSkipView(isSupport: Boolean) {
        AppLogHolder.d("isSupportCustomSkipView, isSupport: $isSupport")
        if (isSupport) {
            (activity.findViewById<ViewGroup>(R.id.splashAdContainer)).addView(activity.skipButton)
        }
    }

    override fun onAdTick(duration: Long, remainder: Long) {
        AppLogHolder.d("onAdTick, duration: $duration, remainder: $remainder")
        if (remainder > 0) {
            // Integer division truncates, e.g. a remainder of 4300 ms shows 4.
            activity.skipButton.text =  "跳过 ${(remainder / 1000).toInt()}"
        } else {
            activity.skipButton.visibility = View.GONE
        }
    }
}
