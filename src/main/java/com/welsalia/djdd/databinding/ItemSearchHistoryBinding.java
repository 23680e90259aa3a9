package com.welsalia.djdd.databinding;

import android.view.View;

import com.welsalia.base.databinding.StaticLayoutBinding;

/** Binding of item_search_history: a layout that only the mapper names, with no bound views or variables. */
public abstract class ItemSearchHistoryBinding extends StaticLayoutBinding {
  /**
   * localFieldCount is passed on unchanged; the Impl passes 0, since nothing here is observed.
   */
  protected ItemSearchHistoryBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
