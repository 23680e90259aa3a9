/* Stand-in for the TopOn (AnyThink) ad SDK: the events of an interstitial being shown. */
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;

public abstract class ATInterstitialAutoEventListener {
  public void onInterstitialAdShow(ATAdInfo adInfo) {
  }

  public void onInterstitialAdClicked(ATAdInfo adInfo) {
  }

  public void onInterstitialAdClose(ATAdInfo adInfo) {
  }
}
