/*
 * Stand-in for the dialog library com.rainy.dialog (not served here): a dialog fragment that
 * inflates the data-binding layout layoutId, hands the binding and the dialog to the binder, and
 * runs dismissAction when it is dismissed. Window settings: widthScale as a share of the screen,
 * heightPx, gravity, dimAmount, cornerRadius in dp, cancelable, cancel on a touch outside; z is
 * kept but not used.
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
  public int layoutId;
  public Function2<? super VB, ? super Dialog, Unit> binder;
  public Function0<Unit> dismissAction;
  public int heightPx;
  public int z;
  public float cornerRadius;
  public float widthScale;
  public float dimAmount = 0.5f;
  private int gravity = Gravity.CENTER;
  private boolean cancelable = true;
  private boolean cancelOnTouchOutside = true;
  private VB binding;

  public void cancelable(boolean cancelable) {
    this.cancelable = cancelable;
  }

  public void cancelOnTouchOutside(boolean cancelOnTouchOutside) {
    this.cancelOnTouchOutside = cancelOnTouchOutside;
  }

  public void gravity(int gravity) {
    this.gravity = gravity;
  }

  public void show(Fragment fragment) {
    show(fragment.getChildFragmentManager(), getClass().getName());
  }

  public void show(FragmentActivity activity) {
    show(activity.getSupportFragmentManager(), getClass().getName());
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    binding.setLifecycleOwner(getViewLifecycleOwner());
    if (binder != null) binder.invoke(binding, getDialog());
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
    background.setCornerRadius(cornerRadius * getResources().getDisplayMetrics().density);
    window.setBackgroundDrawable(background);
    WindowManager.LayoutParams params = window.getAttributes();
    params.width = widthScale > 0 ? (int) (getResources().getDisplayMetrics().widthPixels * widthScale) : ViewGroup.LayoutParams.WRAP_CONTENT;
    params.height = heightPx > 0 ? heightPx : ViewGroup.LayoutParams.WRAP_CONTENT;
    params.gravity = gravity;
    params.dimAmount = dimAmount;
    window.setAttributes(params);
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
    if (dismissAction != null) dismissAction.invoke();
  }
}
