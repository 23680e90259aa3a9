/*
 * Runs the app's splash screen on top of the ad SDK's splash activity, with subclasses supplying
 * the placement, the preload list, the layout and the jump to main. onCreate starts ad preloading,
 * then either calls start at once or first shows the consent dialog, whose confirm stores the flag
 * before calling start. start waits a bounded time for the configuration, then shows the test
 * dialog or runs the progress counter and the splash ad side by side. onSplashFinished,
 * navigateToMain and the progress observer all end in finishSplash, which lets jumpToMain run
 * once.
 */
package com.welsalia.common.module

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.splashad.api.ATSplashSkipInfo
import com.rainy.dialog.CommonBindDialog
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.BaseApplication
import com.welsalia.common.R
import com.welsalia.common.databinding.AhzyDialogTestConfigBinding
import com.welsalia.common.databinding.DialogPrivacyPolicyLayoutBinding
import com.welsalia.common.module.policy.PolicySpanBuilder
import com.welsalia.common.util.RemoteConfig
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.module.reward.RewardAutoLoadListener
import com.welsalia.topon.module.splash.TopOnSplashAdActivity
import config.AgreementUrlConfig
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import logging.AppLogHolder

/**
 * The app's splash: on first launch it asks for consent to the user agreement and privacy policy;
 * then, once the backend's configuration is in, it shows the test-configuration dialog where the
 * configuration asks for it, or the splash ad (audit material in audit mode, none with splash_ad
 * off) while the progress counts, and goes on to main once.
 */
abstract class AhzySplashActivity : TopOnSplashAdActivity() {

    /** Placements whose ads are loaded ahead, by kind. */
    class PreloadAdConfig(val placementIds: Array<String>, val type: TopOnGlobalCallBack.AdType)

    companion object {
        const val PREFS = "ahzy_splash"
        const val KEY_PRIVACY_AGREED = "privacy_agreed"
        /**
         * Upper bound on the configuration wait in start; once it passes, the splash goes on
         * without the configuration.
         */
        private const val CONFIG_WAIT_MILLIS = 3000L

        /**
         * Goes through finishSplash, so a call after the splash has ended does nothing.
         */
        fun navigateToMain(activity: AhzySplashActivity) = activity.finishSplash()
    }

    abstract val splashAdId: String

    abstract val adConfigs: List<PreloadAdConfig>

    abstract override fun getLayoutId(): Int

    abstract fun jumpToMain()

    override val loadOnCreate = false

    /** Steps of the splash's progress, 0 to 80, about ten seconds; at 80 the splash ends. */
    val progress = MutableLiveData(0)

    private var splashAdCount = 0
    /**
     * Set by the first finishSplash call; later calls return at once.
     */
    private var finished = false

    /**
     * Built on first use, when provideSkipInfo hands it to the SDK. Sizes are in dp scaled by
     * screen density: at density 3 the button is 192×84 px, with a 120 px top margin and a 48 px
     * right margin, at the top end of a FrameLayout.
     */
    val skipButton: TextView by lazy {
        TextView(this).apply {
            val density = resources.displayMetrics.density
            layoutParams = FrameLayout.LayoutParams((64 * density).toInt(), (28 * density).toInt(), Gravity.END).apply {
                topMargin = (40 * density).toInt()
                rightMargin = (16 * density).toInt()
            }
            gravity = Gravity.CENTER
            setBackgroundColor(Color.parseColor("#80000000"))
            setTextColor(Color.WHITE)
            textSize = 12f
            text = "跳过 5"
        }
    }

    override fun getAdPositionId() = splashAdId

    override fun provideSkipInfo() = ATSplashSkipInfo(skipButton, SplashSkipListener(this))

