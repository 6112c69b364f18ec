/*
 * Lays its children out left to right, mirrored in RTL, in rows that wrap when the next child
 * would pass the right padding. It allows up to maxLines rows and ends with a " … " TextView when
 * children are left over. onMeasure must run first: it measures each child, counts rows, sets
 * overflowIndex to the index of the last child kept, and measures the ellipsis. onLayout then
 * places children by the same rules, stops at that index, and adds the ellipsis as the final
 * child. itemSpacing, lineSpacing and maxLines are read by both passes and take effect at the next
 * measure.
 */
package com.huawei.allianceforum.common.presentation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;


public class FlowLayout extends ViewGroup {
    /**
     * Not a regular child. onMeasure removes it, and onLayout adds it back as the last child only
     * when the overflow point is reached.
     */
    public TextView ellipsisView;

    /**
     * Index of the child just before the first one that would open row maxLines + 1. It is
     * Integer.MAX_VALUE when every child fits, and no loop index reaches that value.
     */
    public int overflowIndex;

    public int itemSpacing;

    public int lineSpacing = 0;

    public int maxLines = 1;

    public FlowLayout(@NonNull Context context) {
        this(context, null);
    }

    public FlowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ellipsisView = new TextView(context);
        ellipsisView.setText(" … ");
        ellipsisView.setTextColor(context.getColor(R.color.forum_common_third_grey));
        initAttributes(context, attrs);
    }

    public final void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }

        int layoutDirection = ViewCompat.getLayoutDirection(this);
        boolean isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL;
        // Start and end are logical sides: in RTL, rows begin at the right padding.
        int start = isRtl ? getPaddingRight() : getPaddingLeft();
        int end = isRtl ? getPaddingLeft() : getPaddingRight();

        int acc;
        int top = getPaddingTop();
        // right is the limit for a child's end, measured from the start edge, so the LTR
        // arithmetic below also serves RTL.
        int right = r - l - end;
        acc = start;
        int linens = 1;
        int bottom = top;
        // The bottom of the tallest child on the current line; the next line starts below it.
        int lineBottom = top;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }


            int childStart = 0;
            int childEnd = 0;
            if (child.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams childParams = (MarginLayoutParams) child.getLayoutParams();
                childStart = MarginLayoutParamsCompat.getMarginStart(childParams);
                childEnd = MarginLayoutParamsCompat.getMarginEnd(childParams);
            }
            int endX = acc + childStart + child.getMeasuredWidth();
            // Wraps only while rows remain. On row maxLines, a child that passes right stays on
            // the same row; the overflow returns below are what stop layout there.
            if (linens < maxLines && endX > right) {
                acc = start;
                top = lineBottom + lineSpacing;
                endX = acc + childStart + child.getMeasuredWidth();
                linens++;
            }

            int newStartX = acc + childStart;
            endX = newStartX + child.getMeasuredWidth();
            bottom = top + child.getMeasuredHeight();
            // lineBottom keeps the tallest child of the row, so the next row clears all of it.
            lineBottom = Math.max(lineBottom, bottom);
            boolean fitEllipsis = false;

            // 判断省略号和下一个子View能否放在当前子View之后
            if (i == overflowIndex - 1) {
                // Example: with right 310, child 0 ending at 110 with no margins, a 20-wide
                // ellipsis and a 100-wide child 1, the check is 200 > 120, so child 1 is placed
                // and the ellipsis follows it. With a 100-wide ellipsis, 200 > 200 fails and the
                // ellipsis follows child 0 instead. itemSpacing is not counted.
                fitEllipsis = right - endX > childStart + ellipsisView.getMeasuredWidth() + getChildAt(overflowIndex).getMeasuredWidth();
            }

            if (isRtl) {
                // RTL mirrors the LTR span in the width w = r - l: [a, b] becomes [w - b, w - a].
                child.layout(r - l - endX, top, r - l - acc - childStart, bottom);
            } else {
                child.layout(newStartX, top, endX, bottom);
            }

            // The ellipsis moves to the end of the child list and sits right after this child on
            // its row. Returning skips every later child, so none of them gets a layout call in
            // this pass.
            if (i == overflowIndex - 1 && !fitEllipsis) {
                removeView(ellipsisView);
                addView(ellipsisView);
                if (isRtl) {
                    ellipsisView.layout(r - l - endX - ellipsisView.getMeasuredWidth(), top, r - l - endX, bottom);
                } else {
                    ellipsisView.layout(endX, top, endX + ellipsisView.getMeasuredWidth(), bottom);
                }
                return;
            }

            // Reached when child overflowIndex fit beside the ellipsis, or when overflowIndex is 0
            // and no earlier child ran the check.
            if (i == overflowIndex) {
                removeView(ellipsisView);
                addView(ellipsisView);
                if (isRtl) {
                    ellipsisView.layout(r - l - endX - ellipsisView.getMeasuredWidth(), top, r - l - endX, bottom);
                } else {
                    ellipsisView.layout(endX, top, endX + ellipsisView.getMeasuredWidth(), bottom);
                }
                return;
            }

            // Steps past this child's margins plus itemSpacing, matching the step in onMeasure.
            acc += childStart + childEnd + child.getMeasuredWidth() + itemSpacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so every child stays on the first row.
        int maxWidth = widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST ? width : Integer.MAX_VALUE;

        // Reset on every pass, so a previous overflow does not carry over: the ellipsis leaves the
        // children too, and onLayout adds it back only where children are still left over.
        overflowIndex = Integer.MAX_VALUE;
        removeView(ellipsisView);
        int usedWidth;
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = top;
        // maxWidth becomes the x that a child's right edge may reach, the same limit as right in
        // onLayout.
        maxWidth = maxWidth - getPaddingRight();

        // 流式布局的宽度为所有行中最宽的一行的宽度
        int flowWidth = 0;
        int flowHeight;
        int lines = 1;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            int childStart = 0;
            int childEnd = 0;
            if (child.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams childParams = (MarginLayoutParams) child.getLayoutParams();
                childStart = childParams.leftMargin;
                childEnd = ((MarginLayoutParams) child.getLayoutParams()).rightMargin;
            }
            // This also fires for the first child on a row when that child alone is wider than
            // maxWidth. If it happens at index 0 with maxLines 1, overflowIndex becomes -1, which
            // neither index check in onLayout matches.
            if (left + childStart + child.getMeasuredWidth() > maxWidth) {
                left = getPaddingLeft();
                top = bottom + lineSpacing;
                lines++;
                if (lines > maxLines) {
                    // Example: width 320 with 10 padding on each side gives maxWidth 310. Three
                    // 100-wide children with itemSpacing 10 and maxLines 1 end at 110 and 220; the
                    // third would end at 330, so lines becomes 2 and overflowIndex is 1.
                    overflowIndex = i - 1;
                    break;
                }
            }

            usedWidth = left + childStart + child.getMeasuredWidth();
            // bottom tracks the lowest child edge so far, so each row is as tall as its tallest
            // child.
            bottom = Math.max(bottom, top + child.getMeasuredHeight());

            if (usedWidth > flowWidth) {
                flowWidth = usedWidth;
            }

            left = left + childStart + childEnd + child.getMeasuredWidth() + itemSpacing;

            // Only the child at the last index adds its end margin to the width; if that child is
            // GONE, no end margin is added.
            if (i == getChildCount() - 1) {
                flowWidth = flowWidth + childEnd;
            }
        }

        // An UNSPECIFIED spec lets the ellipsis take its natural text width.
        ellipsisView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // flowWidth already starts from paddingLeft, so only the right padding is added here. The
        // ellipsis width is not part of it.
        flowWidth = flowWidth + getPaddingRight();
        flowHeight = bottom + getPaddingBottom();
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        setMeasuredDimension(resolveMeasuredSize(width, widthMode, flowWidth),
            resolveMeasuredSize(height, heightMode, flowHeight));
    }

    // 按测量模式决定最终尺寸：AT_MOST时不超过父View给出的大小
    public static int resolveMeasuredSize(int specSize, int specMode, int defaultSize) {
        // EXACTLY falls through to the default branch and returns specSize. For example, content
        // 350 under AT_MOST 300 gives 300, while UNSPECIFIED gives 350.
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                return defaultSize;
            case MeasureSpec.AT_MOST:
                return Math.min(defaultSize, specSize);
            default:
                break;
        }
        return specSize;
    }

    public void setItemSpacing(int spacing) {
        this.itemSpacing = spacing;
    }

    /**
     * Sets maxLines. Like setItemSpacing, it does not request a new layout.
     */
    public void setMaxLinens(int maxLinens) {
        this.maxLines = maxLinens;
    }
}
