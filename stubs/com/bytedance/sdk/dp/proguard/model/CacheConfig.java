/* Stand-in for the ByteDance DP content SDK (an internal of it): its model of the cache settings (video). */
package com.bytedance.sdk.dp.proguard.model;

import org.json.JSONObject;

public class CacheConfig {
  private int mode = 0;
  public int getMode() {
    return mode;
  }
  public static CacheConfig parse(JSONObject json) {
    if (json == null) return null;
    CacheConfig model = new CacheConfig();
    model.mode = json.optInt("mode", 0);
    return model;
  }
}
