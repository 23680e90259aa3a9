/* Stand-in for the DJX short-drama SDK: a drama, and how far the user has watched it. */
package com.bytedance.sdk.djx.model;

public class DJXDrama {
  public long id;
  public String title;
  public int total;
  public int index;

  public DJXDrama(long id, String title, int total, int index) {
    this.id = id;
    this.title = title;
    this.total = total;
    this.index = index;
  }
}
