package com.welsalia.common.data.bean

/** One tracked event; the channel and device go with every request as headers. */
data class TrackEventReq(
    val value: String? = null,
    val time: Long = System.currentTimeMillis(),
)
