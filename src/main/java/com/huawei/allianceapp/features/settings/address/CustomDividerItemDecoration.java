/*
 * Draws a divider drawable between the children of a RecyclerView, in a vertical or horizontal
 * line, and reserves room for it. The constructor reads the divider from the theme's listDivider
 * attribute and checks the orientation. getItemOffsets then adds the divider's intrinsic height or
 * width after each item, and onDraw paints the divider there through drawVertical or
 * drawHorizontal. offsetStart and offsetEnd inset each divider along its length, and
 * showLastDivider changes only the offset given to the final item.
 */
package com.huawei.allianceapp.features.settings.address;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.AppLog;

/**
 * CustomDividerItemDecoration
 */
public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Holds a single attribute, so index 0 of the TypedArray obtained from it is the theme's
     * listDivider drawable.
     */
    public static final int[] ATTRS = new int[] {
            android.R.attr.listDivider
    };
    public int orientation;
    public Drawable divider;
    public int offsetStart;
    public int offsetEnd;
    public boolean showLastDivider = false;

    /**
     * 自定义分隔线的decoration
     *
     * @param context     context
     * @param orientation orientation
     * @param offsetStart offsetStart
     * @param offsetEnd   offsetEnd
     */
    public CustomDividerItemDecoration(Context context, int orientation, int offsetStart, int offsetEnd) {
        TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        divider = typedArray.getDrawable(0);
        // A null divider is only logged. getItemOffsets then reserves no space and onDraw draws
        // nothing, so the list shows without dividers.
        if (divider == null) {
            AppLog.logInfo("DividerItemDecoration",
                    "@android:attr/listDivider was not set in the theme used for this "
                            + "DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        this.offsetStart = offsetStart;
        this.offsetEnd = offsetEnd;
        typedArray.recycle();
        // Any value other than HORIZONTAL or VERTICAL makes the constructor throw
        // IllegalArgumentException.
        setOrientation(orientation);
    }

    private void setOrientation(int orientation) {
        if (orientation != LinearLayout.HORIZONTAL
                && orientation != LinearLayout.VERTICAL) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }

    /**
     * setShowLastDivider
     *
     * @param showLastDivider showLastDivider
     */
    public void setShowLastDivider(boolean showLastDivider) {
        this.showLastDivider = showLastDivider;
    }

    /**
     * Puts one divider just right of each child's right margin, as wide as the drawable's
     * intrinsic width. It spans the padded height, shortened by offsetStart at the top and
     * offsetEnd at the bottom: with height 100, padding 10 on each side and offsets of 5, it runs
     * from 15 to 85. divider must be non-null; onDraw checks this before calling.
     */
    public final void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top + offsetStart, right, bottom - offsetEnd);
            divider.draw(canvas);
        }
    }

    /**
     * Puts one divider just below each child's bottom margin, inset by offsetStart and offsetEnd
     * across the padded width. With width 360, no padding, offsets of 16, a child bottom of 120, a
     * margin of 4 and a 2-pixel drawable, the bounds are 16,124 to 344,126.
     */
    public final void drawVertical(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left + offsetStart, top, right - offsetEnd, bottom);
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        if (divider == null) {
            rect.set(0, 0, 0, 0);
            return;
        }
        // This is the index of the last adapter item: with 5 items it is 4, so only position 4 or
        // beyond passes the last-item test below.
        int itemCount = state.getItemCount() - 1;
        int position = parent.getChildAdapterPosition(view);

        if (orientation == LinearLayout.VERTICAL) {
            // When showLastDivider is set, the last item gets an empty offset. When it is not set,
            // every item, the last included, gets space for one divider.
            if (showLastDivider && position >= itemCount) {
                rect.set(0, 0, 0, 0);
            } else {
                rect.set(0, 0, 0, divider.getIntrinsicHeight());
            }
        } else {
            // horizontal
            if (showLastDivider && position >= itemCount) {
                rect.set(0, 0, 0, 0);
            } else {
                rect.set(0, 0, divider.getIntrinsicWidth(), 0);
            }
        }
    }

    /**
     * Drawing is skipped until a layout manager is attached and a divider exists. After that, the
     * orientation fixed in the constructor picks the draw method.
     */
    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        // draw
        if (parent.getLayoutManager() == null || divider == null) {
            return;
        }
        if (orientation == LinearLayout.VERTICAL) {
            drawVertical(canvas, parent);
        } else {
            drawHorizontal(canvas, parent);
        }
    }
}
