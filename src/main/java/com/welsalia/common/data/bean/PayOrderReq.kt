package com.welsalia.common.data.bean

/** An order for a good, through a pay channel. */
data class PayOrderReq(
    val channel: String,
    val subject: String? = null,
    val goodId: Long? = null,
    val packetId: Long? = null,
    val price: Double,
    val reducedSwitch: Boolean? = null,
    val payChannel: String? = null,
)
