/* Stand-in for the ByteDance DP content SDK (an internal of it): its model of the feature settings: counts, cache sizes and channel settings. */
package com.bytedance.sdk.dp.proguard.model;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class FeatureConfig {
  private ChannelSettings channelSettings;
  public ChannelSettings getChannelSettings() {
    return channelSettings;
  }
  private int contentCacheSize = 800;
  public int getContentCacheSize() {
    return contentCacheSize;
  }
  private int contentCount = 16;
  public int getContentCount() {
    return contentCount;
  }
  private int contentStep = 5;
  public int getContentStep() {
    return contentStep;
  }
  private int contentThreshold = 20;
  public int getContentThreshold() {
    return contentThreshold;
  }
  private int flagK = 0;
  public int getFlagK() {
    return flagK;
  }
  private int flagL = 1;
  public int getFlagL() {
    return flagL;
  }
  private int gridRows = 8;
  public int getGridRows() {
    return gridRows;
  }
  private int imageCacheSize = -1;
  public int getImageCacheSize() {
    return imageCacheSize;
  }
  private int logCacheSize = 800;
  public int getLogCacheSize() {
    return logCacheSize;
  }
  private int pageLimit = 25;
  public int getPageLimit() {
    return pageLimit;
  }
  private int pageSizeMax = 400;
  public int getPageSizeMax() {
    return pageSizeMax;
  }
  private double ratio = 0.4D;
  public double getRatio() {
    return ratio;
  }
  private int screenWidth = 1440;
  public int getScreenWidth() {
    return screenWidth;
  }
  private int styleCacheSize = 800;
  public int getStyleCacheSize() {
    return styleCacheSize;
  }
  private int videoCacheSize = 800;
  public int getVideoCacheSize() {
    return videoCacheSize;
  }
  public static FeatureConfig parse(JSONObject json) {
    if (json == null) return null;
    FeatureConfig model = new FeatureConfig();
    model.channelSettings = ChannelSettings.parse(json.optJSONObject("channelSettings"));
    model.contentCacheSize = json.optInt("contentCacheSize", 800);
    model.contentCount = json.optInt("contentCount", 16);
    model.contentStep = json.optInt("contentStep", 5);
    model.contentThreshold = json.optInt("contentThreshold", 20);
    model.flagK = json.optInt("flagK", 0);
    model.flagL = json.optInt("flagL", 1);
    model.gridRows = json.optInt("gridRows", 8);
    model.imageCacheSize = json.optInt("imageCacheSize", -1);
    model.logCacheSize = json.optInt("logCacheSize", 800);
    model.pageLimit = json.optInt("pageLimit", 25);
    model.pageSizeMax = json.optInt("pageSizeMax", 400);
    model.ratio = json.optDouble("ratio", 0.4D);
    model.screenWidth = json.optInt("screenWidth", 1440);
    model.styleCacheSize = json.optInt("styleCacheSize", 800);
    model.videoCacheSize = json.optInt("videoCacheSize", 800);
    return model;
  }
  public static class ChannelSettings {
    private Map<String, Object> map = new HashMap<>();
    public Map<String, Object> getMap() {
      return map;
    }
    static ChannelSettings parse(JSONObject json) {
      if (json == null) return null;
      ChannelSettings model = new ChannelSettings();
      model.map = ModelParsers.map(json.optJSONObject("map"));
      return model;
    }
  }
}
