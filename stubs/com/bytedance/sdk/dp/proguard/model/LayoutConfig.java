/* Stand-in for the ByteDance DP content SDK (an internal of it): its model of the layout and reporting settings (log). */
package com.bytedance.sdk.dp.proguard.model;

import org.json.JSONObject;

public class LayoutConfig {
  private int columnCount = 16;
  public int getColumnCount() {
    return columnCount;
  }
  private long delayA = 0L;
  public long getDelayA() {
    return delayA;
  }
  private long delayB = 7000L;
  public long getDelayB() {
    return delayB;
  }
  private long delayC = 5000L;
  public long getDelayC() {
    return delayC;
  }
  private long delayD = 7000L;
  public long getDelayD() {
    return delayD;
  }
  private long delayE = 12000L;
  public long getDelayE() {
    return delayE;
  }
  private long delayF = 14000L;
  public long getDelayF() {
    return delayF;
  }
  private long delayG = 3000L;
  public long getDelayG() {
    return delayG;
  }
  private long delayH = 5000L;
  public long getDelayH() {
    return delayH;
  }
  private int flagB = 1;
  public int getFlagB() {
    return flagB;
  }
  private Groups groups;
  public Groups getGroups() {
    return groups;
  }
  private int idA = -1;
  public int getIdA() {
    return idA;
  }
  private int idB = -1;
  public int getIdB() {
    return idB;
  }
  private int idC = -1;
  public int getIdC() {
    return idC;
  }
  private int idD = -1;
  public int getIdD() {
    return idD;
  }
  private int idE = -1;
  public int getIdE() {
    return idE;
  }
  private int intervalA = 60;
  public int getIntervalA() {
    return intervalA;
  }
  private int intervalB = 30;
  public int getIntervalB() {
    return intervalB;
  }
  private int intervalSec = 60;
  public int getIntervalSec() {
    return intervalSec;
  }
  private int levelC = 1;
  public int getLevelC() {
    return levelC;
  }
  private int levelD = 1;
  public int getLevelD() {
    return levelD;
  }
  private int listLimit = 60;
  public int getListLimit() {
    return listLimit;
  }
  private int modeA = 2;
  public int getModeA() {
    return modeA;
  }
  private int modeB = 0;
  public int getModeB() {
    return modeB;
  }
  private int modeC = 1;
  public int getModeC() {
    return modeC;
  }
  private int modeD = 0;
  public int getModeD() {
    return modeD;
  }
  private int multiplierSec = 2;
  public int getMultiplierSec() {
    return multiplierSec;
  }
  private int offsetA = 0;
  public int getOffsetA() {
    return offsetA;
  }
  private int reportMode = 0;
  public int getReportMode() {
    return reportMode;
  }
  private int stateA = 0;
  public int getStateA() {
    return stateA;
  }
  private int stateB = -1;
  public int getStateB() {
    return stateB;
  }
  private int switchA = 1;
  public int getSwitchA() {
    return switchA;
  }
  private boolean extraFlag = false;
  public boolean isExtraFlag() {
    return extraFlag;
  }
  private boolean flagC = false;
  public boolean isFlagC() {
    return flagC;
  }
  private boolean flagD = false;
  public boolean isFlagD() {
    return flagD;
  }
  public static LayoutConfig parse(JSONObject json) {
    if (json == null) return null;
    LayoutConfig model = new LayoutConfig();
    model.columnCount = json.optInt("columnCount", 16);
    model.delayA = json.optLong("delayA", 0L);
    model.delayB = json.optLong("delayB", 7000L);
    model.delayC = json.optLong("delayC", 5000L);
    model.delayD = json.optLong("delayD", 7000L);
    model.delayE = json.optLong("delayE", 12000L);
    model.delayF = json.optLong("delayF", 14000L);
    model.delayG = json.optLong("delayG", 3000L);
    model.delayH = json.optLong("delayH", 5000L);
    model.flagB = json.optInt("flagB", 1);
    model.groups = Groups.parse(json.optJSONObject("groups"));
    model.idA = json.optInt("idA", -1);
    model.idB = json.optInt("idB", -1);
    model.idC = json.optInt("idC", -1);
    model.idD = json.optInt("idD", -1);
    model.idE = json.optInt("idE", -1);
    model.intervalA = json.optInt("intervalA", 60);
    model.intervalB = json.optInt("intervalB", 30);
    model.intervalSec = json.optInt("intervalSec", 60);
    model.levelC = json.optInt("levelC", 1);
    model.levelD = json.optInt("levelD", 1);
    model.listLimit = json.optInt("listLimit", 60);
    model.modeA = json.optInt("modeA", 2);
    model.modeB = json.optInt("modeB", 0);
    model.modeC = json.optInt("modeC", 1);
    model.modeD = json.optInt("modeD", 0);
    model.multiplierSec = json.optInt("multiplierSec", 2);
    model.offsetA = json.optInt("offsetA", 0);
    model.reportMode = json.optInt("reportMode", 0);
    model.stateA = json.optInt("stateA", 0);
    model.stateB = json.optInt("stateB", -1);
    model.switchA = json.optInt("switchA", 1);
    model.extraFlag = json.optBoolean("extraFlag", false);
    model.flagC = json.optBoolean("flagC", false);
    model.flagD = json.optBoolean("flagD", false);
    return model;
  }
    public static class Triple {
      private int first = 1;
      public int getFirst() {
        return first;
      }
      private int second = 3;
      public int getSecond() {
        return second;
      }
      private int third = 3;
      public int getThird() {
        return third;
      }
      static Triple parse(JSONObject json) {
        if (json == null) return null;
        Triple model = new Triple();
        model.first = json.optInt("first", 1);
        model.second = json.optInt("second", 3);
        model.third = json.optInt("third", 3);
        return model;
      }
    }
  public static class Groups {
    private Triple border;
    public Triple getBorder() {
      return border;
    }
    private Triple icon;
    public Triple getIcon() {
      return icon;
    }
    private Triple itemSpacing;
    public Triple getItemSpacing() {
      return itemSpacing;
    }
    private Triple margin;
    public Triple getMargin() {
      return margin;
    }
    private Triple padding;
    public Triple getPadding() {
      return padding;
    }
    private Triple radius;
    public Triple getRadius() {
      return radius;
    }
    private Triple shadow;
    public Triple getShadow() {
      return shadow;
    }
    static Groups parse(JSONObject json) {
      if (json == null) return null;
      Groups model = new Groups();
      model.border = Triple.parse(json.optJSONObject("border"));
      model.icon = Triple.parse(json.optJSONObject("icon"));
      model.itemSpacing = Triple.parse(json.optJSONObject("itemSpacing"));
      model.margin = Triple.parse(json.optJSONObject("margin"));
      model.padding = Triple.parse(json.optJSONObject("padding"));
      model.radius = Triple.parse(json.optJSONObject("radius"));
      model.shadow = Triple.parse(json.optJSONObject("shadow"));
      return model;
    }
  }
}
