package com.welsalia.djdd.databinding

/** Hands a value to a binding handler only when there is data to bind: null values are skipped. */
fun Any?.bindData(handler: (Any) -> Unit) {
    // 0 and false are non-null, so they still reach handler.
    if (this != null) handler(this)
}
