/*
 * Maps this module's 26 layout resources to their binding classes, translates root-view tag
 * strings back to layout ids, and names the binding property ids. getDataBinder first turns a
 * layout id into a dense index from 1 to 26 through layoutIdToIndex. It then requires the root
 * view's tag to equal the matching "layout/<name>_0" string before constructing that layout's
 * binding. getLayoutId does the reverse lookup, from tag string to layout id, through
 * InnerLayoutIdLookup. The three static tables are filled once in static initializers and are only
 * read afterwards.
 */
package com.welsalia.djdd;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.djdd.databinding.ActivityDramaDetailBindingImpl;
import com.welsalia.djdd.databinding.ActivityDramaHistoryBindingImpl;
import com.welsalia.djdd.databinding.ActivityDramaSearchBindingImpl;
import com.welsalia.djdd.databinding.ActivityFollowBindingImpl;
import com.welsalia.djdd.databinding.ActivityLeadBindingImpl;
import com.welsalia.djdd.databinding.ActivityLoginBindingImpl;
import com.welsalia.djdd.databinding.ActivityMainBindingImpl;
import com.welsalia.djdd.databinding.ActivityTeenagerModeBindingImpl;
import com.welsalia.djdd.databinding.DialogLoadingBindingImpl;
import com.welsalia.djdd.databinding.DialogMessageBindingImpl;
import com.welsalia.djdd.databinding.DialogUnLockBindingImpl;
import com.welsalia.djdd.databinding.DialogVipExitBindingImpl;
import com.welsalia.djdd.databinding.FragmentAuditTheaterBindingImpl;
import com.welsalia.djdd.databinding.FragmentDramaBindingImpl;
import com.welsalia.djdd.databinding.FragmentHomeBindingImpl;
import com.welsalia.djdd.databinding.FragmentLittleVideoBindingImpl;
import com.welsalia.djdd.databinding.FragmentMineBindingImpl;
import com.welsalia.djdd.databinding.FragmentMyFollowBindingImpl;
import com.welsalia.djdd.databinding.FragmentTheaterBindingImpl;
import com.welsalia.djdd.databinding.FragmentVipBindingImpl;
import com.welsalia.djdd.databinding.ItemDramaBindingImpl;
import com.welsalia.djdd.databinding.ItemDramaCategoryBindingImpl;
import com.welsalia.djdd.databinding.ItemFollowDramaBindingImpl;
import com.welsalia.djdd.databinding.ItemSearchHistoryBindingImpl;
import com.welsalia.djdd.databinding.ItemVipBindingImpl;
import com.welsalia.djdd.databinding.LayoutHeadBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers only for the layouts listed in its tables: an unknown layout id yields null from
 * getDataBinder, and an unknown tag yields 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Returns a fresh list on every call, holding one new mapper instance for each of the six other
   * modules this one depends on.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 equals the number of adds below, so the list never has to grow
    // while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welsalia.base.DataBinderMapperImpl());
    result.add(new com.welsalia.common.DataBinderMapperImpl());
    result.add(new com.welsalia.statistics.DataBinderMapperImpl());
    result.add(new com.welsalia.topon.DataBinderMapperImpl());
    result.add(new com.rainy.dialog.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keys are R.layout ids and values are indices from 1 to 26. Index 0 is deliberately unused
   * because SparseIntArray.get returns 0 for a missing key, so 0 can only mean a layout this
   * module does not own. The capacity of 26 matches the number of entries put below.
   */
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(26);

  static {
    // Each index must agree with a case label in getDataBinder. For example,
    // R.layout.activity_main is stored as 7, and case 7 builds ActivityMainBindingImpl, so
    // renumbering an entry here without changing its case would build the wrong binding.
    layoutIdToIndex.put(R.layout.activity_drama_detail, 1);
    layoutIdToIndex.put(R.layout.activity_drama_history, 2);
    layoutIdToIndex.put(R.layout.activity_drama_search, 3);
    layoutIdToIndex.put(R.layout.activity_follow, 4);
    layoutIdToIndex.put(R.layout.activity_lead, 5);
    layoutIdToIndex.put(R.layout.activity_login, 6);
    layoutIdToIndex.put(R.layout.activity_main, 7);
    layoutIdToIndex.put(R.layout.activity_teenager_mode, 8);
    layoutIdToIndex.put(R.layout.dialog_loading, 9);
    layoutIdToIndex.put(R.layout.dialog_message, 10);
    layoutIdToIndex.put(R.layout.dialog_un_lock, 11);
    layoutIdToIndex.put(R.layout.dialog_vip_exit, 12);
    layoutIdToIndex.put(R.layout.fragment_audit_theater, 13);
    layoutIdToIndex.put(R.layout.fragment_drama, 14);
    layoutIdToIndex.put(R.layout.fragment_home, 15);
    layoutIdToIndex.put(R.layout.fragment_little_video, 16);
    layoutIdToIndex.put(R.layout.fragment_mine, 17);
    layoutIdToIndex.put(R.layout.fragment_my_follow, 18);
    layoutIdToIndex.put(R.layout.fragment_theater, 19);
    layoutIdToIndex.put(R.layout.fragment_vip, 20);
    layoutIdToIndex.put(R.layout.item_drama, 21);
    layoutIdToIndex.put(R.layout.item_drama_category, 22);
    layoutIdToIndex.put(R.layout.item_follow_drama, 23);
    layoutIdToIndex.put(R.layout.item_search_history, 24);
    layoutIdToIndex.put(R.layout.item_vip, 25);
    layoutIdToIndex.put(R.layout.layout_head_bar, 26);
  }

  /**
   * Resolves a binding for a single inflated root view. It returns null when the layout is not in
   * layoutIdToIndex, and otherwise either returns a new binding or throws.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is absent from the table comes back as 0, which the check below treats as
    // not handled here.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of ours, so views from other
      // modules' layouts never reach the tag checks.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag is treated as an error and throws, rather
      // than returning null as an unknown layout does.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with exactly one string and either constructs that layout's
      // binding or throws, so control never falls from one case into the next.
      switch(localizedLayoutId) {
        case  1: {
          // The comparison is an exact string match. A root tag of
          // "layout/activity_drama_detail_0" builds ActivityDramaDetailBindingImpl, while any
          // other value, for example one with a different numeric suffix, reaches the throw below.
          if ("layout/activity_drama_detail_0".equals(tag)) {
            return new ActivityDramaDetailBindingImpl(component, view);
          }
          // The message names the expected layout and includes the received tag, which makes a
          // layout and tag mismatch visible at inflation time.
          throw new IllegalArgumentException("The tag for activity_drama_detail is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_drama_history_0".equals(tag)) {
            return new ActivityDramaHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drama_history is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_drama_search_0".equals(tag)) {
            return new ActivityDramaSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drama_search is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_follow_0".equals(tag)) {
            return new ActivityFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_lead_0".equals(tag)) {
            return new ActivityLeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lead is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_teenager_mode_0".equals(tag)) {
            return new ActivityTeenagerModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenager_mode is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/dialog_message_0".equals(tag)) {
            return new DialogMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/dialog_un_lock_0".equals(tag)) {
            return new DialogUnLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_un_lock is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/dialog_vip_exit_0".equals(tag)) {
            return new DialogVipExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_exit is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_audit_theater_0".equals(tag)) {
            return new FragmentAuditTheaterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audit_theater is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_drama_0".equals(tag)) {
            return new FragmentDramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_little_video_0".equals(tag)) {
            return new FragmentLittleVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_little_video is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_my_follow_0".equals(tag)) {
            return new FragmentMyFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_follow is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_theater_0".equals(tag)) {
            return new FragmentTheaterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theater is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_vip_0".equals(tag)) {
            return new FragmentVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/item_drama_0".equals(tag)) {
            return new ItemDramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drama is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_drama_category_0".equals(tag)) {
            return new ItemDramaCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drama_category is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/item_follow_drama_0".equals(tag)) {
            return new ItemFollowDramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow_drama is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/item_search_history_0".equals(tag)) {
            return new ItemSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/item_vip_0".equals(tag)) {
            return new ItemVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/layout_head_bar_0".equals(tag)) {
            return new LayoutHeadBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_head_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, since every case inside the switch either returns
    // or throws.
    return null;
  }

  /**
   * Variant for layouts whose content is spread over several root views; the tag of the first view
   * stands for the whole array.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same layout-to-index table as the single-view overload, so the same layout ids
    // count as known here.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and the remaining views are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As with the single-view overload, a known layout with an untagged first view throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so after the tag check every known layout falls through to
      // null. A binding is never produced from a view array here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Converts a root-view tag string such as "layout/fragment_home_0" into its R.layout id,
   * returning 0 for anything it does not recognize.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 directly, without a map lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag that is missing from the map gives null, which is reported as 0. Otherwise the Integer
    // is unboxed, so "layout/item_vip_0" returns R.layout.item_vip.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a binding property id, or null when the id has no entry.
   * SparseArray.get returns null for keys outside 0 to 18.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class whose map is built by its own static initializer, and whose only reader is
   * getLayoutId.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Holds one key for each of the 26 layouts. The capacity is only a sizing hint, so adding a
     * layout does not require changing it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Each key must be identical to the string that getDataBinder compares for the same layout.
      // If the two copies differ, getLayoutId and getDataBinder disagree about which tag belongs
      // to a layout.
      sKeys.put("layout/activity_drama_detail_0", R.layout.activity_drama_detail);
      sKeys.put("layout/activity_drama_history_0", R.layout.activity_drama_history);
      sKeys.put("layout/activity_drama_search_0", R.layout.activity_drama_search);
      sKeys.put("layout/activity_follow_0", R.layout.activity_follow);
      sKeys.put("layout/activity_lead_0", R.layout.activity_lead);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_teenager_mode_0", R.layout.activity_teenager_mode);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_message_0", R.layout.dialog_message);
      sKeys.put("layout/dialog_un_lock_0", R.layout.dialog_un_lock);
      sKeys.put("layout/dialog_vip_exit_0", R.layout.dialog_vip_exit);
      sKeys.put("layout/fragment_audit_theater_0", R.layout.fragment_audit_theater);
      sKeys.put("layout/fragment_drama_0", R.layout.fragment_drama);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_little_video_0", R.layout.fragment_little_video);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_follow_0", R.layout.fragment_my_follow);
      sKeys.put("layout/fragment_theater_0", R.layout.fragment_theater);
      sKeys.put("layout/fragment_vip_0", R.layout.fragment_vip);
      sKeys.put("layout/item_drama_0", R.layout.item_drama);
      sKeys.put("layout/item_drama_category_0", R.layout.item_drama_category);
      sKeys.put("layout/item_follow_drama_0", R.layout.item_follow_drama);
      sKeys.put("layout/item_search_history_0", R.layout.item_search_history);
      sKeys.put("layout/item_vip_0", R.layout.item_vip);
      sKeys.put("layout/layout_head_bar_0", R.layout.layout_head_bar);
    }
  }

  /**
   * Holder class for the id-to-name table that convertBrIdToString reads; the ids run contiguously
   * from 0 to 18.
   */
  public static final class InnerBrLookup {
    /**
     * Nineteen entries are put below, which matches the initial capacity.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Id 0 is mapped to the name "_all". Every other id from 1 to 18 maps to one named binding
      // property, listed in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "imgRs");
      sKeys.put(3, "item");
      sKeys.put(4, "loadMoreState");
      sKeys.put(5, "onClickBack");
      sKeys.put(6, "onClickCancel");
      sKeys.put(7, "onClickClose");
      sKeys.put(8, "onClickConfirm");
      sKeys.put(9, "onClickJump");
      sKeys.put(10, "onClickListener");
      sKeys.put(11, "page");
      sKeys.put(12, "position");
      sKeys.put(13, "selectIndex");
      sKeys.put(14, "selectModel");
      sKeys.put(15, "teenagerMode");
      sKeys.put(16, "title");
      sKeys.put(17, "url");
      sKeys.put(18, "viewModel");
    }
  }
}
