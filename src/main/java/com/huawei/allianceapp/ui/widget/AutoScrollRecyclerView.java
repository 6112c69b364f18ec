/*
 * Carousel RecyclerView that advances one item at a time on a timer. startAutoScroll posts a
 * delayed message to ScrollHandler; handling that message scrolls to the next item and posts the
 * next message, so the loop runs until stopAutoScroll removes pending messages. Touch handling
 * pauses the loop while a finger is down, restarts it on release, and on each move decides whether
 * the parent may take over the gesture. getCurrentPosition dereferences the PagerSnapHelper given
 * through setPagerSnapHelper, so that helper must be set before the first scroll.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.BaseEntry;

import java.lang.ref.WeakReference;

public class AutoScrollRecyclerView extends RecyclerView {
    private static final String TAG = "AutoScrollRecyclerView";
    /**
     * True between startAutoScroll and stopAutoScroll; a touch pauses and later resumes scrolling
     * only when this is set.
     */
    private boolean autoScrolling = false;

    /**
     * Set by a down event that paused auto-scroll, so only that gesture's up or cancel resumes it.
     */
    private boolean touching = false;

    private ScrollHandler handler;

    /**
     * X and Y of the last down event, used as the origin for the slope test in handleSlide.
     */
    private float[] downPoint = new float[2];

    /**
     * Delay in milliseconds between advances; each scheduled scroll stores its delay here so
     * repeats and resumes reuse it.
     */
    protected long scrollInterval = 4000;
    protected PagerSnapHelper snapHelper;
    public AutoScrollRecyclerView(Context context) {
        super(context);
        initHandler();
    }

    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHandler();
    }
    public void setScaleHelper(BaseEntry mSettings) {
    }
    private void initHandler() {
        handler = new ScrollHandler(this);
    }

    /**
     * Compares the move against the down point: if the slope |dy/dx| is at least 1, the parent may
     * intercept, otherwise this view keeps the gesture. For example, 10 px across and 20 px down
     * gives a slope of 2 and lets the parent take over, while a move with no horizontal change
     * stays here.
     */
    private void handleSlide(MotionEvent ev) {
        try {
            int pointerIndex = 0;
            float xPoint = ev.getX(pointerIndex);
            float yPoint = ev.getY(pointerIndex);
            if (xPoint - downPoint[0] != 0 && Math.abs((yPoint - downPoint[1]) / (xPoint - downPoint[0])) >= 1) {
                getParent().requestDisallowInterceptTouchEvent(false);
            } else {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } catch (IllegalArgumentException e) {
            AppLog.logInfo(TAG, "banner slide error");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (autoScrolling) {
                    try {
                        downPoint[0] = ev.getX(ev.getPointerId(0));
                        downPoint[1] = ev.getY(ev.getPointerId(0));
                    } catch (IllegalArgumentException e) {
                        AppLog.logInfo(TAG, "banner slide error");
                    }
                    touching = true;
                    stopAutoScroll();
                    // Keeps the parent from intercepting until handleSlide or the release decides
                    // otherwise.
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    AppLog.logDebug(TAG, " branch error");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touching) {
                    touching = false;
                    resumeAutoScroll();
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    AppLog.logDebug(TAG, " branch error");
                }
                break;
            case MotionEvent.ACTION_MOVE:
                handleSlide(ev);
                break;
            default:
                AppLog.logDebug(TAG, " branch error");
                break;
        }
        // Every event still reaches normal RecyclerView handling after this bookkeeping.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
    }

    public void onBeforeScroll() {
    }

    public void setAutoScrollListener(AutoScrollListener listener) {
    }

    /**
     * Advances one item and wraps from the last item to the first; with no adapter or at most one
     * item nothing happens. When no position is known, -1 plus one scrolls to item 0.
     */
    public void smoothScrollToNextItem() {
        Adapter adapter = getAdapter();
        int itemPosition = getCurrentPosition();
        if (adapter == null || adapter.getItemCount() <= 1) {
            AppLog.logDebug(TAG, "adapter is null or data is null");
        } else {
            int nextPosition;
            if (itemPosition == adapter.getItemCount() - 1) {
                nextPosition = 0;
            } else {
                nextPosition = itemPosition + 1;
            }
            smoothScrollToPosition(nextPosition);
        }
    }

    /**
     * Message code 0 is the only code ScrollHandler acts on, and stopAutoScroll removes exactly
     * that code.
     */
    private void scheduleScroll(long delay) {
        this.scrollInterval = delay;
        handler.sendEmptyMessageDelayed(0, delay);
    }

    /**
     * Returns the adapter position of the view the snap helper would settle on, or -1 when there
     * is no such view or no layout manager.
     */
    public int getCurrentPosition() {
        int position = 0;
        View view = snapHelper.findSnapView(getLayoutManager());
        if (view != null) {
            LayoutManager manager = getLayoutManager();
            if (manager != null) {
                position = manager.getPosition(view);
            } else {
                position = -1;
            }
        } else {
            position = -1;
        }
        return position;
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeMessages(0);
    }

    public void resumeAutoScroll() {
        startAutoScroll(scrollInterval);
    }

    public void startAutoScroll(long delay) {
        autoScrolling = true;
        scheduleScroll(delay);
    }

    public void setPagerSnapHelper(PagerSnapHelper snapHelper) {
        this.snapHelper = snapHelper;
    }

    /**
     * Holds the view through a WeakReference so a pending message does not keep it reachable; once
     * the view is gone, no further message is posted and the loop ends.
     */
    public static class ScrollHandler extends Handler {
        private final WeakReference<AutoScrollRecyclerView> viewRef;

        public ScrollHandler(AutoScrollRecyclerView view) {
            viewRef = new WeakReference<AutoScrollRecyclerView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                AutoScrollRecyclerView view = viewRef.get();
                if (view != null) {
                    view.onBeforeScroll();
                    view.smoothScrollToNextItem();
                    // Rescheduling after each scroll keeps the loop going, always with the last
                    // stored interval.
                    view.scheduleScroll(view.scrollInterval);
                }
            }
        }
    }

    public interface AutoScrollListener {
    }
}
