/* Stand-in for the ByteDance DP content SDK (an internal of it): a receiver of settings updates. */
package com.bytedance.sdk.dp.proguard.bus;

import org.json.JSONObject;

public interface SettingsListener {
  void parseSettings(JSONObject json);
}
