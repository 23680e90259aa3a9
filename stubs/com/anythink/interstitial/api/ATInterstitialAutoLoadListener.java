/* Stand-in for the TopOn (AnyThink) ad SDK: results of the automatic loading of interstitials. */
package com.anythink.interstitial.api;

import com.anythink.core.api.AdError;

public interface ATInterstitialAutoLoadListener {
  void onInterstitialAutoLoaded(String placementId);

  void onInterstitialAutoLoadFail(String placementId, AdError adError);
}
