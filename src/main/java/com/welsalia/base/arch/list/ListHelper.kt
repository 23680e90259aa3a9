package com.welsalia.base.arch.list

object ListHelper {
    /** Rows are the same, and unchanged, when they are equal. */
    fun <T> getSimpleItemCallback(): ItemCallbackWithData<T> = object : ItemCallbackWithData<T>() {
        // Identity is equality, so an edited row counts as removed and added.
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any) = oldItem == newItem
        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any) = oldItem == newItem
    }
}
