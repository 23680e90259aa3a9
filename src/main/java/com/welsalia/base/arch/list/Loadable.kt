/*
 * Declares one load call with an untyped result that may be null.
 */
package com.welsalia.base.arch.list

interface Loadable<T> {
    fun load(): Any?
}
