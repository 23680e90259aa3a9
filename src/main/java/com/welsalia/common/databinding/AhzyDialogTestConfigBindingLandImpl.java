package com.welsalia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The landscape variant holds the same views, tags and variables as the portrait layout. */
public class AhzyDialogTestConfigBindingLandImpl extends AhzyDialogTestConfigBindingImpl {
  /**
   * Hands straight to the portrait implementation, so slots, ids and dirty bits are shared.
   */
  public AhzyDialogTestConfigBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
