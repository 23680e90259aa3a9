/*
 * Holds the mine page's three text entries as final fields and inflates its layout with the
 * default binding component. The entries are handed in once by the concrete subclass at
 * construction, so each field refers to the same view for the binding's whole life.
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
 * Binding of the mine tab's page (fragment_mine): its entries.
 */
public abstract class FragmentMineBinding extends StaticLayoutBinding {
  @NonNull
  public final android.widget.TextView vipEntry;

  @NonNull
  public final android.widget.TextView followEntry;

  @NonNull
  public final android.widget.TextView privacyEntry;

  /**
   * The views arrive already looked up, in the order vip, follow, privacy; passing them in another
   * order would wire a field to the wrong entry.
   */
  protected FragmentMineBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView vipEntry, android.widget.TextView followEntry, android.widget.TextView privacyEntry) {
    super(bindingComponent, root, localFieldCount);
    this.vipEntry = vipEntry;
    this.followEntry = followEntry;
    this.privacyEntry = privacyEntry;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the root itself.
    return inflate(inflater, null, false);
  }
}
