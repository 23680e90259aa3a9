package com.welsalia.statistics

import com.welsalia.statistics.db.entity.StatisticsEntity

/** What the statistics module needs of the app: the device and version to stamp, and the upload. */
interface StatisticsCallback {
    /**
     * StatisticsManager.prepare stamps this on every record, together with getVersionCode.
     */
    fun getDeviceId(): String

    /** True when the records were sent. */
    suspend fun upload(list: MutableList<StatisticsEntity>): Boolean

    fun getVersionCode(): Int
}
