/*
 * Exposes the VIP screen's goods list, agreement text, pay hint and buy button as final fields,
 * set once by the concrete subclass, and inflates fragment_vip with the default binding component.
 * The list is a RecyclerView and the other three are TextViews, so even the buy button is typed as
 * text here.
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
 * Binding of the VIP screen (fragment_vip): the goods grid, the agreement line, the pay hint and the buy button.
 */
public abstract class FragmentVipBinding extends StaticLayoutBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGoods;

  @NonNull
  public final android.widget.TextView tvProtocol;

  @NonNull
  public final android.widget.TextView tvPayHint;

  @NonNull
  public final android.widget.TextView btnBuy;

  /**
   * Arguments come in the order list, agreement, hint, button, the same order as the subclass's
   * slots 1 to 4.
   */
  protected FragmentVipBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView rvGoods, android.widget.TextView tvProtocol, android.widget.TextView tvPayHint, android.widget.TextView btnBuy) {
    super(bindingComponent, root, localFieldCount);
    this.rvGoods = rvGoods;
    this.tvProtocol = tvProtocol;
    this.tvPayHint = tvPayHint;
    this.btnBuy = btnBuy;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id picks which binding the mapper builds; the result is cast to this type on
    // return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must attach.
    return inflate(inflater, null, false);
  }
}
