/*
 * Stand-in for the TopOn (AnyThink) ad SDK: reward ads that load automatically for the placements
 * given to init. Here a placement has an ad as soon as it is initialised (told to its load
 * listener on the main thread), and again after each ad is shown. A test may make a placement
 * wait for its load with holdLoads.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.PlaceholderAd;

import java.util.HashMap;
import java.util.Map;

public final class ATRewardVideoAutoAd {
  private static final Map<String, ATAdInfo> ready = new HashMap<>();
  private static final Map<String, ATRewardVideoAutoLoadListener> listeners = new HashMap<>();
  private static boolean holdLoads;

  private ATRewardVideoAutoAd() {
  }

  public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
    for (String id : placementIds) {
      listeners.put(id, listener);
      load(id);
    }
  }

  /** Only for tests: while held, loads wait until releaseLoads. */
  public static void holdLoads(boolean hold) {
    holdLoads = hold;
  }

  /** Only for tests: ends the wait of a held placement with its ad loaded. */
  public static void releaseLoad(String placementId) {
    ready.put(placementId, PlaceholderAd.info(placementId));
    ATRewardVideoAutoLoadListener listener = listeners.get(placementId);
    if (listener != null) listener.onRewardVideoAutoLoaded(placementId);
  }

  private static void load(String placementId) {
    if (holdLoads) return;
    new Handler(Looper.getMainLooper()).post(() -> releaseLoad(placementId));
  }

  public static boolean isAdReady(String placementId) {
    return ready.containsKey(placementId);
  }

  public static ATAdStatusInfo checkAdStatus(String placementId) {
    ATAdInfo info = ready.get(placementId);
    return new ATAdStatusInfo(info);
  }

  public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
    ATAdInfo info = ready.remove(placementId);
    if (info == null) return;
    if (listener != null) listener.onRewardedVideoAdPlayStart(info);
    PlaceholderAd.show(activity, "激励视频广告", () -> {
      if (listener != null) {
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onReward(info);
        listener.onRewardedVideoAdClosed(info);
      }
      if (listeners.containsKey(placementId)) load(placementId);
    });
  }
}
