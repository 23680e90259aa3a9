package com.welsalia.djdd.ui.fragment

import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.djdd.databinding.FragmentHomeBinding
import com.welsalia.djdd.viewmodel.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseVMFragment<FragmentHomeBinding, HomeViewModel>() {
    /**
     * Resolved by Koin on first access and scoped to this fragment.
     */
    private val vm by viewModel<HomeViewModel>()

    override fun obtainViewModel() = vm
}
