package logging

import android.util.Log

/**
 * The app's log: one holder, reached as AppLogHolder, AppLogHolder.logger and
 * AppLogHolder.instance.
 */
object AppLogHolder {
    const val tag = "AppLog"

    val logger get() = this
    val instance get() = this

    fun debug(message: String) = d(message)
    fun d(message: String) { Log.d(tag, message) }
    fun log(message: String) { Log.i(tag, message) }
    fun info(message: String) { Log.i(tag, message) }
    fun w(message: String) { Log.w(tag, message) }
    fun error(message: String) { Log.e(tag, message) }
    fun e(throwable: Throwable, message: String) { Log.e(tag, message, throwable) }
}
