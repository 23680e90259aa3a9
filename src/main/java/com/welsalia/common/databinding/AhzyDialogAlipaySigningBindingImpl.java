/*
 * Shows the current value of a MutableLiveData<String> in the txt text view of a dialog layout,
 * using the LiveData itself as the view model variable. setViewModel and the LiveData observer
 * both set bit 0x1, and invalidateAll sets 0x2. executeBindings writes the text whenever either
 * bit is set. The icon view is located by id but never written.
 */
package com.welsalia.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welsalia.common.R;

public class AhzyDialogAlipaySigningBindingImpl extends AhzyDialogAlipaySigningBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // icon sits at index 2 of the three-slot array. Index 1 (txt) and index 0 (the root) are
        // found through their binding tags.
        sViewsWithIds.put(R.id.icon, 2);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Stale state flags for reuse
    private long mDirtyFlags = -1L;

    public AhzyDialogAlipaySigningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AhzyDialogAlipaySigningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the LiveData registered under id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind, so the constructor's call makes the first pass set the
                // text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 18 is the view model, the same id setViewModel announces. Other ids return false, and a
     * value that is not a MutableLiveData fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel) {
        // Registering before storing moves the observer from any previous LiveData to the new one,
        // or removes it when null is passed. Later value changes then reach onFieldChange with id
        // 0.
        updateLiveDataRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that LiveData reports. It sets the same bit as replacing
     * the view model, so both lead to the same text refresh.
     */
    private boolean onChangeViewModel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change during the pass sets a new
        // bit instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel = mViewModel;
        java.lang.String viewModelGet = null;

        // 0x3 covers a view model change and a full rebind. Example: a null view model, or a
        // LiveData with no value yet, gives viewModelGet null, which is passed to setText as it
        // is.
        if ((dirtyFlags & 0x3L) != 0) {
                // read ViewModel.getValue()
                viewModelGet = (ViewModel != null ? ViewModel.getValue() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(txt, viewModelGet);
        }
    }
}
