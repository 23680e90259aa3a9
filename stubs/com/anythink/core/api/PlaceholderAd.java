/*
 * Stand-in for the TopOn (AnyThink) ad SDK: the placeholder that stands for a full-screen ad, a
 * dialog with the ad's kind and a close button. The ad counts as seen when it is closed.
 */
package com.anythink.core.api;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PlaceholderAd {
  private static int shown;

  private PlaceholderAd() {
  }

  /** A new ad for a placement, as the SDK hands it over once it is loaded. */
  public static ATAdInfo info(String placementId) {
    return new ATAdInfo(placementId, placementId + "-" + (++shown), 10.0);
  }

  /** Shows the placeholder full screen; onClose runs when the user closes it. */
  public static Dialog show(Activity activity, String kind, Runnable onClose) {
    Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    LinearLayout layout = new LinearLayout(activity);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setGravity(Gravity.CENTER);
    layout.setBackgroundColor(Color.parseColor("#37474F"));
    TextView label = new TextView(activity);
    label.setText(kind);
    label.setTextColor(Color.WHITE);
    label.setTextSize(22);
    label.setGravity(Gravity.CENTER);
    layout.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    Button close = new Button(activity);
    close.setText("关闭广告");
    close.setOnClickListener(v -> {
      dialog.dismiss();
      onClose.run();
    });
    layout.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    dialog.setContentView(layout);
    dialog.setCancelable(false);
    dialog.show();
    return dialog;
  }
}
