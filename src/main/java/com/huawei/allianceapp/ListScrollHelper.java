/*
 * Drives a back-to-top button for a RecyclerView that uses a LinearLayoutManager. bindBackToTop
 * attaches a scroll listener and a click handler. The listener shows the button once the first
 * visible item is at position 10 or later and hides it below that. The click handler scrolls to
 * the top, hides the button and then calls the optional listener.
 */
package com.huawei.allianceapp;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll to top helper
 */
public class ListScrollHelper {

    /**
     * scrollToTop
     *
     * @param contentView contentView
     * @param backToTop   backToTop
     * @param orgListener orgListener
     * @param view        view
     */
    public static void scrollToTop(final RecyclerView contentView, final ImageView backToTop,
            final Callback3 orgListener, View view) {

        // With any other layout manager, the click does nothing at all: no scroll, no hiding and
        // no listener call.
        if (!(contentView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager =
                (LinearLayoutManager) contentView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int lastItem = layoutManager.findLastVisibleItemPosition();
        // In long lists the view first jumps close to the top, so the smooth scroll covers only
        // about 20 items. For example, with last visible 120, the jump to position 20 takes effect
        // at once, and the smooth scroll then runs from there to 0.
        if (lastItem > 50) {
            contentView.smoothScrollToPosition(lastItem - 20);
            contentView.scrollToPosition(20);
        }

        contentView.smoothScrollToPosition(0);
        backToTop.setVisibility(View.GONE);
        if (orgListener != null) {
            orgListener.execute();
        }
    }

    /**
     * 回到顶部按钮管理
     *
     * @param contentView 内容
     * @param backToTop   置顶按钮
     */
    public static void bindScrollVisibility(final RecyclerView contentView,
            final ImageView backToTop) {
        contentView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Visibility is recomputed on each scroll-state change, not on every pixel
                // scrolled. A first visible position of 9 hides the button and 10 shows it. A
                // non-linear layout manager keeps it hidden.
                boolean isIdle = true;
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager mLayoutManage =
                            (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (mLayoutManage != null && mLayoutManage
                            .findFirstVisibleItemPosition() >= 10) {
                        isIdle = false;
                    }
                }
                if (isIdle) {
                    backToTop.setVisibility(View.GONE);
                } else {
                    backToTop.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 回到顶部按钮管理
     *
     * @param contentView 内容
     * @param backToTop   置顶按钮
     * @param listener    listener
     */
    public static void bindBackToTop(
            final RecyclerView contentView, final ImageView backToTop,
            final Callback3 listener) {

        // A null button gets no scroll or click listener, so nothing is ever called on it.
        if (backToTop == null) {
            return;
        }
        bindScrollVisibility(contentView, backToTop);
        backToTop.setOnClickListener(
                view -> scrollToTop(contentView, backToTop, listener, view));
    }
}
