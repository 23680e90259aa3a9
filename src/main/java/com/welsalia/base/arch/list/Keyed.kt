/*
 * Requires implementing items to expose a non-null key of any type.
 */
package com.welsalia.base.arch.list

interface KeyedItem {
    val key: Any
}
