/*
 * Abstract binding type of the login consent dialog's layout, holding its three text views as
 * public fields. The Impl class finds the views by id and hands them to the constructor. The
 * static inflate methods build the binding through data binding's default component.
 */
package com.welsalia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsalia.base.databinding.StaticLayoutBinding;
import com.welsalia.common.R;

/**
 * Binding of the consent dialog of the login screen (dialog_clock_user): its text with the agreement links, and its two buttons.
 */
public abstract class DialogClockUserBinding extends StaticLayoutBinding {
  @NonNull
  public final android.widget.TextView tvUser;

  @NonNull
  public final android.widget.TextView tvRefresh;

  @NonNull
  public final android.widget.TextView tvAgree;

  protected DialogClockUserBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvUser, android.widget.TextView tvRefresh, android.widget.TextView tvAgree) {
    super(bindingComponent, root, localFieldCount);
    this.tvUser = tvUser;
    this.tvRefresh = tvRefresh;
    this.tvAgree = tvAgree;
  }

  @NonNull
  public static DialogClockUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_clock_user, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogClockUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the root wherever it needs it.
    return inflate(inflater, null, false);
  }
}
