package com.welsalia.base.ktx

import android.content.Context
import androidx.lifecycle.MutableLiveData
import org.koin.java.KoinJavaComponent

/**
 * A live value kept across launches in the app's "sp_live_data" preferences under key; default
 * until it is first set. Boolean, Int, Long and String values.
 */
class SpMutableLiveData<T>(default: T, private val key: String) : MutableLiveData<T>() {

    /**
     * The Context comes from Koin, so Koin must be started before an instance is made.
     */
    private val prefs = KoinJavaComponent.get<Context>(Context::class.java).getSharedPreferences("sp_live_data", Context.MODE_PRIVATE)

    init {
        @Suppress("UNCHECKED_CAST")
        super.setValue(if (prefs.contains(key)) prefs.all[key] as T else default)
    }

    override fun setValue(value: T) {
        super.setValue(value)
        val editor = prefs.edit()
        when (value) {
            // Null removes the key, so the next launch starts again from default.
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}
