/* Stand-in for the dialog library com.rainy.dialog (not served here): its dialog builder. */
package com.rainy.dialog;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class b {
  private b() {
  }

  /** A new dialog, set up by config. */
  public static <VB extends ViewDataBinding> CommonBindDialog<VB> a(Function1<? super CommonBindDialog<VB>, Unit> config) {
    CommonBindDialog<VB> dialog = new CommonBindDialog<>();
    config.invoke(dialog);
    return dialog;
  }
}
