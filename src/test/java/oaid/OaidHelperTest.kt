/*
 * Tests OaidHelper.getOaid under Robolectric against fake vendor sources of the id: a Meizu
 * content provider that answers a query, a Nubia provider that answers a call, and a Huawei binder
 * service reached through bindService. Each test installs a single source and then calls
 * request(). request() records each callback as a string, with onImeiAndOaidNull recorded as
 * "none". The test then checks that the recorded list is exactly the one expected answer.
 */
package oaid

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import host.passUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The devices' own OAID services, as the host gives them: content providers and a bound service. */
@RunWith(RobolectricTestRunner::class)
class OaidHelperTest {

    /**
     * A getter rather than a stored value, so each access reads the application Robolectric
     * currently provides.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The cursor has one column, and it gets its row only when the selection arguments are exactly
     * ["oaid"]. Any other arguments give an empty cursor, so the helper must pass that argument to
     * get an id.
     */
    class MeizuProvider : VendorProvider() {
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("value")).apply { if (args?.toList() == listOf("oaid")) addRow(arrayOf("meizu-oaid")) }
    }

    /**
     * The method name "getOAID" yields code 0 with the id under "id". Any other method name yields
     * code 1 and no id.
     */
    class NubiaProvider : VendorProvider() {
        override fun call(method: String, arg: String?, extras: Bundle?) =
            Bundle().apply { if (method == "getOAID") { putInt("code", 0); putString("id", "nubia-oaid") } else putInt("code", 1) }
    }

    /**
     * Every entry point answers nothing, so a subclass overrides only the one its vendor uses.
     */
    abstract class VendorProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** Huawei's OpenDeviceIdentifierService: transaction 1 the id, 2 the limit flag. */
    private fun huaweiService(limited: Boolean) = object : Binder() {
        // enforceInterface throws a SecurityException unless the caller wrote this descriptor
        // first. Code 1 replies with the id; any other code replies with the limit flag as 1 or 0.
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            data.enforceInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
            reply!!.writeNoException()
            if (code == 1) reply.writeString("huawei-oaid") else reply.writeInt(if (limited) 1 else 0)
            return true
        }
    }

    /**
     * Registers the component and an intent filter for the action. It then tells the shadow
     * application to hand this binder to a bindService call whose intent has that action and
     * package.
     */
    private fun installHuawei(limited: Boolean) {
        val component = ComponentName("com.huawei.hwid", "com.huawei.hwid.OpenIdsService")
        shadowOf(app.packageManager).addServiceIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForService(component, IntentFilter("com.uodis.opendevice.OPENIDS_SERVICE"))
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.uodis.opendevice.OPENIDS_SERVICE").setPackage("com.huawei.hwid"), component, huaweiService(limited))
    }

    /**
     * The list holds every answer recorded by the time passUntil's check that one has arrived
     * succeeds. A second callback would therefore make the assertion fail.
     */
    private fun request(): List<String?> {
        val answers = ArrayList<String?>()
        OaidHelper.getOaid(app, object : OaidCallback {
            override fun onOAIDGetComplete(oaid: String?) { answers += oaid }
            override fun onImeiAndOaidNull() { answers += "none" }
        })
        passUntil { answers.isNotEmpty() }
        return answers
    }

    @Test
    fun aMeizuDeviceAnswersThroughItsProvider() {
        // The ProviderInfo registers the authority with the package manager before the provider is
        // built under the same authority.
        shadowOf(app.packageManager).addOrUpdateProvider(ProviderInfo().apply { authority = "com.meizu.flyme.openidsdk"; packageName = "com.meizu.flyme.openidsdk"; name = "Meizu" })
        Robolectric.buildContentProvider(MeizuProvider::class.java).create("com.meizu.flyme.openidsdk")
        assertEquals(listOf("meizu-oaid"), request())
    }

    @Test
    fun aNubiaDeviceAnswersThroughItsProviderCall() {
        // Only the provider is built here, with no ProviderInfo registered.
        Robolectric.buildContentProvider(NubiaProvider::class.java).create("cn.nubia.identity")
        assertEquals(listOf("nubia-oaid"), request())
    }

    @Test
    fun aHuaweiDeviceAnswersThroughItsServiceUnlessTrackingIsLimited() {
        installHuawei(limited = false)
        assertEquals(listOf("huawei-oaid"), request())
    }

    @Test
    fun withoutAVendorServiceTheIdFreePathRuns() {
        // With the flag set, the service still returns the id for code 1. The test expects the
        // helper to discard it and call onImeiAndOaidNull instead.
        installHuawei(limited = true)
        assertEquals(listOf("none"), request())
    }
}
