/* Stand-in for the ByteDance DP content SDK: its configuration, kept as given. */
package com.bytedance.sdk.dp;

import android.app.Application;

public class DPSdkConfig {
  public enum ArticleDetailListTextStyle { FONT_NORMAL, FONT_XL }

  public boolean debug;
  public boolean disableABTest;
  public boolean newUser;
  public int aliveSeconds;
  public ArticleDetailListTextStyle fontStyle = ArticleDetailListTextStyle.FONT_NORMAL;
  public LuckConfig luckConfig;
  private IDPPrivacyController privacyController;

  public IDPPrivacyController getPrivacyController() {
    return privacyController;
  }

  public void setPrivacyController(IDPPrivacyController privacyController) {
    this.privacyController = privacyController;
  }

  public static class LuckConfig {
    public Application application;
    public boolean enableLuck;

    public LuckConfig application(Application application) {
      this.application = application;
      return this;
    }

    public LuckConfig enableLuck(boolean enableLuck) {
      this.enableLuck = enableLuck;
      return this;
    }
  }

  public static class Builder {
    private final DPSdkConfig config = new DPSdkConfig();

    public Builder debug(boolean debug) {
      config.debug = debug;
      return this;
    }

    public Builder disableABTest(boolean disable) {
      config.disableABTest = disable;
      return this;
    }

    public Builder newUser(boolean newUser) {
      config.newUser = newUser;
      return this;
    }

    public Builder aliveSeconds(int seconds) {
      config.aliveSeconds = seconds;
      return this;
    }

    public Builder fontStyle(ArticleDetailListTextStyle style) {
      config.fontStyle = style;
      return this;
    }

    public Builder luckConfig(LuckConfig luckConfig) {
      config.luckConfig = luckConfig;
      return this;
    }

    public DPSdkConfig build() {
      return config;
    }
  }
}
