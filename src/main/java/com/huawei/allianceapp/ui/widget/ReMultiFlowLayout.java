/*
 * Lays out one single-line TextView per ProductDropDownModule, left to right, wrapping to a new
 * row when the next item would pass the available width, and tracks which items are selected.
 * onMeasure measures the children and calls measureFlow, which stores each child's Rect in its tag
 * and returns the total size; onLayout only places children at those cached rects. Selection is
 * held twice and must stay in step: each module's enabled flag and the selectedViews list.
 * onItemClicked updates both and invalidates, onDraw repaints colors from selectedViews, and
 * getEnabled reads the codes of enabled modules.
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
import com.huawei.allianceapp.NumberPickerUtil;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.module.ProductDropDownModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReMultiFlowLayout<T> extends ViewGroup {
    /**
     * Backing modules, one per child view in the same order; views are matched back to modules by
     * comparing their text with each module's name.
     */
    public List<ProductDropDownModule<T>> data;

    /**
     * Color resource ids, resolved with getColor each time they are applied.
     */
    public int selectedColor = R.color.alliance_standard_color_blue_style;

    public int normalColor = R.color.alliance_standard_color_main;

    /**
     * Views currently painted in selectedColor; clicks and the first draw after a rebuild fill it,
     * and onDraw and resetSelectedColors read it.
     */
    public List<View> selectedViews = new ArrayList<>();

    /**
     * Size in scaled pixels, read only when item views are created, so it must be set before the
     * data.
     */
    public int textSize = 12;

    public boolean singleSelect = true;

    public Context context;

    /**
     * Only the first draw after the item views are built copies enabled modules into
     * selectedViews; after that, clicks keep the list in step.
     */
    public int drawCount = 0;

    /**
     * Set when an item showing the product-state or service-item "all" string is chosen;
     * getEnabled then returns an empty list whatever the enabled flags say.
     */
    public boolean allSelected = false;

    public ReMultiFlowLayout(Context context) {
        super(context);
        this.context = context;
    }

    public ReMultiFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ReMultiFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Reset selected color
     */
    public void resetSelectedColors() {
        if (selectedViews != null && selectedViews.size() > 0) {
            for (View view : selectedViews) {
                TextView tempView = (TextView) view;
                tempView.setTextColor(getContext().getColor(normalColor));
            }
            selectedViews.clear();
        }
    }

    /**
     * The rectangle area of the subcontrol is calculated based on the positions of the subcontrols.
     *
     * @param widthMeasureSpec available width
     * @return The width and height occupied.
     */
    public final Map<String, Integer> measureFlow(int widthMeasureSpec) {
        // widthMeasureSpec here is a plain pixel width, not a MeasureSpec: onMeasure passes the
        // spec size minus the right padding. Take no padding or margins, width 100 and three 40x20
        // children. The first two sit at x 0-40 and 40-80. The third would end at 120, so it wraps
        // to x 0-40, y 20-40. The result is width 100 and height 40.
        int leftPadding = getPaddingLeft();
        int topPadding = getPaddingTop();
        // Stays true only while every child fits on the first row; then the reported width is
        // where the last child ends rather than the full width.
        boolean isFull = true;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            // createItemView gives children LinearLayout.LayoutParams, which extend
            // MarginLayoutParams, so this cast holds for them.
            MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
            int childFactWidth = layoutParams.leftMargin + layoutParams.rightMargin + childWidth;
            int childFactHeight = layoutParams.topMargin + layoutParams.bottomMargin + childHeight;
            if (leftPadding + childFactWidth > widthMeasureSpec) {
                leftPadding = getPaddingLeft();
                // Wrapping moves the row down by the finished row's height and starts the new
                // row's height from this child.
                topPadding += lineHeight;
                lineHeight = childFactHeight;
                isFull = false;
            }
            lineHeight = Math.max(lineHeight, childFactHeight);
            leftPadding += childFactWidth;
            // Cache the child's rect for onLayout.
            Rect rect = new Rect(leftPadding - childFactWidth + layoutParams.leftMargin,
                    topPadding + layoutParams.topMargin,
                    leftPadding - layoutParams.rightMargin,
                    topPadding + childFactHeight - layoutParams.bottomMargin);
            childView.setTag(rect);
        }
        Map<String, Integer> result = new HashMap<>();
        if (isFull) {
            result.put("allChildWidth", leftPadding);
        } else {
            result.put("allChildWidth", widthMeasureSpec);
        }
        // The last row's height is added here because it is only folded into topPadding when a
        // later child wraps.
        int allChildHeight = topPadding + lineHeight + getPaddingBottom();
        result.put("allChildHeight", allChildHeight);
        return result;
    }

    /**
     * Builds the view for one module with no left padding, 12dp top and bottom padding, and 16dp
     * right padding that acts as the gap to the next item. Text is capped at ten ems on one line.
     * Each view starts in normalColor; onDraw applies the selected color later.
     */
    public final View createItemView(final ProductDropDownModule<T> viewModel) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(this.getContext());
        int leftPadding;
        int topPadding;
        float density = this.context.getResources().getDisplayMetrics().density;
        leftPadding = NumberPickerUtil.multiplyAndRound(density, 16.0f);
        topPadding = NumberPickerUtil.multiplyAndRound(density, 12.0f);

        textView.setPadding(0, topPadding, leftPadding, topPadding);
        textView.setText(viewModel.name);
        textView.setMaxEms(10);
        textView.setSingleLine();
        textView.setTextSize(textSize);
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(getContext().getColor(normalColor));
        // The lambda keeps this module, so a click always toggles the module the view was built
        // for.
        textView.setOnClickListener(view -> onItemClicked(viewModel, view));
        return textView;
    }

    /**
     * Returns an empty string for null, so name comparisons simply fail instead of throwing.
     */
    public final String getViewText(View view) {
        if (view != null) {
            TextView textView = (TextView) view;
            return textView.getText().toString();
        }
        return "";
    }

    /**
     * viewModel.enabled still holds the state from before the click and is flipped at the end. An
     * enabled item is deselected by removing the first selected view with the same text. A
     * disabled item is added to selectedViews after one of three steps. An "all" item clears the
     * list. With singleSelect true, only a previously chosen "all" item is dropped. With
     * singleSelect false, every other module is disabled and the list emptied. Example with
     * singleSelect false: A and B are chosen and C is tapped, so A and B are disabled and only C
     * remains.
     */
    public final void onItemClicked(ProductDropDownModule viewModel, View view) {
        if (viewModel.enabled) {
            for (int i = 0; i < selectedViews.size(); i++) {
                if (getViewText(selectedViews.get(i)).equals(viewModel.name)) {
                    selectedViews.remove(i);
                    break;
                }
            }
        } else {
            if (getViewText(view).equals(getContext().getString(R.string.product_state_all)) ||
                    getViewText(view).equals(getContext().getString(R.string.service_item_all))) {
                // Only the list is cleared; other modules keep their enabled flags, which
                // getEnabled ignores while allSelected is true.
                selectedViews.clear();
                allSelected = true;
            } else {
                if (singleSelect) {
                    for (int i = 0; i < selectedViews.size(); i++) {
                        if (getViewText(selectedViews.get(i)).equals(getContext().getString(R.string.product_state_all)) ||
                                getViewText(selectedViews.get(i)).equals(getContext().getString(R.string.service_item_all))) {
                            selectedViews.remove(i);
                            break;
                        }
                    }
                } else {
                    for (ProductDropDownModule<T> entity : data) {
                        if (!entity.name.equals(viewModel.name)) {
                            entity.enabled = false;
                        }
                    }
                    if (selectedViews.size() > 0) {
                        selectedViews.clear();
                    }
                }
                allSelected = false;
            }
            selectedViews.add(view);
        }
        viewModel.enabled = !viewModel.enabled;
        AppLog.logVerbose(ReMultiFlowLayout.class.getSimpleName(), "setOnClickListener ");
        // Invalidating lets onDraw repaint colors from the updated selectedViews.
        invalidate();
    }

    /**
     * Deselect all items.
     */
    public void disableAll() {
        // data must already be set; flags are cleared and colors reset only when it has items,
        // while allSelected is cleared either way.
        int count = data.size();
        allSelected = false;
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                data.get(i).enabled = false;
            }
            resetSelectedColors();
        }
    }

    public List<ProductDropDownModule<T>> getData() {
        return data;
    }

    /**
     * Flattens the codes of every enabled module in data order, so a module with several codes
     * adds all of them.
     */
    public List<T> getEnabled() {
        if (allSelected) {
            return new ArrayList<>();
        }
        int count = data.size();
        List<T> list = new ArrayList<>(count);
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                ProductDropDownModule<T> viewModel = data.get(i);
                if (viewModel.enabled) {
                    for (T t : viewModel.code) {
                        list.add(t);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Rebuild the item views from the data.
     */
    public final void rebuildViews() {
        // selectedViews is cleared along with the old children and drawCount reset to 0, so the
        // next draw seeds the selection again from the enabled flags.
        removeAllViews();
        selectedViews.clear();
        drawCount = 0;
        if (data != null) {
            for (ProductDropDownModule<T> viewModel : data) {
                this.addView(createItemView(viewModel));
            }
        }
    }

    /**
     * Sets the data and the selection mode, then rebuilds the item views.
     *
     * @param viewModels List of data objects.
     * @param singleSelect selection mode
     */
    public void setDataList(List<ProductDropDownModule<T>> viewModels, boolean singleSelect) {
        data = viewModels;
        this.singleSelect = singleSelect;
        rebuildViews();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        AppLog.logVerbose(ReMultiFlowLayout.class.getSimpleName(), "onDraw: selectViews size = " + selectedViews.size());
        // Every child is first reset to normalColor. Only on the first draw after a rebuild are
        // children whose text matches an enabled module added to selectedViews. From then on the
        // list alone decides which children get selectedColor.
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof TextView) {
                TextView text = (TextView) childAt;
                text.setTextColor(getContext().getColor(normalColor));
                for (ProductDropDownModule<T> entity : data) {
                    if (getViewText(childAt).equals(entity.name) && entity.enabled) {
                        if (drawCount < 1) {
                            selectedViews.add(childAt);
                        }
                    }
                }
            }
        }
        if (selectedViews.size() > 0) {
            for (View view : selectedViews) {
                if (view instanceof TextView) {
                    TextView selectedView = (TextView) view;
                    selectedView.setTextColor(getContext().getColor(selectedColor));
                }
            }
        }
        drawCount++;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Determine the placement of subviews.
        for (int i = 0; i < getChildCount(); i++) {
            // Uses the Rect tags stored by measureFlow, so a measure pass must come first; the
            // rects are already relative to this view, with padding included.
            View childAt = getChildAt(i);
            Rect rect = (Rect) getChildAt(i).getTag();
            childAt.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int measureSize = MeasureSpec.getSize(widthMeasureSpec);
        int measureMode = MeasureSpec.getMode(widthMeasureSpec);
        int measureSizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int measureModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // Subtracting the right padding makes items wrap before it; an EXACTLY width of 300 with
        // right padding 10 wraps any item that would end past x 290.
        int width = measureSize - getPaddingRight();
        Map<String, Integer> result = measureFlow(width);
        int sizeW = 0;
        // An UNSPECIFIED width leaves the width at 0; an UNSPECIFIED height takes the flow's height.
        if (measureMode == MeasureSpec.EXACTLY) {
            sizeW = measureSize;
        } else if (measureMode == MeasureSpec.AT_MOST) {
            //At most mode uses the width of all sub-controls.
            sizeW = result.get("allChildWidth");
        }

        int sizeH = 0;
        if (measureModeHeight == MeasureSpec.EXACTLY) {
            sizeH = measureSizeHeight;
        } else if (measureModeHeight == MeasureSpec.AT_MOST || measureModeHeight == MeasureSpec.UNSPECIFIED) {
            sizeH = result.get("allChildHeight");
        }
        //Sets the measured width and height.
        setMeasuredDimension(sizeW, sizeH);
    }

    /**
     * Sets the drop-down data and rebuilds the item views.
     *
     * @param viewModels ProductDropDownModule list.
     */
    public void setDropDownDataList(List<ProductDropDownModule<T>> viewModels) {
        // Unlike setDataList, this leaves singleSelect as it was.
        data = viewModels;
        rebuildViews();
    }

    /**
     * Calls setEnabled on each module with a code matching any status value, compared by string
     * form. An Integer code 3 and a String code "3" both match status 3; other code types match
     * only if they equal that string. The break stops at the first matching code for each status
     * value, but later status values are still checked. Nothing is repainted here, and onDraw
     * reads enabled flags into selectedViews only on its first pass after a rebuild.
     */
    public void setEnabled(int[] status) {
        int count = data.size();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                ProductDropDownModule<T> entity = data.get(i);
                for (int j = 0; j < status.length; j++) {
                    for (T t : entity.code) {
                        if (t instanceof Integer) {
                            if (!String.valueOf(t).equals(String.valueOf(status[j]))) {
                                continue;
                            }
                        } else {
                            if (!t.equals(String.valueOf(status[j]))) {
                                continue;
                            }
                        }
                        entity.setEnabled();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Affects only item views created afterwards by setDataList or setDropDownDataList.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
