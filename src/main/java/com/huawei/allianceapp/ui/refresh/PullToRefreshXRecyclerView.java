/*
 * Works like the plain list wrapper but around XRecyclerView, so pull-down refresh sits on a list
 * that also loads more at its end. It reuses the recyclerview id and detects the top by upward
 * scrollability.
 */
package com.huawei.allianceapp.ui.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.allianceapp.PullToRefreshBase;
import com.huawei.allianceapp.R;

public class PullToRefreshXRecyclerView extends PullToRefreshBase<XRecyclerView> {
    public PullToRefreshXRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshXRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isAtTop() {
        return !refreshableView.canScrollVertically(-1);
    }

    @Override
    public XRecyclerView createRefreshView(Context context, AttributeSet attrs) {
        XRecyclerView recyclerView = new XRecyclerView(context, attrs);
        recyclerView.setId(R.id.recyclerview);
        return recyclerView;
    }
}
