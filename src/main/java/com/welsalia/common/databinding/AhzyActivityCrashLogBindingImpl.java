/*
 * Builds the crash-log binding by finding its one text view by id and then storing the binding on
 * the root view.
 */
package com.welsalia.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welsalia.common.R;

public class AhzyActivityCrashLogBindingImpl extends AhzyActivityCrashLogBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps the crashLog id to slot 1. Slot 0 is the root, which is why mapBindings is asked for 2
    // slots.
    sViewsWithIds.put(R.id.crashLog, 1);
  }

  public AhzyActivityCrashLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private AhzyActivityCrashLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is the text view that mapBindings found through the id table above.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }
}
