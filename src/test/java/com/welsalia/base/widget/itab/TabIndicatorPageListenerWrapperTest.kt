/*
 * Checks that the tab indicator's page listener, added to a ViewPager with a three-page adapter,
 * records the position of the page selected by setting currentItem.
 */
package com.welsalia.base.widget.itab

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TabIndicatorPageListenerWrapperTest {

    @Test
    fun selectingAPageOfTheViewPagerRecordsItsPosition() {
        val context = RuntimeEnvironment.getApplication()
        val pager = ViewPager(context)
        // A minimal adapter: three plain views, each serving as its own page object.
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 3
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                View(context).also { container.addView(it) }
        }
        val wrapper = TabIndicatorPageListenerWrapper()
        pager.addOnPageChangeListener(wrapper)

        // Setting currentItem to 2 is expected to reach the wrapper as the selection of page 2.
        pager.currentItem = 2

        assertEquals(2, wrapper.selectedPosition)
    }
}
