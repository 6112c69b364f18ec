/*
 * getItemOffsets reserves room after every item except the last. onDraw paints the divider into
 * that room, just past each child's bottom edge in vertical mode or its right edge otherwise. Both
 * use isLast, so the reserved space and the drawing always match. With no drawable set, nothing is
 * reserved or drawn.
 */
package com.huawei.allianceforum.common.presentation.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between the items of a list, with none after the last item.
 */
public class NoLastDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Compared with DividerItemDecoration.VERTICAL, and any other value lays dividers out
     * horizontally.
     */
    public final int orientation;

    public Drawable divider;

    public NoLastDividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
    }

    public void setDrawable(@NonNull Drawable drawable) {
        this.divider = drawable;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            // Only attached children are visited, so the skip matters only when the last adapter
            // item is on screen.
            if (isLast(parent, child)) {
                continue;
            }
            if (orientation == DividerItemDecoration.VERTICAL) {
                int top = child.getBottom();
                // The divider spans the list's width inside its padding and is as tall as the
                // drawable's intrinsic height, matching the bottom offset reserved in
                // getItemOffsets.
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                    top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight();
                divider.setBounds(left, parent.getPaddingTop(), left + divider.getIntrinsicWidth(),
                    parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
        @NonNull RecyclerView.State state) {
        if (divider == null || isLast(parent, view)) {
            outRect.setEmpty();
        } else if (orientation == DividerItemDecoration.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    private static boolean isLast(RecyclerView parent, View child) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter every view counts as last, so nothing is drawn or reserved. With 5
        // items, only position 4 is last.
        return adapter == null || parent.getChildAdapterPosition(child) == adapter.getItemCount() - 1;
    }
}
