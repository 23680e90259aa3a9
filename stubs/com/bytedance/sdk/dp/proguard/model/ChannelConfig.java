/* Stand-in for the ByteDance DP content SDK (an internal of it): its model of the style settings: colours, sizes and the channels. */
package com.bytedance.sdk.dp.proguard.model;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ChannelConfig {
  private List<ChannelItem> channels = null;
  public List<ChannelItem> getChannels() {
    return channels;
  }
  private Colors colors;
  public Colors getColors() {
    return colors;
  }
  private Extras extras;
  public Extras getExtras() {
    return extras;
  }
  private int flagE = 0;
  public int getFlagE() {
    return flagE;
  }
  private int flagF = 0;
  public int getFlagF() {
    return flagF;
  }
  private Sizes sizes;
  public Sizes getSizes() {
    return sizes;
  }
  public static ChannelConfig parse(JSONObject json) {
    if (json == null) return null;
    ChannelConfig model = new ChannelConfig();
    model.channels = ChannelItem.list(json.optJSONArray("channels"));
    model.colors = Colors.parse(json.optJSONObject("colors"));
    model.extras = Extras.parse(json.optJSONObject("extras"));
    model.flagE = json.optInt("flagE", 0);
    model.flagF = json.optInt("flagF", 0);
    model.sizes = Sizes.parse(json.optJSONObject("sizes"));
    return model;
  }
  public static class Colors {
    private String accent = "#f04142";
    public String getAccent() {
      return accent;
    }
    private String backgroundLight = "#fff2f2";
    public String getBackgroundLight() {
      return backgroundLight;
    }
    private String button = "#f04142";
    public String getButton() {
      return button;
    }
    private String error = "#FA3E40";
    public String getError() {
      return error;
    }
    private String gray = "#999999";
    public String getGray() {
      return gray;
    }
    private String primary = "#f04142";
    public String getPrimary() {
      return primary;
    }
    private String red = "#ec494c";
    public String getRed() {
      return red;
    }
    private String secondary = "#f04142";
    public String getSecondary() {
      return secondary;
    }
    private String shadow = "#0a202225";
    public String getShadow() {
      return shadow;
    }
    private String subtitle = "#999999";
    public String getSubtitle() {
      return subtitle;
    }
    private String text = "#222222";
    public String getText() {
      return text;
    }
    private String title = "#222222";
    public String getTitle() {
      return title;
    }
    private String white = "#ffffff";
    public String getWhite() {
      return white;
    }
    static Colors parse(JSONObject json) {
      if (json == null) return null;
      Colors model = new Colors();
      model.accent = json.optString("accent", "#f04142");
      model.backgroundLight = json.optString("backgroundLight", "#fff2f2");
      model.button = json.optString("button", "#f04142");
      model.error = json.optString("error", "#FA3E40");
      model.gray = json.optString("gray", "#999999");
      model.primary = json.optString("primary", "#f04142");
      model.red = json.optString("red", "#ec494c");
      model.secondary = json.optString("secondary", "#f04142");
      model.shadow = json.optString("shadow", "#0a202225");
      model.subtitle = json.optString("subtitle", "#999999");
      model.text = json.optString("text", "#222222");
      model.title = json.optString("title", "#222222");
      model.white = json.optString("white", "#ffffff");
      return model;
    }
  }
  public static class Extras {
    private String colorBlack = "#000000";
    public String getColorBlack() {
      return colorBlack;
    }
    private int paddingLarge = 4;
    public int getPaddingLarge() {
      return paddingLarge;
    }
    private int paddingSmall = 4;
    public int getPaddingSmall() {
      return paddingSmall;
    }
    private int switchJ = 0;
    public int getSwitchJ() {
      return switchJ;
    }
    static Extras parse(JSONObject json) {
      if (json == null) return null;
      Extras model = new Extras();
      model.colorBlack = json.optString("colorBlack", "#000000");
      model.paddingLarge = json.optInt("paddingLarge", 4);
      model.paddingSmall = json.optInt("paddingSmall", 4);
      model.switchJ = json.optInt("switchJ", 0);
      return model;
    }
  }
  public static class Sizes {
    private int captionSize = 12;
    public int getCaptionSize() {
      return captionSize;
    }
    private int subtitleSize = 12;
    public int getSubtitleSize() {
      return subtitleSize;
    }
    private int tabHeight = 12;
    public int getTabHeight() {
      return tabHeight;
    }
    private int tabTextSizeA = 13;
    public int getTabTextSizeA() {
      return tabTextSizeA;
    }
    private int tabTextSizeB = 14;
    public int getTabTextSizeB() {
      return tabTextSizeB;
    }
    private int tabWidth = 17;
    public int getTabWidth() {
      return tabWidth;
    }
    private int titleSize = 17;
    public int getTitleSize() {
      return titleSize;
    }
    private int toolbarA = 15;
    public int getToolbarA() {
      return toolbarA;
    }
    private int toolbarB = 15;
    public int getToolbarB() {
      return toolbarB;
    }
    static Sizes parse(JSONObject json) {
      if (json == null) return null;
      Sizes model = new Sizes();
      model.captionSize = json.optInt("captionSize", 12);
      model.subtitleSize = json.optInt("subtitleSize", 12);
      model.tabHeight = json.optInt("tabHeight", 12);
      model.tabTextSizeA = json.optInt("tabTextSizeA", 13);
      model.tabTextSizeB = json.optInt("tabTextSizeB", 14);
      model.tabWidth = json.optInt("tabWidth", 17);
      model.titleSize = json.optInt("titleSize", 17);
      model.toolbarA = json.optInt("toolbarA", 15);
      model.toolbarB = json.optInt("toolbarB", 15);
      return model;
    }
  }
  /** A channel of the content feed: its name and its category. */
  public static class ChannelItem {
    public final String name;
    public final String category;

    public ChannelItem(String name, String category) {
      this.name = name;
      this.category = category;
    }

    static List<ChannelItem> list(org.json.JSONArray array) {
      if (array == null) return null;
      List<ChannelItem> items = new ArrayList<>();
      for (int i = 0; i < array.length(); i++) {
        JSONObject item = array.optJSONObject(i);
        if (item != null) items.add(new ChannelItem(item.optString("name"), item.optString("category")));
      }
      return items;
    }
  }
}
