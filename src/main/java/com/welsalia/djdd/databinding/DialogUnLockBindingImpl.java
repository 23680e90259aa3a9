/*
 * Constructs the binding of a layout with no bound views, capturing only its root and linking that
 * root to this binding.
 */
package com.welsalia.djdd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DialogUnLockBindingImpl extends DialogUnLockBinding {
  public DialogUnLockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Neither includes nor an id map are given, so no child view is looked up and one slot
    // suffices.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private DialogUnLockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }
}
