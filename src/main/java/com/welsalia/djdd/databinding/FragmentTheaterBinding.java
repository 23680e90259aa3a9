/*
 * Declares the binding for the theater tab's page with no bound views, plus static calls that
 * inflate fragment_theater with the default binding component and return it as this type. Callers
 * work with the root view only.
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
 * Binding of the theater tab's page (fragment_theater).
 */
public abstract class FragmentTheaterBinding extends StaticLayoutBinding {
  protected FragmentTheaterBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The inferred generic return casts the mapper's binding to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_theater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, not attached, so the caller adds the root.
    return inflate(inflater, null, false);
  }
}
