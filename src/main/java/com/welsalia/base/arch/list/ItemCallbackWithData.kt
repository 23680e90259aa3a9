package com.welsalia.base.arch.list

import androidx.recyclerview.widget.DiffUtil

/**
 * A diff callback that is also told when the adapter's list has been replaced.
 */
abstract class ItemCallbackWithData<T> : DiffUtil.ItemCallback<T>() {
    /**
     * Does nothing by default; override to react to a replaced list.
     */
    open fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {}
}
