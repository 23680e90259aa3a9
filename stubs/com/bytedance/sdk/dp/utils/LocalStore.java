/*
 * Stand-in for the ByteDance DP content SDK (an internal of it): values kept across launches, in
 * the preferences "dp_local_store" of the application DPSdk.init was given.
 */
package com.bytedance.sdk.dp.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class LocalStore {
  private static final LocalStore instance = new LocalStore();
  private static Context context;

  public static void init(Context appContext) {
    context = appContext.getApplicationContext();
  }

  public static LocalStore getDefault() {
    return instance;
  }

  private SharedPreferences prefs() {
    if (context == null) throw new IllegalStateException("DPSdk.init first");
    return context.getSharedPreferences("dp_local_store", Context.MODE_PRIVATE);
  }

  public int getInt(String key, int fallback) {
    return prefs().getInt(key, fallback);
  }

  public void put(String key, int value) {
    prefs().edit().putInt(key, value).apply();
  }
}
