/* Stand-in for the Pangle (CSJ) ad SDK: its configuration, kept as given. */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
  public final String appId;
  public final TTCustomController customController;

  private TTAdConfig(String appId, TTCustomController customController) {
    this.appId = appId;
    this.customController = customController;
  }

  /**
   * The real Pangle builder also takes further settings such as the app name and debug mode, while
   * this stub keeps only these two.
   */
  public static class Builder {
    private String appId;
    private TTCustomController customController;

    public Builder appId(String appId) {
      this.appId = appId;
      return this;
    }

    public Builder customController(TTCustomController customController) {
      this.customController = customController;
      return this;
    }

    public TTAdConfig build() {
      return new TTAdConfig(appId, customController);
    }
  }
}
