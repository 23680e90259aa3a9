/*
 * Binds a followed drama's title and progress text. setItem stores the item, marks a dirty bit and
 * requests a rebind; executeBindings later takes and clears the bits under the lock and writes
 * both views. The constructor marks everything dirty so a first pass is scheduled at creation.
 */
package com.welsalia.djdd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.welsalia.djdd.R;

public class ItemFollowDramaBindingImpl extends ItemFollowDramaBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Bit 0x1 marks a new item and 0x2 a full invalidation; the constructor soon replaces this
   * all-ones start value with 0x2.
   */
  private long mDirtyFlags = -1;

  public ItemFollowDramaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // With no id map, title and progress are found by their binding tags and land in slots 1 and
    // 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ItemFollowDramaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    this.progress.setTag(null);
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
    // Only id 3 is handled; any other id returns false so the caller knows it was ignored.
    if (3 == variableId) {
      setItem((DJXDrama) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable DJXDrama item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a setItem that arrives during this pass sets its bit again
      // and gets a pass of its own.
      mDirtyFlags = 0;
    }
    DJXDrama item = mItem;
    // Mask 0x3 covers both bits; with a null item the views keep their current text. Example:
    // index 5 and total 20 give 看到第5集 · 共20集.
    if ((dirtyFlags & 0x3L) != 0 && item != null) {
      this.title.setText(item.title);
      this.progress.setText("看到第" + item.index + "集 · 共" + item.total + "集");
    }
  }
}
