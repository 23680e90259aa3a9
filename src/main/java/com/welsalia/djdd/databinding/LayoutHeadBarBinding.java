package com.welsalia.djdd.databinding;

import android.view.View;

import com.welsalia.base.databinding.StaticLayoutBinding;

/** Binding of layout_head_bar: a layout that only the mapper names, with no bound views or variables. */
public abstract class LayoutHeadBarBinding extends StaticLayoutBinding {
  /**
   * localFieldCount is passed on unchanged; the Impl passes 0, since nothing here is observed.
   */
  protected LayoutHeadBarBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
