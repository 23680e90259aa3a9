package com.welsalia.base.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Even gaps of the given size between the cells of a grid, none on its outer edges. */
class GridSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A layout that is not a grid counts as one column.
        val columns = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION (a view being removed) gets no offsets.
        if (position < 0) return
        // The column comes from the position alone, so every item is taken to span one cell.
        val column = position % columns
        // With spacing 12 and 3 columns, left/right are 0/8, 4/4 and 8/0. Each gap is 12 and each
        // cell loses 8 in all.
        outRect.left = column * spacing / columns
        outRect.right = spacing - (column + 1) * spacing / columns
        // The first row gets no top gap.
        if (position >= columns) outRect.top = spacing
    }
}
