package com.welsalia.common.databinding;

import android.view.View;

import com.welsalia.base.databinding.StaticLayoutBinding;

/** Binding of ahzy_dialog_response_exception: a layout that only the mapper names, with no bound views or variables. */
public abstract class AhzyDialogResponseExceptionBinding extends StaticLayoutBinding {
  /**
   * localFieldCount counts observed fields; the implementation always passes 0.
   */
  protected AhzyDialogResponseExceptionBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
