package logging

import android.util.Log

/** The app's log. */
object AppLogHolder {
    const val tag = "AppLog"

    fun d(message: String) { Log.d(tag, message) }
    fun log(message: String) { Log.i(tag, message) }
    fun w(message: String) { Log.w(tag, message) }
    fun error(message: String) { Log.e(tag, message) }
    fun e(throwable: Throwable, message: String) { Log.e(tag, message, throwable) }
}
