/*
 * Concrete binding for the mine page: a static map gives each entry's view id a slot, mapBindings
 * fills the slots while walking the tree, and the constructor hands slots 1 to 3 to the parent as
 * the entry fields.
 */
package com.welsalia.djdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.welsalia.djdd.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so ids start at 1; the view with follow_entry lands in bindings[2] and
    // becomes followEntry.
    sViewsWithIds.put(R.id.vip_entry, 1);
    sViewsWithIds.put(R.id.follow_entry, 2);
    sViewsWithIds.put(R.id.privacy_entry, 3);
  }

  public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 4 is the root plus three ids; an id absent from the layout leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }
}
