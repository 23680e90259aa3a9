/* Stand-in for the TopOn (AnyThink) ad SDK: a custom skip view's ticks. */
package com.anythink.splashad.api;

public interface ATSplashSkipAdListener {
  /** Every second while the splash ad shows: its whole duration and what is left, in ms. */
  void onAdTick(long duration, long remainder);

  void isSupportCustomSkipView(boolean isSupport);
}
