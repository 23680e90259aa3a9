/*
 * Exposes the follow list's RecyclerView and the SwipeRefreshLayout around it, both fixed at
 * construction, and offers inflate calls that build the binding from fragment_my_follow with the
 * default binding component. Callers reach the list and refresh control only through these two
 * fields.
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
 * Binding of the follow list (fragment_my_follow): the list in its pull-to-refresh layout.
 */
public abstract class FragmentMyFollowBinding extends StaticLayoutBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayoutView;

  /**
   * The subclass passes the list first and the refresh layout second, the same order as its slots
   * 1 and 2.
   */
  protected FragmentMyFollowBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayoutView) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
  }

  @NonNull
  public static FragmentMyFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_follow, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false: the root comes back detached and must be added by the
    // caller.
    return inflate(inflater, null, false);
  }
}
