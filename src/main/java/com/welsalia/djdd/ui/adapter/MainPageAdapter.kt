package com.welsalia.djdd.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The main screen's pages, one fragment each. */
class MainPageAdapter(activity: FragmentActivity, private val fragments: ArrayList<Fragment>) : FragmentStateAdapter(activity) {
    /**
     * The page count is read from the list each time it is asked for.
     */
    override fun getItemCount() = fragments.size

    /**
     * position ranges over 0 until fragments.size.
     */
    override fun createFragment(position: Int) = fragments[position]
}
