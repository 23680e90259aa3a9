package com.welsalia.base.arch

import android.os.Bundle
import androidx.viewbinding.ViewBinding

/**
 * A screen with a view model: it shows the view model's loading dialog, and starts its page once
 * the views are set up; the state view's retry starts it again.
 */
abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VB>() {

    abstract fun getViewModel(): VM

    val viewModel: VM
        @JvmName("viewModelValue") get() = getViewModel()

    private val loadingDialog by lazy { LoadingDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mStateView.onRetry = { viewModel.onPageStart() }
        viewModel.loading.observe(this) { loadingDialog.show(it) }
        // On recreation from saved state the page is not started again; only a first creation or a
        // retry starts it.
        if (savedInstanceState == null) viewModel.onPageStart()
    }
}
