package com.welsalia.common.data.bean

/** An order's state, as the backend answers it: PAID or UNPAID. */
data class OrderStatusWithOutTokenResp(val orderNo: String, val status: String) {
    /**
     * Any status other than exactly "PAID", including a lowercase "paid", counts as unpaid.
     */
    val paid get() = status == "PAID"
}
