/*
 * Base fragment for a VIP purchase screen. It fills in a title, a pay-hint link and a goods grid,
 * and keeps the view model's selected good and pay channel in step. Purchases go to a login flow,
 * a direct payment or an Alipay renewal flow. Subclasses supply the views, the column count and
 * the item layout, and initView wires everything once the view exists. While alipaySignRecordId is
 * set, each onResume polls the pay result, and querying stops polls from overlapping. Both that
 * poll and onPayResult end a successful purchase by setting RESULT_OK and finishing the activity.
 */
package com.welsalia.common.module.mine.vip

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.R
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.databinding.AhzyDialogCommonConfirmBinding
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.djdd.ui.fragment.VipFragment
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.DialogBuilder
import dimension.DimensionUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import logging.AppLogHolder
import toast.ToastUtils

abstract class AhzyVipFragment<VB: ViewBinding, VM: AhzyVipViewModel> : BaseVMFragment<VB, VM>() {

    /**
     * Created on first read, which happens in initView, so requireActivity() sees an attached
     * fragment; the same instance is used by every login start in the companion extensions.
     */
    @JvmField
    val loginLauncher = lazy {
        AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }

    /**
     * Non-null means a pay-result check is pending; only a successful query clears it, so after a
     * failed query it is tried again on a later onResume.
     */
    @JvmField
    var alipaySignRecordId: Long? = null
    /**
     * True while a check runs or while its error dialog is open; ConfirmDialogCancelAction resets
     * it when that dialog is dismissed.
     */
    @JvmField
    var querying = false
    /**
     * Lazy, so reading value in checkAlipaySign builds the dialog if it was never built, only to
     * dismiss it.
     */
    @JvmField
    val confirmDialog = lazy { DialogBuilder.build(BindDialogConfigurator(this)) }
    @JvmField
    var queryJob: Job? = null
    @JvmField
    val statusText: MutableLiveData<String> = MutableLiveData("正在查询")


    fun checkAlipaySign() {
        // The local copy lets the null check smart-cast, and it fixes the id the coroutine queries
        // even if the field changes meanwhile.
        val alipaySignRecordId = this.alipaySignRecordId
        if (alipaySignRecordId != null && !querying) {
            querying = true
            // Waits 3000 ms before asking, then checks against the selected good; the !! requires
            // a good to be selected at that point.
            val task = viewModel.execute {
                delay(3000)
                AhzyCommonManager.checkPaySuccess(viewModel.selectedGood.value?.goodInfo!!, alipaySignRecordId)
            }
            task.onSuccess {
                this@AhzyVipFragment.alipaySignRecordId = null
                querying = false
                confirmDialog.value.dismissAllowingStateLoss()
                // A null result counts as a failure, the same as false.
                if (it == true) {
                    ToastUtils.showSuccess(this@AhzyVipFragment, "购买成功")
                    finishWithResultOk()
                } else {
                    ToastUtils.showFailure(this@AhzyVipFragment, "取消购买")
                }
            }
            // On failure the id stays set and querying stays true until the confirm dialog is
            // dismissed, so no new poll starts while it is showing.
            task.onError {
                AppLogHolder.error("onResume queryAlipaySign error: ${it.stackTraceToString()}")
                val dialog = CommonBindDialog<AhzyDialogCommonConfirmBinding>()
                dialog.layoutId = R.layout.ahzy_dialog_common_confirm
                dialog.binder = ConfirmDialogBinder(this@AhzyVipFragment)
                dialog.dismissAction = ConfirmDialogCancelAction(this@AhzyVipFragment)
                dialog.cancelable(false)
                dialog.cancelOnTouchOutside(false)
                dialog.gravity(Gravity.CENTER)
                dialog.widthScale = 1.0f
                dialog.dimAmount = 0.2f
                dialog.show(this@AhzyVipFragment)
            }
        }
    }

