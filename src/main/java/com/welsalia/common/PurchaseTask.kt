/*
 * Runs as a suspend function given a scope. It orders at the backend, hands the trade number to
 * the Alipay billing client, and from that client's callback launches a status query in the given
 * scope.
 */
package com.welsalia.common

import android.app.Application
import androidx.fragment.app.FragmentActivity
import billing.Billing
import com.welsalia.base.net.exception.RetrofitException
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/** Pays a renewal good on the user's Alipay signing, then asks the backend whether it was paid. */
class PurchaseTask(
    private val app: Application,
    private val good: GoodInfo,
    private val callback: (Boolean, Int?, String?) -> Unit,
    private val activity: FragmentActivity,
    private val extra: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
        // Charges the discount price when the good has one, else the real price. On failure it
        // reports code 10000 with the backend's refusal message, or else the exception's.
        val order = runCatching { api.payRenewal(PayOrderReq(PayChannel.ALIPAY.name, good.name, good.id, price = good.discountPrice ?: good.realPrice)) }
            .getOrElse { return callback(false, 10000, (it as? RetrofitException)?.commonResponse?.msg ?: it.message) }
        // The billing result itself is ignored; the backend's order status decides the outcome.
        Billing.pay(activity, PayChannel.ALIPAY.name, order.outTradeNo) { _, _, _ ->
            scope.launch {
                runCatching { api.getOrder(order.outTradeNo) }
                    .onSuccess { status ->
                        if (status.paid) runCatching { AhzyCommonManager.loadCurrentUser(app) }
                        // A failed user reload is swallowed, so a paid order still reports
                        // success; an unpaid one gets code 10000.
                        callback(status.paid, if (status.paid) null else 10000, if (status.paid) null else "支付未完成")
                    }
                    .onFailure { callback(false, 10000, it.message) }
            }
        }
    }
}
