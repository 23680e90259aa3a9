package com.welsalia.djdd.ui.fragment

import android.os.Bundle
import android.view.View
import com.bytedance.sdk.djx.model.DJXDrama
import com.welsalia.base.arch.list.BaseListFragment
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.module.mine.vip.ContextObserver
import com.welsalia.djdd.R
import com.welsalia.djdd.databinding.FragmentMyFollowBinding
import com.welsalia.djdd.viewmodel.MyFollowViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** "My follow": the followed dramas, with paging and pull to refresh; a login reloads them. */
class MyFollowFragment : BaseListFragment<FragmentMyFollowBinding, MyFollowViewModel, DJXDrama>() {

    private val vm by viewModel<MyFollowViewModel>()

    /**
     * Lazy, so every getAdapter call gets this one adapter. Each item binds through the ITEM
     * variable of item_follow_drama.
     */
    private val dramas by lazy {
        object : CommonAdapter<DJXDrama>(ITEM, diffCallback = diffCallback) {
            override fun getItemLayoutId() = R.layout.item_follow_drama
        }
    }

    override fun obtainViewModel() = vm

    override fun getAdapter() = dramas

    /**
     * Tapping a drama does nothing.
     */
    override fun onItemClick(item: DJXDrama) {}

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        mTopBar?.title = "我的追剧"
        // Observing through viewLifecycleOwner removes the observer when the view is destroyed, so
        // a recreated view does not add a second one.
        AhzyCommonManager.loginState.observe(viewLifecycleOwner, ContextObserver(this, 1))
    }

    private companion object {
        /** The item variable of item_follow_drama. */
        const val ITEM = 3
    }
}