    fun finishWithResultOk() {
        val activity = activity
        // Sets RESULT_OK and finishes only when there is a live activity that is not already
        // finishing; otherwise it just logs.
        if (activity != null && !activity.isFinishing) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            AppLogHolder.error("IntentUtils activity is null or is finishing")
        }
    }


    @CallSuper
    final override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        // Reading value creates the launcher, and adding it as an observer ties it to this
        // fragment's lifecycle.
        lifecycle.addObserver(loginLauncher.value)

        viewModel.loadVipAgreement(VipProtocolSetup(getTitleView(), this))

        getPayHintView().let { payHintTextView ->
            payHintTextView.movementMethod = LinkMovementMethod.getInstance()
            // Cleared first so that repeated initView calls don't stack the appended text.
            payHintTextView.text = ""
            payHintTextView.append("会员未收到，")
            payHintTextView.append(
                SpannableString("点这里").apply {
                    // The range 0..3 covers exactly the three characters of the link text; the
                    // LinkMovementMethod set above is what lets the span receive clicks.
                    setSpan(LoginClickableSpan(this@AhzyVipFragment), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            )
        }


        getGoodListView()?.let goodListDisplay@{ vipGoodRecyclerView ->
            val columns = getGoodListColumns() ?: return@goodListDisplay
            val itemLayoutRes = getItemLayoutRes() ?: return@goodListDisplay
            addGoodGridDecoration(vipGoodRecyclerView)

            vipGoodRecyclerView.adapter = object : CommonAdapter<GoodInfoWrap>(
                    columns,
                    0,
                    460,
                    ListHelper.getSimpleItemCallback(),
                    { item: GoodInfoWrap -> viewModel.selectGood(item) },
                    LinkedHashMap(),
            ) {
                override fun getItemLayoutId(): Int {
                    return itemLayoutRes
                }
            }
        }

        viewModel.loadGoodList()

        // On success the adapter set above receives the view model's available goods; on failure
        // the screen closes. Nothing happens when the subclass has no list view.
        viewModel.goodListLoadCallback = { success: Boolean ->
            getGoodListView()?.let { goodListView ->
                if (success) {
                    (goodListView.adapter as CommonAdapter<GoodInfoWrap>).submitList(viewModel.available)
                } else {
                    ToastUtils.showFailure(this@AhzyVipFragment, "加载商品信息失败，请稍后再试")
                    finish()
                }
            }
        }

        // A good with Alipay renewal forces the channel to ALIPAY and calls registerPayChannel
        // with WEPAY; any other good calls resetPayChannel with ALIPAY.
        viewModel.selectedGood.observe(viewLifecycleOwner) {
            if (it.goodInfo.isAlipayRenewal) {
                viewModel.selectedChannel.value = PayChannel.ALIPAY
                viewModel.registerPayChannel(PayChannel.WEPAY)
            } else {
                viewModel.resetPayChannel(PayChannel.ALIPAY)
            }
        }
        // Starts on the first listed channel; first() throws if payChannels is empty.
        viewModel.selectedChannel.apply {
            value = viewModel.payChannels.first()
        }

        viewModel.selectedChannel.observe(viewLifecycleOwner) {
            // Guards the delivery that happens before any good is selected, so onAlipaySelected
            // runs only for a real selection.
            if (it == PayChannel.ALIPAY && viewModel.selectedGood.value != null) {
                viewModel.onAlipaySelected()
            }
        }
    }


    final override fun onResume() {
        super.onResume()
        // Each resume polls a pending sign record; checkAlipaySign does nothing when none is set
        // or a poll is already running.
        checkAlipaySign()
    }

    open fun addGoodGridDecoration(vipGoodRecyclerView: RecyclerView) {
        // The spacing is 25 dp converted to pixels for the current display.
        vipGoodRecyclerView.addItemDecoration(GridSpacingItemDecoration(DimensionUtils.dp2px(requireContext(), 25)))
    }

    @ColorInt
    open fun getSelectedColor(): Int {
        return getPrimaryColor()
    }

    /** Theme's colorPrimary, blue when the theme has none. */
    @ColorInt
    open fun getPrimaryColor(): Int {
        // Reads a single attribute, so index 0 below is colorPrimary; recycle hands the pooled
        // TypedArray back.
        val array = requireContext().obtainStyledAttributes(intArrayOf(android.R.attr.colorPrimary))
        val color = array.getColor(0, Color.BLUE)
        array.recycle()
        return color
    }

    abstract fun getTitleView(): TextView
    abstract fun getPayHintView(): TextView
    abstract fun getGoodListView(): RecyclerView?


    abstract fun getGoodListColumns(): Int?
    @LayoutRes
    abstract fun getItemLayoutRes(): Int?


    class VipResultLauncherLifecycleObserver(@JvmField val mActivityResultRegistry: ActivityResultRegistry) : DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) {
            mActivityResultRegistry.register(
                    "AhzyVipFragment$owner",
                    owner,
                    ActivityResultContracts.StartActivityForResult()
            ) { }
        }
    }

    companion object {
        const val DEFAULT_ERROR_CODE = 0

        @JvmStatic
        fun AhzyVipFragment<*, *>.onPayResult(
                success: Boolean,
                errCode: Int?,
                failMsg: String?
        ) {
            // Discounts are refreshed before the outcome is handled, whether the payment succeeded
            // or not.
            viewModel.updateDiscounts()

            if (success) {
                ToastUtils.showSuccess(this, "购买成功")
                finishWithResultOk()
            } else {
                AppLogHolder.log("pay, errCode: $errCode, failMsg: $failMsg")
                // error code 10003 is not shown to the user
                if (errCode != 10003) {
                    // A null errCode still shows the toast, which falls back to a generic message
                    // when failMsg is null.
                    ToastUtils.showFailure(this, failMsg ?: "购买失败，请稍后再试")
                }
            }
        }

        @JvmStatic
        fun VipFragment.payAlipayRenewal() {
            AhzyLoginActivity.start(loginLauncher.value, requireContext(), PurchaseClick(this, null))
        }

        @JvmStatic
        fun VipFragment.signAlipayRenewal() {
            AhzyLoginActivity.start(loginLauncher.value, requireContext(), PayClick(this, null))
        }

        @JvmStatic
        fun VipFragment.purchase(isRenewal: Boolean? = null) {
            // Does nothing without a selected good. Alipay renewal goods go to signing when
            // renewalScene is "0" and to payment otherwise; memberType "5" pays directly without
            // the login screen; every other good goes through AhzyLoginActivity with VipPayAction.
            val goodInfo = viewModel.selectedGood.value?.goodInfo ?: return

            if (goodInfo.isAlipayRenewal) {
                if (goodInfo.renewalScene == "0") {
                    signAlipayRenewal()
                } else {
                    payAlipayRenewal()
                }
            } else if (goodInfo.memberType == "5") {
                // The price treats a null isRenewal as false, while the raw nullable isRenewal is
                // passed to pay; selectedChannel and name must be non-null here.
                viewModel.showLoading()
                AhzyCommonManager.pay(
                        requireActivity(),
                        viewModel.selectedChannel.value!!,
                        goodInfo.name!!,
                        AhzyVipViewModel.PriceCalculator.calculatePrice(goodInfo, isRenewal ?: false),
                        isRenewal,
                        VipPayResultAdapter(this)
                )
            } else {
                AhzyLoginActivity.start(loginLauncher.value, requireContext(), VipPayAction(this, isRenewal, goodInfo))
            }
        }
    }
}
