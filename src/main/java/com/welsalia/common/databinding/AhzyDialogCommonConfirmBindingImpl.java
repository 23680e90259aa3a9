/*
 * Binds a ConfirmCallback to the confirm dialog's views. Setting the callback marks a dirty bit
 * and asks for a rebind. executeBindings later copies the callback's texts, max lines and click
 * actions onto the views. Dirty bits are read and cleared under the binding's lock.
 */
package com.welsalia.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welsalia.common.R;

import confirm.ConfirmCallback;

public class AhzyDialogCommonConfirmBindingImpl extends AhzyDialogCommonConfirmBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bit 0x1 marks a new callback and bit 0x2 marks a full rebind. invalidateAll, called in the
   * constructor, replaces the initial -1 with 0x2.
   */
  private long mDirtyFlags = -1;

  public AhzyDialogCommonConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0, then the four text views at 1 to 4. No id table is needed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private AhzyDialogCommonConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]);
    ((View) bindings[0]).setTag(null);
    this.title.setTag(null);
    this.text.setTag(null);
    this.cancel.setTag(null);
    this.confirm.setTag(null);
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
    // 18 is the id that this binding maps to its viewModel variable; any other id is refused with
    // false.
    if (18 == variableId) {
      setViewModel((ConfirmCallback) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ConfirmCallback viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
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
    ConfirmCallback viewModel = mViewModel;
    // Either bit is enough. For example, setViewModel after construction leaves 0x3, and 0x3 & 0x3
    // is nonzero. With a null callback the views keep what they last showed.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      this.title.setText(viewModel.getTitle());
      this.text.setText(viewModel.getText());
      this.text.setMaxLines(viewModel.getMaxLines());
      this.cancel.setText(viewModel.getCancelText());
      this.confirm.setText(viewModel.getConfirmText());
      // The listeners call the callback that was held during this pass.
      this.cancel.setOnClickListener(v -> viewModel.onCancel());
      this.confirm.setOnClickListener(v -> viewModel.onConfirm());
    }
  }
}
