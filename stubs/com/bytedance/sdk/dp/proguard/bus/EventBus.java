/* Stand-in for the ByteDance DP content SDK (an internal of it): hands each settings update to its receivers. */
package com.bytedance.sdk.dp.proguard.bus;

import org.json.JSONObject;

import java.util.concurrent.CopyOnWriteArrayList;

public final class EventBus {
  private static final EventBus instance = new EventBus();
  private final CopyOnWriteArrayList<SettingsListener> listeners = new CopyOnWriteArrayList<>();

  public static EventBus getInstance() {
    return instance;
  }

  public void register(SettingsListener listener) {
    if (!listeners.contains(listener)) listeners.add(listener);
  }

  public void post(JSONObject settings) {
    for (SettingsListener listener : listeners) listener.parseSettings(settings);
  }
}
