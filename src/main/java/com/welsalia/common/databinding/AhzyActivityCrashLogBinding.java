package com.welsalia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.welsalia.base.databinding.StaticLayoutBinding;

/** Binding of ahzy_activity_crash_log: the views that the screen fills; no variables. */
public abstract class AhzyActivityCrashLogBinding extends StaticLayoutBinding {
  /**
   * The text view that shows the crash log; the subclass gives it, and it stays fixed for the
   * binding's life.
   */
  @NonNull
  public final android.widget.TextView crashLog;

  /**
   * The subclass passes the view it found by id in the inflated layout.
   */
  protected AhzyActivityCrashLogBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView crashLog) {
    super(bindingComponent, root, localFieldCount);
    this.crashLog = crashLog;
  }
}
