/*
 * Binds a login screen layout to a page object and a view model. setPage and setViewModel store
 * those objects and set dirty bits, LiveData changes set more bits through onFieldChange, and
 * executeBindings reads the bits to update only the affected views. The view model supplies the
 * agreement flag, app name and icon as LiveData, plus a plain bindMode switch and a list of
 * enabled channels, which pick the button labels and which channel buttons are shown. Channel
 * button clicks come back through _internalCallbackOnClick with a source id. The back button and
 * the agreement checkbox use small listener objects that forward to the page and the view model.
 */
package com.welsalia.common.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapter.ViewBindingAdapters;

import callback.OnClickListener;

import com.welsalia.common.R;
import com.welsalia.common.data.bean.LoginChannel;
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity;
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel;

import java.util.List;

/**
 * Implements OnClickListener.Listener so the three OnClickListener objects built in the
 * constructor report clicks back to _internalCallbackOnClick, each with its own source id.
 */
public class ActivityWechatLoginBindingImpl extends ActivityWechatLoginBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Index 11 of the bindings array is reserved for tv_user, a view found by its id that
        // takes no bound value. Indices 0 to 10 are the views that mapBindings finds through their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_user, 11);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Receives the page's back click listener in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Label for the wechatLogin button; its text is wechatText, which changes with bindMode.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each callback is fixed to one source id (mCallback5 is 1, mCallback6 is 2, mCallback7 is 3).
     * They are attached to the channel buttons only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // listeners
    private OnClickListenerImpl1 mPageOnClickBackAndroidViewViewOnClickListener;
    /**
     * Both listener fields are created lazily in executeBindings and then reused; each pass only
     * changes the object they forward to.
     */
    private OnClickListenerImpl mViewModelOnClickAgreeAndroidViewViewOnClickListener;
    // Stale state flags for reuse
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 12-slot array, indices 0 to 11, which the
     * private constructor casts into typed view fields.
     */
    public ActivityWechatLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityWechatLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 gives one slot for each LiveData registration id, 0 to 3,
        // used in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[5]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[9]
            );
        // Removes the tags that were used to find each bound view during mapping, now that the
        // views are held in fields.
        this.appName.setTag(null);
        this.huaweiLogin.setTag(null);
        this.imgLogo.setTag(null);
        this.ivCheckbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.qqLogin.setTag(null);
        this.wechatLogin.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings pass binds every view, including the
        // channel click callbacks, which are set only on a full rebind.
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: 0x1 and 0x8 mark changes to the agreed LiveData, watched under
     * ids 0 and 3. 0x2 is appName, 0x4 appIcon, 0x10 a new page, 0x20 a new view model and 0x40 a
     * full rebind. Setting only 0x40 still rebinds everything, because every mask tested in
     * executeBindings includes 0x40.
     */
    @Override
    public void invalidateAll() {
        // The lock keeps LiveData callbacks and setters from racing with the snapshot-and-clear in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set; executeBindings clears them all at once.
     */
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
     * Id 11 is the page and id 18 the view model, the same ids that setPage and setViewModel
     * announce. Any other id returns false so the caller knows this binding does not hold it. A
     * value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setPage((com.welsalia.common.module.wechatlogin.WeChatLoginActivity) variable);
        } else if (18 == variableId) {
            setViewModel((com.welsalia.common.module.wechatlogin.WeChatLoginViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only 0x10. The next pass therefore rebuilds only the back button listener (mask 0x50).
     * Nothing is registered here because the page is a plain object.
     */
    @Override
    public void setPage(@Nullable com.welsalia.common.module.wechatlogin.WeChatLoginActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * 0x20 is part of masks 0x61, 0x60, 0x62, 0x64 and 0x68. A new view model therefore re-reads
     * every view-model value and moves all four LiveData registrations to the new object's fields.
     */
    @Override
    public void setViewModel(@Nullable com.welsalia.common.module.wechatlogin.WeChatLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * localFieldId is the registration id given to updateLiveDataRegistration: 0 and 3 both watch
     * agreed, 1 watches appName and 2 watches appIcon. Returning true makes the base class
     * schedule a rebind; unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOIsAgree((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOAppName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOAppIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelOIsAgree1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change that LiveData reports, sets the bit. Because agreed
     * is also registered under id 3, one change to it marks both 0x1 and 0x8.
     */
    private boolean onChangeViewModelOIsAgree(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOIsAgree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOAppName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOAppName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOAppIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOAppIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the id 0 handler but sets 0x8, which drives the checkbox drawable instead of its
     * selected state.
     */
    private boolean onChangeViewModelOIsAgree1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOIsAgree1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The dirty bits are copied and cleared under the lock. A change that arrives during the pass
     * sets fresh bits for another pass instead of being lost. Values are read first and written to
     * views afterwards.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The page and view model are read once, so the whole pass works on one consistent pair.
        WeChatLoginActivity Page = mPage;
        WeChatLoginViewModel ViewModel = mViewModel;
        OnClickListenerImpl1 pageOnClickBack = null;
        // 0x50 means a new page or a full rebind. With a null page the listener stays null, and
        // the back button is given null at the end.
        if ((dirtyFlags & 0x50L) != 0 && Page != null) {
            // read page::onClickBack
            pageOnClickBack = (((mPageOnClickBackAndroidViewViewOnClickListener == null) ? (mPageOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPageOnClickBackAndroidViewViewOnClickListener).setValue(Page));
        }
        boolean agreed = false;
        String huaweiText = null;
        String qqText = null;
        String wechatText = null;
        boolean huaweiEnabled = false;
        boolean qqEnabled = false;
        boolean wechatEnabled = false;
        OnClickListenerImpl viewModelOnClickAgree = null;
        String appNameValue = null;
        Integer appIconValue = null;
        Drawable checkboxDrawable = null;

        // 0x6f combines the view-model bits (0x1 to 0x8 and 0x20) with 0x40. With a null view
        // model, each branch registers null and keeps its default: agreed is false, the labels get
        // the login variants and all three channel buttons are passed false.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel.agreed
                LiveData viewModelAgreed = ViewModel != null ? ViewModel.agreed : null;
                updateLiveDataRegistration(0, viewModelAgreed);
                // safeUnbox turns a missing or null value into false, so the checkbox reads as not
                // agreed until the LiveData holds true.
                agreed = ViewDataBinding.safeUnbox(viewModelAgreed != null ? (Boolean) viewModelAgreed.getValue() : null);
            }
            // bindMode and enabledChannels are plain fields, not LiveData. They are re-read only
            // when the view model object is replaced or on a full rebind, so changing them in
            // place shows nothing until then.
            if ((dirtyFlags & 0x60L) != 0) {
                boolean bindMode = false;
                List enabledChannels = null;
                if (ViewModel != null) {
                    // read viewModel::onClickAgree
                    viewModelOnClickAgree = (((mViewModelOnClickAgreeAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAgreeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAgreeAndroidViewViewOnClickListener).setValue(ViewModel));
                    bindMode = ViewModel.bindMode;
                    enabledChannels = ViewModel.enabledChannels;
                }
                if (bindMode) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                // in bind mode the buttons link an account instead of logging in
                huaweiText = bindMode ? "华为一键绑定" : "华为账号登录";
                qqText = bindMode ? "QQ一键绑定" : "QQ一键登录";
                wechatText = bindMode ? "微信一键绑定" : "微信一键登录";
                // A null list leaves all three flags false. For example, a list of WECHAT and QQ
                // sets wechatEnabled and qqEnabled and passes false for huaweiLogin.
                if (enabledChannels != null) {
                    wechatEnabled = enabledChannels.contains(LoginChannel.WECHAT);
                    qqEnabled = enabledChannels.contains(LoginChannel.QQ);
                    huaweiEnabled = enabledChannels.contains(LoginChannel.HUAWEI);
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read viewModel.appName
                LiveData viewModelAppName = ViewModel != null ? ViewModel.appName : null;
                // Re-registering under id 1 moves the observer to the current view model's appName
                // and drops any observer on the previous one.
                updateLiveDataRegistration(1, viewModelAppName);
                appNameValue = viewModelAppName != null ? (String) viewModelAppName.getValue() : null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.appIcon
                LiveData viewModelAppIcon = ViewModel != null ? ViewModel.appIcon : null;
                updateLiveDataRegistration(2, viewModelAppIcon);
                // appIconValue is null when the view model or its value is missing, and it is
                // passed to loadImage as it is.
                appIconValue = viewModelAppIcon != null ? (Integer) viewModelAppIcon.getValue() : null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.agreed
                LiveData viewModelAgreed1 = ViewModel != null ? ViewModel.agreed : null;
                updateLiveDataRegistration(3, viewModelAgreed1);
                boolean agreed1 = ViewDataBinding.safeUnbox(viewModelAgreed1 != null ? (Boolean) viewModelAgreed1.getValue() : null);
                dirtyFlags |= agreed1 ? 0x1000L : 0x800L;
                // Example: agreed holding true picks ic_login_agree_select; false, null or no view
                // model picks ic_login_agree_unselect.
                checkboxDrawable = AppCompatResources.getDrawable(ivCheckbox.getContext(), agreed1 ? R.drawable.ic_login_agree_select : R.drawable.ic_login_agree_unselect);
            }
        }
        // Writes use the same masks as the reads above, so a view is only touched when its value
        // was recomputed in this pass.
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(appName, appNameValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            ViewBindingAdapters.setVisible(huaweiLogin, huaweiEnabled);
            ViewBindingAdapters.setOnClick(ivCheckbox, viewModelOnClickAgree);
            TextViewBindingAdapter.setText(mboundView10, wechatText);
            TextViewBindingAdapter.setText(mboundView6, huaweiText);
            TextViewBindingAdapter.setText(mboundView8, qqText);
            ViewBindingAdapters.setVisible(qqLogin, qqEnabled);
            ViewBindingAdapters.setVisible(wechatLogin, wechatEnabled);
        }
        // The channel click callbacks never change, so they are attached only on a full rebind
        // (0x40), which the constructor triggers.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewBindingAdapters.setOnClick(huaweiLogin, mCallback5);
            ViewBindingAdapters.setOnClick(qqLogin, mCallback6);
            ViewBindingAdapters.setOnClick(wechatLogin, mCallback7);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindingAdapters.loadImage(imgLogo, appIconValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(ivCheckbox, checkboxDrawable);
        }
        // The selected state follows registration 0, while the drawable follows registration 3;
        // both read the same agreed LiveData.
        if ((dirtyFlags & 0x61L) != 0) {
            viewstate.ViewStateAdapter.setSelected(ivCheckbox, agreed);
        }
        // After setPage alone, dirtyFlags is 0x10, and this is the only branch that runs.
        if ((dirtyFlags & 0x50L) != 0) {
            ViewBindingAdapters.setOnClick(mboundView1, pageOnClickBack);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.welsalia.common.module.wechatlogin.WeChatLoginViewModel value;
        /**
         * Returns null for a null view model, so the checkbox is given null rather than a listener
         * with no target.
         */
        public OnClickListenerImpl setValue(com.welsalia.common.module.wechatlogin.WeChatLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model's toggleAgreement.
            value.toggleAgreement(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.welsalia.common.module.wechatlogin.WeChatLoginActivity value;
        /**
         * Returns null for a null page, so the back button is given null rather than a listener
         * with no target.
         */
        public OnClickListenerImpl1 setValue(com.welsalia.common.module.wechatlogin.WeChatLoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the page's onClickBack.
            value.onClickBack(arg0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.welsalia.common.module.wechatlogin.WeChatLoginViewModel ViewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is the id each OnClickListener was built with: 1 from mCallback5 on
        // huaweiLogin, 2 from mCallback6 on qqLogin and 3 from mCallback7 on wechatLogin. A click
        // is ignored while no view model is set, and other ids do nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onChannelClick(LoginChannel.HUAWEI)
                    ViewModel.onChannelClick(com.welsalia.common.data.bean.LoginChannel.HUAWEI);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onChannelClick(LoginChannel.QQ)
                    ViewModel.onChannelClick(com.welsalia.common.data.bean.LoginChannel.QQ);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onChannelClick(LoginChannel.WECHAT)
                    ViewModel.onChannelClick(com.welsalia.common.data.bean.LoginChannel.WECHAT);
                }
                break;
            }
        }
    }
}
