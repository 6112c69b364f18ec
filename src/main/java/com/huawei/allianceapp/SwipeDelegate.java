/*
 * Declares what a swipeable item handler must provide: binding item data, locking, reacting to
 * moves, range changes and touch events, reporting expanded and swipeable state, and supplying
 * non-null main and header views.
 */
package com.huawei.allianceapp;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public interface SwipeDelegate {
    void bindItem(ItemBinding binding);
    void setLocked(boolean locked);
    void onItemMoved(SwipeContext swipeContext, View view, View targetView);
    boolean isExpanded();
    @NonNull
    View getView();
    @NonNull
    View getHeaderView();
    boolean isSwipeable();
    void onRangeChanged(int start, int end, int current);
    ValueAnimator.AnimatorUpdateListener createUpdateListener(int target);
    void onTouchEvent(MotionEvent motionEvent);

}
