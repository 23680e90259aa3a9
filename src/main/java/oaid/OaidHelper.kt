package oaid

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.oaid.provider.HuaweiOaidProvider
import app.oaid.provider.MeizuOaidProvider
import app.oaid.provider.NubiaOaidProvider
import kotlin.concurrent.thread

/**
 * Reads the device's OAID with the vendor providers the device supports, in turn until one
 * answers, off the main thread; answers on the main thread: the OAID, or onImeiAndOaidNull when
 * none answers.
 */
object OaidHelper {

    /** The vendors in the order they are asked; each request asks anew. */
    val providers get() = listOf<OaidProvider>(MeizuOaidProvider(), NubiaOaidProvider(), HuaweiOaidProvider())

    fun getOaid(context: Context, callback: OaidCallback) {
        val app = context.applicationContext
        thread(name = "oaid") {
            val oaid = providers.filter { it.isSupported(app) }
                .firstNotNullOfOrNull { provider -> runCatching { provider.fetchOaid(app) }.getOrNull()?.oaid?.takeIf { it.isNotEmpty() } }
            Handler(Looper.getMainLooper()).post {
                if (oaid.isNullOrEmpty()) callback.onImeiAndOaidNull() else callback.onOAIDGetComplete(oaid)
            }
        }
    }
}
