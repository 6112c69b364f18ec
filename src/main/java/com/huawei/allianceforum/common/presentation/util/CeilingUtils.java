/*
 * Adds a back-to-top button to a RecyclerView with a LinearLayoutManager. bindToTopButton is the
 * entry point: it registers a scroll listener that shows the icon once the list is scrolled down
 * far enough, and a click handler that scrolls back to the top. After the jump the click handler
 * hides the icon and asks the collapsing app bar to update. Layout managers of any other type are
 * ignored, both for visibility (the icon stays hidden) and for scrolling.
 */
package com.huawei.allianceforum.common.presentation.util;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceforum.common.presentation.ui.customview.Ceiling;

/**
 * 置顶效果
 */

public class CeilingUtils {
    /**
     * 滚动置顶
     *
     * @param recyclerView recyclerView
     * @param toTopIcon toTopIcon
     * @param appBarLayout appBarLayout
     * @param v 被点击的视图
     */
    public static void scrollToTop(RecyclerView recyclerView, ImageView toTopIcon,
        Ceiling.AppBarLayout appBarLayout, View v) {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            // Despite its name, this holds the position of the last visible item.
            int firstVisibleItem = 0;
            LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
            if (layoutManager != null) {
                firstVisibleItem = layoutManager.findLastVisibleItemPosition();
                // For long jumps, the list first snaps near the top, so the smooth scroll below
                // animates across only about 20 items. For example, with item 120 as the last
                // visible one, it starts a smooth scroll toward 100, jumps straight to 20, then
                // smooth-scrolls to 0.
                if (firstVisibleItem > 50) {
                    recyclerView.smoothScrollToPosition(firstVisibleItem - 20);//索引position = 20
                    recyclerView.scrollToPosition(20); // 索引position = 20
                }
                // Runs for every jump, short or long, so the list always ends at position 0.
                recyclerView.smoothScrollToPosition(0); // 索引position = 0
                // The icon is hidden at once rather than waiting for the scroll listener, which
                // would only hide it when the scroll state changes.
                toTopIcon.setVisibility(View.GONE);
                if (appBarLayout != null) {
                    // The app bar is optional; when it is null, only the list moves.
                    appBarLayout.onAppBarChanged();
                }

            }
        }

    }

    /**
     * 绑定滚动可见性
     *
     * @param recyclerView recyclerView
     * @param toTopIcon toTopIcon
     */
    public static void bindScrollVisibility(RecyclerView recyclerView, ImageView toTopIcon) {
        // Visibility is checked only when the scroll state changes (dragging, settling, idle), not
        // on every scrolled pixel.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int firstVisibleItem = 0;
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    }
                }
                // 如果首个可见项的位置不小于10则显示置顶按钮，否则不显示。
                if (firstVisibleItem >= 10) { // 索引position = 10
                    toTopIcon.setVisibility(View.VISIBLE);
                } else {
                    toTopIcon.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 绑定回顶按钮
     *
     * @param recyclerView recyclerView
     * @param toTopIcon toTopIcon
     * @param appBarLayout appBarLayout
     */
    public static void bindToTopButton(RecyclerView recyclerView, ImageView toTopIcon, Ceiling.AppBarLayout appBarLayout) {
        // A null icon means no scroll listener and no click handler are attached at all.
        if (toTopIcon == null) {
            return;
        }
        // The listener is attached before the click handler, so the icon starts tracking scroll
        // state as soon as it is bound.
        bindScrollVisibility(recyclerView, toTopIcon);
        // 绑定点击屏幕置顶
        toTopIcon.setOnClickListener(v -> scrollToTop(recyclerView, toTopIcon, appBarLayout, v));
    }


}
