/* Stand-in for the ByteDance DP content SDK (an internal of it): reads each section of the settings JSON into its model. */
package com.bytedance.sdk.dp.proguard.config;

import com.bytedance.sdk.dp.proguard.model.CacheConfig;
import com.bytedance.sdk.dp.proguard.model.ChannelConfig;
import com.bytedance.sdk.dp.proguard.model.ContentConfig;
import com.bytedance.sdk.dp.proguard.model.FeatureConfig;
import com.bytedance.sdk.dp.proguard.model.LayoutConfig;
import com.bytedance.sdk.dp.proguard.model.ReportConfig;

import org.json.JSONObject;

import java.util.List;

final class ConfigParser {
  private ConfigParser() {
  }

  static ReportConfig parseCommerce(JSONObject json) { return ReportConfig.parse(json); }
  static CacheConfig parseVideo(JSONObject json) { return CacheConfig.parse(json); }
  static ChannelConfig parseStyle(JSONObject json) { return ChannelConfig.parse(json); }
  static FeatureConfig parseFeatures(JSONObject json) { return FeatureConfig.parse(json); }
  static ContentConfig parseContent(JSONObject json) { return ContentConfig.parse(json); }
  static LayoutConfig parseLog(JSONObject json) { return LayoutConfig.parse(json); }

  /** The channels of a per-key channel setting ({"channels": [...]}); the defaults when it has none. */
  static List<ChannelConfig.ChannelItem> parseChannels(JSONObject json) {
    return ChannelConfig.parse(json).getChannels();
  }
}
