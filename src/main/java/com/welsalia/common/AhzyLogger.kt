/*
 * Sends the module's messages to logcat at info level, tag Ahzy.
 */
package com.welsalia.common

import android.util.Log

object AhzyLogger {
    fun log(message: String) {
        Log.i("Ahzy", message)
    }
}
