package com.welsalia.statistics.db.entity

/** One statistics record: an event with its value and time, and the device and version it came from. */
data class StatisticsEntity(
    val event: String,
    val value: String? = null,
    val time: Long = System.currentTimeMillis(),
    var deviceId: String? = null,
    var versionCode: Int? = null,
)