    override fun onSplashFinished() = finishSplash()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Preloading starts on every creation, before the consent check.
        preloadAds()
        if (getSharedPreferences(PREFS, MODE_PRIVATE).getBoolean(KEY_PRIVACY_AGREED, false)) {
            start()
        } else {
            showPrivacyPolicy()
        }
    }

    private fun preloadAds() {
        // Only reward and interstitial configs are initialised; other kinds are skipped.
        adConfigs.forEach { config ->
            when (config.type) {
                TopOnGlobalCallBack.AdType.REWARD -> ATRewardVideoAutoAd.init(this, config.placementIds, RewardAutoLoadListener())
                TopOnGlobalCallBack.AdType.INTERSTITIAL -> ATInterstitialAutoAd.init(this, config.placementIds, object : ATInterstitialAutoLoadListener {
                    override fun onInterstitialAutoLoaded(placementId: String?) = AppLogHolder.log("interstitial loaded: $placementId")
                    override fun onInterstitialAutoLoadFail(placementId: String?, adError: AdError?) = AppLogHolder.log("interstitial failed: $placementId")
                })
                else -> Unit
            }
        }
    }

    private fun showPrivacyPolicy() {
        val dialog = CommonBindDialog<DialogPrivacyPolicyLayoutBinding>()
        dialog.layoutId = R.layout.dialog_privacy_policy_layout
        // The link spans respond to taps only because the text view gets LinkMovementMethod. The
        // text is the start string, then two agreement links joined by a separator, then the end
        // string.
        dialog.binder = { binding, shown ->
            binding.content.movementMethod = LinkMovementMethod.getInstance()
            binding.content.text = getString(R.string.privacy_policy_content_start)
            binding.content.append(PolicySpanBuilder.createLinkSpan(this, "《用户协议》", AgreementUrlConfig.userUrl))
            binding.content.append("和")
            binding.content.append(PolicySpanBuilder.createLinkSpan(this, "《隐私政策》", AgreementUrlConfig.privacyUrl))
            binding.content.append(getString(R.string.privacy_policy_content_end))
            binding.onClickCancel = android.view.View.OnClickListener { finish() }
            binding.onClickConfirm = DialogClickListener(shown, {
                // The flag is written before start, so the next launch skips the dialog; apply
                // writes to disk in the background but updates the in-memory value at once.
                getSharedPreferences(PREFS, MODE_PRIVATE).edit().putBoolean(KEY_PRIVACY_AGREED, true).apply()
                (application as BaseApplication).onPrivacyAgreed()
                start()
            }, 1)
        }
        // Neither back nor an outside tap closes the dialog, which leaves only its buttons: cancel
        // finishes the activity and confirm goes on.
        dialog.cancelable(false)
        dialog.cancelOnTouchOutside(false)
        dialog.widthScale = 0.85f
        dialog.cornerRadius = 12f
        dialog.show(this)
    }

    /** After consent: waits for the configuration, then the test dialog or the splash ad. */
    private fun start() {
        lifecycleScope.launch {
            // A null job is not waited for. If the wait exceeds CONFIG_WAIT_MILLIS, only the join
            // is abandoned and the flow goes on.
            withTimeoutOrNull(CONFIG_WAIT_MILLIS) { AhzyCommonManager.configJob?.join() }
            // The test dialog replaces the splash entirely, with no progress counter and no splash
            // ad.
            if (RemoteConfig.isEnabled("test_config")) {
                showTestConfig()
            } else {
                // A child coroutine, so the counter runs alongside the splash ad and both end with
                // the lifecycle scope.
                launch { ProgressCounterCoroutine(this@AhzySplashActivity)() }
                // Whichever comes first, progress reaching 80 or the ad finishing, ends the
                // splash; the later one becomes a no-op.
                progress.observe(this@AhzySplashActivity) { if (it >= 80) finishSplash() }
                SplashAdCoroutine(this@AhzySplashActivity)()
            }
        }
    }

    private fun showTestConfig() {
        val dialog = CommonBindDialog<AhzyDialogTestConfigBinding>()
        dialog.layoutId = R.layout.ahzy_dialog_test_config
        dialog.binder = TestConfigDialogInit(this)
        dialog.cancelable(false)
        dialog.cancelOnTouchOutside(false)
        dialog.widthScale = 0.9f
        dialog.show(this)
    }

    fun getSplashUrl(): String? = null

    fun getSplashAdCount() = splashAdCount

    override fun onAdShow(adInfo: com.anythink.core.api.ATAdInfo?) {
        splashAdCount++
        super.onAdShow(adInfo)
    }

    /** Ends the splash once, going on to main. */
    fun finishSplash() {
        // For example, if progress hits 80 and the ad then finishes, the first call jumps to main
        // and the second returns here.
        if (finished) return
        finished = true
        jumpToMain()
    }
}
