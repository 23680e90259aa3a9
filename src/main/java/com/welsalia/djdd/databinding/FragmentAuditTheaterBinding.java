/*
 * Declares the binding type for the audit-mode theater page and the static calls that inflate its
 * layout. Both calls use the same layout id and the app's default binding component, so what comes
 * back is the binding the mapper builds for that layout.
 */
package com.welsalia.djdd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsalia.base.databinding.StaticLayoutBinding;
import com.welsalia.djdd.R;

/**
 * Binding of the theater page shown in audit mode (fragment_audit_theater).
 */
public abstract class FragmentAuditTheaterBinding extends StaticLayoutBinding {
  protected FragmentAuditTheaterBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static FragmentAuditTheaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The generic return is inferred as this type, so the result is cast here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_audit_theater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAuditTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }
}
