/* Stand-in for the ByteDance DP content SDK (an internal of it): JSON helpers shared by the models' parsers. */
package com.bytedance.sdk.dp.proguard.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class ModelParsers {
  private ModelParsers() {
  }

  static List<String> strings(JSONArray array, List<String> fallback) {
    if (array == null) return fallback;
    List<String> list = new ArrayList<>();
    for (int i = 0; i < array.length(); i++) list.add(array.optString(i));
    return list;
  }

  static Map<String, Object> map(JSONObject object) {
    if (object == null) return null;
    Map<String, Object> map = new HashMap<>();
    Iterator<String> keys = object.keys();
    while (keys.hasNext()) {
      String key = keys.next();
      map.put(key, object.opt(key));
    }
    return map;
  }
}
