package com.welsalia.base.arch.list

interface Keyed {
    val key: Any
}
