/* Stand-in for the DJX short-drama SDK: the app's part in unlocking episodes. */
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.Map;

public interface IDJXDramaUnlockListener {
  void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, Object> extra);

  void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus status, Map<String, Object> extra);

  /** Left to the SDK unless the app shows its own ad: the SDK's default unlocks with its ad. */
  default void showCustomAd(DJXDrama drama, CustomAdCallback callback) {
    callback.onShow("sdk");
  }

  interface UnlockCallback {
    void onConfirm(int lockSet);
  }

  interface CustomAdCallback {
    void onShow(String adId);
  }

  enum UnlockErrorStatus { CANCELLED, FAILED }
}
