package com.welsalia.djdd.databinding;

import android.view.View;

import com.welsalia.base.databinding.StaticLayoutBinding;

/** Binding of activity_lead: a layout that only the mapper names, with no bound views or variables. */
public abstract class ActivityLeadBinding extends StaticLayoutBinding {
  /**
   * Only forwards to StaticLayoutBinding, with localFieldCount 0 from the Impl, as nothing is
   * observed.
   */
  protected ActivityLeadBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
