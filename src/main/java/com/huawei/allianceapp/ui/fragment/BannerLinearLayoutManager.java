/*
 * A linear layout manager for the banner list. Its smooth scroll centres the target item, and a
 * tunable coefficient sets its speed. Each call to smoothScrollToPosition builds a new
 * LinearSmoothScroller, which reads scrollSpeed at the time it runs.
 */
package com.huawei.allianceapp.ui.fragment;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * banner manager
 *
 */
public class BannerLinearLayoutManager extends LinearLayoutManager {
    public Context context;
    /**
     * Milliseconds per inch of scrolling, divided by densityDpi in calculateSpeedPerPixel; larger
     * values scroll more slowly.
     */
    public float scrollSpeed = 0.03f;

    /**
     * BannerLinearLayoutManager
     *
     * @param context       context
     * @param orientation   orientation
     * @param reverseLayout reverseLayout
     */
    public BannerLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
    }

    /**
     * 设置滚动速度系数
     *
     * @param scrollSpeedDp 以dp为单位的系数
     */
    public void setScrollSpeedDp(float scrollSpeedDp) {
        // The coefficient is scaled by screen density, so 0.03 at density 3.0 becomes 0.09.
        scrollSpeed = scrollSpeedDp * context.getResources().getDisplayMetrics().density;
    }

    // 自定义的 smoothScrollToPosition
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            // Returns the shift that moves the view's centre onto the box's centre, ignoring
            // snapPreference. Example: box 0..1080 and view 1200..2160 give (0 + 1080 - 1200 -
            // 2160) / 2 = -1140.
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                //使新位置的头和尾的中间和Start和end的中间对齐
                return (boxStart + boxEnd - viewStart - viewEnd) / 2;
            }

            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel; with scrollSpeed 0.03 and densityDpi 480, this is
                // 0.0000625.
                return scrollSpeed / displayMetrics.densityDpi;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return super.computeScrollVectorForPosition(targetPosition);
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public BannerLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }
}
