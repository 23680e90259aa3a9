/* Stand-in for the TopOn (AnyThink) ad SDK: the ad a placement has ready, if any. */
package com.anythink.core.api;

public class ATAdStatusInfo {
  private final ATAdInfo topAdInfo;

  public ATAdStatusInfo(ATAdInfo topAdInfo) {
    this.topAdInfo = topAdInfo;
  }

  public ATAdInfo getATTopAdInfo() {
    return topAdInfo;
  }
}
