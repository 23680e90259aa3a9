package com.welsalia.common.module.main

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.util.PageDataBus

/**
 * The app's main screen. Its view model comes from provideViewModel; the extras of an intent that
 * opens it again, or that it was started with, go to onIntentData where it is a PageDataBus.Receiver.
 */
abstract class AhzyMainActivity<VB : ViewDataBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {

    abstract fun provideViewModel(): VM

    /**
     * Final, so subclasses supply their view model only through provideViewModel.
     */
    final override fun getViewModel(): VM = provideViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a first start, extras are delivered only when present; onNewIntent delivers an empty
        // bundle instead.
        intent.extras?.let { deliver(it) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent in step with the latest intent, so a recreated screen reads the new
        // extras.
        setIntent(intent)
        deliver(intent.extras ?: Bundle())
    }

    private fun deliver(data: Bundle) {
        (this as? PageDataBus.Receiver)?.onIntentData(data)
    }
}
