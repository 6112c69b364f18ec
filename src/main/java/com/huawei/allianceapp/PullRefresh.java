package com.huawei.allianceapp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.huawei.alliance.base.components.widget.refresh.internal.AllianceLoadingLayout;
import com.huawei.alliance.base.components.widget.refresh.internal.LoadingLayout;

/**
 * Pull-to-refresh container: a loading header above a content view that the subclass creates.
 * Pulling down while the content is at its top (isAtTop) opens the header; releasing it once it is
 * open at least REFRESH_HEIGHT_DP starts a refresh and calls the listener, and onRefreshComplete
 * closes it again.
 *
 * @param <T> type of the content view
 */
public abstract class PullRefresh<T extends View> extends LinearLayout {
    private static final int REFRESH_HEIGHT_DP = 64;

    /**
     * The header opens by half the distance the finger moves.
     */
    private static final float FRICTION = 2.0f;

    public T contentView;

    public LoadingLayout headerLayout;

    public OnRefreshListener<T> onRefreshListener;

    public boolean refreshing;

    public boolean beingDragged;

    public float initialY;

    public final int touchSlop;

    public final int refreshHeight;

    /**
     * Called when the user's pull starts a refresh; setRefreshing(true) does not call it.
     *
     * @param <V> type of the content view
     */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullRefresh<V> refreshView);
    }

    public PullRefresh(Context context) {
        this(context, null);
    }

    public PullRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshHeight = (int) (REFRESH_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        headerLayout = new AllianceLoadingLayout(context);
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        contentView = createView(context, attrs);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public abstract T createView(Context context, AttributeSet attrs);

    /**
     * Whether the content shows its first row, so that a pull down refreshes instead of scrolling.
     */
    public abstract boolean isAtTop();

    public T getRefreshableView() {
        return contentView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    /**
     * Labels of the header: automatic from the device language, or English when isEnglish.
     */
    public void setup(Context context, boolean isAutoDetect, boolean isEnglish) {
        headerLayout.loadLabels(context, isAutoDetect, isEnglish);
        headerLayout.resetView();
    }

    public void init(Context context, boolean isAutoDetect, boolean isEnglish) {
        setup(context, isAutoDetect, isEnglish);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * true opens the header with the refreshing label for a load the caller starts itself (the
     * listener is not called); false ends the refresh.
     */
    public void setRefreshing(boolean isRefreshing) {
        if (isRefreshing) {
            showRefreshing();
        } else {
            onRefreshComplete();
        }
    }

    public void onRefreshComplete() {
        refreshing = false;
        headerLayout.setLoadingHeight(0);
        headerLayout.resetView();
    }

    public void completeRefresh() {
        onRefreshComplete();
    }

    private void startRefresh() {
        if (refreshing) {
            return;
        }
        showRefreshing();
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private void showRefreshing() {
        refreshing = true;
        headerLayout.setLoadingHeight(refreshHeight);
        headerLayout.showRefreshingLabel();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            initialY = event.getY();
            beingDragged = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing
                && event.getY() - initialY > touchSlop && isAtTop()) {
            beingDragged = true;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged && !refreshing && event.getY() - initialY > touchSlop && isAtTop()) {
                    beingDragged = true;
                }
                if (beingDragged) {
                    int height = (int) Math.max(0, (event.getY() - initialY) / FRICTION);
                    headerLayout.setLoadingHeight(height);
                    if (height >= refreshHeight) {
                        headerLayout.showReleaseLabel();
                    } else {
                        headerLayout.showPullLabel();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    boolean isReleased = event.getActionMasked() == MotionEvent.ACTION_UP;
                    if (isReleased && headerLayout.getLayoutParams().height >= refreshHeight) {
                        startRefresh();
                    } else {
                        onRefreshComplete();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
