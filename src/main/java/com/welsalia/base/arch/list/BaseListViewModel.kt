package com.welsalia.base.arch.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType

/**
 * A paged list: pages are numbered from 1; FETCH and REFRESH load the first page, MORE the page
 * after the last loaded one and PRE the page before the first. Each load reports LOADING, then
 * NORMAL, EMPTY (the page had no rows) or ERROR, with its load type.
 */
abstract class BaseListViewModel<T>(app: Application) : BaseViewModel(app) {

    /** The rows loaded so far, in order. */
    val items: MutableList<T> = ArrayList()

    val loadState = MutableLiveData<PageState?>()

    /** A copy of items after each load that changed them. */
    val dataState = MutableLiveData<List<T>>()

    /** Page number of the first loaded page. */
    var startIndex = 1
    /**
     * Page number of the last loaded page; 0 before any load, so a MORE then asks for page 1.
     */
    private var endIndex = 0
    var prevStart = 0
    var prevSize = 0
    var isLoading = false
    private var hasMore = true

    /** Loads one page; an empty list means there is no such page. */
    abstract suspend fun loadPage(page: Int): List<T>

    override fun onPageStart() = load(LoadType.FETCH)

    fun canLoadMore() = !isLoading && hasMore && items.isNotEmpty()

    fun loadMore() = load(LoadType.MORE)

    open fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {}

    fun load(type: LoadType) {
        // A load while another runs is dropped, not queued, whatever its type.
        if (isLoading) return
        isLoading = true
        loadState.value = PageState(PageStateType.LOADING, type)
        val page = when (type) {
            LoadType.FETCH, LoadType.REFRESH -> 1
            LoadType.MORE -> endIndex + 1
            LoadType.PRE -> startIndex - 1
        }
        execute { loadPage(page) }.onSuccess { rows ->
            when (type) {
                LoadType.FETCH, LoadType.REFRESH -> {
                    items.clear()
                    items.addAll(rows)
                    startIndex = page
                    endIndex = page
                    // An empty first page ends paging until a refresh.
                    hasMore = rows.isNotEmpty()
                }
                LoadType.MORE -> {
                    items.addAll(rows)
                    // An empty next page means no more pages; endIndex stays.
                    if (rows.isNotEmpty()) endIndex = page else hasMore = false
                }
                LoadType.PRE -> {
                    items.addAll(0, rows)
                    if (rows.isNotEmpty()) startIndex = page
                }
            }
            ClearLoadingTask(this@BaseListViewModel)(this)
            // MORE or PRE without rows leaves the list unchanged, so no new list is published.
            if (rows.isNotEmpty() || type == LoadType.FETCH || type == LoadType.REFRESH) dataState.value = items.toList()
            // EMPTY refers to this page; after MORE it marks the end, not an empty list.
            loadState.value = PageState(if (rows.isEmpty()) PageStateType.EMPTY else PageStateType.NORMAL, type)
        }.onError {
            ClearLoadingTask(this@BaseListViewModel)(this)
            loadState.value = PageState(PageStateType.ERROR, type)
        }
    }
}
