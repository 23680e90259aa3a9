/*
 * The four states a page shows; NORMAL hides the PageStateView.
 */
package com.welsalia.base.arch

enum class PageStateType { LOADING, ERROR, EMPTY, NORMAL }
