/*
 * Stand-in for the TopOn (AnyThink) ad SDK: interstitials that load automatically for the
 * placements given to init; a placement has an ad at once, and again after each ad is shown.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.PlaceholderAd;

import java.util.HashMap;
import java.util.Map;

public final class ATInterstitialAutoAd {
  private static final Map<String, ATAdInfo> ready = new HashMap<>();
  private static final Map<String, ATInterstitialAutoLoadListener> listeners = new HashMap<>();

  private ATInterstitialAutoAd() {
  }

  /**
   * Every placement gets an ad on the next main-loop pass, and onInterstitialAutoLoadFail is never
   * called, unlike the SDK, whose network loads can fail.
   */
  public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
    for (String id : placementIds) {
      listeners.put(id, listener);
      load(id);
    }
  }

  private static void load(String placementId) {
    new Handler(Looper.getMainLooper()).post(() -> {
      ready.put(placementId, PlaceholderAd.info(placementId));
      ATInterstitialAutoLoadListener listener = listeners.get(placementId);
      if (listener != null) listener.onInterstitialAutoLoaded(placementId);
    });
  }

  public static boolean isAdReady(String placementId) {
    return ready.containsKey(placementId);
  }

  public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
    ATAdInfo info = ready.remove(placementId);
    if (info == null) return;
    if (listener != null) listener.onInterstitialAdShow(info);
    PlaceholderAd.show(activity, "插屏广告", () -> {
      if (listener != null) listener.onInterstitialAdClose(info);
      if (listeners.containsKey(placementId)) load(placementId);
    });
  }
}
