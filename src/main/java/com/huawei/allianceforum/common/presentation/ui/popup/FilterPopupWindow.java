/*
 * Full-width dropdown that shows groups of options laid out in flex rows. addSection and
 * addSectionWithTitleRes only store display strings and a callback in a Section. Nothing is
 * inflated until show, which rebuilds every group, widens each title to the longest title's width
 * and highlights each group's selected option. Tapping an option maps its text back to the
 * caller's option object and dismisses the popup; tapping the shadow area only dismisses.
 */
package com.huawei.allianceforum.common.presentation.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.android.flexbox.FlexboxLayout;
import com.huawei.allianceforum.common.presentation.R;
import com.huawei.allianceforum.common.presentation.ui.PopupWindowWorkaround;

import java.util.LinkedList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 筛选弹窗，按分组展示可选项
 */
public class FilterPopupWindow extends PopupWindowWorkaround {

  public Context context;

  public ViewGroup sectionGroup;

  public List<Section> sections = new LinkedList<>();

  public View shadowView;

  public static String getTitle(Section section) {
    return section.title;
  }

  /**
   * Length difference used as a comparator, so the longest title by character count wins, not the
   * widest on screen.
   */
  public static int compareLength(String lv, String rv) {
    return lv.length() - rv.length();
  }

  public FilterPopupWindow(Context context) {
    super(context);
    this.context = context;

    setBackgroundDrawable(new ColorDrawable(0));
    setTouchable(true);
    setFocusable(true);
    setOutsideTouchable(true);
    setInputMethodMode(INPUT_METHOD_NOT_NEEDED);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

    View contentView =
        LayoutInflater.from(context).inflate(R.layout.forum_common_layout_filter_popup, null, false);

    setContentView(contentView);

    sectionGroup = contentView.findViewById(R.id.filter_section_group);

    shadowView = contentView.findViewById(R.id.shadow);
    shadowView.setOnClickListener(this::onShadowClick);
  }

  /**
   * 点击阴影区域直接关闭
   */
  public void onShadowClick(View view) {
    // just dismiss when clicking shadow blank area
    dismiss();
  }

  /**
   * 点击条目时候，未选中的条目回调外面，然后关闭
   */
  private void onItemClick(TextView item, Section section, String text, View view) {
    // The callback runs only when the tapped view is not in the selected state. The popup closes
    // either way.
    if (!item.isSelected()) {
      section.onSelect.accept(text);
    }
    dismiss();
  }

  /**
   * 设置要显示的选项
   *
   * @param sectionTitleRes 标题的字符串资源ID
   * @param options         选项集合
   * @param selected        选中的选项
   * @param optionToString  指定如何显示选项内容
   * @param onSelect        指定点击事件
   */
  public <T> void addSectionWithTitleRes(
      @StringRes int sectionTitleRes,
      @NonNull T selected,
      @NonNull List<T> options,
      @NonNull Function<T, String> optionToString,
      @NonNull Consumer<T> onSelect
  ) {
    addSection(context.getString(sectionTitleRes), selected, options, optionToString, onSelect);
  }

  /**
   * 设置要显示的选项
   *
   * @param sectionTitle   标题文本
   * @param selected       选中的选项
   * @param options        选项
   * @param optionToString 指定如何显示选项内容
   * @param onSelect       指定点击事件
   */
  public <T> void addSection(
      @Nullable String sectionTitle,
      @NonNull T selected,
      @NonNull List<T> options,
      @NonNull Function<T, String> optionToString,
      @NonNull Consumer<T> onSelect
  ) {
    // Display strings are computed once here. The selected option goes through the same function
    // so show can match it by text.
    List<String> displayNames = options.stream().map(optionToString).collect(Collectors.toList());

    Section section = new Section(
        sectionTitle,
        optionToString.apply(selected),
        displayNames,
        (name) -> selectItem(onSelect, options, displayNames, name)
    );

    sections.add(section);
  }

  /**
   * Maps a tapped string back to its option by position. With options [A, B] shown as ["New",
   * "Hot"], tapping "Hot" gives index 1 and passes B. If two options render to the same text, the
   * first one is chosen.
   */
  public static <T> void selectItem(Consumer<T> onSelect, List<T> options, List<String> displayNames, String selectedName) {
    onSelect.accept(options.get(displayNames.indexOf(selectedName)));
  }

  /**
   * Inflates a throwaway row, puts the longest title into its category view and measures it
   * unconstrained (0 means UNSPECIFIED on both axes). Every title gets this as its minimum width,
   * so the option rows line up. With no sections, an empty string is measured.
   */
  public final int measureCategoryWidth() {
    String maxCategoryText = sections.stream()
        .map(FilterPopupWindow::getTitle)
        .max(FilterPopupWindow::compareLength)
        .orElse("");

    TextView category = LayoutInflater.from(context)
        .inflate(R.layout.forum_common_layout_filter_popup_section_content, sectionGroup, false)
        .findViewById(R.id.category);

    category.setText(maxCategoryText);
    category.measure(0, 0);

    return category.getMeasuredWidth();
  }

  /**
   * 展示Filter，先绘制
   */
  public void show(View drawRef) {
    // Cleared first so a second show rebuilds the groups instead of adding a copy.
    sectionGroup.removeAllViews();
    int categoryWidth = measureCategoryWidth();

    for (Section section : sections) {
      View sectionView =
          LayoutInflater
              .from(context)
              .inflate(R.layout.forum_common_layout_filter_popup_section_content, sectionGroup, false);

      sectionGroup.addView(sectionView);

      FlexboxLayout flexBox = sectionView.findViewById(R.id.flex_box);

      // A group with an empty title skips this, and its category view keeps the layout's own
      // settings.
      if (!TextUtils.isEmpty(section.title)) {
        TextView sectionCategory = sectionView.findViewById(R.id.category);
        sectionCategory.setText(section.title);
        sectionCategory.setMinWidth(categoryWidth);
        sectionCategory.setVisibility(View.VISIBLE);
      }

      for (String option : section.options) {
        // The option whose text equals the selected text gets the highlight layout.
        // TextUtils.equals also accepts null.
        int layoutRes = TextUtils.equals(section.selected, option)
            ? R.layout.forum_common_layout_filter_item_highlight
            : R.layout.forum_common_layout_filter_item;

        View itemWrapper = LayoutInflater
            .from(context)
            .inflate(layoutRes, flexBox, false);

        TextView item = itemWrapper.findViewById(R.id.text_view);
        item.setText(option);
        item.setOnClickListener((view) -> onItemClick(item, section, option, view));
        flexBox.addView(itemWrapper);
      }
    }

    showAsDropDown(drawRef);
  }

  public static class Section {

    public final String title;

    public final String selected;

    public final List<String> options;

    public final Consumer<String> onSelect;

    public Section(String title, String selected, List<String> options, Consumer<String> onSelect) {
      // A null title is stored as empty, so the length and emptiness checks need no null handling.
      this.title = title == null ? "" : title;
      this.selected = selected;
      this.options = options;
      this.onSelect = onSelect;
    }
  }
}
