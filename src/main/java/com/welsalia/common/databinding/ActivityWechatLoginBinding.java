/*
 * Declares the login screen's binding. It holds the laid-out views by id and two variables, the
 * page and its view model, which subclasses store and bind when their setters run. The inflate
 * methods build it from activity_wechat_login with the default binding component. Callers reach
 * each view through these fields rather than by looking it up.
 */
package com.welsalia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsalia.common.R;

/**
 * Binding of the login screen (activity_wechat_login): the app's logo and name, a button for each sign-in channel, the agreement checkbox and its text.
 */
public abstract class ActivityWechatLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView appName;

  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout huaweiLogin;

  @NonNull
  public final com.qmuiteam.qmui.widget.QMUIRadiusImageView imgLogo;

  @NonNull
  public final android.widget.ImageView ivCheckbox;

  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout qqLogin;

  @NonNull
  public final android.widget.TextView tvUser;

  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout wechatLogin;

  /**
   * The page variable is null until setPage runs, and getPage returns it as it stands.
   */
  @Nullable
  protected com.welsalia.common.module.wechatlogin.WeChatLoginActivity mPage;

  /**
   * The view model variable is kept the same way as the page, and is likewise null until it is
   * set.
   */
  @Nullable
  protected com.welsalia.common.module.wechatlogin.WeChatLoginViewModel mViewModel;

  /**
   * Takes the views already found in the inflated tree, so each field is set once here and never
   * changes.
   */
  protected ActivityWechatLoginBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView appName, com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout huaweiLogin, com.qmuiteam.qmui.widget.QMUIRadiusImageView imgLogo, android.widget.ImageView ivCheckbox, com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout qqLogin, android.widget.TextView tvUser, com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout wechatLogin) {
    super(bindingComponent, root, localFieldCount);
    this.appName = appName;
    this.huaweiLogin = huaweiLogin;
    this.imgLogo = imgLogo;
    this.ivCheckbox = ivCheckbox;
    this.qqLogin = qqLogin;
    this.tvUser = tvUser;
    this.wechatLogin = wechatLogin;
  }

  public abstract void setPage(@Nullable com.welsalia.common.module.wechatlogin.WeChatLoginActivity page);

  @Nullable
  public com.welsalia.common.module.wechatlogin.WeChatLoginActivity getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.welsalia.common.module.wechatlogin.WeChatLoginViewModel viewModel);

  @Nullable
  public com.welsalia.common.module.wechatlogin.WeChatLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout through data binding, so the result is this layout's binding subclass,
    // built with the default component from DataBindingUtil.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_wechat_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which leaves the caller to place the root
    // view.
    return inflate(inflater, null, false);
  }
}
