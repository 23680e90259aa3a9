package com.welsalia.base.arch.list

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welsalia.base.arch.LoadType

/** Pull to refresh on a list activity reloads its first page. */
class ListRefreshListener(private val activity: BaseListActivity<*, *, *>) : SwipeRefreshLayout.OnRefreshListener {
    /**
     * Refresh loads page 1 and replaces all rows.
     */
    override fun onRefresh() = activity.viewModel.load(LoadType.REFRESH)
}
