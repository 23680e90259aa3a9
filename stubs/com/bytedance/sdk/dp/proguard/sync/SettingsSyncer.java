/* Stand-in for the ByteDance DP content SDK (an internal of it): counts the settings updates applied. */
package com.bytedance.sdk.dp.proguard.sync;

public final class SettingsSyncer {
  private static final SettingsSyncer instance = new SettingsSyncer();
  private int updates;

  public static SettingsSyncer getInstance() {
    return instance;
  }

  public synchronized void notifyUpdated() {
    updates++;
  }

  public synchronized int getUpdates() {
    return updates;
  }
}
