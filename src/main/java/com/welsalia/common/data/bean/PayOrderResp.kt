package com.welsalia.common.data.bean

/** A new order: its number, and what the pay service is given (for WeChat pay, signMap). */
data class PayOrderResp(
    val outTradeNo: String,
    val signMap: Map<String, String>? = null,
)
