/*
 * Abstract binding type of the app's web page layout. It exposes the WebView found by the Impl
 * class and offers static inflate methods that go through data binding's default component.
 */
package com.welsalia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsalia.base.databinding.StaticLayoutBinding;
import com.welsalia.common.R;

/**
 * Binding of a web page of the app (fragment_web_page): its page view.
 */
public abstract class FragmentWebPageBinding extends StaticLayoutBinding {
  @NonNull
  public final android.webkit.WebView webView;

  protected FragmentWebPageBinding(Object bindingComponent, View root, int localFieldCount, android.webkit.WebView webView) {
    super(bindingComponent, root, localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, leaving the caller to add the root.
    return inflate(inflater, null, false);
  }
}
