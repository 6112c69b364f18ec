/*
 * Pull-to-refresh container whose content is an XRecyclerView. createView builds the list from the
 * same attributes and gives it the fixed id ViewIds.recyclerview, and isAtTop tells the parent
 * whether that list is scrolled fully up.
 */
package com.huawei.alliance.base.components.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.allianceapp.PullRefresh;
import com.huawei.allianceapp.ViewIds;

public class PullToRefreshXRecyclerView extends PullRefresh<XRecyclerView> {
    public PullToRefreshXRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshXRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public XRecyclerView createView(Context paramContext, AttributeSet paramAttributeSet) {
        XRecyclerView localRecyclerView = new XRecyclerView(paramContext, paramAttributeSet);
        localRecyclerView.setId(ViewIds.recyclerview);
        return localRecyclerView;
    }

    @Override
    public boolean isAtTop() {
        // canScrollVertically(-1) is false when the list cannot move further up, so the result is
        // true at the top or when the content is too short to scroll.
        return !this.contentView.canScrollVertically(-1);
    }
}
