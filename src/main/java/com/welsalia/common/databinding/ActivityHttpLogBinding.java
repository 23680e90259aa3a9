package com.welsalia.common.databinding;

import android.view.View;

import com.welsalia.base.databinding.StaticLayoutBinding;

/** Binding of activity_http_log: a layout that only the mapper names, with no bound views or variables. */
public abstract class ActivityHttpLogBinding extends StaticLayoutBinding {
  /**
   * localFieldCount counts observed fields; the implementation passes 0, as nothing is observed.
   */
  protected ActivityHttpLogBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
