/*
 * Wraps a RecyclerView in the pull-to-refresh base. It builds the list from the layout attributes
 * with a fixed id, and reports the list as at its top when it cannot scroll any further up.
 */
package com.huawei.allianceapp.ui.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.PullToRefreshBase;
import com.huawei.allianceapp.R;

public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {
    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isAtTop() {
        // canScrollVertically(-1) asks about upward scrolling, so false means the list is at its
        // top.
        return !refreshableView.canScrollVertically(-1);
    }

    @Override
    public RecyclerView createRefreshView(Context context, AttributeSet attrs) {
        RecyclerView recyclerView = new RecyclerView(context, attrs);
        recyclerView.setId(R.id.recyclerview);
        return recyclerView;
    }
}
