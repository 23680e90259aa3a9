package com.welsalia.base.arch.list.loadmore

/** The load-more footer: none, loading, failed (tap retries), no more pages, page loaded. */
enum class LoadMoreState { STATE_NONE, STATE_LOADING, STATE_ERROR, STATE_END, STATE_FINISHED }
