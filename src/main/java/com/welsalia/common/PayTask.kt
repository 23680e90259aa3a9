package com.welsalia.common

import android.app.Application
import androidx.fragment.app.FragmentActivity
import billing.Billing
import com.welsalia.base.net.exception.RetrofitException
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent

/**
 * Starts an Alipay signing for a renewal good at its discount price: the backend makes the sign
 * record, Alipay is opened to sign it, and the callback gets the record's id to check on return.
 */
class PayTask(
    private val activity: FragmentActivity,
    private val callback: (Boolean, Long?, Int?, String?) -> Unit,
    private val app: Application,
    private val goodId: Long,
    private val realPrice: Double,
    private val discountPrice: Double,
    private val extra: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
        // The sign record is made at the discount price.
        runCatching { api.createSign(PayOrderReq(PayChannel.ALIPAY.name, goodId = goodId, price = discountPrice)) }
            .onSuccess { sign ->
                Billing.pay(activity, PayChannel.ALIPAY.name, "sign-${sign.signRecordId}") { _, _, _ -> }
                // Success means the record was made and Alipay opened, not that it was paid.
                // checkPaySuccess with this id tells that.
                callback(true, sign.signRecordId, null, null)
            }
            .onFailure { callback(false, null, 10000, (it as? RetrofitException)?.commonResponse?.msg ?: it.message) }
    }
}
