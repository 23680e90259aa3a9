package androidx.databinding;

import android.view.View;

import com.welsalia.common.databinding.ActivityWechatLoginBindingImpl;
import com.welsalia.common.databinding.AhzyActivityShortcutUninstallBindingImpl;
import com.welsalia.common.databinding.AhzyDialogAlipaySigningBindingImpl;
import com.welsalia.common.databinding.AhzyDialogCommonConfirmBindingImpl;
import com.welsalia.common.databinding.AhzyDialogTestConfigBindingImpl;
import com.welsalia.common.databinding.AhzyDialogTestConfigBindingLandImpl;
import com.welsalia.common.databinding.DialogClockUserBindingImpl;
import com.welsalia.common.databinding.DialogPrivacyPolicyLayoutBindingImpl;
import com.welsalia.common.databinding.FragmentPrivacyListBindingImpl;
import com.welsalia.common.databinding.FragmentWebPageBindingImpl;
import com.welsalia.djdd.R;
import com.welsalia.djdd.databinding.ActivityMainBindingImpl;
import com.welsalia.djdd.databinding.FragmentAuditTheaterBindingImpl;
import com.welsalia.djdd.databinding.FragmentHomeBindingImpl;
import com.welsalia.djdd.databinding.FragmentMineBindingImpl;
import com.welsalia.djdd.databinding.FragmentMyFollowBindingImpl;
import com.welsalia.djdd.databinding.FragmentTheaterBindingImpl;
import com.welsalia.djdd.databinding.FragmentVipBindingImpl;
import com.welsalia.djdd.databinding.ItemFollowDramaBindingImpl;
import com.welsalia.djdd.databinding.ItemVipBindingImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * The app-level mapper that DataBindingUtil loads, as the data-binding build generates it: it
 * merges the mappers of the app's modules, each of which adds its own dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.welsalia.base.DataBinderMapperImpl());
    addMapper(new BuiltLayouts());
  }

  /**
   * The layouts of the app and common modules built so far, by their root tags: it stands in for
   * the two modules' mappers until all their layouts are built.
   */
  private static class BuiltLayouts extends DataBinderMapper {
    private final Map<String, BiFunction<DataBindingComponent, View, ViewDataBinding>> bindings = new HashMap<>();
    private final Map<String, Integer> layouts = new HashMap<>();

    BuiltLayouts() {
      add("layout/activity_main_0", R.layout.activity_main, ActivityMainBindingImpl::new);
      add("layout/fragment_home_0", R.layout.fragment_home, FragmentHomeBindingImpl::new);
      add("layout/fragment_theater_0", R.layout.fragment_theater, FragmentTheaterBindingImpl::new);
      add("layout/fragment_audit_theater_0", R.layout.fragment_audit_theater, FragmentAuditTheaterBindingImpl::new);
      add("layout/fragment_mine_0", R.layout.fragment_mine, FragmentMineBindingImpl::new);
      add("layout/ahzy_dialog_test_config_0", R.layout.ahzy_dialog_test_config, AhzyDialogTestConfigBindingImpl::new);
      add("layout-land/ahzy_dialog_test_config_0", R.layout.ahzy_dialog_test_config, AhzyDialogTestConfigBindingLandImpl::new);
      add("layout/dialog_privacy_policy_layout_0", R.layout.dialog_privacy_policy_layout, DialogPrivacyPolicyLayoutBindingImpl::new);
      add("layout/fragment_web_page_0", R.layout.fragment_web_page, FragmentWebPageBindingImpl::new);
      add("layout/activity_wechat_login_0", R.layout.activity_wechat_login, ActivityWechatLoginBindingImpl::new);
      add("layout/dialog_clock_user_0", R.layout.dialog_clock_user, DialogClockUserBindingImpl::new);
      add("layout/ahzy_dialog_alipay_signing_0", R.layout.ahzy_dialog_alipay_signing, AhzyDialogAlipaySigningBindingImpl::new);
      add("layout/ahzy_dialog_common_confirm_0", R.layout.ahzy_dialog_common_confirm, AhzyDialogCommonConfirmBindingImpl::new);
      add("layout/fragment_vip_0", R.layout.fragment_vip, FragmentVipBindingImpl::new);
      add("layout/item_vip_0", R.layout.item_vip, ItemVipBindingImpl::new);
      add("layout/ahzy_activity_shortcut_uninstall_0", R.layout.ahzy_activity_shortcut_uninstall, AhzyActivityShortcutUninstallBindingImpl::new);
      add("layout/fragment_privacy_list_0", R.layout.fragment_privacy_list, FragmentPrivacyListBindingImpl::new);
      add("layout/fragment_my_follow_0", R.layout.fragment_my_follow, FragmentMyFollowBindingImpl::new);
      add("layout/item_follow_drama_0", R.layout.item_follow_drama, ItemFollowDramaBindingImpl::new);
    }

    private void add(String tag, int layoutId, BiFunction<DataBindingComponent, View, ViewDataBinding> binding) {
      bindings.put(tag, binding);
      layouts.put(tag, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      Object tag = view.getTag();
      BiFunction<DataBindingComponent, View, ViewDataBinding> binding = bindings.get(tag);
      return binding != null && layouts.get(tag) == layoutId ? binding.apply(component, view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      return null;
    }

    @Override
    public int getLayoutId(String tag) {
      Integer layoutId = layouts.get(tag);
      return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
      return null;
    }
  }
}
