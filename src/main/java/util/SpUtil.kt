package util

import android.content.Context

/** The app's own preferences (named by its package). */
object SpUtil {
    fun getString(context: Context, key: String, default: String?): String? =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).getString(key, default)

    /** A null value removes the key. */
    fun putString(context: Context, key: String, value: String?) =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit().putString(key, value).apply()
}
