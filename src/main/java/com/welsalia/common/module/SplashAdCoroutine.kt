/*
 * Decides from remote config how the splash screen proceeds. In auditing mode it shows the audit
 * open-screen ad full size in the splash container, or finishes at once if there is none. When the
 * splash_ad flag is enabled, it loads a network splash ad. Otherwise it finishes the splash
 * immediately.
 */
package com.welsalia.common.module

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.welsalia.common.BaseApplication
import com.welsalia.common.R
import com.welsalia.common.util.RemoteConfig
import com.welsalia.common.widget.SplashAdView
import com.welsalia.topon.TopOnGlobalCallBack
import splash.local.LocalSplash

class SplashAdCoroutine(private val activity: AhzySplashActivity) {
    suspend operator fun invoke() {
        // Auditing is checked first, so the splash_ad flag is ignored while auditing.
        if (RemoteConfig.isAuditing()) {
            val application = activity.application as BaseApplication
            val adContent = application.auditAdHelper.adContent
            val openScreen = adContent?.openScreen
            if (openScreen == null) {
                activity.finishSplash()
            } else {
                val splashAdContainer = activity.findViewById<FrameLayout>(R.id.splashAdContainer)
                // The view gets two callbacks: one opens the audit material and the other finishes
                // the splash.
                val adView = SplashAdView(activity, TopOnGlobalCallBack.AdType.SPLASH, openScreen.material, { application.openAuditAdMaterial(activity, openScreen) }, { activity.finishSplash() })
                splashAdContainer.addView(adView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            }
        } else if (RemoteConfig.isEnabled("splash_ad")) {
            activity.loadSplashAd()
            // The URL is cached locally only if an ad is ready, its URL differs from the stored
            // one, and the count is above 2; a count of 3 qualifies, but 2 does not.
            if (activity.isSplashReady() && activity.getSplashUrl() != LocalSplash.getSplashAd(activity) && activity.getSplashAdCount() > 2) {
                LocalSplash.setSplashAd(activity, activity.getSplashUrl())
            }
        } else {
            activity.finishSplash()
        }
    }
}
