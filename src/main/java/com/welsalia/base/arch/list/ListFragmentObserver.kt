package com.welsalia.base.arch.list

import androidx.lifecycle.Observer

/** Hands each new list of a list fragment's view model to its adapter. */
class ListFragmentObserver<T : Any>(private val fragment: BaseListFragment<*, *, T>, private val type: Int) : Observer<List<T>> {
    /**
     * Submitting the same list instance again is ignored by the differ.
     */
    override fun onChanged(value: List<T>) = fragment.getAdapter().submitList(value)
}
