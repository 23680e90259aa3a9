/*
 * Declares the common confirm dialog's binding: four text views and a ConfirmCallback variable
 * that supplies their texts and the two button actions. Subclasses implement setViewModel and do
 * the binding. The inflate methods build it from ahzy_dialog_common_confirm with the default
 * component.
 */
package com.welsalia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsalia.common.R;

/**
 * Binding of the common confirm dialog (ahzy_dialog_common_confirm): the title, text and buttons its ConfirmCallback gives.
 */
public abstract class AhzyDialogCommonConfirmBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView text;

  @NonNull
  public final android.widget.TextView cancel;

  @NonNull
  public final android.widget.TextView confirm;

  /**
   * The callback the views are filled from; it is null until setViewModel runs.
   */
  @Nullable
  protected confirm.ConfirmCallback mViewModel;

  /**
   * The four views arrive already found in the inflated tree, in the order title, text, cancel,
   * confirm.
   */
  protected AhzyDialogCommonConfirmBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView title, android.widget.TextView text, android.widget.TextView cancel, android.widget.TextView confirm) {
    super(bindingComponent, root, localFieldCount);
    this.title = title;
    this.text = text;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  public abstract void setViewModel(@Nullable confirm.ConfirmCallback viewModel);

  @Nullable
  public confirm.ConfirmCallback getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AhzyDialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ahzy_dialog_common_confirm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AhzyDialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, which leaves the caller to give the root a parent.
    return inflate(inflater, null, false);
  }
}
