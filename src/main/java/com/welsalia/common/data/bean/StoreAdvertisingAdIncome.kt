package com.welsalia.common.data.bean

/** The income of one ad shown, and the screen (tag) it was shown on. */
data class StoreAdvertisingAdIncome(
    val placementId: String? = null,
    val adType: String? = null,
    val ecpm: Double = 0.0,
    val tag: String? = currentTag,
) {
    /**
     * A new income's tag defaults to the screen open when the income is created, not when it is
     * sent.
     */
    companion object {
        /** The screen whose ads are shown now; set while it is open. */
        @Volatile
        var currentTag: String? = null
            /**
             * Writes go only through setCurrentTag and clearCurrentTag.
             */
            private set

        fun setCurrentTag(tag: String) {
            currentTag = tag
        }

        fun clearCurrentTag() {
            currentTag = null
        }
    }
}
