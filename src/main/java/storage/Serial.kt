package storage

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept across launches in the context's "serial" preferences, under its own name;
 * default is its value until it is first set. Boolean, Int, Long and String values.
 */
fun <T> serial(default: T): ReadWriteProperty<Context, T> = object : ReadWriteProperty<Context, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Context, property: KProperty<*>): T {
        val prefs = thisRef.getSharedPreferences("serial", Context.MODE_PRIVATE)
        if (!prefs.contains(property.name)) return default
        return prefs.all[property.name] as T
    }

    override fun setValue(thisRef: Context, property: KProperty<*>, value: T) {
        val editor = thisRef.getSharedPreferences("serial", Context.MODE_PRIVATE).edit()
        when (value) {
            is Boolean -> editor.putBoolean(property.name, value)
            is Int -> editor.putInt(property.name, value)
            is Long -> editor.putLong(property.name, value)
            else -> editor.putString(property.name, value?.toString())
        }
        editor.apply()
    }
}
