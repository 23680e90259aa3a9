package com.welsalia.djdd.databinding;

import android.view.View;

import com.welsalia.base.databinding.StaticLayoutBinding;

/** Binding of activity_follow: a layout that only the mapper names, with no bound views or variables. */
public abstract class ActivityFollowBinding extends StaticLayoutBinding {
  /**
   * Only forwards to StaticLayoutBinding, with localFieldCount 0 from the Impl, as nothing is
   * observed.
   */
  protected ActivityFollowBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
