package callback

/** Asked to load the next page, as when the load-more footer is tapped after an error. */
interface LoadMoreListener {
    /**
     * RetryClickListener calls this before falling back to the list screen's loadMore.
     */
    fun onLoadMore()
}
