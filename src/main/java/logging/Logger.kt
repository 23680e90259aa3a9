package logging

import android.util.Log

/** The log of the app's library code: info lines, errors with their cause, and plain lines. */
class Logger private constructor() {

    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun log(level: Int, throwable: Throwable?, message: String) {
        Log.println(if (level > 0) Log.ERROR else Log.INFO, TAG, message + (throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
    }

    fun print(message: String) {
        Log.d(TAG, message)
    }

    companion object {
        private const val TAG = "Logger"
        private val instance = Logger()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun i(message: String, value: Any?) {
            Log.i(TAG, "$message $value")
        }
    }
}
