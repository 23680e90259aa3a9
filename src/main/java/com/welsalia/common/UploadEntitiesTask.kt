/*
 * Prepares every statistics entity in place, then uploads the whole list with the channel name
 * through the Koin-provided API. runCatching discards failures, so callers get no sign that an
 * upload was lost.
 */
package com.welsalia.common

import com.welsalia.common.net.AhzyApi
import com.welsalia.statistics.StatisticsManager
import com.welsalia.statistics.db.entity.StatisticsEntity
import org.koin.java.KoinJavaComponent.get

class UploadEntitiesTask(private val statisticsEntityList: MutableList<StatisticsEntity>,private val application: BaseApplication) {
    suspend operator fun invoke() {
        runCatching {
            val api = get<AhzyApi>(AhzyApi::class.java)
            statisticsEntityList.forEach {
                StatisticsManager.prepare(it)
            }
            api.uploadStatistics(statisticsEntityList, AhzyCommonManager.getChannelName(application))
        }
    }
}
