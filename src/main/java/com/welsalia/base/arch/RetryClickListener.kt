package com.welsalia.base.arch

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welsalia.base.arch.list.BaseListActivity
import com.welsalia.base.arch.list.BaseListFragment
import com.welsalia.base.arch.list.adapter.BaseAdapter

/**
 * A tap on the load-more footer in its error state: loads the next page again, through the
 * adapter's load-more listener, or else through the list screen that holds the footer.
 */
class RetryClickListener(private val adapter: BaseAdapter<*, *>, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val callback = adapter.getCallback()
        // The adapter's load-more listener takes precedence over the screen's view model.
        if (callback != null) return callback.onLoadMore()
        // findFragment throws when the view is not in a fragment; that case falls to the activity
        // check.
        val fragment = runCatching { FragmentManager.findFragment<Fragment>(v) }.getOrNull()
        when {
            fragment is BaseListFragment<*, *, *> -> fragment.viewModel.loadMore()
            v.context is BaseListActivity<*, *, *> -> (v.context as BaseListActivity<*, *, *>).viewModel.loadMore()
        }
    }
}
