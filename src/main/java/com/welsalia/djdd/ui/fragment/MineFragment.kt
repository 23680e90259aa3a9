package com.welsalia.djdd.ui.fragment

import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.djdd.databinding.FragmentMineBinding
import com.welsalia.djdd.viewmodel.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MineFragment : BaseVMFragment<FragmentMineBinding, MineViewModel>() {
    private val vm by viewModel<MineViewModel>()

    override fun obtainViewModel() = vm
}
