package com.huawei.allianceapp.ui.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.BaseEntry;

/**
 * Scales the banner cards of a horizontal RecyclerView: the card in the middle keeps its size, the
 * cards beside it shrink with their distance from the middle.
 */
public class BannerItemScaleHelper extends BaseEntry {
    private static final float MIN_SCALE = 0.9f;

    private final RecyclerView recyclerView;
    private int itemCount;

    public BannerItemScaleHelper(Context context, RecyclerView recyclerView, int itemCount) {
        this.recyclerView = recyclerView;
        this.itemCount = itemCount;
    }

    /** Scales the cards on every scroll step. */
    public void init() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                applyScale();
            }
        });
        recyclerView.post(this::applyScale);
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /** After new banners: back to the first card (the caller resets its dot to 0) and rescaled. */
    public void refresh() {
        recyclerView.scrollToPosition(0);
        recyclerView.post(this::applyScale);
    }

    private void applyScale() {
        int width = recyclerView.getWidth();
        float middle = width / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float scale = 1f;
            if (itemCount > 1 && width > 0) {
                float offset = Math.abs((child.getLeft() + child.getRight()) / 2f - middle);
                scale = Math.max(MIN_SCALE, 1f - (1f - MIN_SCALE) * offset / Math.max(1, child.getWidth()));
            }
            child.setScaleY(scale);
        }
    }
}
