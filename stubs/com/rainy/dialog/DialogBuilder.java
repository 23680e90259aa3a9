/* Stand-in for the dialog library com.rainy.dialog (not served here): its dialog builder. */
package com.rainy.dialog;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogBuilder {
  private DialogBuilder() {
  }

  /** A new dialog, set up by config. */
  public static <VB extends ViewDataBinding> CommonBindDialog<VB> build(Function1<? super CommonBindDialog<VB>, Unit> config) {
    CommonBindDialog<VB> dialog = new CommonBindDialog<>();
    config.invoke(dialog);
    return dialog;
  }
}
