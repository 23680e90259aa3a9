package com.welsalia.common.data.bean

/** A good in the VIP grid, and whether it is the selected one. */
data class GoodInfoWrap(val goodInfo: GoodInfo, val selected: Boolean = false)
