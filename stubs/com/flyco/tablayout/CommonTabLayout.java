/*
 * Stand-in for FlycoTabLayout's CommonTabLayout (not served here): a row of tabs, each an icon
 * over a title; the current tab shows its selected icon and a dark title. A tap selects the tab
 * and tells the listener.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
  private final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
  private OnTabSelectListener listener;
  private int currentTab;

  public CommonTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
  }

  /**
   * FlycoTabLayout throws IllegalStateException for a null or empty tab list, while this stub
   * takes an empty list unchecked (a null one fails in addAll).
   */
  public void setTabData(ArrayList<CustomTabEntity> tabData) {
    tabs.clear();
    tabs.addAll(tabData);
    removeAllViews();
    float density = getResources().getDisplayMetrics().density;
    for (int i = 0; i < tabs.size(); i++) {
      final int position = i;
      LinearLayout tab = new LinearLayout(getContext());
      tab.setOrientation(VERTICAL);
      tab.setGravity(Gravity.CENTER);
      ImageView icon = new ImageView(getContext());
      tab.addView(icon, new LayoutParams((int) (24 * density), (int) (24 * density)));
      TextView title = new TextView(getContext());
      title.setText(tabs.get(i).getTabTitle());
      title.setTextSize(12);
      title.setGravity(Gravity.CENTER);
      tab.addView(title);
      tab.setOnClickListener(v -> {
        if (position == currentTab) {
          if (listener != null) listener.onTabReselect(position);
        } else {
          setCurrentTab(position);
          if (listener != null) listener.onTabSelect(position);
        }
      });
      addView(tab, new LayoutParams(0, (int) (56 * density), 1f));
    }
    update();
  }

  public void setOnTabSelectListener(OnTabSelectListener listener) {
    this.listener = listener;
  }

  public int getCurrentTab() {
    return currentTab;
  }

  public void setCurrentTab(int currentTab) {
    this.currentTab = currentTab;
    update();
  }

  private void update() {
    for (int i = 0; i < getChildCount(); i++) {
      LinearLayout tab = (LinearLayout) getChildAt(i);
      boolean selected = i == currentTab;
      // The title colours are fixed here, while the library reads them from the tl_textSelectColor
      // and tl_textUnselectColor attributes.
      CustomTabEntity entity = tabs.get(i);
      ((ImageView) tab.getChildAt(0)).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
      ((TextView) tab.getChildAt(1)).setTextColor(selected ? Color.parseColor("#FF3D5A") : Color.parseColor("#9E9E9E"));
    }
  }
}
