package com.welsalia.topon.module.reward

import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener

/** A caller's listener for the reward ad it asks to show. */
typealias RewardVideoListener = ATRewardVideoAutoEventListener
