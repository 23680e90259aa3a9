package com.welsalia.common.data.bean

/** An Alipay signing for a renewal good, by its record id. */
data class SignRecordResp(val signRecordId: Long, val status: String = "UNPAID")
