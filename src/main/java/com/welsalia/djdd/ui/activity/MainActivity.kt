/*
 * Hosts the bottom-tab main screen. A ViewPager2's pages and the tab strip's entries are both
 * built from RemoteConfig.isNormalMode(): normal mode shows three (home, theater, mine) and the
 * other mode two (audit theater, mine). Swiping is off, so pages change only through code such as
 * the tab listener and updateTabSelection, which also sets the bar color through
 * updateTabBarBackground. On start and on new intent data it shows interstitial ads, and the first
 * one is followed by a reward ad.
 */
package com.welsalia.djdd.ui.activity

import com.welsalia.topon.module.interstitial.InterstitialAdHelper
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.welsalia.base.util.PageDataBus
import com.welsalia.common.module.main.AhzyMainActivity
import com.welsalia.common.topon.TopOnAdHelper
import com.welsalia.common.util.RemoteConfig
import com.welsalia.djdd.R
import com.welsalia.djdd.app.MyApplication
import com.welsalia.djdd.data.constant.AdConstants
import com.welsalia.djdd.data.entity.TabEntity
import com.welsalia.djdd.databinding.ActivityMainBinding
import com.welsalia.djdd.ui.adapter.MainPageAdapter
import com.welsalia.djdd.ui.fragment.AuditTheaterFragment
import com.welsalia.djdd.ui.fragment.HomeFragment
import com.welsalia.djdd.ui.fragment.MineFragment
import com.welsalia.djdd.ui.fragment.TheaterFragment
import com.welsalia.djdd.viewmodel.MainViewModel
import com.flyco.tablayout.listener.CustomTabEntity
import org.koin.androidx.viewmodel.ext.android.viewModel
import display.StatusBarHelper

class MainActivity : AhzyMainActivity<ActivityMainBinding, MainViewModel>(), PageDataBus.Receiver {

    /**
     * Koin-supplied view model, returned from provideViewModel so the base activity works with
     * this same instance.
     */
    private val mainVm by viewModel<MainViewModel>()

    // 缓存底部 TAB 的 Fragment
    private val fragments = ArrayList<Fragment>()

    private val mainViewModel by lazy { viewModel }
    private val binding by lazy { mViewBinding }

    private val tabSelectedFlags by lazy {
        mutableListOf<Boolean>().apply { fragments.forEach { add(false) } }
    }

    private val interstitialAdId = AdConstants.AdOption.interAdHomeTab

    private val defaultTab = 1

    /**
     * A mainTab of 1, or a missing key, shows the interGoFollow interstitial and resets to the
     * mode's default tab. Any other value leaves the current tab as it is.
     */
    override fun onIntentData(intentData: Bundle) {
        val mainTab = intentData.getInt("mainTab", 1)
        if (mainTab == 1) {
            showInterstitialAd(AdConstants.AdOption.interGoFollow)
            updateTabSelection()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.lifecycleOwner = this
        mViewBinding.viewModel = viewModel
        mViewBinding.onClickListener = this@MainActivity

        StatusBarHelper.setStatusBarColor(this, getColor(com.welsalia.common.R.color.white))
        // 设置状态栏字体颜色为深色
        StatusBarHelper.updateStatusBarLightMode(this, true)

        MyApplication.instance.mineViewModel.userVipData.observe(this) {
            Log.d("MineFragment", "当前VIP状态: ${it?.isVip}")
        }

        // Swiping is off, so the page only changes through setCurrentItem calls, like those driven
        // by the tab bar and updateTabSelection.
        mViewBinding.vpMain.isUserInputEnabled = false

        // There are at most three pages, so a limit of 3 keeps every fragment alive while
        // switching tabs.
        mViewBinding.vpMain.offscreenPageLimit = 3
        // The fragments list and tabList below must match in order and length, because tab index i
        // is page i. Normal mode gives 3 of each, the other mode 2.
        if (RemoteConfig.isNormalMode()) {
            fragments.add(HomeFragment())
            fragments.add(TheaterFragment())
        } else {
            fragments.add(AuditTheaterFragment())
        }
        fragments.add(MineFragment())

        mViewBinding.vpMain.adapter = MainPageAdapter(this, fragments)

        val tabList = ArrayList<CustomTabEntity>().apply {
            if (RemoteConfig.isNormalMode()) {
                add(TabEntity("短剧", R.drawable.icon_duanju_selected, R.drawable.icon_duanju_unselected))
            }
            add(TabEntity("剧场", R.drawable.juchang_selected, R.drawable.juchang_unselected))
            add(TabEntity("个人中心", R.drawable.mine_selected, R.drawable.mine_unselected))
        }
        mViewBinding.ctlTab.setTabData(tabList)

        // Runs only after the adapter and setTabData are in place, because it selects an index in
        // both.
        updateTabSelection()
        mViewBinding.ctlTab.setOnTabSelectListener(MainTabSelectListener(this))

        // The reward ad opens only from the interstitial's success callback, so it follows that ad
        // rather than competing with it.
        showInterstitialAd(
            AdConstants.AdOption.interAdHome,
            successAction = {
                showRewardAd(AdConstants.AdOption.rewardAdHome)
            })
    }

    /**
     * Both modes land on the 剧场 tab: index 1 in normal mode (after 短剧) and index 0 otherwise.
     * setCurrentItem with false jumps straight there without a scroll animation.
     */
    private fun updateTabSelection() {
        // 根据当前配置选中默认 Tab
        if (RemoteConfig.isNormalMode()) {
            mViewBinding.ctlTab.currentTab = 1
            mViewBinding.vpMain.setCurrentItem(1, false)
            updateTabBarBackground(1)
        } else {
            mViewBinding.ctlTab.currentTab = 0
            mViewBinding.vpMain.setCurrentItem(0, false)
            updateTabBarBackground(0)
        }
    }

    /**
     * The default adId matches the interstitial id that SplashActivity preloads. successAction
     * runs from the helper's completion callback.
     */
    private fun showInterstitialAd(
        adOption: String?,
        adId: String = "YOUR_INTERSTITIAL_PLACEMENT_ID",
        successAction: () -> Unit = {}
    ) = InterstitialAdHelper.show(
        this,
        adId,
        adOption
    ) { successAction() }

    private fun showRewardAd(
        adOption: String,
        adId: String = "YOUR_REWARD_PLACEMENT_ID",
        successAction: () -> Unit = {}
    ) = TopOnAdHelper.showRewardAd(
        this,
        adId,
        adOption
    ) { successAction() }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun provideViewModel(): MainViewModel = mainVm

    /**
     * Audit mode always gets a white bar. Otherwise index 0 gets black and any other index gets
     * white; for example, normal mode's default index 1 gives white.
     */
    fun updateTabBarBackground(defaultIndex: Int) {
        if (RemoteConfig.isAuditMode()) {
            binding.ctlTab.setBackgroundColor(Color.WHITE)
        } else {
            if (defaultIndex == 0) {
                // 选中第一个 Tab 时底栏为黑色
                binding.ctlTab.setBackgroundColor(Color.BLACK)
            } else {
                binding.ctlTab.setBackgroundColor(Color.WHITE)
            }
        }
    }
}
