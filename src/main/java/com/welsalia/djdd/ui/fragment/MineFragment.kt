package com.welsalia.djdd.ui.fragment

import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.module.FragmentHostActivity
import com.welsalia.common.module.mine.privacylist.PrivacyListFragment
import com.welsalia.djdd.databinding.FragmentMineBinding
import com.welsalia.djdd.viewmodel.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The Mine tab, with entries for the VIP, followed-drama and privacy-list pages.
 */
class MineFragment : BaseVMFragment<FragmentMineBinding, MineViewModel>() {
    private val vm by viewModel<MineViewModel>()

    override fun obtainViewModel() = vm

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Each entry opens its fragment inside FragmentHostActivity with a null argument bundle.
        mViewBinding.vipEntry.setOnClickListener { FragmentHostActivity.start(requireContext(), VipFragment::class.java, null) }
        mViewBinding.followEntry.setOnClickListener { FragmentHostActivity.start(requireContext(), MyFollowFragment::class.java, null) }
        mViewBinding.privacyEntry.setOnClickListener { FragmentHostActivity.start(requireContext(), PrivacyListFragment::class.java, null) }
    }
}
