/*
 * Abstract binding type of the privacy list. It holds the switch found in the layout and the page
 * variable, a PrivacyListFragment whose personalised-recommendation LiveData drives the switch in
 * the Impl class. The setter is abstract so the Impl can mark the page dirty and rebind, while the
 * getter just returns the stored page.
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
 * Binding of the privacy list (fragment_privacy_list): the personalised-recommendation switch, bound both ways to the page's value.
 */
public abstract class FragmentPrivacyListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat personalizedSwitch;

  /**
   * Null until setPage; with no page, the Impl binds the switch as unchecked and ignores its
   * changes.
   */
  @Nullable
  protected com.welsalia.common.module.mine.privacylist.PrivacyListFragment mPage;

  protected FragmentPrivacyListBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.SwitchCompat personalizedSwitch) {
    super(bindingComponent, root, localFieldCount);
    this.personalizedSwitch = personalizedSwitch;
  }

  public abstract void setPage(@Nullable com.welsalia.common.module.mine.privacylist.PrivacyListFragment page);

  @Nullable
  public com.welsalia.common.module.mine.privacylist.PrivacyListFragment getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentPrivacyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_privacy_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrivacyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
