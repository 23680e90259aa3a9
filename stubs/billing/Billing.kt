/*
 * Stand-in for the billing services the app pays with (the Alipay and WeChat pay SDKs, and the
 * Fuiou and Huifu pay channels), which cannot be had here. It "opens" the pay service for an order
 * or a signing and answers on the main thread. It answers unpaid: no payment is made, and the
 * user is told the pay service was left (code 6001). Only a test's own call to makePayments makes
 * the next payments be made. The backend stand-in reads what was paid from here.
 */
package billing

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap

object Billing {

    private val paid = ConcurrentHashMap.newKeySet<String>()
    private var payments = false

    /** Only for tests: whether the payments that follow are made. */
    fun makePayments(made: Boolean) {
        payments = made
    }

    fun isPaid(number: String) = number in paid

    /** Pays an order (or signs), by its number; the callback tells whether it was paid. */
    fun pay(activity: Activity, channel: String, number: String, callback: (paid: Boolean, code: Int, message: String) -> Unit) {
        val made = payments
        if (made) paid += number
        // Unlike the real pay SDKs, no pay screen opens; the activity goes unused.
        Handler(Looper.getMainLooper()).post {
            if (made) callback(true, 9000, "$channel: paid") else callback(false, 6001, "$channel: not paid")
        }
    }
}
