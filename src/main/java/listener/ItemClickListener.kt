package listener

/** A tap on a list row, with the row's item. */
fun interface ItemClickListener<T> {
    fun onItemClick(item: T)
}
