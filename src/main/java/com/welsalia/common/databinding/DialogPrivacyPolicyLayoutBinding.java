/*
 * Abstract binding type of the privacy-policy dialog, exposing the content text view and the two
 * click listeners. The Impl class stores each listener here and applies it to its button on the
 * next binding pass. The splash activity sets them as Kotlin properties (onClickCancel,
 * onClickConfirm), which go through the abstract setters.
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
 * Binding of the first-launch privacy-policy dialog (dialog_privacy_policy_layout): its text with the agreement links, disagree and agree.
 */
public abstract class DialogPrivacyPolicyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView content;

  /**
   * Null until set; a button bound with a null listener is left with no click action.
   */
  @Nullable
  protected android.view.View.OnClickListener mOnClickCancel;

  @Nullable
  protected android.view.View.OnClickListener mOnClickConfirm;

  protected DialogPrivacyPolicyLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView content) {
    super(bindingComponent, root, localFieldCount);
    this.content = content;
  }

  /**
   * Implemented to store the listener and schedule a rebind rather than touching the view at once.
   */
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
  public static DialogPrivacyPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_privacy_policy_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPrivacyPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
