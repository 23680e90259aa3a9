/* Stand-in for the TopOn (AnyThink) ad SDK: results of the automatic loading of reward ads. */
package com.anythink.rewardvideo.api;

import com.anythink.core.api.AdError;

public interface ATRewardVideoAutoLoadListener {
  void onRewardVideoAutoLoaded(String placementId);

  void onRewardVideoAutoLoadFail(String placementId, AdError adError);
}
