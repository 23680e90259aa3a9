package com.welsalia.base.arch

/**
 * FETCH is the first load of a page, REFRESH a pull to refresh, MORE the next page and PRE the
 * page before the first one.
 */
enum class LoadType { FETCH, REFRESH, MORE, PRE }
