/*
 * Stand-in for the ByteDance DP content SDK, a content service that cannot be had here. init
 * keeps the configuration, reads the settings file from the app's assets and delivers it to the
 * settings bus (ConfigManager); start answers on the main thread: success when init had a
 * readable settings file.
 */
package com.bytedance.sdk.dp;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.dp.proguard.bus.EventBus;
import com.bytedance.sdk.dp.proguard.config.ConfigManager;
import com.bytedance.sdk.dp.utils.LocalStore;

import org.json.JSONObject;

import java.io.InputStream;

public final class DPSdk {
  private static DPSdkConfig config;
  private static JSONObject settings;

  private DPSdk() {
  }

  public interface StartListener {
    void onStartComplete(boolean success, String msg);
  }

  public static void init(Application application, String settingsFile, DPSdkConfig sdkConfig) {
    config = sdkConfig;
    LocalStore.init(application);
    try (InputStream in = application.getAssets().open(settingsFile)) {
      settings = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
    } catch (Exception e) {
      settings = null;
    }
    ConfigManager.getInstance();
    if (settings != null) EventBus.getInstance().post(settings);
  }

  public static DPSdkConfig getConfig() {
    return config;
  }

  public static JSONObject getSettings() {
    return settings;
  }

  public static void start(StartListener listener) {
    boolean ready = config != null && settings != null;
    new Handler(Looper.getMainLooper()).post(() -> listener.onStartComplete(ready, ready ? "ok" : "no settings"));
  }
}
