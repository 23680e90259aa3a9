/* Stand-in for the TopOn (AnyThink) ad SDK: a native ad request, answered at once on the main thread. */
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;
import com.anythink.core.api.PlaceholderAd;

public class ATNative {
  private final String placementId;
  private final ATNativeNetworkListener listener;
  private NativeAd nativeAd;

  public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
    this.placementId = placementId;
    this.listener = listener;
  }

  /**
   * Any non-empty placement loads a placeholder at once, without the SDK's network requests or
   * their failures.
   */
  public void makeAdRequest() {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (placementId == null || placementId.isEmpty()) {
        listener.onNativeAdLoadFail(new AdError("4001", "no placement"));
        return;
      }
      nativeAd = new NativeAd(PlaceholderAd.info(placementId));
      listener.onNativeAdLoaded();
    });
  }

  public NativeAd getNativeAd() {
    NativeAd ad = nativeAd;
    nativeAd = null;
    return ad;
  }
}
