package com.welsalia.common

import com.welsalia.common.module.mine.shortcut.ShortcutUninstallConfig

/** Settings the application gives the common module. */
interface IAhzyParamsProvider {
    /** The placements of the shortcut uninstall screen's ads. */
    fun getShortcutUninstallConfig(): ShortcutUninstallConfig
}
