/* Stand-in for the ByteDance DP content SDK: the app's privacy answers. */
package com.bytedance.sdk.dp;

public abstract class IDPPrivacyController {
  public boolean isTeenagerMode() {
    return false;
  }
}
