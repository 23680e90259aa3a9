/*
 * Shows the launch screen with a splash ad and a read-only progress bar, while the base
 * AhzySplashActivity preloads the listed interstitial and reward placements that MainActivity
 * shows later. The bar moves to 80 on create and to 100 in jumpToMain, which then opens
 * MainActivity and finishes this screen.
 */
package com.welsalia.djdd.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import com.welsalia.base.util.ActivityStarter
import com.welsalia.common.module.AhzySplashActivity
import com.welsalia.djdd.R
import com.welsalia.topon.TopOnGlobalCallBack
import kotlinx.coroutines.launch
import storage.serial
import display.StatusBarHelper

class SplashActivity : AhzySplashActivity() {

    override val splashAdId = "YOUR_SPLASH_PLACEMENT_ID"//开屏

    /**
     * Each placement id here is the same default adId used by MainActivity's showInterstitialAd
     * and showRewardAd.
     */
    override val adConfigs = listOf(
        AhzySplashActivity.PreloadAdConfig(
            arrayOf("YOUR_INTERSTITIAL_PLACEMENT_ID"),
            TopOnGlobalCallBack.AdType.INTERSTITIAL
        ),
        AhzySplashActivity.PreloadAdConfig(
            arrayOf("YOUR_REWARD_PLACEMENT_ID"),
            TopOnGlobalCallBack.AdType.REWARD
        )
    )


    private val seekBar: SeekBar by lazy { findViewById(R.id.seekBar) }


    private val progressGoal = 80

    private var isFirst by serial(true)


    override fun getLayoutId() = R.layout.activity_splash
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarHelper.translucent(this)
        StatusBarHelper.setStatusBarLightMode(this)

        // Disabled so the user cannot drag it; only code moves the bar, on a 0 to 100 scale.
        seekBar.isEnabled = false

        seekBar.max = 100
        seekBar.progress = 0

        // lifecycleScope 会在 Activity 销毁时自动取消
        lifecycleScope.launch {
            // Jumps to 80 of 100 rather than animating, and jumpToMain fills the rest.
            seekBar.progress = progressGoal
        }
    }
    override fun jumpToMain() {
        // 进度条走满
        seekBar.progress = 100

        val starter = ActivityStarter(this)
        // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task and clears whatever
        // sits above it, instead of stacking a second one.
        starter.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        starter.startActivity(MainActivity::class.java, null)

        // 关闭自己
        finish()
    }

}
