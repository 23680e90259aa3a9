/* Stand-in for the TopOn (AnyThink) ad SDK: what a native ad shows; its media view. */
package com.anythink.nativead.api;

import android.view.View;

public class ATNativeMaterial {
  private final View adMediaView;

  ATNativeMaterial(View adMediaView) {
    this.adMediaView = adMediaView;
  }

  public View getAdMediaView() {
    return adMediaView;
  }
}
