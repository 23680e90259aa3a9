package com.welsalia.common.databinding;

import android.view.View;

import com.welsalia.base.databinding.StaticLayoutBinding;

/** Binding of ahzy_layout_audit_ad_view: a layout that only the mapper names, with no bound views or variables. */
public abstract class AhzyLayoutAuditAdViewBinding extends StaticLayoutBinding {
  /**
   * localFieldCount is passed straight through; the implementation passes 0, since this layout
   * observes nothing.
   */
  protected AhzyLayoutAuditAdViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
