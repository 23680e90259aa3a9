/*
 * Stand-in for the TopOn (AnyThink) ad SDK: a splash ad. It loads at once (on the main thread);
 * shown in a container, it is a plain placeholder that lasts five seconds, ticking the skip view
 * every second, or ends when the skip view is tapped. A placement id that is empty has no ad.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.PlaceholderAd;

public class ATSplashAd {
  private static final long DURATION = 5000;

  private final String placementId;
  private final ATSplashAdListener listener;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private ATAdInfo loaded;
  private boolean dismissed;

  /**
   * fetchAdTimeout is ignored in this stub, so onAdLoadTimeout never comes and onAdLoaded always
   * gets false; the SDK uses it as the load time limit.
   */
  public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
    this.placementId = placementId;
    this.listener = listener;
  }

  public void loadAd() {
    handler.post(() -> {
      if (placementId == null || placementId.isEmpty()) {
        listener.onNoAdError(new AdError("4001", "no placement"));
        return;
      }
      loaded = PlaceholderAd.info(placementId);
      listener.onAdLoaded(false);
    });
  }

  public boolean isAdReady() {
    return loaded != null;
  }

  public void show(Activity activity, ViewGroup container, ATSplashSkipInfo skipInfo) {
    ATAdInfo info = loaded;
    if (info == null) return;
    loaded = null;
    TextView ad = new TextView(activity);
    ad.setText("开屏广告");
    ad.setTextSize(24);
    ad.setTextColor(Color.WHITE);
    ad.setGravity(Gravity.CENTER);
    ad.setBackgroundColor(Color.parseColor("#455A64"));
    ad.setOnClickListener(v -> listener.onAdClick(info));
    container.addView(ad, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    listener.onAdShow(info);
    if (skipInfo != null) {
      skipInfo.listener.isSupportCustomSkipView(true);
      skipInfo.skipView.setOnClickListener(v -> dismiss(info));
    }
    for (long remainder = DURATION; remainder >= 0; remainder -= 1000) {
      long left = remainder;
      handler.postDelayed(() -> {
        if (dismissed) return;
        if (skipInfo != null) skipInfo.listener.onAdTick(DURATION, left);
        if (left == 0) dismiss(info);
      }, DURATION - remainder);
    }
  }

  private void dismiss(ATAdInfo info) {
    if (dismissed) return;
    dismissed = true;
    listener.onAdDismiss(info);
  }
}
