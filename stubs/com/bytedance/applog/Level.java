/* Stand-in for a type of the ByteDance AppLog tracking SDK (not served), which app.tracking.api.AppLog names; nothing in the app calls it. */
package com.bytedance.applog;

public enum Level {
  DEBUG, INFO, WARN, ERROR
}
