/*
 * Ad position ids for the shortcut uninstall screens; null disables that ad.
 */
package com.welsalia.common.module.mine.shortcut

data class ShortcutUninstallConfig(
    val splashAdPositionId: String? = null,
    val interAdPositionId: String? = null,
    val nativeAdPositionId: String? = null
)
