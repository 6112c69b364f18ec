package com.huawei.hms.hem.scanner.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list layout for the paged batch lists. A paged list that is replaced while a layout
 * pass runs can leave RecyclerView with stale positions; that pass is logged and skipped instead
 * of crashing the scanner.
 */
public class HemScanLinearLayoutManager extends LinearLayoutManager {
    public HemScanLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            ScanAppLog.e("layout children failed", e);
        }
    }
}
