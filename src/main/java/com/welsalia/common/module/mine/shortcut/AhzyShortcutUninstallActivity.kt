/*
 * Shows an uninstall prompt with this app's icon and label; confirm opens the system delete screen
 * and cancel closes the page. Each ad kind needs both a position id from the application's
 * shortcut uninstall config and a matching flag in ShortcutUninstallSwitcher, which is parsed from
 * preference JSON. initView either launches the splash activity or sets resumeStep to 1, and
 * onResume uses that step so the interstitial appears at most once. The income tag set in initView
 * is cleared in onDestroy.
 */
package com.welsalia.common.module.mine.shortcut

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import com.welsalia.base.arch.BaseActivity
import com.welsalia.base.util.ActivityStarter
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.IAhzyParamsProvider
import com.welsalia.common.data.bean.StoreAdvertisingAdIncome
import com.welsalia.common.data.bean.TrackEventReq
import com.welsalia.common.databinding.AhzyActivityShortcutUninstallBinding
import com.welsalia.topon.module.interstitial.InterstitialAdHelper
import com.squareup.moshi.Moshi
import display.StatusBarHelper
import image.loadImage
import nativead.NativeAdHolder
import org.koin.java.KoinJavaComponent
import util.SpUtil

/**
 * 快捷卸载
 */
class AhzyShortcutUninstallActivity : BaseActivity<AhzyActivityShortcutUninstallBinding>() {

    /**
     * 0 before the first resume, 1 when an interstitial may show on this or a later resume, and 2
     * once it has been shown.
     */
    private var resumeStep: Int = 0

    /**
     * Null when the preference is missing or empty, which disables all three ad kinds; parse
     * exceptions are not caught here.
     */
    private val switcher: ShortcutUninstallSwitcher? by lazy {
        SpUtil.getString(this, "shortcutUninstallSwitcher", null)?.let {
            if (it.isNotEmpty()) KoinJavaComponent.get<Moshi>(Moshi::class.java, null, null)
                .adapter(ShortcutUninstallSwitcher::class.java).fromJson(it)
            else null
        }
    }

    override fun onDestroy() {
        StoreAdvertisingAdIncome.clearCurrentTag()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Trace with splash: step stays 0, the first resume sets 1, and returning from the splash
        // shows the interstitial and sets 2. Without splash, initView already set 1, so the first
        // resume shows it.
        when (resumeStep) {
            0 -> {
                resumeStep = 1
            }

            else -> {
                val configJson =
                    (application as IAhzyParamsProvider).getShortcutUninstallConfig()
                configJson.interAdPositionId.takeIf {
                    !it.isNullOrEmpty()
                }?.let {
                    if (resumeStep == 1) {
                        switcher?.let {
                            if (it.interAd) {
                                resumeStep = 2
                                InterstitialAdHelper.show(
                                    this,
                                    configJson.interAdPositionId!!,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        StatusBarHelper.translucent(this)
        StatusBarHelper.setStatusBarLightMode(this)
        // Sends the "uninstall" event with an empty request each time the page is created.
        AhzyCommonManager.trackEvent("uninstall", TrackEventReq())

        // 图标
        mViewBinding.icon.loadImage(applicationInfo.icon)
        // 名称
        mViewBinding.appName.text = try {
            // Any failure loading the label leaves the name empty.
            val applicationInfo =
                packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            applicationInfo.loadLabel(packageManager).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // 事件监听
        mViewBinding.confirm.setOnClickListener {
            // runCatching swallows the failure when no activity handles ACTION_DELETE.
            runCatching {
                val intent = Intent(
                    Intent.ACTION_DELETE,
                    Uri.parse("package:" + packageName)
                )
                startActivity(intent)
            }
        }
        mViewBinding.cancel.setOnClickListener {
            finish()
        }

        // 加载 splash 广告
        StoreAdvertisingAdIncome.setCurrentTag("shortcut_uninstall")
        (application as IAhzyParamsProvider).getShortcutUninstallConfig().run {
            // The fallback lambda below runs whenever this chain yields null, which happens with
            // an empty splash id or a null switcher, so resumeStep becomes 1 in both cases.
            splashAdPositionId.takeIf { !it.isNullOrEmpty() }?.let {
                switcher?.let {
                    if (it.splashAd) {
                        ActivityStarter(this@AhzyShortcutUninstallActivity)
                            .startActivity(AhzyShortcutSplashActivity::class.java, null)
                    } else {
                        resumeStep = 1
                    }
                }
            } ?: {
                resumeStep = 1
            }()

            // Loads the native ad into nativeAdView only when both the id and the switcher flag
            // allow it.
            nativeAdPositionId.takeIf { !it.isNullOrEmpty() }?.let {
                switcher?.let {
                    if (it.nativeAd) {
                        NativeAdHolder(this@AhzyShortcutUninstallActivity).run {
                            load(
                                nativeAdPositionId!!, mViewBinding.nativeAdView
                            )
                        }
                    }
                }
            }
        }

    }

}
