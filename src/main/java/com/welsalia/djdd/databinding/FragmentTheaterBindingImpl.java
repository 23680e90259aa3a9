/*
 * Concrete binding for the theater tab's page; its id map is empty, so only the root is collected,
 * then untagged and linked to this binding.
 */
package com.welsalia.djdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.welsalia.djdd.R;

public class FragmentTheaterBindingImpl extends FragmentTheaterBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Left empty, so no child view gets a slot and one slot is enough.
    sViewsWithIds = new SparseIntArray();
  }

  public FragmentTheaterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }

  private FragmentTheaterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }
}
