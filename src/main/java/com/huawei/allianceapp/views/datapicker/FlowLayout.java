/*
 * Shows a list of strings as clickable single-line text labels that wrap onto new rows, and keeps
 * one label selected. setData rebuilds the children through createItemView. onMeasure measures the
 * children and calls computeChildLayout, which stores each child's position as a Rect in its tag;
 * onLayout places the children from those tags, so it relies on a measure pass having run first. A
 * click records the selected view and invalidates; onDraw then recolors the labels and highlights
 * the selected one, and the listener receives the text and its index in items.
 */
package com.huawei.allianceapp.views.datapicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
  * Self-adaptive layout, the layout elements will be automatically arranged in place
 *
 */
public class FlowLayout extends ViewGroup {
    public View selectedView;

    public View previousSelectView;

    /**
     * Both color fields hold color resource IDs, not color values; each use resolves them through
     * getColor.
     */
    public int selectedTextColor = R.color.alliance_standard_color_blue_style;

    public int normalTextColor = R.color.alliance_standard_color_main;

    public SelectItemListener selectItemListener;

    /**
     * Backs the click handler's mapping from a clicked label's text to its position.
     */
    public List<String> items;

    public interface SelectItemListener {
        void onItemSelected(String data, int position);
    }

    public View getSelectView() {
        return selectedView;
    }

    /**
     * Reset the selection status of the item, only one item is selected at a time
     */
    public void clearSelection() {
        // onDraw recolors nothing while selectedView is null, so the old label's color must be
        // reset here; otherwise it would keep the highlight.
        if (selectedView != null) {
            TextView mTextviewLabel = (TextView) selectedView;
            mTextviewLabel.setTextColor(getContext().getColor(normalTextColor));
        }
        selectedView = null;
    }

    /**
     * Set the listener that is told about item click events
     */
    public void setNotifySelectItemListener(SelectItemListener listener) {
        this.selectItemListener = listener;
    }

