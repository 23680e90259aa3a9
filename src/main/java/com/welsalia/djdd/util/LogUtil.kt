package com.welsalia.djdd.util

import android.util.Log

object LogUtil {
    fun log(message: String) {
        // Logged at debug level under the tag djdd.
        Log.d("djdd", message)
    }
}
