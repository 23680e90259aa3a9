/*
 * Stand-in for the ByteDance DP content SDK (an internal of it): tells the SDK's own parts that new
 * settings were applied. Nothing outside the SDK listens, so the stand-in has no one to tell.
 */
package com.bytedance.sdk.dp.proguard.sync;

public final class SettingsSyncer {
  private static final SettingsSyncer instance = new SettingsSyncer();

  public static SettingsSyncer getInstance() {
    return instance;
  }

  public void notifyUpdated() {
  }
}
