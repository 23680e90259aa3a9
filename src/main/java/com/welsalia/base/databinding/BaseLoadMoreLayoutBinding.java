/*
 * Declares the footer's two views and its state variable. The concrete class is
 * BaseLoadMoreLayoutBindingImpl, which the base module's mapper creates for a root tagged
 * layout/base_load_more_layout_0. inflate goes through ViewDataBinding.inflateInternal with the
 * default component.
 */
package com.welsalia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.welsalia.base.R;
import com.welsalia.base.arch.list.loadmore.LoadMoreState;

/**
 * Binding of the load-more footer (base_load_more_layout): a spinner and a text that follow the
 * footer's state.
 */
public abstract class BaseLoadMoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final TextView loadMoreText;

  /**
   * The state is an ObservableField, so changing its value can update the views without setting
   * the variable again. It is null until set.
   */
  @Nullable
  protected ObservableField<LoadMoreState> mLoadMoreState;

  protected BaseLoadMoreLayoutBinding(Object bindingComponent, View root, int localFieldCount,
      ProgressBar loadMoreProgress, TextView loadMoreText) {
    super(bindingComponent, root, localFieldCount);
    this.loadMoreProgress = loadMoreProgress;
    this.loadMoreText = loadMoreText;
  }

  public abstract void setLoadMoreState(@Nullable ObservableField<LoadMoreState> loadMoreState);

  @NonNull
  public static BaseLoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.base_load_more_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseLoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attach, so the root has no layout params until the caller adds it
    // to a parent.
    return inflate(inflater, null, false);
  }
}
