/*
 * Stand-in for the TopOn (AnyThink) ad SDK: a loaded native ad. Rendered into an ATNativeAdView,
 * it is a plain placeholder with a media area; it keeps whether it is paused and destroyed.
 */
package com.anythink.nativead.api;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {
  private final ATAdInfo info;
  private ATNativeMaterial material;
  private boolean paused;
  private boolean destroyed;

  NativeAd(ATAdInfo info) {
    this.info = info;
  }

  public void renderAdContainer(ATNativeAdView view) {
    TextView media = new TextView(view.getContext());
    media.setText("信息流广告");
    media.setGravity(Gravity.CENTER);
    media.setTextColor(Color.WHITE);
    media.setBackgroundColor(Color.parseColor("#546E7A"));
    view.removeAllViews();
    view.addView(media, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    material = new ATNativeMaterial(media);
  }

  public ATNativeMaterial getAdMaterial() {
    return material;
  }

  public ATAdInfo getAdInfo() {
    return info;
  }

  public void onResume() {
    paused = false;
  }

  public void onPause() {
    paused = true;
  }

  public void resumeVideo() {
  }

  public void pauseVideo() {
  }

  public void destory() {
    destroyed = true;
    material = null;
  }

  public boolean isPaused() {
    return paused;
  }

  public boolean isDestroyed() {
    return destroyed;
  }
}
