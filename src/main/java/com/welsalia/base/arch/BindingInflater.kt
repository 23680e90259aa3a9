package com.welsalia.base.arch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding class that a screen gives as a type argument of its base class, through
 * the binding's static inflate(LayoutInflater, ViewGroup, boolean).
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(screen: Class<*>, inflater: LayoutInflater, parent: ViewGroup?): VB {
    var type = screen.genericSuperclass
    while (type != null) {
        if (type is ParameterizedType) {
            // The first type argument that is a ViewBinding class is taken; others, such as the
            // view model, are skipped.
            val binding = type.actualTypeArguments.firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }
            if (binding != null) {
                val inflate = (binding as Class<*>).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                return inflate.invoke(null, inflater, parent, false) as VB
            }
            // Walks up until a superclass names the binding, so an intermediate generic base class
            // works.
            type = (type.rawType as Class<*>).genericSuperclass
        } else {
            type = (type as Class<*>).genericSuperclass
        }
    }
    throw IllegalStateException("${screen.name} names no binding class")
}
