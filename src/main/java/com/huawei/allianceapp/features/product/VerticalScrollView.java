/*
 * A ScrollView that intercepts its children's touches only when ScrollView itself would and the
 * gesture detector judges the drag to be mostly vertical.
 */
package com.huawei.allianceapp.features.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {

    public GestureDetector gestureDetector;

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new ScrollGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because of the short-circuit, the detector sees only events ScrollView already
        // intercepts.
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }

    public class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceY 10 against distanceX 3 counts as vertical; equal distances count as
            // horizontal.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
}
