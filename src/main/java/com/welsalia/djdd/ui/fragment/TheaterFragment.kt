package com.welsalia.djdd.ui.fragment

import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.djdd.databinding.FragmentTheaterBinding
import com.welsalia.djdd.viewmodel.TheaterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TheaterFragment : BaseVMFragment<FragmentTheaterBinding, TheaterViewModel>() {
    private val vm by viewModel<TheaterViewModel>()

    override fun obtainViewModel() = vm
}
