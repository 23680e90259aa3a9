package app.oaid.provider

import aidl.OpenDeviceIdentifierService
import android.content.Context
import android.content.Intent
import android.os.IBinder
import util.ServiceConnector

/**
 * The OAID of Huawei devices, from their OpenDeviceIdentifierService; none when the user limits
 * ad tracking.
 */
class HuaweiOaidProvider : ServiceOaidProvider<OpenDeviceIdentifierService>(ACTION) {

    /**
     * A service intent without a package is refused for binding since Android 5.0; the package
     * makes it explicit.
     */
    override fun createIntent(cxt: Context): Intent = Intent(ACTION).setPackage("com.huawei.hwid")

    /** OpenDeviceIdConverter reads the id with its limit flag; the provider takes the id when tracking is not limited. */
    override fun createServiceConverter() = object : ServiceConnector.Converter<OpenDeviceIdentifierService, String> {
        private val converter = OpenDeviceIdConverter()

        override fun asInterface(service: IBinder?) = converter.asInterface(service) as OpenDeviceIdentifierService

        override fun readIdAndFlag(service: OpenDeviceIdentifierService): String {
            val idAndLimit = converter.readIdAndFlag(service) as android.util.Pair<*, *>
            // A limit flag of true, or a null id, both give the empty string.
            return if (idAndLimit.second == true) "" else idAndLimit.first as String? ?: ""
        }
    }

    companion object {
        const val ACTION = "com.uodis.opendevice.OPENIDS_SERVICE"
    }
}
