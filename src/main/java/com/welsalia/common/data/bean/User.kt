package com.welsalia.common.data.bean

/** The signed-in user, as the backend keeps it; only the backend makes a user VIP. */
data class User(
    val id: Long = 0,
    val nickName: String? = null,
    val avatar: String? = null,
    val packetId: Long? = null,
    val isVip: Boolean = false,
)
