/* Stand-in for the DJX short-drama SDK: its configuration, kept as given. */
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;

public class DJXSdkConfig {
  public IDJXPrivacyController privacyController;
  public IDJXAdListener adListener;
  public IDJXDramaUnlockListener unlockListener;

  public static class Builder {
    private final DJXSdkConfig config = new DJXSdkConfig();

    public Builder privacyController(IDJXPrivacyController controller) {
      config.privacyController = controller;
      return this;
    }

    public Builder adListener(IDJXAdListener listener) {
      config.adListener = listener;
      return this;
    }

    public Builder unlockListener(IDJXDramaUnlockListener listener) {
      config.unlockListener = listener;
      return this;
    }

    public DJXSdkConfig build() {
      return config;
    }
  }
}
