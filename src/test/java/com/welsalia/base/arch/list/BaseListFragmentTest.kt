/*
 * Checks that a list fragment added to a plain activity shows its first page of 12 rows and hides
 * the state view. Scrolling to the end asks for page 2, giving 16 rows plus the footer.
 */
package com.welsalia.base.arch.list

import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseListFragmentTest {

    @Before
    fun reset() = Pages.reset()

    @Test
    fun aListFragmentShowsItsPagesAndLoadsMoreAtTheEnd() {
        Pages.content[1] = Pages.rows(0, 12)
        Pages.content[2] = Pages.rows(12, 4)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = RowsFragment()
        // commitNow attaches the fragment at once, so settle then sees its first load.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        settle()

        assertEquals(View.GONE, fragment.mStateView.visibility)
        assertEquals(12, fragment.getAdapter().itemCount)

        scrollToEnd(fragment.mRecyclerView)

        assertEquals(listOf(1, 2), Pages.requested)
        assertEquals(16 + 1, fragment.getAdapter().itemCount)
    }
}
