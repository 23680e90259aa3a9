/* Stand-in for the ByteDance DP content SDK (an internal of it): the SDK's event bus for its own events. */
package com.bytedance.sdk.dp.proguard.event;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class EventDispatcher {
  private static final EventDispatcher instance = new EventDispatcher();
  private final CopyOnWriteArrayList<Consumer<Object>> receivers = new CopyOnWriteArrayList<>();

  public static EventDispatcher getInstance() {
    return instance;
  }

  public void register(Consumer<Object> receiver) {
    receivers.add(receiver);
  }

  public void post(Object event) {
    for (Consumer<Object> receiver : receivers) receiver.accept(event);
  }
}
