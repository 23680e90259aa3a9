package util

import android.content.Context
import android.content.Intent

object ServiceAvailability {
    /** Whether some installed service answers the action. */
    @JvmStatic
    fun check(context: Context, action: String): Boolean =
        context.packageManager.queryIntentServices(Intent(action), 0).isNotEmpty()
}
