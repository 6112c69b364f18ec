/*
 * Adds a fixed gap, read from a dimension resource in pixels, between RecyclerView items. Mode 1
 * puts it on each item's left, mode 2 on each item's top, and any other mode adds nothing.
 * layoutFlags adjusts the first and last items.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/*
  Recyclerview item spacing
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public int mode;

    // 0x1: skip the first item's left spacing; 0x10: add bottom spacing to the last item
    public int layoutFlags = 1;

    public SpaceItemDecoration(Context context, @DimenRes int spacingRes, int mode) {
        spacing = context.getResources().getDimensionPixelOffset(spacingRes);
        this.mode = mode;
    }

    public SpaceItemDecoration(Context context, @DimenRes int spacingRes, int mode, int layoutFlags) {
        spacing = context.getResources().getDimensionPixelOffset(spacingRes);
        this.mode = mode;
        this.layoutFlags = layoutFlags;
    }

    /**
     * Only a LinearLayoutManager is checked; the item at index itemCount-1 gets the gap as bottom
     * spacing.
     */
    public final void applyLastItemSpacing(View view, RecyclerView parent, Rect outRect) {
        int position = parent.getChildLayoutPosition(view);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        boolean isLastItem = layoutManager instanceof LinearLayoutManager && position == layoutManager.getItemCount() - 1;
        if (isLastItem) {
            outRect.bottom = spacing;
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The base call starts outRect at zero, so only the sides set below get spacing.
        super.getItemOffsets(outRect, view, parent, state);
        switch (mode) {
            case 1:
                // With spacing 8 and the default flags 1, item 0 gets no left gap and every later
                // item gets 8, so gaps appear only between items. With bit 1 clear, the first item
                // is indented too.
                if ((layoutFlags & 1) != 0) {
                    if (parent.getChildAdapterPosition(view) != 0) {
                        outRect.left = spacing;
                    }
                } else {
                    outRect.left = spacing;
                }
                break;
            case 2:
                // The first item gets no top gap and, being outside this check, no last-item
                // bottom gap either, even when it is the only item. The 0x10 bit matters only in
                // this mode, and bit 1 only in mode 1.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = spacing;
                    if ((layoutFlags & 0x10) != 0) {
                        applyLastItemSpacing(view, parent, outRect);
                    }
                }
                break;
            default:
                break;
        }
    }
}
