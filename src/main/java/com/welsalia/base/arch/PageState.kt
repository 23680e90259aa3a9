package com.welsalia.base.arch

/**
 * One state of a page's load: what it shows, and which kind of load produced it.
 */
data class PageState(val state: PageStateType, val loadType: LoadType = LoadType.FETCH)
