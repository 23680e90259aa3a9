/*
 * Declares the main screen's binding. The pager and the tab bar are exposed as final fields, and
 * the view model and the click handler are held as nullable variables that the subclass sets. The
 * inflate methods go through the default binding component, so callers receive the concrete
 * binding without naming it.
 */
package com.welsalia.djdd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsalia.djdd.R;

/**
 * Binding of the main screen (activity_main): the page pager and the tab bar.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * These are final and non-null: they are assigned once in the constructor from the views found
   * by id.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpMain;

  @NonNull
  public final com.flyco.tablayout.CommonTabLayout ctlTab;

  @Nullable
  protected com.welsalia.djdd.viewmodel.MainViewModel mViewModel;

  /**
   * The click handler is the MainActivity itself, not a listener interface.
   */
  @Nullable
  protected com.welsalia.djdd.ui.activity.MainActivity mOnClickListener;

  protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount, androidx.viewpager2.widget.ViewPager2 vpMain, com.flyco.tablayout.CommonTabLayout ctlTab) {
    super(bindingComponent, root, localFieldCount);
    this.vpMain = vpMain;
    this.ctlTab = ctlTab;
  }

  /**
   * Setting either variable flags the binding for a rebind. The matching getter returns whatever
   * was set last, or null until a value is set.
   */
  public abstract void setViewModel(@Nullable com.welsalia.djdd.viewmodel.MainViewModel viewModel);

  @Nullable
  public com.welsalia.djdd.viewmodel.MainViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setOnClickListener(@Nullable com.welsalia.djdd.ui.activity.MainActivity onClickListener);

  @Nullable
  public com.welsalia.djdd.ui.activity.MainActivity getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload looks up the activity_main layout, so the result is always a binding for that
    // layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The root view is not attached to a parent here; the caller must add it, usually as the
    // activity's content.
    return inflate(inflater, null, false);
  }
}
