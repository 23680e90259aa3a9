/* Stand-in for the ByteDance DP content SDK (an internal of it): its model of the content settings. */
package com.bytedance.sdk.dp.proguard.model;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContentConfig {
  private List<String> blockedList = new ArrayList<>();
  public List<String> getBlockedList() {
    return blockedList;
  }
  private int contentFlag = 1;
  public int getContentFlag() {
    return contentFlag;
  }
  private List<String> extraList = Collections.emptyList();
  public List<String> getExtraList() {
    return extraList;
  }
  private int flagG = 1;
  public int getFlagG() {
    return flagG;
  }
  private int flagM = 0;
  public int getFlagM() {
    return flagM;
  }
  private int flagN = 0;
  public int getFlagN() {
    return flagN;
  }
  private int fontSize = 24;
  public int getFontSize() {
    return fontSize;
  }
  private List<String> keywordList = new ArrayList<>();
  public List<String> getKeywordList() {
    return keywordList;
  }
  private int levelA = 1;
  public int getLevelA() {
    return levelA;
  }
  private int levelB = 1;
  public int getLevelB() {
    return levelB;
  }
  private int limitA = 1;
  public int getLimitA() {
    return limitA;
  }
  private int limitB = 1;
  public int getLimitB() {
    return limitB;
  }
  private int limitC = 1;
  public int getLimitC() {
    return limitC;
  }
  private int switchB = 1;
  public int getSwitchB() {
    return switchB;
  }
  private int switchC = 1;
  public int getSwitchC() {
    return switchC;
  }
  private int switchD = 1;
  public int getSwitchD() {
    return switchD;
  }
  private int switchE = 1;
  public int getSwitchE() {
    return switchE;
  }
  private int switchF = 1;
  public int getSwitchF() {
    return switchF;
  }
  private int switchG = 1;
  public int getSwitchG() {
    return switchG;
  }
  private int switchH = 0;
  public int getSwitchH() {
    return switchH;
  }
  private int switchI = 1;
  public int getSwitchI() {
    return switchI;
  }
  private int switchK = 0;
  public int getSwitchK() {
    return switchK;
  }
  private int switchL = 0;
  public int getSwitchL() {
    return switchL;
  }
  private int switchM = 1;
  public int getSwitchM() {
    return switchM;
  }
  private int switchN = 1;
  public int getSwitchN() {
    return switchN;
  }
  private int switchO = 1;
  public int getSwitchO() {
    return switchO;
  }
  private int switchP = 0;
  public int getSwitchP() {
    return switchP;
  }
  private long timeout = 3000L;
  public long getTimeout() {
    return timeout;
  }
  private boolean flagH = true;
  public boolean isFlagH() {
    return flagH;
  }
  private boolean flagI = true;
  public boolean isFlagI() {
    return flagI;
  }
  private boolean flagJ = true;
  public boolean isFlagJ() {
    return flagJ;
  }
  public static ContentConfig parse(JSONObject json) {
    if (json == null) return null;
    ContentConfig model = new ContentConfig();
    model.blockedList = ModelParsers.strings(json.optJSONArray("blockedList"), new ArrayList<>());
    model.contentFlag = json.optInt("contentFlag", 1);
    model.extraList = ModelParsers.strings(json.optJSONArray("extraList"), Collections.emptyList());
    model.flagG = json.optInt("flagG", 1);
    model.flagM = json.optInt("flagM", 0);
    model.flagN = json.optInt("flagN", 0);
    model.fontSize = json.optInt("fontSize", 24);
    model.keywordList = ModelParsers.strings(json.optJSONArray("keywordList"), new ArrayList<>());
    model.levelA = json.optInt("levelA", 1);
    model.levelB = json.optInt("levelB", 1);
    model.limitA = json.optInt("limitA", 1);
    model.limitB = json.optInt("limitB", 1);
    model.limitC = json.optInt("limitC", 1);
    model.switchB = json.optInt("switchB", 1);
    model.switchC = json.optInt("switchC", 1);
    model.switchD = json.optInt("switchD", 1);
    model.switchE = json.optInt("switchE", 1);
    model.switchF = json.optInt("switchF", 1);
    model.switchG = json.optInt("switchG", 1);
    model.switchH = json.optInt("switchH", 0);
    model.switchI = json.optInt("switchI", 1);
    model.switchK = json.optInt("switchK", 0);
    model.switchL = json.optInt("switchL", 0);
    model.switchM = json.optInt("switchM", 1);
    model.switchN = json.optInt("switchN", 1);
    model.switchO = json.optInt("switchO", 1);
    model.switchP = json.optInt("switchP", 0);
    model.timeout = json.optLong("timeout", 3000L);
    model.flagH = json.optBoolean("flagH", true);
    model.flagI = json.optBoolean("flagI", true);
    model.flagJ = json.optBoolean("flagJ", true);
    return model;
  }
}
