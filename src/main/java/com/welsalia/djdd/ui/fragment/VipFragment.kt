package com.welsalia.djdd.ui.fragment

import android.os.Bundle
import android.view.View
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.djdd.R
import com.welsalia.djdd.databinding.FragmentVipBinding
import com.welsalia.djdd.viewmodel.VipViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The app's VIP screen: the goods in three columns, and a buy button. */
class VipFragment : AhzyVipFragment<FragmentVipBinding, VipViewModel>() {

    private val vm by viewModel<VipViewModel>()

    override fun obtainViewModel() = vm

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A good with its reduction switch on is paid at its reduced price, as the grid shows it.
        mViewBinding.btnBuy.setOnClickListener { purchase(viewModel.selectedGood.value?.goodInfo?.reducedSwitch) }
    }

    /**
     * The protocol text serves as the title view that the base class asks for.
     */
    override fun getTitleView() = mViewBinding.tvProtocol

    override fun getPayHintView() = mViewBinding.tvPayHint

    override fun getGoodListView() = mViewBinding.rvGoods

    /**
     * Three goods per row of the grid.
     */
    override fun getGoodListColumns() = 3

    /**
     * Each cell is bound through item_vip's item variable, which takes a GoodInfoWrap.
     */
    override fun getItemLayoutRes() = R.layout.item_vip
}
