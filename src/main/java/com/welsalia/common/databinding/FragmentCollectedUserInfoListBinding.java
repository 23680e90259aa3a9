package com.welsalia.common.databinding;

import android.view.View;

import com.welsalia.base.databinding.StaticLayoutBinding;

/** Binding of fragment_collected_user_info_list: a layout that only the mapper names, with no bound views or variables. */
public abstract class FragmentCollectedUserInfoListBinding extends StaticLayoutBinding {
  protected FragmentCollectedUserInfoListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
