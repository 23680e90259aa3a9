/* Stand-in for the ByteDance DP content SDK (an internal of it): one settings update, section by section. */
package com.bytedance.sdk.dp.proguard.model;

public class SettingsPayload {
  private long updateTime;
  private ReportConfig commerce;
  private CacheConfig video;
  private ChannelConfig style;
  private FeatureConfig features;
  private ContentConfig content;
  private LayoutConfig log;

  public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }
  public void set(ReportConfig commerce) { this.commerce = commerce; }
  public void set(CacheConfig video) { this.video = video; }
  public void set(ChannelConfig style) { this.style = style; }
  public void set(FeatureConfig features) { this.features = features; }
  public void set(ContentConfig content) { this.content = content; }
  public void set(LayoutConfig log) { this.log = log; }
  public ReportConfig getCommerce() { return commerce; }
  public CacheConfig getVideo() { return video; }
  public ChannelConfig getStyle() { return style; }
  public FeatureConfig getFeatures() { return features; }
  public ContentConfig getContent() { return content; }
  public LayoutConfig getLog() { return log; }
}
