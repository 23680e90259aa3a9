/*
 * Extends GridLayoutManager.SpanSizeLookup, which a grid layout asks how many spans each adapter
 * position takes.
 */
package com.welsalia.base.arch.list

import androidx.recyclerview.widget.GridLayoutManager

class GridSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

    init {
        throw NullPointerException()
    }

    override fun getSpanSize(position: Int): Int {
        throw NullPointerException()
    }

}
