package com.welsalia.base.net.convert

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Subclassed as TypeHolder<X>() to keep X's full type, for parsing a response into it. */
open class TypeHolder<T> {
    /**
     * Must be subclassed with a concrete argument. Used directly, the superclass is not
     * parameterized and the cast throws.
     */
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
