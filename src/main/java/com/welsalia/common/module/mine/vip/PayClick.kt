/*
 * Click action for paying for a good. When AhzyCommonManager.isUserActive returns true, the
 * fragment finishes with an OK result and nothing is paid. Otherwise it uses the given good or
 * else the selected one, shows the confirm dialog, prepares payment and launches a PayTask on a
 * main-thread scope. The outcome goes to PayResultCallback, which closes that dialog on failure.
 */
package com.welsalia.common.module.mine.vip

import android.app.Application
import androidx.viewbinding.ViewBinding
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.PayTask
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.djdd.ui.fragment.VipFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class PayClick(fragment: VipFragment, private val goodInfo: GoodInfo?) : () -> Unit
{
    // The cast assumes the VipFragment is an AhzyVipFragment; any other fragment makes
    // construction throw ClassCastException.
    private val fragment: AhzyVipFragment<ViewBinding, AhzyVipViewModel> =
        fragment as AhzyVipFragment<ViewBinding, AhzyVipViewModel>

    override fun invoke()
    {
        val vm =
            fragment.viewModel
        if (AhzyCommonManager.isUserActive(fragment.requireContext()))
        {
            fragment.finishWithResultOk()
            return
        }
        // Rechecks renewal discounts; it returns at once unless Alipay was chosen earlier.
        vm.updateDiscounts()
        // 优先使用传入的商品，否则使用当前选中的商品
        val info = goodInfo ?: vm.selectedGood.value?.goodInfo ?: return

        fragment.confirmDialog.value.show(
            fragment
        )
        val activity = fragment.requireActivity()
        // A missing discount is sent as 0.0 rather than null.
        val discountPrice = info.discountPrice ?: 0.0
        val callback = PayResultCallback(fragment)
        AhzyCommonManager.preparePayment()
        val application = KoinJavaComponent.get<Application>(Application::class.java)
        // PayTask serves as the coroutine block itself and gets realPrice and the discount as
        // separate values.
        MainScope().launch(
            block = PayTask(activity, callback, application, info.id, info.realPrice, discountPrice, null)
        )
    }
}
