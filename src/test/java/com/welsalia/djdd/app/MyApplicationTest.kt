/*
 * Checks under Robolectric that the application built for the test is a MyApplication and is the
 * object held in MyApplication.instance. It then resolves each listed view model type through
 * Koin's Java accessor. Every resolved object must be an instance of the type asked for, and it
 * must report that same application. A Koin module that leaves out a view model, or builds one
 * with another application, makes this single test fail.
 */
package com.welsalia.djdd.app

import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.djdd.viewmodel.AuditTheaterViewModel
import com.welsalia.djdd.viewmodel.DramaViewModel
import com.welsalia.djdd.viewmodel.HomeViewModel
import com.welsalia.djdd.viewmodel.LeadViewModel
import com.welsalia.djdd.viewmodel.LittleVideoViewModel
import com.welsalia.djdd.viewmodel.MainViewModel
import com.welsalia.djdd.viewmodel.MineViewModel
import com.welsalia.djdd.viewmodel.MyFollowViewModel
import com.welsalia.djdd.viewmodel.TeenagerModeViewModel
import com.welsalia.djdd.viewmodel.TheaterViewModel
import com.welsalia.djdd.viewmodel.VipViewModel
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {

    @Test
    fun theAppStartsWithEveryViewModelResolvableThroughKoin() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplication)
        assertSame(app, MyApplication.instance)
        listOf(
            AuditTheaterViewModel::class, DramaViewModel::class, HomeViewModel::class, LeadViewModel::class,
            LittleVideoViewModel::class, MainViewModel::class, MineViewModel::class, MyFollowViewModel::class,
            TeenagerModeViewModel::class, TheaterViewModel::class, VipViewModel::class, AhzyViewModel::class,
        ).forEach { type ->
            val viewModel = KoinJavaComponent.get<Any>(type.java)
            assertTrue(type.isInstance(viewModel))
            // The cast throws a ClassCastException, and so fails the test, for any listed type
            // whose instance does not extend BaseViewModel.
            assertSame(app, (viewModel as com.welsalia.base.arch.BaseViewModel).getApplication())
        }
    }
}
