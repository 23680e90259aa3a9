/*
 * Supplies the splash_ad remote config integer, or 0 when none is returned.
 */
package com.welsalia.common.module

import com.welsalia.common.util.RemoteConfig

object SplashAdFlagGetter : () -> Int {
    override fun invoke(): Int = RemoteConfig.getInt("splash_ad") ?: 0
}
