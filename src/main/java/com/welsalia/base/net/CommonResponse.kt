package com.welsalia.base.net

/** The backend's answer to a request it refused: a code and a message for the user. */
data class CommonResponse(val code: Int = 0, val msg: String? = null)
