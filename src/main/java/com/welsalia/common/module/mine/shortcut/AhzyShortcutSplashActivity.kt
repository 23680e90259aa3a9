/*
 * Shows a TopOn splash ad launched from the shortcut uninstall page, replacing the SDK skip
 * control with a custom round button. skipButton is built lazily and bundled with a
 * SplashSkipListener into skipInfo, which the base class obtains through provideSkipInfo. The
 * listener adds the button to the ad container and updates its countdown. The ad position comes
 * from the application's shortcut uninstall config, and the activity finishes when the splash
 * ends, returning to the page below.
 */
package com.welsalia.common.module.mine.shortcut

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.welsalia.common.IAhzyParamsProvider
import com.welsalia.common.R
import com.welsalia.topon.module.splash.TopOnSplashAdActivity
import com.anythink.splashad.api.ATSplashSkipInfo
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import dimension.DimensionUtils

/**
 * 开屏广告
 */
class AhzyShortcutSplashActivity : TopOnSplashAdActivity() {

    val skipButton: QMUIRoundButton by lazy {
        QMUIRoundButton(this).apply {
            // A 10dp unit in pixels: the button is 6 units wide and 3.2 units tall with one unit
            // of side margin, e.g. a 30px unit gives 180x96 px.
            val width = DimensionUtils.dp2px(this@AhzyShortcutSplashActivity, 10)
            val height = width * 3.2
            // 4dp in pixels times 10, so the top margin equals 40dp.
            val topMargin = DimensionUtils.dp2px(this@AhzyShortcutSplashActivity, 4) * 10
            // The params type must match the container: a FrameLayout gets END gravity to pin the
            // button right, and any other parent, or a missing view, gets plain margin params.
            layoutParams = this@AhzyShortcutSplashActivity.findViewById<View?>(R.id.splashAdContainer).let {
                when (it) {
                    is FrameLayout -> {
                        FrameLayout.LayoutParams(width * 6, height.toInt()).apply {
                            this.topMargin = topMargin
                            leftMargin = width
                            rightMargin = width
                            gravity = Gravity.END
                        }
                    }

                    else -> {
                        ViewGroup.MarginLayoutParams(
                            width * 6, height.toInt()
                        ).apply {
                            this.topMargin = topMargin
                            leftMargin = width
                            rightMargin = width
                        }
                    }
                }

            }
            gravity = Gravity.CENTER
            // Translucent black fill; the next step casts the background to
            // QMUIRoundButtonDrawable so the radius follows the bounds, giving fully rounded ends.
            setBgData(ColorStateList.valueOf(Color.parseColor("#30000000")))
            (background as QMUIRoundButtonDrawable).setIsRadiusAdjustBounds(true)
            setTextSize(10f)
            setTextColor(Color.WHITE)
            // Initial countdown text, overwritten by the listener on each tick.
            text = "跳过 5"
        }
    }
    val skipInfo by lazy {
        ATSplashSkipInfo(
            skipButton,
            SplashSkipListener(activity = this@AhzyShortcutSplashActivity)
        )
    }

    override fun provideSkipInfo(): ATSplashSkipInfo? = skipInfo

    /**
     * Falls back to an empty string when the config has no splash position.
     */
    override fun getAdPositionId(): String =
        (application as IAhzyParamsProvider).getShortcutUninstallConfig().splashAdPositionId ?: ""

    override fun getAdTimeout(): Int = 10000

    /**
     * Finishing uncovers the uninstall activity, whose onResume may then show the interstitial.
     */
    override fun onSplashFinished() {
        finish()
    }
}
