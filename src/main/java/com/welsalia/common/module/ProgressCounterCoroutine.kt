package com.welsalia.common.module

import kotlinx.coroutines.delay

class ProgressCounterCoroutine(private val activity: AhzySplashActivity) {
    // Advances the progress by one step every 10000 / 80 ms until it reaches 80.
    suspend operator fun invoke() {
        // 10000 / 80 is 125 ms, so 80 steps take about 10 seconds.
        delay(10000 / 80L)
        // !! throws if progress holds no value.
        while (activity.progress.value!! < 80) {
            val progress = activity.progress
            progress.value = progress.value!! + 1
            delay(10000 / 80L)
        }
    }
}
