/*
 * Dropdown list of forum sections shown below an anchor view. The Builder supplies the anchor, the
 * sections (empty by default) and a click listener, and the constructor only inflates the content.
 * Each show call builds a new adapter over the sections, sizes the list from one measured row and
 * positions the window. Choosing a row dismisses the popup and then reports that section to the
 * listener.
 */
package com.huawei.allianceforum.common.presentation.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.allianceforum.common.presentation.R;
import com.huawei.allianceforum.common.presentation.ui.PopupWindowWorkaround;
import com.huawei.allianceforum.common.presentation.ui.SendTopicDropdownAdapter;
import com.huawei.allianceforum.common.presentation.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 版块显示Popup
 */
public class SectionPopupWindow {

  public final PopupWindowWorkaround popupWindow;

  public final Context context;

  public final View anchor;

  public List<Section> sections;

  public SendTopicDropdownAdapter.OnSectionClickListener sectionClickListener;

  public final View contentView;

  /**
   * 初始化
   */
  public SectionPopupWindow(Builder builder) {
    this.context = Builder.getAnchor(builder).getContext();
    this.anchor = Builder.getAnchor(builder);
    this.sections = builder.sections;
    this.sectionClickListener = Builder.getSectionClickListener(builder);

    contentView =
        LayoutInflater.from(context).inflate(R.layout.forum_common_dropdown_send_topic, null, false);

    popupWindow = new PopupWindowWorkaround(contentView);
  }

  /**
   * 回调
   */
  private void onSectionSelected(Section section) {
    // The popup is dismissed before the listener learns which section was picked.
    popupWindow.dismiss();
    sectionClickListener.onSectionClick(section);
  }

  /**
   * 显示 做一下基础调整
   */
  public void show() {
    popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setFocusable(true);
    popupWindow.setElevation(ScreenUtils.dpToPx(context, 4));

    SendTopicDropdownAdapter adapter =
        new SendTopicDropdownAdapter(sections, this::onSectionSelected);

    RecyclerView sendTopicDropdownRecyclerView =
        contentView.findViewById(R.id.send_topic_recyclerview);

    sendTopicDropdownRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    sendTopicDropdownRecyclerView.setAdapter(adapter);
    limitRecyclerViewHeight(sendTopicDropdownRecyclerView, adapter, sections);

    int[] location = new int[2];
    anchor.getLocationOnScreen(location);

    // With Gravity.END, x counts from the screen's right edge, so the popup's right edge lines up
    // with the anchor's right edge. Example: screen 1080, anchor left 900, width 150 gives 30. The
    // popup sits 5 dp below the anchor.
    int xOffset = ScreenUtils.getScreenWidth(context) - location[0] - anchor.getWidth();
    int yOffset = location[1] + anchor.getHeight() + ScreenUtils.dpToPx(context, 5);

    popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.END, xOffset, yOffset);
  }

  /**
   * 限制列表高度，最多显示6个条目的高度
   */
  public final void limitRecyclerViewHeight(
      RecyclerView sendTopicDropdownRecyclerView,
      SendTopicDropdownAdapter adapter,
      List<Section> sections
  ) {

    // With no adapter or no items there is nothing to measure, and the list keeps its inflated
    // size.
    if (null == adapter) {
      return;
    }

    if (adapter.getItemCount() <= 0) {
      return;
    }

    String longestSectionName = "";
    int longestSectionIndex = 0;

    // Finds the first section with the longest non-empty name by character count. Null sections
    // and empty names are skipped, and if none qualifies, index 0 is measured.
    for (int i = 0; i < sections.size(); ++i) {
      Section section = sections.get(i);
      String name;

      if (null == section || TextUtils.isEmpty(name = section.getName())) {
        continue;
      }

      if (longestSectionName.length() < name.length()) {
        longestSectionName = name;
        longestSectionIndex = i;
      }
    }

    try {
      // A detached holder is created and bound for that section, then measured unconstrained, so
      // its width is what the longest name needs.
      SendTopicDropdownAdapter.DropdownHolder viewHolder =
          adapter.createViewHolder(sendTopicDropdownRecyclerView,
              adapter.getItemViewType(longestSectionIndex));

      adapter.bindViewHolder(viewHolder, longestSectionIndex);

      viewHolder.itemView.measure(0, 0);
      viewHolder.itemView.setDrawingCacheEnabled(true);
      viewHolder.itemView.buildDrawingCache();

      int measuredHeight = viewHolder.itemView.getMeasuredHeight();
      int measuredWidth = viewHolder.itemView.getMeasuredWidth();

      // Width is that row's width; height is at most six rows. A 48 px row gives 288 px with 10
      // sections and 144 px with 3. The count comes from the sections list, not the adapter.
      sendTopicDropdownRecyclerView.setLayoutParams(new ConstraintLayout.LayoutParams(measuredWidth,
          measuredHeight * Math.min(6, sections.size())));
    } catch (RuntimeException e) {
      // A failure while measuring is only logged, and the list keeps its current layout params.
      AllianceAppForumLog.logDebug("SectionPopupWindow#limitRecyclerViewHeight RuntimeException limit recyclerview height failed.");
    } catch (Exception e) {
      AllianceAppForumLog.logDebug("SectionPopupWindow#limitRecyclerViewHeight limit recyclerview height failed.");
    }
  }

  /**
   * builder
   */
  public static final class Builder {

    public View anchor;

    /**
     * Starts empty, so a window built without setSections passes an empty list rather than null to
     * the adapter.
     */
    public List<Section> sections = new ArrayList<>();

    public SendTopicDropdownAdapter.OnSectionClickListener sectionClickListener;

    public Builder(View anchor) {
      this.anchor = anchor;
    }

    public static View getAnchor(Builder builder) {
      return builder.anchor;
    }

    public static SendTopicDropdownAdapter.OnSectionClickListener getSectionClickListener(Builder builder) {
      return builder.sectionClickListener;
    }

    public SectionPopupWindow build() {
      return new SectionPopupWindow(this);
    }

    public Builder setSectionClickListener(SendTopicDropdownAdapter.OnSectionClickListener sectionClickListener) {
      this.sectionClickListener = sectionClickListener;
      return this;
    }

    public Builder setSections(List<Section> sections) {
      this.sections = sections;
      return this;
    }
  }
}
