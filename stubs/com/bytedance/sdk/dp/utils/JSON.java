/* Stand-in for the ByteDance DP content SDK (an internal of it): null-safe JSON reads. */
package com.bytedance.sdk.dp.utils;

import org.json.JSONObject;

public final class JSON {
  private JSON() {
  }

  public static long getLong(JSONObject json, String key) {
    return json == null ? 0L : json.optLong(key, 0L);
  }

  public static JSONObject getJsonObject(JSONObject json, String key) {
    return json == null ? null : json.optJSONObject(key);
  }
}
