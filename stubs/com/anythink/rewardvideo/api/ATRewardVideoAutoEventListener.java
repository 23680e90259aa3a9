/* Stand-in for the TopOn (AnyThink) ad SDK: the events of a reward ad being shown. */
package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public abstract class ATRewardVideoAutoEventListener {
  public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
  }

  public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
  }

  public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
  }

  public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
  }

  public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
  }

  public void onReward(ATAdInfo adInfo) {
  }
}
