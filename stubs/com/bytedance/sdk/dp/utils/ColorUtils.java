/* Stand-in for the ByteDance DP content SDK (an internal of it): colour strings. */
package com.bytedance.sdk.dp.utils;

import java.util.regex.Pattern;

public final class ColorUtils {
  private static final Pattern COLOR = Pattern.compile("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})");

  private ColorUtils() {
  }

  /** The colour when it is #rrggbb or #aarrggbb, else the fallback. */
  public static String checkColor(String color, String fallback) {
    return color != null && COLOR.matcher(color).matches() ? color : fallback;
  }
}
