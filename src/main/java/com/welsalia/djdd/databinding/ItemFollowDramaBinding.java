/*
 * Declares the row binding for a followed drama: two text views fixed at construction, plus the
 * drama item they show. The concrete setItem stores the item in mItem and getItem reads it back;
 * unlike the page bindings, this type extends ViewDataBinding directly and carries a variable.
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
 * Binding of a followed drama (item_follow_drama): its title and how far it was watched.
 */
public abstract class ItemFollowDramaBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView progress;

  /**
   * Null until an item is set; protected so the concrete binding can write it.
   */
  @Nullable
  protected com.bytedance.sdk.djx.model.DJXDrama mItem;

  protected ItemFollowDramaBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView title, android.widget.TextView progress) {
    super(bindingComponent, root, localFieldCount);
    this.title = title;
    this.progress = progress;
  }

  /**
   * Implementations store the item and schedule the views to be refreshed.
   */
  public abstract void setItem(@Nullable com.bytedance.sdk.djx.model.DJXDrama item);

  @Nullable
  public com.bytedance.sdk.djx.model.DJXDrama getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFollowDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_follow_drama, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFollowDramaBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller attaches the row view.
    return inflate(inflater, null, false);
  }
}
