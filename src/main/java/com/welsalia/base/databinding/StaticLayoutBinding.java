package com.welsalia.base.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of a layout that has no variables and no expressions: there is nothing to bind, so
 * it never has pending bindings. The bindings of such layouts in the app's modules extend it.
 */
public abstract class StaticLayoutBinding extends ViewDataBinding {
  protected StaticLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * There is nothing to mark dirty, so a rebind is never requested.
   */
  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // With no variables, every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
