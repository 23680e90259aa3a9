/*
 * Updates the status text every 800 ms after a first 800 ms wait, and loops until the coroutine is
 * cancelled.
 */
package com.welsalia.common.module.mine.vip

import kotlinx.coroutines.delay

class QueryingAnimation(private val fragment: AhzyVipFragment<*, *>) {

    suspend fun run() {
        delay(800)
        var dotCount = 0
        while (true) {
            // dotCount % 6 gives 0 to 5 dots, so the seventh update shows none again.
            fragment.statusText.value = "正在查询${".".repeat(dotCount % 6)}" // 添加进度提示
            dotCount++
            delay(800)
        }
    }
}
