package com.welsalia.common.util

import android.util.Base64
import android.util.Log

/**
 * Encodes UTF-8 bytes as one-line URL-safe Base64 with '=' padding kept.
 */
object DeviceIdUtil {
    /** The form in which a device id is reported. */
    fun encode(deviceId: String): String =
        Base64.encodeToString(deviceId.toByteArray(), Base64.NO_WRAP or Base64.URL_SAFE)

    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
