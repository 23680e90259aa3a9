/*
 * Declares the Alipay signing dialog's binding: the icon and text views, and one variable that is
 * a MutableLiveData of String instead of a view model class. Subclasses implement the setter and
 * bind it. The inflate methods build the binding from ahzy_dialog_alipay_signing with the default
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
 * Binding of the Alipay signing dialog (ahzy_dialog_alipay_signing): the app's icon and the querying text it follows.
 */
public abstract class AhzyDialogAlipaySigningBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView txt;

  /**
   * Null until setViewModel runs; getViewModel returns it as it is.
   */
  @Nullable
  protected androidx.lifecycle.MutableLiveData<java.lang.String> mViewModel;

  /**
   * The two views come from the inflated tree and are fixed once they are set.
   */
  protected AhzyDialogAlipaySigningBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView icon, android.widget.TextView txt) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.txt = txt;
  }

  public abstract void setViewModel(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> viewModel);

  @Nullable
  public androidx.lifecycle.MutableLiveData<java.lang.String> getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AhzyDialogAlipaySigningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ahzy_dialog_alipay_signing, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AhzyDialogAlipaySigningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller places the root.
    return inflate(inflater, null, false);
  }
}
