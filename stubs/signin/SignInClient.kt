/*
 * Stand-in for the sign-in services the app logs in with (the WeChat, QQ and Huawei account
 * SDKs), which cannot be had here. Asked to authorize, it answers on the main thread with an
 * authorization code for the account set in `account`, which the app's backend turns into a user;
 * a test may set `outcome` so that the service is not installed or the user cancels.
 */
package signin

import android.content.Intent
import android.os.Handler
import android.os.Looper
import java.util.UUID

object SignInClient {

    enum class Outcome { AUTHORIZED, NOT_INSTALLED, CANCELLED }

    /** Only a test's own call sets another outcome. */
    var outcome = Outcome.AUTHORIZED

    /** The account the user signs in with, on every channel. */
    var account = "demo"

    /** Answers with a code, or with an error code: 10002 not installed, 10003 cancelled. */
    fun authorize(channel: String, callback: (code: String?, errorCode: Int?, message: String?) -> Unit) {
        val outcome = outcome
        Handler(Looper.getMainLooper()).post {
            when (outcome) {
                Outcome.AUTHORIZED -> callback("$channel:$account:${UUID.randomUUID()}", null, null)
                Outcome.NOT_INSTALLED -> callback(null, 10002, "$channel is not installed")
                Outcome.CANCELLED -> callback(null, 10003, "cancelled")
            }
        }
    }

    /** Results of the services' own screens come back here; the stand-in has none. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
