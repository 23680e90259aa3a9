/*
 * Tests MyFollowFragment hosted in FragmentHostActivity; its list is filled from the history list
 * of the DJXSdk service. The tests change that shared list in place, so keepHistory copies it
 * before each test and restoreHistory puts the copy back afterwards. Without that, one test's
 * additions or clearing would carry over into the next. The tests cover paging by ten, reloading,
 * the empty and failure state views, and a reload after login.
 */
package com.welsalia.djdd.ui.fragment

import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.bytedance.sdk.djx.DJXSdk
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.module.FragmentHostActivity
import host.pass
import host.passUntil
import host.withText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFollowFragmentTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val history get() = DJXSdk.service().history()
    private lateinit var kept: List<com.bytedance.sdk.djx.model.DJXDrama>

    @Before
    fun keepHistory() {
        // ArrayList copies the entries, so clearing the live list later leaves this copy intact.
        kept = ArrayList(history)
    }

    @After
    fun restoreHistory() {
        history.clear()
        history.addAll(kept)
    }

    private fun open(): MyFollowFragment {
        FragmentHostActivity.start(app, MyFollowFragment::class.java, null)
        // Under Robolectric, start only records an intent on the application. Building the
        // activity from that intent gives it the fragment class passed to start.
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        pass(200)
        return host.supportFragmentManager.fragments.single() as MyFollowFragment
    }

    @Test
    fun theFollowedDramasShowAPageAtATimeAndPullToRefreshReloads() {
        val follow = open()
        assertEquals(10, follow.getAdapter().itemCount)
        assertTrue(follow.mRecyclerView.withText(history[0].title) != null)

        follow.mRecyclerView.scrollToPosition(0)
        pass(100)
        follow.mRecyclerView.smoothScrollToPosition(9)
        // Scrolling to the last of the first ten rows is expected to load the next page, which
        // brings the items to 20.
        passUntil { follow.viewModel.items.size == 20 }

        history.add(0, com.bytedance.sdk.djx.model.DJXDrama(1, "新追的剧", 12, 1))
        // reload starts again from the first page. So once the new drama is first, the list holds
        // 10 items again, not 21.
        follow.viewModel.reload()
        passUntil { follow.viewModel.items.firstOrNull()?.title == "新追的剧" }
        assertEquals(10, follow.viewModel.items.size)
    }

    @Test
    fun noDramasShowTheEmptyStateAndAFailureTheErrorState() {
        history.clear()
        val empty = open()
        assertEquals(View.VISIBLE, empty.mStateView.visibility)
        assertEquals("暂无数据", (empty.mStateView.getChildAt(1) as TextView).text.toString())

        // The failure is set just before the second open, so only that fragment shows the error
        // state.
        DJXSdk.service().failNext()
        val failed = open()
        assertEquals("加载失败，点击重试", (failed.mStateView.getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun aLoginReloadsTheList() {
        BackendServer.start()
        val follow = open()
        val before = follow.viewModel.items.size
        history.add(0, com.bytedance.sdk.djx.model.DJXDrama(2, "登录后的剧", 8, 3))
        // Logging in by device number must reload the list. The new drama comes first in both
        // items and recent, and the item count stays as it was.
        runBlocking { AhzyCommonManager.loginByDeviceNum {} }
        passUntil { follow.viewModel.items.firstOrNull()?.title == "登录后的剧" }
        assertEquals(before, follow.viewModel.items.size)
        assertEquals("登录后的剧", follow.viewModel.recent.value!!.first().title)
    }
}
