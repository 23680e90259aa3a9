/*
 * Maps this module's layout resource ids and layout tag strings to the binding classes that wrap
 * inflated views. getDataBinder turns a resource id into a local case number from 1 to 25 through
 * layoutIdMap, reads the root view's tag, and builds the binding class whose expected tag string
 * matches. getLayoutId goes the other way, from a tag string to a resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a bindable property id into its name through
 * BindingBrNames. Unknown layout ids give null or 0, and collectDependencies names five further
 * mappers for other packages. All three tables are static and filled once, when their class is
 * initialised.
 */
package com.welsalia.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.databinding.ActivityHttpLogBindingImpl;
import com.welsalia.common.databinding.ActivityWechatLoginBindingImpl;
import com.welsalia.common.databinding.AhzyActivityCrashLogBindingImpl;
import com.welsalia.common.databinding.AhzyActivityShortcutUninstallBindingImpl;
import com.welsalia.common.databinding.AhzyDialogAlipaySigningBindingImpl;
import com.welsalia.common.databinding.AhzyDialogAuditAdViewBindingImpl;
import com.welsalia.common.databinding.AhzyDialogCommonConfirmBindingImpl;
import com.welsalia.common.databinding.AhzyDialogComplaintPopBindingImpl;
import com.welsalia.common.databinding.AhzyDialogInterstitialAdBindingImpl;
import com.welsalia.common.databinding.AhzyDialogLoadingBindingImpl;
import com.welsalia.common.databinding.AhzyDialogResponseExceptionBindingImpl;
import com.welsalia.common.databinding.AhzyDialogTestConfigBindingImpl;
import com.welsalia.common.databinding.AhzyDialogTestConfigBindingLandImpl;
import com.welsalia.common.databinding.AhzyFragmentVipComplaintBindingImpl;
import com.welsalia.common.databinding.AhzyFragmentVipQaBindingImpl;
import com.welsalia.common.databinding.AhzyFragmentVipServiceBindingImpl;
import com.welsalia.common.databinding.AhzyItemVipServiceQaBindingImpl;
import com.welsalia.common.databinding.AhzyLayoutAuditAdViewBindingImpl;
import com.welsalia.common.databinding.AhzyLayoutVipServicePowerBindingImpl;
import com.welsalia.common.databinding.DialogClockUserBindingImpl;
import com.welsalia.common.databinding.DialogPrivacyPolicyLayoutBindingImpl;
import com.welsalia.common.databinding.FragmentAccountSettingBindingImpl;
import com.welsalia.common.databinding.FragmentCollectedUserInfoListBindingImpl;
import com.welsalia.common.databinding.FragmentFeedbackBindingImpl;
import com.welsalia.common.databinding.FragmentPrivacyListBindingImpl;
import com.welsalia.common.databinding.FragmentWebPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state beyond the static tables, so any instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are resource ids from R.layout, and values are the local case numbers 1 to 25 used by
     * both switch statements. A missing key reads as 0 through SparseIntArray.get, which is why
     * callers test for a value above 0.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(25);

    static {
        // These numbers must match the case labels in both getDataBinder methods; renumbering one
        // side alone would bind a layout's view with the wrong binding class or hit an
        // IllegalArgumentException.
        layoutIdMap.put(com.welsalia.common.R.layout.activity_http_log, 1);
        layoutIdMap.put(com.welsalia.common.R.layout.activity_wechat_login, 2);
        layoutIdMap.put(com.welsalia.common.R.layout.ahzy_activity_crash_log, 3);
        layoutIdMap.put(com.welsalia.common.R.layout.ahzy_activity_shortcut_uninstall, 4);
        layoutIdMap.put(com.welsalia.common.R.layout.ahzy_dialog_alipay_signing, 5);
        layoutIdMap.put(com.welsalia.common.R.layout.ahzy_dialog_audit_ad_view, 6);
        layoutIdMap.put(com.welsalia.common.R.layout.ahzy_dialog_common_confirm, 7);
        layoutIdMap.put(com.welsalia.common.R.layout.ahzy_dialog_complaint_pop, 8);
        layoutIdMap.put(com.welsalia.common.R.layout.ahzy_dialog_interstitial_ad, 9);
        layoutIdMap.put(com.welsalia.common.R.layout.ahzy_dialog_loading, 10);
        layoutIdMap.put(com.welsalia.common.R.layout.ahzy_dialog_response_exception, 11);
        layoutIdMap.put(com.welsalia.common.R.layout.ahzy_dialog_test_config, 12);
        layoutIdMap.put(com.welsalia.common.R.layout.ahzy_fragment_vip_complaint, 13);
        layoutIdMap.put(com.welsalia.common.R.layout.ahzy_fragment_vip_qa, 14);
        layoutIdMap.put(com.welsalia.common.R.layout.ahzy_fragment_vip_service, 15);
        layoutIdMap.put(com.welsalia.common.R.layout.ahzy_item_vip_service_qa, 16);
        layoutIdMap.put(com.welsalia.common.R.layout.ahzy_layout_audit_ad_view, 17);
        layoutIdMap.put(com.welsalia.common.R.layout.ahzy_layout_vip_service_power, 18);
        layoutIdMap.put(com.welsalia.common.R.layout.dialog_clock_user, 19);
        layoutIdMap.put(com.welsalia.common.R.layout.dialog_privacy_policy_layout, 20);
        layoutIdMap.put(com.welsalia.common.R.layout.fragment_account_setting, 21);
        layoutIdMap.put(com.welsalia.common.R.layout.fragment_collected_user_info_list, 22);
        layoutIdMap.put(com.welsalia.common.R.layout.fragment_feedback, 23);
        layoutIdMap.put(com.welsalia.common.R.layout.fragment_privacy_list, 24);
        layoutIdMap.put(com.welsalia.common.R.layout.fragment_web_page, 25);
    }

    /**
     * Builds a new list with new mapper instances on each call, in a fixed order: the base
     * adapters' mapper first, then four mappers from other packages.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 5 matches the five mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.welsalia.base.DataBinderMapperImpl());
        result.add(new com.welsalia.statistics.DataBinderMapperImpl());
        result.add(new com.welsalia.topon.DataBinderMapperImpl());
        result.add(new com.rainy.dialog.DataBinderMapperImpl());
        return result;
    }

    /**
     * Looks the id up in BindingBrNames; ids outside 0 to 12 give null, since SparseArray.get
     * returns null for an absent key. Example: 10 gives "title", and 0 gives "_all".
     */
    @Override
    public final String convertBrIdToString(int localId) {
        String localizedName = BindingBrNames.brIdToName.get(localId);
        return localizedName;
    }

    /**
     * Single-root variant: returns a new binding for the view, or null when layoutId is not one of
     * this module's 25 layouts. A known layout with an untagged view raises RuntimeException, and
     * a tag matching none of the expected strings raises IllegalArgumentException, so a view
     * inflated from another layout is not bound.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.ahzy_dialog_loading gives 10, which leads to case 10; an id not put in
        // the static block gives 0 and goes straight to the null return.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root view's tag tells which layout file, and which configuration folder of it,
            // the view was inflated from.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns or throws, so no case falls through to the next and no
            // known id reaches the final return.
            switch(localizedLayoutId) {
                case  1:
                    if ("layout/activity_http_log_0".equals(tag)) {
                        return new ActivityHttpLogBindingImpl(component, view);
                    }
                    // The message echoes the received tag so the mismatched layout can be
                    // identified from the exception alone.
                    throw new IllegalArgumentException("The tag for activity_http_log is invalid. Received: " + tag);
                case  2:
                    if ("layout/activity_wechat_login_0".equals(tag)) {
                        return new ActivityWechatLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wechat_login is invalid. Received: " + tag);
                case  3:
                    if ("layout/ahzy_activity_crash_log_0".equals(tag)) {
                        return new AhzyActivityCrashLogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ahzy_activity_crash_log is invalid. Received: " + tag);
                case  4:
                    if ("layout/ahzy_activity_shortcut_uninstall_0".equals(tag)) {
                        return new AhzyActivityShortcutUninstallBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ahzy_activity_shortcut_uninstall is invalid. Received: " + tag);
                case  5:
                    if ("layout/ahzy_dialog_alipay_signing_0".equals(tag)) {
                        return new AhzyDialogAlipaySigningBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ahzy_dialog_alipay_signing is invalid. Received: " + tag);
                case  6:
                    if ("layout/ahzy_dialog_audit_ad_view_0".equals(tag)) {
                        return new AhzyDialogAuditAdViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ahzy_dialog_audit_ad_view is invalid. Received: " + tag);
                case  7:
                    if ("layout/ahzy_dialog_common_confirm_0".equals(tag)) {
                        return new AhzyDialogCommonConfirmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ahzy_dialog_common_confirm is invalid. Received: " + tag);
                case  8:
                    if ("layout/ahzy_dialog_complaint_pop_0".equals(tag)) {
                        return new AhzyDialogComplaintPopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ahzy_dialog_complaint_pop is invalid. Received: " + tag);
                case  9:
                    if ("layout/ahzy_dialog_interstitial_ad_0".equals(tag)) {
                        return new AhzyDialogInterstitialAdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ahzy_dialog_interstitial_ad is invalid. Received: " + tag);
                case  10:
                    if ("layout/ahzy_dialog_loading_0".equals(tag)) {
                        return new AhzyDialogLoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ahzy_dialog_loading is invalid. Received: " + tag);
                case  11:
                    if ("layout/ahzy_dialog_response_exception_0".equals(tag)) {
                        return new AhzyDialogResponseExceptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ahzy_dialog_response_exception is invalid. Received: " + tag);
                // ahzy_dialog_test_config has two variants sharing one resource id, so the tag
                // alone decides which class to build: "layout-land/..." gives the Land binding,
                // "layout/..." the default one, and anything else throws.
                case  12:
                    if ("layout-land/ahzy_dialog_test_config_0".equals(tag)) {
                        return new AhzyDialogTestConfigBindingLandImpl(component, view);
                    }
                    if ("layout/ahzy_dialog_test_config_0".equals(tag)) {
                        return new AhzyDialogTestConfigBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ahzy_dialog_test_config is invalid. Received: " + tag);
                case  13:
                    if ("layout/ahzy_fragment_vip_complaint_0".equals(tag)) {
                        return new AhzyFragmentVipComplaintBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ahzy_fragment_vip_complaint is invalid. Received: " + tag);
                case  14:
                    if ("layout/ahzy_fragment_vip_qa_0".equals(tag)) {
                        return new AhzyFragmentVipQaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ahzy_fragment_vip_qa is invalid. Received: " + tag);
                case  15:
                    if ("layout/ahzy_fragment_vip_service_0".equals(tag)) {
                        return new AhzyFragmentVipServiceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ahzy_fragment_vip_service is invalid. Received: " + tag);
                case  16:
                    if ("layout/ahzy_item_vip_service_qa_0".equals(tag)) {
                        return new AhzyItemVipServiceQaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ahzy_item_vip_service_qa is invalid. Received: " + tag);
                case  17:
                    if ("layout/ahzy_layout_audit_ad_view_0".equals(tag)) {
                        return new AhzyLayoutAuditAdViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ahzy_layout_audit_ad_view is invalid. Received: " + tag);
                case  18:
                    if ("layout/ahzy_layout_vip_service_power_0".equals(tag)) {
                        // This binding's constructor takes an array of root views, so the single
                        // view is wrapped in a one-element array; the same constructor serves the
                        // array overload below.
                        return new AhzyLayoutVipServicePowerBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for ahzy_layout_vip_service_power is invalid. Received: " + tag);
                case  19:
                    if ("layout/dialog_clock_user_0".equals(tag)) {
                        return new DialogClockUserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_clock_user is invalid. Received: " + tag);
                case  20:
                    if ("layout/dialog_privacy_policy_layout_0".equals(tag)) {
                        return new DialogPrivacyPolicyLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_privacy_policy_layout is invalid. Received: " + tag);
                case  21:
                    if ("layout/fragment_account_setting_0".equals(tag)) {
                        return new FragmentAccountSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_account_setting is invalid. Received: " + tag);
                case  22:
                    if ("layout/fragment_collected_user_info_list_0".equals(tag)) {
                        return new FragmentCollectedUserInfoListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_collected_user_info_list is invalid. Received: " + tag);
                case  23:
                    if ("layout/fragment_feedback_0".equals(tag)) {
                        return new FragmentFeedbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
                case  24:
                    if ("layout/fragment_privacy_list_0".equals(tag)) {
                        return new FragmentPrivacyListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_privacy_list is invalid. Received: " + tag);
                case  25:
                    if ("layout/fragment_web_page_0".equals(tag)) {
                        return new FragmentWebPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_web_page is invalid. Received: " + tag);
            }
        }
        // Reached only when layoutId has no entry in layoutIdMap.
        return null;
    }

    /**
     * Reverse lookup from a tag to its resource id. Example:
     * "layout-land/ahzy_dialog_test_config_0" gives R.layout.ahzy_dialog_test_config, which
     * layoutIdMap then turns into 12. A null tag, or one not listed in InnerLayoutIdLookup, gives
     * 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag returns 0 at once without touching the lookup table.
        if (tag == null) {
            return 0;
        }
        // get returns null for an unlisted tag, and unboxing that null straight into an int would
        // throw NullPointerException, hence the explicit check before returning.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Multi-root variant for a binding that spans several root views. Only case 18,
     * ahzy_layout_vip_service_power, is handled; any other known layout falls out of the switch
     * and returns null, as does an unknown id.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns before views[0] is read, which would throw on a null or empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the whole array, including any further views,
            // goes to the binding constructor as given.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Same tag rule as case 18 in the single-view method.
                case  18:
                    if ("layout/ahzy_layout_vip_service_power_0".equals(tag)) {
                        return new AhzyLayoutVipServicePowerBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for ahzy_layout_vip_service_power is invalid. Received: " + tag);
            }
        }
        // Returned for every known layout other than case 18, including those the single-view
        // overload can bind.
        return null;
    }

    /**
     * Reverse table for bindable property ids: id 0 is "_all", and ids 1 to 12 hold property names
     * in alphabetical order.
     */
    public static final class BindingBrNames {
        /**
         * Capacity 13 equals the number of entries, ids 0 through 12.
         */
        public static final SparseArray<String> brIdToName = new SparseArray<String>(13);
        static {
            BindingBrNames.brIdToName.put(0, "_all");
            BindingBrNames.brIdToName.put(1, "imgRs");
            BindingBrNames.brIdToName.put(2, "loadMoreState");
            BindingBrNames.brIdToName.put(3, "onClickBack");
            BindingBrNames.brIdToName.put(4, "onClickCancel");
            BindingBrNames.brIdToName.put(5, "onClickClose");
            BindingBrNames.brIdToName.put(6, "onClickConfirm");
            BindingBrNames.brIdToName.put(7, "onClickJump");
            BindingBrNames.brIdToName.put(8, "page");
            BindingBrNames.brIdToName.put(9, "position");
            BindingBrNames.brIdToName.put(10, "title");
            BindingBrNames.brIdToName.put(11, "url");
            // viewModel has the highest id, 12, so the table has no gaps between 0 and 12.
            BindingBrNames.brIdToName.put(12, "viewModel");
        }
    }

    /**
     * Tag-to-resource-id table read by getLayoutId. It holds 26 keys for 25 layouts because
     * ahzy_dialog_test_config has both a default and a landscape tag.
     */
    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);
        static {
            InnerLayoutIdLookup.sKeys.put("layout/activity_http_log_0", com.welsalia.common.R.layout.activity_http_log);
            InnerLayoutIdLookup.sKeys.put("layout/activity_wechat_login_0", com.welsalia.common.R.layout.activity_wechat_login);
            InnerLayoutIdLookup.sKeys.put("layout/ahzy_activity_crash_log_0", com.welsalia.common.R.layout.ahzy_activity_crash_log);
            InnerLayoutIdLookup.sKeys.put("layout/ahzy_activity_shortcut_uninstall_0", com.welsalia.common.R.layout.ahzy_activity_shortcut_uninstall);
            InnerLayoutIdLookup.sKeys.put("layout/ahzy_dialog_alipay_signing_0", com.welsalia.common.R.layout.ahzy_dialog_alipay_signing);
            InnerLayoutIdLookup.sKeys.put("layout/ahzy_dialog_audit_ad_view_0", com.welsalia.common.R.layout.ahzy_dialog_audit_ad_view);
            InnerLayoutIdLookup.sKeys.put("layout/ahzy_dialog_common_confirm_0", com.welsalia.common.R.layout.ahzy_dialog_common_confirm);
            InnerLayoutIdLookup.sKeys.put("layout/ahzy_dialog_complaint_pop_0", com.welsalia.common.R.layout.ahzy_dialog_complaint_pop);
            InnerLayoutIdLookup.sKeys.put("layout/ahzy_dialog_interstitial_ad_0", com.welsalia.common.R.layout.ahzy_dialog_interstitial_ad);
            InnerLayoutIdLookup.sKeys.put("layout/ahzy_dialog_loading_0", com.welsalia.common.R.layout.ahzy_dialog_loading);
            InnerLayoutIdLookup.sKeys.put("layout/ahzy_dialog_response_exception_0", com.welsalia.common.R.layout.ahzy_dialog_response_exception);
            // Both test_config tags map to the same resource id, so getLayoutId cannot tell the
            // variants apart; getDataBinder reads the tag itself to choose between them.
            InnerLayoutIdLookup.sKeys.put("layout-land/ahzy_dialog_test_config_0", com.welsalia.common.R.layout.ahzy_dialog_test_config);
            InnerLayoutIdLookup.sKeys.put("layout/ahzy_dialog_test_config_0", com.welsalia.common.R.layout.ahzy_dialog_test_config);
            InnerLayoutIdLookup.sKeys.put("layout/ahzy_fragment_vip_complaint_0", com.welsalia.common.R.layout.ahzy_fragment_vip_complaint);
            InnerLayoutIdLookup.sKeys.put("layout/ahzy_fragment_vip_qa_0", com.welsalia.common.R.layout.ahzy_fragment_vip_qa);
            InnerLayoutIdLookup.sKeys.put("layout/ahzy_fragment_vip_service_0", com.welsalia.common.R.layout.ahzy_fragment_vip_service);
            InnerLayoutIdLookup.sKeys.put("layout/ahzy_item_vip_service_qa_0", com.welsalia.common.R.layout.ahzy_item_vip_service_qa);
            InnerLayoutIdLookup.sKeys.put("layout/ahzy_layout_audit_ad_view_0", com.welsalia.common.R.layout.ahzy_layout_audit_ad_view);
            InnerLayoutIdLookup.sKeys.put("layout/ahzy_layout_vip_service_power_0", com.welsalia.common.R.layout.ahzy_layout_vip_service_power);
            InnerLayoutIdLookup.sKeys.put("layout/dialog_clock_user_0", com.welsalia.common.R.layout.dialog_clock_user);
            InnerLayoutIdLookup.sKeys.put("layout/dialog_privacy_policy_layout_0", com.welsalia.common.R.layout.dialog_privacy_policy_layout);
            InnerLayoutIdLookup.sKeys.put("layout/fragment_account_setting_0", com.welsalia.common.R.layout.fragment_account_setting);
            InnerLayoutIdLookup.sKeys.put("layout/fragment_collected_user_info_list_0", com.welsalia.common.R.layout.fragment_collected_user_info_list);
            InnerLayoutIdLookup.sKeys.put("layout/fragment_feedback_0", com.welsalia.common.R.layout.fragment_feedback);
            InnerLayoutIdLookup.sKeys.put("layout/fragment_privacy_list_0", com.welsalia.common.R.layout.fragment_privacy_list);
            InnerLayoutIdLookup.sKeys.put("layout/fragment_web_page_0", com.welsalia.common.R.layout.fragment_web_page);
        }
    }
}
