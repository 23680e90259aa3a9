package com.welsalia.base.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

object DeviceUtil {
    /** The device's Android id, or else an id made once and kept for this install. */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // ANDROID_ID can be null or empty; only then is the kept id used.
        if (!androidId.isNullOrEmpty()) return androidId
        val prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE)
        // The id is made on the first call and reused after that. Clearing the app's data makes a
        // new one.
        return prefs.getString("device_id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("device_id", it).apply()
        }
    }
}
