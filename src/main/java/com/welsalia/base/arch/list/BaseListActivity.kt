/*
 * Gives an activity a vertical RecyclerView list backed by a BaseListViewModel. The list supports
 * pull-to-refresh, paging that starts from scrolling, and a load-more footer. initView finds the
 * list and the optional refresh view, attaches the subclass's adapter and listeners, and only then
 * starts observing the view model's load state. Page states then reach onPageStateChanged, which
 * picks one of four targets: the full-page state view, the refresh spinner, the adapter footer, or
 * a rebind of the first row. The diff callback hands each list change to the view model, so both
 * sides see the same previous and current lists.
 */
package com.welsalia.base.arch.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.welsalia.base.R
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreState
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import com.welsalia.djdd.app.ListLoadStateObserver
import listener.ItemChildClickListener
import listener.ItemClickListener

/**
 * Subclasses choose the binding, a view model that pages items of type T, and T itself, which may
 * not be nullable.
 */
abstract class BaseListActivity<VB : ViewBinding, VM : BaseListViewModel<T>, T : Any> : BaseVMActivity<VB, VM>(),
    ItemClickListener<T>, ItemChildClickListener<T> {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Assigned in initView; because it is lateinit, reading it before then throws.
     */
    lateinit var mRecyclerView: RecyclerView
    /**
     * Null when the layout has no refreshLayoutView, so every use below goes through a safe call
     * and does nothing in that case.
     */
    var refreshLayout: SwipeRefreshLayout? = null

    /**
     * This is called from initView and again each time the footer or first row changes. It should
     * therefore return the one adapter attached to the list; state set on any other instance never
     * reaches the visible rows.
     */
    abstract fun getAdapter(): CommonAdapter<T>

    // Diff callback that compares keyed items by their key
    val diffCallback = object : ItemCallbackWithData<T>() {
        override fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {
            super.onCurrentListChanged(previousList, currentList)
            // Every list change is passed to the view model after the base handling has run.
            viewModel.onCurrentListChanged(previousList, currentList)
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            // Keyed items count as unchanged when their keys match. Any pair that is not both
            // keyed returns false, so that row is always treated as changed and rebound.
            if (oldItem is KeyedItem && newItem is KeyedItem) {
                return oldItem.key == newItem.key
            }
            return false
        }

        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            // Identity is by key when both items are keyed, otherwise by equals. For example, two
            // keyed rows with the same key map to one position even if their other fields differ.
            return if (oldItem is KeyedItem && newItem is KeyedItem) oldItem.key == newItem.key else oldItem == newItem
        }
    }

    /**
     * Final and empty, so subclasses cannot react to whole-row clicks through this method.
     */
    final override fun onItemClick(itemView: View, view: View) {
    }

    /**
     * Load state is observed only at the end of this method, so the handlers below never run
     * before the list and adapter are set.
     */
    final override fun initView(savedInstanceState: Bundle?) {
        // The layout must contain recyclerView; the refresh view is optional.
        mRecyclerView = mViewBinding.root.findViewById(R.id.recyclerView)
        refreshLayout = mViewBinding.root.findViewById(R.id.refreshLayoutView)

        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = getAdapter()
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
            }

            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)
                val type = LoadMoreType.MORE
                // Paging is checked only once scrolling comes to rest and the view model allows
                // more, so a single fling asks at most once rather than on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && viewModel.canLoadMore()) { //滑动到底部
                    val layoutManager = rv.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        when (type) {
                            LoadMoreType.MORE -> {
                                // Fires when the last visible row is the final one. With 20 items
                                // the threshold is 19, so seeing position 19 calls loadMore.
                                if (layoutManager.findLastVisibleItemPosition() >= rv.adapter!!.itemCount - 1) {
                                    viewModel.loadMore()
                                }
                            }

                            LoadMoreType.PRE -> {
                                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                                    viewModel.prevStart = viewModel.startIndex
                                    viewModel.prevSize = viewModel.items.size
                                    viewModel.load(LoadType.PRE)
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }
        })

        // Pull gestures go to ListRefreshListener with this activity; nothing is set when there is
        // no refresh view.
        refreshLayout?.setOnRefreshListener(ListRefreshListener(this))

        // With the activity as owner, updates arrive only while it is at least started and stop
        // once it is destroyed.
        viewModel.loadState.observe(this, ListLoadStateObserver(this, 2))
    }

    /**
     * Dispatch is by state, then by load type. FETCH goes to the base state view, REFRESH runs
     * the spinner until it ends, MORE sets the footer and PRE rebinds the first row. A null
     * state is ignored.
     */
    final override fun onPageStateChanged(pageState: PageState?) {
        // Inside apply, state and loadType are read from pageState. Each super call hands the
        // state unchanged to the base activity's handler.
        pageState?.apply {
            when (state) {
                PageStateType.LOADING -> {
                    when (loadType) {
                        LoadType.FETCH -> {
                            super.onPageStateChanged(pageState)
                        }

                        LoadType.REFRESH -> {
                            // A refresh shows its own pull indicator rather than the full loading
                            // page; it runs until the refresh ends.
                            refreshLayout?.isRefreshing = true
                        }

                        LoadType.MORE -> {
                            // Loading more changes only the adapter's footer; the rows and the
                            // page view stay as they are.
                            getAdapter().setLoadMoreState(LoadMoreState.STATE_LOADING)
                        }

                        LoadType.PRE -> {
                            refreshFirstItem(pageState)
                        }

                        else -> {}
                    }
                }

                PageStateType.ERROR -> {
                    when (loadType) {
                        LoadType.FETCH -> {
                            super.onPageStateChanged(pageState)
                        }

                        LoadType.REFRESH -> {
                            // A failed refresh only stops the spinner; the rows already shown
                            // stay, and the page view does not switch to an error.
                            refreshLayout?.isRefreshing = false
                        }

                        LoadType.MORE -> {
                            getAdapter().setLoadMoreState(LoadMoreState.STATE_ERROR)
                        }

                        LoadType.PRE -> {
                            refreshFirstItem(pageState)
                        }

                        else -> {}
                    }
                }

                PageStateType.EMPTY -> {
                    when (loadType) {
                        LoadType.FETCH -> {
                            super.onPageStateChanged(pageState)
                        }

                        LoadType.REFRESH -> {
                            // An empty refresh both shows the base empty view and stops the
                            // spinner.
                            super.onPageStateChanged(pageState)
                            refreshLayout?.isRefreshing = false
                        }

                        LoadType.MORE -> {
                            getAdapter().setLoadMoreState(LoadMoreState.STATE_END)
                        }

                        LoadType.PRE -> {
                            refreshFirstItem(pageState)
                        }

                        else -> {}
                    }
                }

                PageStateType.NORMAL -> {
                    when (loadType) {
                        LoadType.FETCH -> {
                            super.onPageStateChanged(pageState)
                        }

                        LoadType.REFRESH -> {
                            super.onPageStateChanged(pageState)
                            refreshLayout?.isRefreshing = false
                            // Resets the footer, replacing any end or error state left from
                            // earlier pages.
                            getAdapter().setLoadMoreState(LoadMoreState.STATE_NONE)
                        }

                        LoadType.MORE -> {
                            super.onPageStateChanged(pageState)
                            // An appended page also goes to the base handler before the footer is
                            // marked finished.
                            getAdapter().setLoadMoreState(LoadMoreState.STATE_FINISHED)
                        }

                        LoadType.PRE -> {
                            refreshFirstItem(pageState)
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        }
    }

    final override fun updatePageState(pageState: PageState) {
        mStateView.setPageState(pageState)
    }

    /**
     * 刷新第1条数据(用于预加载)
     */
    fun refreshFirstItem(pageState: PageState) {
        // Only NORMAL, EMPTY and ERROR rebind row 0. LOADING, which onPageStateChanged also routes
        // here, and any other state do nothing.
        when (pageState.state) {
            PageStateType.NORMAL -> {
                getAdapter().notifyItemChanged(0)
            }

            PageStateType.EMPTY -> {
                getAdapter().notifyItemChanged(0)
            }

            PageStateType.ERROR -> {
                getAdapter().notifyItemChanged(0)
            }

            else -> {}
        }
    }

}
