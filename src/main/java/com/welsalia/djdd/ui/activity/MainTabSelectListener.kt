package com.welsalia.djdd.ui.activity

import com.flyco.tablayout.listener.OnTabSelectListener

/** A tap on a main-screen tab shows its page and the bar's colour for it. */
class MainTabSelectListener(private val activity: MainActivity) : OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        // false switches the page without the pager's scroll animation.
        activity.mViewBinding.vpMain.setCurrentItem(position, false)
        activity.updateTabBarBackground(position)
    }

    /**
     * Tapping the tab that is already selected does nothing.
     */
    override fun onTabReselect(position: Int) {}
}
