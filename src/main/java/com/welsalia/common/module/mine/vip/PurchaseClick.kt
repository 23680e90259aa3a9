/*
 * Click action for buying a good, following the same flow as PayClick but with a loading indicator
 * instead of the confirm dialog. It finishes at once when isUserActive returns true, and otherwise
 * launches a PurchaseTask that carries the whole GoodInfo and reports to PurchaseCallback.
 */
package com.welsalia.common.module.mine.vip

import android.app.Application
import androidx.viewbinding.ViewBinding
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.PurchaseTask
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.djdd.ui.fragment.VipFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class PurchaseClick(fragment: VipFragment, private val goodInfo: GoodInfo?) : () -> Unit
{
    private val fragment: AhzyVipFragment<ViewBinding, AhzyVipViewModel> =
        fragment as AhzyVipFragment<ViewBinding, AhzyVipViewModel>
    override fun invoke()
    {
        if (AhzyCommonManager.isUserActive(fragment.requireContext()))
        {
            fragment.finishWithResultOk()
            return
        }
        // Returns immediately unless Alipay was chosen earlier.
        fragment.viewModel.updateDiscounts()
        // 优先使用传入的商品，否则使用当前选中的商品
        val info = goodInfo ?: fragment.viewModel.selectedGood.value?.goodInfo ?: return
        val vm = fragment.viewModel
        vm.showLoading()

        val activity = fragment.requireActivity()
        val callback = PurchaseCallback(fragment)
        // With no stored user this throws instead of returning, so login must happen before this
        // click.
        if (AhzyCommonManager.getUser(activity) == null)
        {
            throw RuntimeException("please login first")
        }
        AhzyCommonManager.preparePayment()
        val application = KoinJavaComponent.get<Application>(Application::class.java)
        // PurchaseCallback hides the loading when the task reports back.
        MainScope().launch(block = PurchaseTask(application, info, callback, activity, null))
    }
}
