/*
 * Opens PrivacyListFragment inside FragmentHostActivity and checks the personalised recommendation
 * switch. The switch starts checked and shows no toast. Each click flips
 * `personalizedRecommendation` and shows the toast for the new state. The last value survives
 * reopening the screen.
 */
package com.welsalia.common.module.mine.privacylist

import android.app.Activity
import com.welsalia.common.module.FragmentHostActivity
import host.pass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PrivacyListTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * start only records the intent on the shadow application. Building the host from that intent
     * creates the activity. pass(100) lets the fragment transaction settle before the single
     * fragment is read.
     */
    private fun open(): Pair<Activity, PrivacyListFragment> {
        FragmentHostActivity.start(app, PrivacyListFragment::class.java, null)
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        pass(100)
        return host to host.supportFragmentManager.fragments.single() as PrivacyListFragment
    }

    @Test
    fun theSwitchShowsTheKeptValueAndTellsEachChange() {
        val (_, list) = open()
        assertEquals("隐私清单", list.mTopBar!!.title)
        val switch = list.mViewBinding.personalizedSwitch
        assertTrue(switch.isChecked)
        // The latest toast is null here, so setting up the switch on open must not trigger its
        // change toast.
        assertNull("no toast when the screen opens", ShadowToast.getLatestToast())

        switch.performClick()
        pass(100)
        assertEquals("已关闭个性化推荐", ShadowToast.getTextOfLatestToast())
        assertEquals(false, list.personalizedRecommendation.value)
        switch.performClick()
        pass(100)
        assertEquals("已打开个性化推荐", ShadowToast.getTextOfLatestToast())
        // Three clicks from checked go true to false, false to true, and true to false. The
        // reopened screen must therefore show the switch off.
        switch.performClick()
        pass(100)

        val (_, again) = open()
        assertFalse("the value is kept", again.mViewBinding.personalizedSwitch.isChecked)
    }
}
