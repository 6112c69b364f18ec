/*
 * Gives every item the same spacing, in pixels, on its left and bottom edges and none on the top
 * or right.
 */
package com.huawei.allianceapp.console;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration{

    public int spacing;

    public SpaceItemDecoration(int ratio, int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With spacing 16, each item gets 16 px below and 16 px to its left; first and last items
        // are treated the same.
        outRect.bottom = spacing;
        outRect.left = spacing;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }
}
