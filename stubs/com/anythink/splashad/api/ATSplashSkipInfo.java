/* Stand-in for the TopOn (AnyThink) ad SDK: the app's own skip view for a splash ad. */
package com.anythink.splashad.api;

import android.view.View;

public class ATSplashSkipInfo {
  final View skipView;
  final ATSplashSkipAdListener listener;

  public ATSplashSkipInfo(View skipView, ATSplashSkipAdListener listener) {
    this.skipView = skipView;
    this.listener = listener;
  }
}
