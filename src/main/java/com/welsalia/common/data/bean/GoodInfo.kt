package com.welsalia.common.data.bean

/**
 * A VIP good as the backend sells it. Alipay renewal goods are paid by an Alipay signing
 * (renewalScene "0" signs anew); memberType "5" goods are sold without a login.
 */
data class GoodInfo(
    val id: Long,
    val name: String? = null,
    val isAlipayRenewal: Boolean = false,
    val renewalScene: String? = null,
    val memberType: String? = null,
    val realPrice: Double = 0.0,
    var discountPrice: Double? = null,
    val reducedSwitch: Boolean? = null,
    val reducedPrice: Double? = null,
)
