/* Stand-in for the ByteDance DP content SDK (an internal of it): personal recommendation turned on (1) or off (0). */
package com.bytedance.sdk.dp.proguard.sync;

public class PersonalRecEvent {
  public final int value;

  public PersonalRecEvent(int value) {
    this.value = value;
  }
}
