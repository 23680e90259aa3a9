/*
 * Concrete binding for the VIP screen: four view ids are mapped to slots, mapBindings collects
 * those views while walking the layout, and the constructor casts and passes them up in slot
 * order.
 */
package com.welsalia.djdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.welsalia.djdd.R;

public class FragmentVipBindingImpl extends FragmentVipBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbering starts at 1 because slot 0 is the root; the btn_buy view, for example, lands
    // in bindings[4] and becomes btnBuy.
    sViewsWithIds.put(R.id.rv_goods, 1);
    sViewsWithIds.put(R.id.tv_protocol, 2);
    sViewsWithIds.put(R.id.tv_pay_hint, 3);
    sViewsWithIds.put(R.id.btn_buy, 4);
  }

  public FragmentVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FragmentVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }
}
