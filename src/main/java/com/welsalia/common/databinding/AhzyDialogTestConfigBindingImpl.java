/*
 * Wires the test-configuration dialog's two buttons to the cancel and confirm listeners. Each
 * setter marks its own dirty bit and asks for a rebind. executeBindings then sets only the
 * listeners whose bit, or the full-rebind bit, is marked. The radio groups are found by id and
 * hold no bound values.
 */
package com.welsalia.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.welsalia.common.R;

public class AhzyDialogTestConfigBindingImpl extends AhzyDialogTestConfigBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The radio groups take slots 3 and 4 by id. Slots 1 and 2 are the two buttons, found by their
    // layout tags, and slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.channelRadioGroup, 3);
    sViewsWithIds.put(R.id.appStateRadioGroup, 4);
  }

  /**
   * This button gets the cancel listener; mboundView2 below gets the confirm listener.
   */
  @NonNull
  private final android.widget.Button mboundView1;
  @NonNull
  private final android.widget.Button mboundView2;
  /**
   * Bit 0x1 marks the cancel listener, 0x2 the confirm listener and 0x4 a full rebind, which
   * invalidateAll sets in the constructor.
   */
  private long mDirtyFlags = -1;

  public AhzyDialogTestConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private AhzyDialogTestConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RadioGroup) bindings[3]
        , (android.widget.RadioGroup) bindings[4]);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (android.widget.Button) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.Button) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // 6 and 8 are the ids that this binding maps to the cancel and confirm variables.
    if (6 == variableId) {
      setOnClickCancel((android.view.View.OnClickListener) variable);
      return true;
    }
    if (8 == variableId) {
      setOnClickConfirm((android.view.View.OnClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setOnClickCancel(@Nullable android.view.View.OnClickListener onClickCancel) {
    this.mOnClickCancel = onClickCancel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setOnClickConfirm(@Nullable android.view.View.OnClickListener onClickConfirm) {
    this.mOnClickConfirm = onClickConfirm;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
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
      mDirtyFlags = 0;
    }
    // 0x5 covers cancel or a full rebind. For example, after only setOnClickConfirm the flags are
    // 0x2, so 0x2 & 0x5 is 0 and this button is left alone, while 0x2 & 0x6 sets the other one.
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView1.setOnClickListener(mOnClickCancel);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView2.setOnClickListener(mOnClickConfirm);
    }
  }
}
