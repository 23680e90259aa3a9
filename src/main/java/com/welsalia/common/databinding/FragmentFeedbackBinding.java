package com.welsalia.common.databinding;

import android.view.View;

import com.welsalia.base.databinding.StaticLayoutBinding;

/** Binding of fragment_feedback: a layout that only the mapper names, with no bound views or variables. */
public abstract class FragmentFeedbackBinding extends StaticLayoutBinding {
  protected FragmentFeedbackBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
