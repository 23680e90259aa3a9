package com.welsalia.common.data.bean

/** The backend's search page settings: where the news page is. */
data class SearchDemoConfigResp(val newsUrl: String? = null)
