/*
 * Drives a load-more footer's spinner and message from a single observable LoadMoreState field,
 * registered as local field 0. setLoadMoreState and onFieldChange set bit 0x1 in mDirtyFlags, and
 * invalidateAll sets 0x2. Either bit schedules a rebind, and executeBindings then redraws both
 * views from the current state.
 */
package com.welsalia.base.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.welsalia.base.R;
import com.welsalia.base.arch.list.loadmore.LoadMoreState;

public class BaseLoadMoreLayoutBindingImpl extends BaseLoadMoreLayoutBinding {
  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1;

  public BaseLoadMoreLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    // Three views are mapped: the root at index 0, the progress bar at 1 and the text at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private BaseLoadMoreLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, the state field with id 0.
    super(bindingComponent, root, 1, (ProgressBar) bindings[1], (TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    this.loadMoreProgress.setTag(null);
    this.loadMoreText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    // Id 4 is the loadMoreState variable; any other id returns false to mark it unhandled.
    if (4 == variableId) {
      setLoadMoreState((ObservableField<LoadMoreState>) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setLoadMoreState(@Nullable ObservableField<LoadMoreState> loadMoreState) {
    // Moves the change listener to the new field, so later set calls on it reach onFieldChange as
    // local id 0.
    updateRegistration(0, loadMoreState);
    this.mLoadMoreState = loadMoreState;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared before the state is read, so a change arriving mid-bind sets a flag again and is
      // drawn on the next pass.
      mDirtyFlags = 0;
    }
    // A null field or null value takes the last branch: spinner gone and text cleared.
    LoadMoreState state = mLoadMoreState != null ? mLoadMoreState.get() : null;
    loadMoreProgress.setVisibility(state == LoadMoreState.STATE_LOADING ? View.VISIBLE : View.GONE);
    if (state == LoadMoreState.STATE_LOADING) {
      loadMoreText.setText(R.string.base_load_more_loading);
    } else if (state == LoadMoreState.STATE_ERROR) {
      loadMoreText.setText(R.string.base_load_more_error);
    } else if (state == LoadMoreState.STATE_END) {
      loadMoreText.setText(R.string.base_load_more_end);
    } else if (state == LoadMoreState.STATE_FINISHED) {
      loadMoreText.setText(R.string.base_load_more_finished);
    } else {
      loadMoreText.setText(null);
    }
  }
}
