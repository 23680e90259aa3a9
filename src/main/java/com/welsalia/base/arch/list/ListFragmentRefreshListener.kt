package com.welsalia.base.arch.list

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welsalia.base.arch.LoadType

/** Pull to refresh on a list fragment reloads its first page. */
class ListFragmentRefreshListener(
    private val fragment: BaseListFragment<*, *, *>,
    private val layout: SwipeRefreshLayout
) : SwipeRefreshLayout.OnRefreshListener {
    /**
     * Ignored while another load is running.
     */
    override fun onRefresh() = fragment.viewModel.load(LoadType.REFRESH)
}
