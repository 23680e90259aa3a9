package com.welsalia.common.data.bean

/** A login's tokens, and the user they belong to. */
data class AuthTokenInfo(
    val access_token: String,
    val refresh_token: String,
    val user: User? = null,
)
