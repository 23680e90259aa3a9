/*
 * Concrete binding of the consent dialog: it finds the three text views by their ids and passes
 * them to the abstract type, with no variables to bind.
 */
package com.welsalia.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.welsalia.common.R;

public class DialogClockUserBindingImpl extends DialogClockUserBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The values are slots in the array from mapBindings. Slot 0 is the root, so the views take
    // slots 1 to 3.
    sViewsWithIds.put(R.id.tv_user, 1);
    sViewsWithIds.put(R.id.tv_refresh, 2);
    sViewsWithIds.put(R.id.tv_agree, 3);
  }

  public DialogClockUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DialogClockUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }
}
