package com.welsalia.common.module.mine.feedback

import androidx.lifecycle.Observer
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.list.BaseListFragment

/** Routes each load state of a list fragment's view model to the fragment. */
class FragmentLoadStateObserver(private val fragment: BaseListFragment<*, *, *>, private val type: Int) : Observer<PageState?> {
    /**
     * Every state, null included, goes to the fragment; type plays no part in this.
     */
    override fun onChanged(value: PageState?) = fragment.onPageStateChanged(value)
}
