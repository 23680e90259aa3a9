/* Stand-in for the Pangle (CSJ) ad SDK: the app's answers on what the SDK may read. */
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public abstract class TTCustomController {
  public boolean isCanUseLocation() {
    return true;
  }

  public boolean isCanUseAndroidId() {
    return true;
  }

  public Map<String, Object> userPrivacyConfig() {
    return null;
  }
}
