package com.welsalia.djdd.ui.fragment

import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.djdd.databinding.FragmentAuditTheaterBinding
import com.welsalia.djdd.viewmodel.AuditTheaterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuditTheaterFragment : BaseVMFragment<FragmentAuditTheaterBinding, AuditTheaterViewModel>() {
    /**
     * Koin resolves the view model, scoped to this fragment; the base class gets it through
     * obtainViewModel.
     */
    private val vm by viewModel<AuditTheaterViewModel>()

    override fun obtainViewModel() = vm
}
