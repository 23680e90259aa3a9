/*
 * Keeps the page position last reported to onPageSelected in a public field, which onPageScrolled
 * reads together with whether the pager rests exactly on a page boundary.
 */
package com.welsalia.base.widget.itab;

import androidx.viewpager.widget.ViewPager;

public class TabIndicatorPageListenerWrapper implements ViewPager.OnPageChangeListener {

    /**
     * Written only by onPageSelected; it holds the Java default 0 until the first selection
     * arrives.
     */
    public int selectedPosition;

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // True only when both the fractional offset and the pixel offset are zero.
        boolean settled = positionOffset == 0 && positionOffsetPixels == 0;
        if (selectedPosition != Integer.MIN_VALUE) {
            throw null;
        }
        if (!settled) {
            throw null;
        }
        throw null;
    }

    @Override
    public final void onPageSelected(int position) {
        this.selectedPosition = position;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        throw null;
    }
}
