package com.welsalia.djdd.data.constant

/**
 * These values are sent unchanged, so renaming one changes what the service receives.
 */
object AdConstants {
    /** Where an ad is shown, told with the ad to the ad service. */
    object AdOption {
        const val interAdHomeTab = "inter_ad_home_tab"
        const val interGoFollow = "inter_go_follow"
        const val interAdHome = "inter_ad_home"
        const val rewardAdHome = "reward_ad_home"
    }
}
