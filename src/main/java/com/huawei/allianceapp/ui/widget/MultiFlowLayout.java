/*
 * Lays out one TextView per ProductDropDownModule in rows that wrap when the next child would pass
 * the width limit, and tracks which items are selected. setDropDownDataList stores the list and
 * rebuilds the children. onMeasure measures them, then layoutFlow computes each child's rectangle
 * and stores it as the child's tag, which onLayout reads back, so a measure pass must come before
 * layout. A click flips the module's enabled flag and edits selectedViews: the "all" item clears
 * the others, and single-select mode keeps one item. Each draw recolours every child from the
 * enabled flags, and getEnabled flattens the codes of the enabled modules.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.module.ProductDropDownModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiFlowLayout<T> extends ViewGroup {
    /**
     * The three colour fields hold resource ids, resolved through getColor or
     * setBackgroundResource when used.
     */
    public int selectedColor = R.color.alliance_standard_color_blue_style;
    public int normalColor = R.color.alliance_standard_color_main;
    public int backgroundColor = R.color.alianceapp_white;
    /**
     * Passed to setTextSize on each item created by createItemView, so a change only shows on
     * items built afterwards.
     */
    public int textSize = 12;
    /**
     * Set when the "all" item is chosen and cleared when another item is chosen or by
     * clearEnabled. While it is set, getEnabled returns an empty list.
     */
    public boolean allSelected = false;
    /**
     * When false, choosing a new item first deselects the oldest view in selectedViews, so at most
     * one item stays selected.
     */
    public boolean multiSelect = true;
    /**
     * The four padding values are applied to each item TextView when it is created. Changing them
     * later does not touch existing items.
     */
    public int itemPaddingLeft = 30;
    public int itemPaddingRight = 30;
    public int itemPaddingTop = 0;
    public int itemPaddingBottom = 30;
    public Context context;
    public List<ProductDropDownModule<T>> dataList;

    /**
     * The item views currently highlighted. onItemClick edits it, and onDraw rebuilds it from the
     * enabled flags.
     */
    public List<View> selectedViews = new ArrayList<>();

    public MultiFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setBackgroundResource(backgroundColor);
    }

    public MultiFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setBackgroundResource(backgroundColor);
    }

    public MultiFlowLayout(Context context) {
        super(context);
        this.context = context;
        setBackgroundResource(backgroundColor);
    }

    /**
     * Children are rebuilt in list order, one per data item. A null list leaves the layout empty.
     */
    public final void refreshItemViews() {
        removeAllViews();
        if (dataList != null) {
            for (ProductDropDownModule<T> item : dataList) {
                View child = createItemView(item);
                addView(child);
            }
        }
    }

    /**
     * 布局时调用
     *
     * @param changed 当前布局是否改变
     * @param l       此视图相对于其父级的左位置
     * @param t       此视图相对于其父级的顶部位置
     * @param r       此视图相对于其父级的右位置
     * @param b       此视图相对于其父级的下部位置。
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);


            // This is the Rect that layoutFlow stored during measure. A child must have been
            // through onMeasure since it was added, because the tag is cast and used without a
            // null check.
            Rect cr = (Rect) getChildAt(i).getTag();
            child.layout(cr.left, cr.top, cr.right, cr.bottom);
        }
    }

    /**
     * 测量时调用
     *
     * @param widthMeasureSpec  横向空间大小以及模式
     * @param heightMeasureSpec 竖向空间大小以及模式
     *                          <p>
     *                          MeasureSpec.UNSPECIFIED：父容器不对View做任何限制
     *                          MeasureSpec.AT_MOST：父容器指定了一个可用大小，即View不能大于这个值
     *                          MeasureSpec.EXACTLY：父容器已经检测出View所需要的精确大小，View应该使用给出的这个值
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first because layoutFlow reads their measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        // 横向模式
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);

        // 竖向模式
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // 竖向空间大小
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int widthNeedSize = 0;
        int heightNeedSize = 0;
        // The row limit is the full spec width minus the right padding, while rows start at the
        // left padding. For example, width 720 with right padding 20 stops rows at x = 700.
        Map<String, Integer> map = layoutFlow(widthSpecSize - getPaddingRight());//布局并返回childView大小
        // With an UNSPECIFIED width no case matches, so the measured width stays 0.
        switch (widthSpecMode) {
            case MeasureSpec.EXACTLY:
                widthNeedSize = widthSpecSize;
                break;
            case MeasureSpec.AT_MOST:
                widthNeedSize = map.get("allChildWidth");
                break;
        }
        // Height follows the spec when it is EXACTLY; otherwise it is the total flow height from
        // layoutFlow.
        switch (heightSpecMode) {
            case MeasureSpec.EXACTLY:
                heightNeedSize = heightSpecSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                heightNeedSize = map.get("allChildHeight");
                break;
        }
        setMeasuredDimension(widthNeedSize, heightNeedSize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // selectedViews is discarded here and rebuilt from the data flags. Its contents between
        // draws reflect only the clicks since the last draw.
        AppLog.logVerbose(MultiFlowLayout.class.getSimpleName(), "onDraw: selectViews size = " + selectedViews.size());
        selectedViews.clear();
        // Each TextView is reset to normalColor. Matching against item.name is by displayed text,
        // so a view is highlighted when any item with its text is enabled.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(getContext().getColor(normalColor));
                for (ProductDropDownModule<T> item : dataList) {
                    if (getViewText(child).equals(item.name)) {
                        // Enabled items are collected again on every draw, so selectedViews
                        // follows the enabled flags.
                        if (item.enabled) {
                            selectedViews.add(child);
                        }
                    }
                }

            }
        }
        // A second pass paints every collected view in selectedColor over the normal colour set
        // above.
        if (selectedViews.size() > 0) {
            for (View selectedView : selectedViews) {
                if (selectedView instanceof TextView) {
                    ((TextView) selectedView).setTextColor(getContext().getColor(selectedColor));
                }
            }
        }
    }

    /**
     * 测量子View的下一次出现的xy值
     **/
    public final Map<String, Integer> layoutFlow(int maxWidthSize) {
        // Placement starts at the top-left padding. autoWidth stays true only while every child
        // fits on the first row.
        int curLeft = getPaddingLeft();
        int curTop = getPaddingTop();
        boolean autoWidth = true;
        int maxLineHeight = 0;
        int finalChildWidth;

        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();

            // 获取view的MarginLayoutParams
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) childView.getLayoutParams();
            // 确定child需要的宽高，加上margin
            int childNeedWidth = childWidth + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
            // Worked example: limit 300, left padding 0, children needing widths 120, 120 and 100.
            // The first two end at 120 and 240. The third would reach 340, so it wraps: curLeft
            // resets to 0, curTop grows by the row height, and the child ends at 100.
            int childNeedHeight = childHeight + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;

            // 1：不换行
            if (curLeft + childNeedWidth <= maxWidthSize) {
                // 获取每行最大的行高
                maxLineHeight = Math.max(maxLineHeight, childNeedHeight);
                // left值
                finalChildWidth = curLeft + childNeedWidth;
                // finalChildWidth is the right edge of the child including its right margin, and
                // it becomes the start of the next child.
                curLeft = finalChildWidth;
            } else { // 2：换行
                // left值
                curLeft = getPaddingLeft();
                // top值
                curTop += maxLineHeight;
                // left值
                finalChildWidth = curLeft + childNeedWidth;
                curLeft = finalChildWidth;
                // The new row's height starts from this child alone.
                maxLineHeight = childNeedHeight;
                // Any wrap makes the reported width the full limit. This includes a first child
                // wider than the limit, which wraps with a zero line height and so stays on the
                // first row.
                autoWidth = false;
            }

            // The stored rectangle removes the margins from the slot. Its left is the slot start
            // plus leftMargin and its right is the slot end minus rightMargin. onLayout applies it
            // as is.
            childView.setTag(new Rect(finalChildWidth - childNeedWidth + marginLayoutParams.leftMargin,
                    curTop + marginLayoutParams.topMargin,
                    finalChildWidth - marginLayoutParams.rightMargin,
                    curTop + childNeedHeight - marginLayoutParams.bottomMargin));
        }
        // onMeasure reads the keys "allChildWidth" and "allChildHeight" from this map.
        Map<String, Integer> map = new HashMap<>();
        if (autoWidth) {
            map.put("allChildWidth", curLeft);
        } else {
            map.put("allChildWidth", maxWidthSize);
        }

        // Height is the top of the last row plus that row's tallest child plus bottom padding. Top
        // padding is already in curTop.
        map.put("allChildHeight", curTop + maxLineHeight + getPaddingBottom());
        return map;
    }

    public final View createItemView(final ProductDropDownModule<T> tagName) {
        // LinearLayout.LayoutParams extends MarginLayoutParams, which is what layoutFlow casts
        // each child's params to.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        final TextView tv = new TextView(getContext());
        tv.setPadding(itemPaddingLeft, itemPaddingTop, itemPaddingRight, itemPaddingBottom);
        tv.setText(tagName.name);
        // A 10-em maximum with single-line mode caps the width of an item.
        tv.setMaxEms(10);
        tv.setSingleLine();
        tv.setTextSize(textSize);
        tv.setLayoutParams(params);
        tv.setTextColor(getContext().getColor(normalColor));

        // The listener captures the module, so a click toggles that module's own flag.
        tv.setOnClickListener(v -> onItemClick(tagName, v));
        return tv;
    }

    /**
     * Any non-null view is cast to TextView. A null view gives "".
     */
    public final String getViewText(View view) {
        if (view != null) {
            return ((TextView) view).getText().toString();
        }
        return "";
    }

    /**
     * Worked example with multiSelect false and "A" selected: clicking "B" finds no "all" view,
     * deselects and disables "A", adds "B", then flips B's flag to true below.
     */
    public final void onItemClick(final ProductDropDownModule<T> tagName, View view) {
        // Deselecting removes only the first selected view whose text matches the module's name.
        if (tagName.enabled) { //已经选中那么选中列表移除
            for (int i = 0; i < selectedViews.size(); i++) {
                if (getViewText(selectedViews.get(i)).equals(tagName.name)) {
                    selectedViews.remove(i);
                    break;
                }
            }
        } else {
            //未选中那么选中列表添加
            if (getViewText(view).equals(getContext().getString(R.string.product_state_all)) ||
                    getViewText(view).equals(getContext().getString(R.string.service_item_all))) {
                //全量全选那么单独选中，其他不选中
                //删除已被选中的所有view
                for (View selectedView : selectedViews) {
                    // disableItem clears the flag on every data item whose name matches the view's
                    // text. Only the "all" view stays selected after this.
                    disableItem(selectedView);
                }
                selectedViews.clear();
                allSelected = true;
            } else {
                // Choosing an ordinary item drops the first selected "all" view, if one is
                // present, before adding the new one.
                for (int i = 0; i < selectedViews.size(); i++) {
                    if (getViewText(selectedViews.get(i)).equals(getContext().getString(R.string.product_state_all)) ||
                            getViewText(selectedViews.get(i)).equals(getContext().getString(R.string.service_item_all))) {
                        //该view被选中,并删除已被选中的view
                        disableItem(selectedViews.get(i));
                        selectedViews.remove(i);
                        break;
                    }
                }
                if (!multiSelect) {
                    if (selectedViews.size() > 0) {
                        disableItem(selectedViews.get(0));
                        selectedViews.remove(0);
                    }
                }
                allSelected = false;
            }
            //添加已被选中的view

            selectedViews.add(view);
        }

        // The flag flips after the list edits for both branches. invalidate then leads to a draw
        // that recolours items from the flags.
        tagName.enabled = !tagName.enabled;
        AppLog.logVerbose(MultiFlowLayout.class.getSimpleName(), "setOnClickListener ");
        invalidate();
    }

    /**
     * Every item whose name matches is cleared, including duplicates with the same name.
     */
    private void disableItem(View view) {
        for (ProductDropDownModule<T> item : dataList) {
            if (getViewText(view).equals(item.name)) {
                item.enabled = false;
            }
        }
    }

    /**
     * 获取值
     */
    public List<ProductDropDownModule<T>> getData() {
        return dataList;
    }

    /**
     * 获取值
     */
    public List<T> getEnabled() {
        // While "all" is selected this returns an empty list. Otherwise it flattens the codes of
        // enabled modules in data order. For example, enabled modules with codes [1, 2] and [5]
        // give [1, 2, 5].
        if (allSelected) {
            //是否全选
            return new ArrayList<>();
        }
        int size = dataList.size();
        List<T> codeList = new ArrayList<>(size);
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                ProductDropDownModule<T> module = dataList.get(i);
                if (module.enabled) {
                    for (T item : module.code) {
                        codeList.add(item);
                    }
                }
            }

        }
        return codeList;
    }


    /**
     * 原始数据
     */
    public void setDropDownDataList(List<ProductDropDownModule<T>> data) {
        dataList = data;

        refreshItemViews();
    }

    /**
     * 设置已选择的Id
     *
     * @param ids 选择的 id
     */
    public void setEnabled(int[] ids) {
        // A module is marked through its setEnabled when any of its codes matches any id. Integer
        // codes are compared by string form; other codes are compared with equals against the id's
        // string, so a String code "7" matches id 7. The break only ends the code loop, so later
        // ids are still checked. Neither allSelected nor the display is touched here.
        int size = dataList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                ProductDropDownModule<T> module = dataList.get(i);
                for (int j = 0; j < ids.length; j++) {
                    for (T code : module.code) {
                        if (code instanceof Integer) {
                            if (String.valueOf(code).equals(String.valueOf(ids[j]))) {
                                module.setEnabled();
                                break;
                            }
                        } else {
                            if (code.equals(String.valueOf(ids[j]))) {
                                module.setEnabled();
                                break;
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * 清除选择
     */
    public void clearEnabled() {
        // allSelected is reset even for an empty list. View colours are reset only when the list
        // has items, and no redraw is requested here.
        int size = dataList.size();
        allSelected = false;

        if (size > 0) {
            for (int i = 0; i < size; i++) {
                ProductDropDownModule<T> module = dataList.get(i);
                if (module.enabled) {
                    module.enabled = false;
                }
            }
            clearSelectedViews();
        }
    }

    /**
     * 清除选中的view
     */
    public void clearSelectedViews() {
        // Restores normalColor on the highlighted views and empties the list. It leaves the data
        // flags unchanged.
        if (selectedViews != null && selectedViews.size() > 0) {
            for (View selectedView : selectedViews) {
                ((TextView) selectedView).setTextColor(getContext().getColor(normalColor));
            }
            selectedViews.clear();
        }
    }


    /**
     * Takes a drawable or colour resource id, the same as the constructor default.
     */
    public void setBgColor(int bgRes) {
        setBackgroundResource(bgRes);
    }


    /**
     * Existing items keep their size until refreshItemViews or setDropDownDataList rebuilds them.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }


}
