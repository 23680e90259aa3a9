/*
 * Stand-in for the ByteDance DP content SDK, a content service that cannot be had here. init
 * keeps the configuration and reads the settings file from the app's assets; start answers on the
 * main thread: success when init had a readable settings file.
 */
package com.bytedance.sdk.dp;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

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
    try (InputStream in = application.getAssets().open(settingsFile)) {
      settings = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
    } catch (Exception e) {
      settings = null;
    }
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
