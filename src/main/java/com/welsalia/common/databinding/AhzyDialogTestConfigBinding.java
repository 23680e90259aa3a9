/*
 * Declares the test-configuration dialog's binding: two radio groups that the caller reads
 * directly, and two click-listener variables for the cancel and confirm buttons. Subclasses
 * implement the setters and wire the listeners. The inflate methods build the binding from
 * ahzy_dialog_test_config with the default component.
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
 * Binding of the test-configuration dialog (ahzy_dialog_test_config, also in landscape): a channel and an app state to choose, cancel and confirm.
 */
public abstract class AhzyDialogTestConfigBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioGroup channelRadioGroup;

  @NonNull
  public final android.widget.RadioGroup appStateRadioGroup;

  /**
   * The cancel listener is null until setOnClickCancel runs; getOnClickCancel returns it as it is.
   */
  @Nullable
  protected android.view.View.OnClickListener mOnClickCancel;

  /**
   * The confirm listener is kept the same way as the cancel one.
   */
  @Nullable
  protected android.view.View.OnClickListener mOnClickConfirm;

  /**
   * The radio groups arrive already found in the inflated tree and stay fixed.
   */
  protected AhzyDialogTestConfigBinding(Object bindingComponent, View root, int localFieldCount, android.widget.RadioGroup channelRadioGroup, android.widget.RadioGroup appStateRadioGroup) {
    super(bindingComponent, root, localFieldCount);
    this.channelRadioGroup = channelRadioGroup;
    this.appStateRadioGroup = appStateRadioGroup;
  }

  public abstract void setOnClickCancel(@Nullable android.view.View.OnClickListener onClickCancel);

  @Nullable
  public android.view.View.OnClickListener getOnClickCancel() {
    return mOnClickCancel;
  }

  public abstract void setOnClickConfirm(@Nullable android.view.View.OnClickListener onClickConfirm);

  @Nullable
  public android.view.View.OnClickListener getOnClickConfirm() {
    return mOnClickConfirm;
  }

  @NonNull
  public static AhzyDialogTestConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ahzy_dialog_test_config, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AhzyDialogTestConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }
}
