/*
 * Flow layout: onMeasure fills rows left to right, wrapping when the next child would pass the
 * width inside the padding, and records each child's row and column in rowInfos; onLayout then
 * places the children from that list, so it depends on a preceding measure. Rows from index
 * maxLine on add no height, and their children get an empty frame. setMaxLine requests a new
 * layout so both passes rerun.
 */
package com.huawei.allianceapp.features.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children (the search history labels) out left to right, wrapping to a new row when a
 * child does not fit, and shows at most maxLine rows; children past the last row are not laid
 * out. Each child's place is kept as a RowInfo.
 */
public class MultiLineLabelLayout extends ViewGroup {
    /**
     * Unlimited by default; with 0 no row is shown and the height is only the padding.
     */
    private int maxLine = Integer.MAX_VALUE;

    private final List<RowInfo> rowInfos = new ArrayList<>();

    public MultiLineLabelLayout(Context context) {
        super(context);
    }

    public MultiLineLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        rowInfos.clear();
        int rowIndex = 0;
        int columnIndex = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            // The columnIndex > 0 test puts an over-wide child alone on a row rather than leaving
            // an empty row before it. With width 300 and children 120, 120, 120, the rows hold 240
            // and 120.
            if (columnIndex > 0 && rowWidth + childWidth > maxWidth) {
                totalHeight += rowHeight;
                rowIndex++;
                columnIndex = 0;
                rowWidth = 0;
                rowHeight = 0;
            }
            RowInfo info = new RowInfo();
            info.rowIndex = rowIndex;
            info.columnIndex = columnIndex++;
            rowInfos.add(info);
            // Hidden rows add neither width nor height, so they never grow the measured height.
            if (rowIndex < maxLine) {
                rowWidth += childWidth;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
        }
        // The wrap step adds a row's height only when the next row starts, so the last row's
        // height is added here.
        if (rowIndex < maxLine) {
            totalHeight += rowHeight;
        }
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowHeight = 0;
        int currentRow = 0;
        for (int i = 0; i < getChildCount() && i < rowInfos.size(); i++) {
            View child = getChildAt(i);
            RowInfo info = rowInfos.get(i);
            if (info.rowIndex >= maxLine) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            if (info.rowIndex != currentRow) {
                currentRow = info.rowIndex;
                top += rowHeight;
                left = getPaddingLeft();
                rowHeight = 0;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
