/*
 * Declares the typed view fields of the ahzy_activity_shortcut_uninstall layout: an app name
 * label, confirm and cancel buttons, an icon and a native ad view. It also provides static
 * factories that either inflate that layout or bind a view already built from it. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with that layout id. Each uses DataBindingUtil's
 * default component unless a component is passed in.
 */
package com.welsalia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.R;
import com.anythink.nativead.api.ATNativeAdView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class AhzyActivityShortcutUninstallBinding extends ViewDataBinding {
  @NonNull
  public final TextView appName;

  @NonNull
  public final QMUIRoundButton cancel;

  @NonNull
  public final QMUIRoundButton confirm;

  @NonNull
  public final QMUIRadiusImageView icon;

  @NonNull
  public final ATNativeAdView nativeAdView;

  /**
   * Receives views already found by a subclass. _localFieldCount is the number of observable
   * fields that subclass watches.
   */
  public AhzyActivityShortcutUninstallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView appName, QMUIRoundButton cancel, QMUIRoundButton confirm,
      QMUIRadiusImageView icon, ATNativeAdView nativeAdView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appName = appName;
    this.cancel = cancel;
    this.confirm = confirm;
    this.icon = icon;
    this.nativeAdView = nativeAdView;
  }

  /**
   * Inflates without a parent, so layout params declared on the layout's root element are not
   * applied.
   */
  @NonNull
  public static AhzyActivityShortcutUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated layout is added to root.
   */
  @NonNull
  public static AhzyActivityShortcutUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AhzyActivityShortcutUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ahzy_activity_shortcut_uninstall, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AhzyActivityShortcutUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ahzy_activity_shortcut_uninstall, null, false, component);
  }

  /**
   * Binds a view that already holds this layout. The cast assumes the view was inflated from
   * ahzy_activity_shortcut_uninstall.
   */
  public static AhzyActivityShortcutUninstallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AhzyActivityShortcutUninstallBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AhzyActivityShortcutUninstallBinding)bind(component, view, R.layout.ahzy_activity_shortcut_uninstall);
  }
}
