/*
 * Stand-in for the Pangle (CSJ) ad SDK, an ad service that cannot be had here: it keeps the
 * configuration it is given and, started after init, answers success on the main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
  private static TTAdConfig config;

  private TTAdSdk() {
  }

  public interface Callback {
    void success();

    void fail(int code, String msg);
  }

  public static void init(Context context, TTAdConfig adConfig) {
    config = adConfig;
  }

  public static TTAdConfig getConfig() {
    return config;
  }

  public static void start(Callback callback) {
    boolean ready = config != null;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (ready) callback.success(); else callback.fail(4000, "init first");
    });
  }
}
