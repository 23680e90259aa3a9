package com.welsalia.common.databinding;

import android.view.View;

import com.welsalia.base.databinding.StaticLayoutBinding;

/** Binding of ahzy_layout_vip_service_power: a layout that only the mapper names, with no bound views or variables. */
public abstract class AhzyLayoutVipServicePowerBinding extends StaticLayoutBinding {
  /**
   * localFieldCount is passed straight through; the implementation passes 0, since this layout
   * observes nothing.
   */
  protected AhzyLayoutVipServicePowerBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
