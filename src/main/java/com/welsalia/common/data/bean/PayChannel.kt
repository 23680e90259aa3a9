package com.welsalia.common.data.bean

/** How a good is paid: Alipay or WeChat pay, directly or through the Fuiou or Huifu channel. */
enum class PayChannel { ALIPAY, WEPAY, FUIOU_WEPAY, HUIFU_WEPAY, FUIOU_ALIPAY, HUIFU_ALIPAY }
