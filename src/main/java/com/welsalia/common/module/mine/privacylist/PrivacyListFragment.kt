/*
 * Runs a privacy list page that binds itself to its layout as `page` and exposes a
 * personalized-recommendation flag held in an SpMutableLiveData. initView colors the status bar
 * from the shared config, sets the title and then observes the flag. The first value delivered is
 * the current one, so isFirst suppresses the toast for it. Every later change shows an opened or
 * closed toast.
 */
package com.welsalia.common.module.mine.privacylist

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.ktx.SpMutableLiveData
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.databinding.FragmentPrivacyListBinding
import com.welsalia.common.module.base.AhzyViewModel
import display.StatusBarHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import toast.ToastUtils

class PrivacyListFragment : BaseVMFragment<FragmentPrivacyListBinding, AhzyViewModel>() {
    private val vm by viewModel<AhzyViewModel>()

    companion object {
        const val ARG_PERSONALIZED_RECOMMENDATION = "personalized_recommendation"
    }

    /**
     * Starts at true and is keyed by ARG_PERSONALIZED_RECOMMENDATION, which is the same key the
     * arguments use.
     */
    val personalizedRecommendation = SpMutableLiveData<Boolean?>(true, ARG_PERSONALIZED_RECOMMENDATION)
    /**
     * Read once on first access; false when the fragment has no arguments or the key is absent.
     */
    val personalized by lazy { arguments?.getBoolean(ARG_PERSONALIZED_RECOMMENDATION, false) ?: false }

    // 首次回调为当前值，不弹提示
    private var isFirst = true

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        activity?.window?.statusBarColor =
            AhzyCommonManager.config.statusBarColor ?: Color.WHITE
        if (AhzyCommonManager.config.statusBarDarkMode) {
            StatusBarHelper.setStatusBarDarkMode(activity)
        } else {
            StatusBarHelper.setStatusBarLightMode(activity)
        }
        mViewBinding.page = this
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mTopBar?.setTitle("隐私清单")

        // Reset on every view creation, because the new observer again receives the current value
        // first.
        isFirst = true
        personalizedRecommendation.observe(viewLifecycleOwner, ::onPersonalizedRecommendationChanged)
    }

    private fun onPersonalizedRecommendationChanged(value: Boolean?) {
        // After the first delivery, true shows the opened message, while false or null both show
        // the closed message.
        if (!isFirst) {
            ToastUtils.showToast(this, if (value == true) "已打开个性化推荐" else "已关闭个性化推荐")
        } else isFirst = false
    }

    override fun obtainViewModel() = vm
}
