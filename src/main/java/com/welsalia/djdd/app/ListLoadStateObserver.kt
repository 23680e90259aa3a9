package com.welsalia.djdd.app

import androidx.lifecycle.Observer
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import com.welsalia.base.arch.list.BaseListActivity

/**
 * Routes each load state of a list activity's view model to the activity, after handing the rows
 * of a finished load to its adapter.
 */
class ListLoadStateObserver<T : Any>(private val activity: BaseListActivity<*, *, T>, private val type: Int) : Observer<PageState?> {
    override fun onChanged(value: PageState?) {
        // Any state other than LOADING hands over a copy of the rows, failures included. A null
        // state only reaches the activity.
        if (value != null && value.state != PageStateType.LOADING) {
            activity.getAdapter().submitList(activity.viewModel.items.toList())
        }
        activity.onPageStateChanged(value)
    }
}