    public final View createItemView(String data) {
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // setPadding takes left, top, right, bottom, so 8dp goes on the sides and 12dp on the top
        // and bottom.
        int padding = DisplayUtils.dpToPx(getContext(), 8);
        int paddingLR = DisplayUtils.dpToPx(getContext(), 12);

        TextView textview = new TextView(getContext());
        textview.setPadding(padding, paddingLR, padding, paddingLR);

        textview.setText(data);
        textview.setSingleLine();
        // setTextSize(float) reads 12 as scaled pixels.
        textview.setTextSize(12);
        // LinearLayout.LayoutParams extends MarginLayoutParams, which computeChildLayout casts to
        // when it reads margins.
        textview.setLayoutParams(mLayoutParams);
        textview.setTextColor(getContext().getColor(normalTextColor));
        textview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (previousSelectView == null) {
                    selectedView = view;
                } else {
                    previousSelectView = selectedView;
                }
                // Whichever branch ran, the clicked view becomes the selection, and invalidate
                // makes onDraw apply the colors.
                selectedView = view;

                invalidate();

                if (selectItemListener != null) {
                    String currSelectData = ((TextView) selectedView).getText().toString();
                    if (items != null) {
                        // indexOf returns the first match, so a duplicate string reports its first
                        // position, and text not in items gives -1; while items is null the
                        // listener is not called.
                        int indexData = items.indexOf(currSelectData);
                        selectItemListener.onItemSelected(currSelectData, indexData);
                    }
                }
            }
        });

        return textview;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With no selection the labels keep whatever colors they already have.
        if (selectedView != null) {
            for (int i = 0, count = getChildCount(); i < count; i++) {
                View v = getChildAt(i);
                if (v instanceof TextView) {
                    TextView mTextview = (TextView) v;
                    mTextview.setTextColor(getContext().getColor(normalTextColor));
                    if (v == selectedView) {
                        mTextview.setTextColor(getContext().getColor(selectedTextColor));
                    }
                }
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View view = getChildAt(i);
            // The Rect was set by computeChildLayout during onMeasure.
            Rect rect = (Rect) getChildAt(i).getTag();
            view.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    /**
     * Example: parentWidth 300, paddingLeft 10, three 120-wide children without margins. The first
     * spans 10..130 and the second spans 130..250; the third needs 250+120=370 > 300, so it wraps
     * back to left 10. Because a wrap happened, the reported width is 300.
     */
    public final Map<String, Integer> computeChildLayout(final int parentWidth) {
        // The total width of the child controls, and the top of the current row
        int allChildWidth;
        int allChildHeight = getPaddingTop();
        // The width of the current row, the height of the current row
        int thisRowWidth = getPaddingLeft();
        int thisRowHeight = 0;
        boolean flag = true;

        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();
            int lWidth = childWidth + lp.leftMargin + lp.rightMargin;
            int lHeight = childHeight + lp.topMargin + lp.bottomMargin;

            // The row height is taken before the wrap check, so a wrapping child's height also
            // counts toward the row it leaves.
            thisRowHeight = Math.max(thisRowHeight, lHeight);

            // If adding the width of this control will exceed the width of the container
            if (thisRowWidth + lWidth > parentWidth) {
                // Change the current row information, put the control into the next row
                thisRowWidth = getPaddingLeft();
                allChildHeight += thisRowHeight;
                thisRowHeight = lHeight;

                flag = false;
            }

            // Considering whether there is margin when calculating
            int rleft = thisRowWidth + lp.leftMargin;
            int rright = thisRowWidth + lWidth - lp.rightMargin;
            int rtop = allChildHeight + lp.topMargin;
            int rbottom = allChildHeight + lHeight - lp.bottomMargin;

            thisRowWidth += lWidth;
            childView.setTag(new Rect(rleft, rtop, rright, rbottom));
        }
        Map<String, Integer> resultMap = new HashMap<>();
        // flag stays true only when every child fits on one row; the width is then the row's real
        // extent, including left padding.
        if (flag) {
            allChildWidth = thisRowWidth;
        } else {
            allChildWidth = parentWidth;
        }
        resultMap.put("allChildWidth", allChildWidth);
        // Rows above, plus the last row, plus the bottom padding
        allChildHeight = allChildHeight + thisRowHeight + getPaddingBottom();
        resultMap.put("allChildHeight", allChildHeight);
        return resultMap;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure the children
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // Right padding is taken off the available width, and rows start at paddingLeft, so
        // children stay between both paddings.
        Map<String, Integer> resultMap = computeChildLayout(sizeWidth - getPaddingRight());
        int allChildWidth = 0;
        switch (modeWidth) {
            case MeasureSpec.EXACTLY:
                allChildWidth = sizeWidth;
                break;
            case MeasureSpec.AT_MOST:
                allChildWidth = resultMap.get("allChildWidth");
                break;
            // In UNSPECIFIED mode the width stays 0, and the height switch below does the same.
            default:
                break;
        }

        // Determine the width of its own
        int modeWidthSet = modeWidth == MeasureSpec.EXACTLY ? sizeWidth : allChildWidth;
        int allChildHeight = 0;
        switch (modeHeight) {
            case MeasureSpec.AT_MOST:
                allChildHeight = resultMap.get("allChildHeight");
                break;
            case MeasureSpec.EXACTLY:
                allChildHeight = sizeHeight;
                break;
            default:
                break;
        }
        int modeHeightSet = modeHeight == MeasureSpec.EXACTLY ? sizeHeight : allChildHeight;
        setMeasuredDimension(modeWidthSet, modeHeightSet);
    }

    public FlowLayout(Context context) {
        super(context);
        // A ViewGroup skips onDraw by default; clearing this flag lets onDraw recolor the labels
        // in each constructor.
        setWillNotDraw(false);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public void setData(List<String> data) {
        removeAllViews();
        // Keeps the caller's list itself. A null list leaves the layout empty.
        items = data;
        if (data != null) {
            for (String itemData : data) {
                addView(createItemView(itemData));
            }
        }
    }

    public void setData(Map<String, List<String>> data) {
        removeAllViews();
        if (data != null) {
            Set<String> keySet = data.keySet();
            // Labels follow the map's key iteration order. If data is null, items keeps its
            // previous list, and the labels are rebuilt from it.
            items = new ArrayList<>(keySet);
        }
        if (items != null) {
            for (String itemData : items) {
                addView(createItemView(itemData));
            }
        }
    }
}
