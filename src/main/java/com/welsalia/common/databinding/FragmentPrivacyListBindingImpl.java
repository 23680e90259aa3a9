/*
 * Concrete binding of the privacy list, binding the switch both ways to the page's LiveData. In
 * the forward direction, executeBindings registers that LiveData as local field 0 and sets the
 * switch from its value, and a later change comes back through onFieldChange as a dirty bit. In
 * the other direction, a checked-state listener writes the switch's state into the LiveData.
 */
package com.welsalia.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.welsalia.common.R;
import com.welsalia.common.module.mine.privacylist.PrivacyListFragment;

public class FragmentPrivacyListBindingImpl extends FragmentPrivacyListBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1;

  public FragmentPrivacyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root and the switch, found by its binding tag since no ids are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FragmentPrivacyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, id 0, for the observed LiveData.
    super(bindingComponent, root, 1, (androidx.appcompat.widget.SwitchCompat) bindings[1]);
    ((View) bindings[0]).setTag(null);
    this.personalizedSwitch.setTag(null);
    setRootTag(root);
    // page.personalizedRecommendation flows back from the switch: the inverse of the binding.
    this.personalizedSwitch.setOnCheckedChangeListener((button, checked) -> {
      PrivacyListFragment page = mPage;
      // Writing only on a difference stops a loop: binding true calls setChecked(true), and the
      // listener finds it equal to the value and does nothing. A null value never compares equal,
      // so it is replaced by the switch's state.
      if (page != null && !Boolean.valueOf(checked).equals(page.getPersonalizedRecommendation().getValue())) {
        page.getPersonalizedRecommendation().setValue(checked);
      }
    });
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is everything, 0x2 the page, and 0x1 the LiveData's value.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (11 == variableId) {
      setPage((PrivacyListFragment) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setPage(@Nullable PrivacyListFragment page) {
    this.mPage = page;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PrivacyListFragment page = mPage;
    if ((dirtyFlags & 0x7L) != 0) {
      // Re-registering moves the observation to the new page's LiveData, or drops it when there is
      // no page.
      MutableLiveData<Boolean> value = page != null ? page.getPersonalizedRecommendation() : null;
      updateLiveDataRegistration(0, value);
      Boolean checked = value != null ? value.getValue() : null;
      // safeUnbox turns a null value into false, so no page or no value shows as unchecked.
      this.personalizedSwitch.setChecked(safeUnbox(checked));
    }
  }
}
