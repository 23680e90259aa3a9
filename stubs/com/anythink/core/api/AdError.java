/* Stand-in for the TopOn (AnyThink) ad SDK: a load or show error. */
package com.anythink.core.api;

public class AdError {
  private final String code;
  private final String desc;

  public AdError(String code, String desc) {
    this.code = code;
    this.desc = desc;
  }

  public String getFullErrorInfo() {
    return "code:" + code + ", desc:" + desc;
  }
}
