/*
 * Declares the binding for one good in the VIP grid: name and price text views fixed at
 * construction, and the GoodInfoWrap item they show. setItem is left to the concrete class, while
 * getItem reads back mItem.
 */
package com.welsalia.djdd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsalia.djdd.R;

/**
 * Binding of a good in the VIP grid (item_vip): its name and price, marked when selected.
 */
public abstract class ItemVipBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.TextView price;

  /**
   * Null until set; protected so the concrete binding can store the item here.
   */
  @Nullable
  protected com.welsalia.common.data.bean.GoodInfoWrap mItem;

  protected ItemVipBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView name, android.widget.TextView price) {
    super(bindingComponent, root, localFieldCount);
    this.name = name;
    this.price = price;
  }

  public abstract void setItem(@Nullable com.welsalia.common.data.bean.GoodInfoWrap item);

  @Nullable
  public com.welsalia.common.data.bean.GoodInfoWrap getItem() {
    return mItem;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_vip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the caller places the view, for example inside a
    // grid cell.
    return inflate(inflater, null, false);
  }
}
