/*
 * Suspending task that flushes the statistics manager when invoked.
 */
package com.welsalia.common

import com.welsalia.statistics.StatisticsManager

class StatisticsFlushTask() {
    suspend operator fun invoke(){
        StatisticsManager.flush()
    }

}
