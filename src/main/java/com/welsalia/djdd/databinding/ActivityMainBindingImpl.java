/*
 * Implements the main screen's binding. It finds the pager and the tab bar by id and tracks
 * variable changes in a bit mask guarded by the object's lock. Each setter sets its own bit and
 * requests a rebind. executeBindings only takes the mask and clears it, because no view in this
 * layout reads either variable.
 */
package com.welsalia.djdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.welsalia.djdd.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The values 1 and 2 are the slots in the bindings array that the constructor casts to the
    // pager and the tab bar; slot 0 is the root.
    sViewsWithIds.put(R.id.vp_main, 1);
    sViewsWithIds.put(R.id.ctl_tab, 2);
  }

  private long mDirtyFlags = -1;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 3 is the size of the bindings array: the root plus the two views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        , (com.flyco.tablayout.CommonTabLayout) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the bit just above the two variables' bits (0x1 for the view model, 0x2 for the
      // click handler), so hasPendingBindings reports true until the first executeBindings.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 18 and 10 are the variable ids this layout accepts; any other id returns false so the caller
    // knows it was not handled.
    if (18 == variableId) {
      setViewModel((com.welsalia.djdd.viewmodel.MainViewModel) variable);
      return true;
    }
    if (10 == variableId) {
      setOnClickListener((com.welsalia.djdd.ui.activity.MainActivity) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.welsalia.djdd.viewmodel.MainViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // The bit is set under the lock that executeBindings takes, so a change made during a pass
      // is either cleared by that pass or left for the next one.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setOnClickListener(@Nullable com.welsalia.djdd.ui.activity.MainActivity onClickListener) {
    this.mOnClickListener = onClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  /**
   * Returning false means no observed field exists whose change could require a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The mask is read and reset in one locked step, so flags set by another thread afterwards
    // survive to the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
