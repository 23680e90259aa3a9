package com.welsalia.djdd.databinding;

import android.view.View;

import com.welsalia.base.databinding.StaticLayoutBinding;

/** Binding of dialog_message: a layout that only the mapper names, with no bound views or variables. */
public abstract class DialogMessageBinding extends StaticLayoutBinding {
  /**
   * Subclasses pass their own count; the Impl passes zero.
   */
  protected DialogMessageBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
