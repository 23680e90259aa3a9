/*
 * Stand-in for the dialog library com.rainy.dialog (not served here), with its members as the app
 * calls them: a dialog fragment that inflates the data-binding layout D, hands the binding and
 * the dialog to the binder C, and runs r when it is dismissed. Window settings: t width as a
 * share of the screen, s height in px, f gravity, u dim amount, x corner radius in dp, e
 * cancelable, d cancel on a touch outside; z is kept but not used.
 */
package com.rainy.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class CommonBindDialog<VB extends ViewDataBinding> extends DialogFragment {
  public int D;
  public Function2<? super VB, ? super Dialog, Unit> C;
  public Function0<Unit> r;
  public int s;
  public int z;
  public float x;
  public float t;
  public float u = 0.5f;
  private int gravity = Gravity.CENTER;
  private boolean cancelable = true;
  private boolean cancelOnTouchOutside = true;
  private VB binding;

  public void e(boolean cancelable) {
    this.cancelable = cancelable;
  }

  public void d(boolean cancelOnTouchOutside) {
    this.cancelOnTouchOutside = cancelOnTouchOutside;
  }

  public void f(int gravity) {
    this.gravity = gravity;
  }

  public void h(Fragment fragment) {
    show(fragment.getChildFragmentManager(), getClass().getName());
  }

  public void h(FragmentActivity activity) {
    show(activity.getSupportFragmentManager(), getClass().getName());
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, D, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    binding.setLifecycleOwner(getViewLifecycleOwner());
    if (C != null) C.invoke(binding, getDialog());
  }

  @Override
  public void onStart() {
    super.onStart();
    setCancelable(cancelable);
    Dialog dialog = getDialog();
    if (dialog == null || dialog.getWindow() == null) return;
    dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
    Window window = dialog.getWindow();
    GradientDrawable background = new GradientDrawable();
    background.setColor(Color.WHITE);
    background.setCornerRadius(x * getResources().getDisplayMetrics().density);
    window.setBackgroundDrawable(background);
    WindowManager.LayoutParams params = window.getAttributes();
    params.width = t > 0 ? (int) (getResources().getDisplayMetrics().widthPixels * t) : ViewGroup.LayoutParams.WRAP_CONTENT;
    params.height = s > 0 ? s : ViewGroup.LayoutParams.WRAP_CONTENT;
    params.gravity = gravity;
    params.dimAmount = u;
    window.setAttributes(params);
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
    if (r != null) r.invoke();
  }
}
