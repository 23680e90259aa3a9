package com.welsalia.common.data.bean

/** A user action that the app store's ad platform is told of (activation, registration, payment). */
data class StoreAdvertisingEventOp(val eventType: String)
