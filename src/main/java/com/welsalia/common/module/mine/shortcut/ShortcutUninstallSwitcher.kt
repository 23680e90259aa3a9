package com.welsalia.common.module.mine.shortcut

/**
 * {
 * "splashAd": false,
 * "interAd": false,
 * "nativeAd": false
 * }
 * splashAd：是否显示开屏广告
 * interAd：是否显示插屏广告
 * nativeAd：是否显示信息流广告
 */
data class ShortcutUninstallSwitcher(
    val splashAd: Boolean,
    val interAd: Boolean,
    val nativeAd: Boolean
)
