/*
 * Waits the given milliseconds, then resumes the background splash ad.
 */
package com.welsalia.common

import kotlinx.coroutines.delay

class DelayedResumeTask(private val timeMillis: Long) {
    suspend operator fun invoke() {
        delay(timeMillis)
        AhzyCommonManager.resumeBgSplashAd()
    }
}
