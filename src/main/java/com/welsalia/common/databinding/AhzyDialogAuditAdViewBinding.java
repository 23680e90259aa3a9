package com.welsalia.common.databinding;

import android.view.View;

import com.welsalia.base.databinding.StaticLayoutBinding;

/** Binding of ahzy_dialog_audit_ad_view: a layout that only the mapper names, with no bound views or variables. */
public abstract class AhzyDialogAuditAdViewBinding extends StaticLayoutBinding {
  /**
   * localFieldCount counts observed fields; the implementation passes 0.
   */
  protected AhzyDialogAuditAdViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
