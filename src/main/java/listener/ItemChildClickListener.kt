package listener

import android.view.View

/** A long press on a list row: the row's view and the view pressed. */
interface ItemChildClickListener<T> {
    fun onItemClick(itemView: View, view: View)
}
