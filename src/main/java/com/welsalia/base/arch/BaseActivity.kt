/*
 * Builds the screen's content from two parts. inflateBinding creates the binding from the
 * subclass's type argument, and a FrameLayout stacks the binding's root under a PageStateView. The
 * status-bar icon colour is set from isStatusBarLight before initView runs. Page states reach the
 * view through onPageStateChanged, where a null state is ignored.
 */
package com.welsalia.base.arch

import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding

/**
 * A screen whose content is the binding named by its type argument, with a state view over it.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var mViewBinding: VB
    lateinit var mStateView: PageStateView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = inflateBinding(javaClass, layoutInflater, null)
        mStateView = PageStateView(this)
        setContentView(FrameLayout(this).apply {
            addView(mViewBinding.root, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            // It is added after the content, so it draws above it. Because it is clickable, it
            // takes the content's touches while shown.
            addView(mStateView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        })
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isStatusBarLight()
        initView(savedInstanceState)
    }

    abstract fun initView(savedInstanceState: Bundle?)

    /** Dark status-bar text on a light bar. */
    open fun isStatusBarLight() = true

    open fun onPageStateChanged(pageState: PageState?) {
        pageState?.let { updatePageState(it) }
    }

    open fun updatePageState(pageState: PageState) {
        mStateView.setPageState(pageState)
    }
}
