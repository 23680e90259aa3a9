/* Stand-in for the ByteDance DP content SDK (an internal of it): its model of the commerce settings: the banner. */
package com.bytedance.sdk.dp.proguard.model;

import org.json.JSONObject;

public class ReportConfig {
  private Banner banner;
  public Banner getBanner() {
    return banner;
  }
  public static ReportConfig parse(JSONObject json) {
    if (json == null) return null;
    ReportConfig model = new ReportConfig();
    model.banner = Banner.parse(json.optJSONObject("banner"));
    return model;
  }
  public static class Banner {
    private int height = 70;
    public int getHeight() {
      return height;
    }
    private int radius = 50;
    public int getRadius() {
      return radius;
    }
    private int width = 70;
    public int getWidth() {
      return width;
    }
    static Banner parse(JSONObject json) {
      if (json == null) return null;
      Banner model = new Banner();
      model.height = json.optInt("height", 70);
      model.radius = json.optInt("radius", 50);
      model.width = json.optInt("width", 70);
      return model;
    }
  }
}
