/*
 * Wraps a ScrollView in the pull-to-refresh base. It builds the view from the layout attributes
 * with a fixed id, and treats it as at its top only when its vertical scroll offset is zero.
 */
package com.huawei.allianceapp.ui.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.huawei.allianceapp.PullToRefreshBase;
import com.huawei.allianceapp.R;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {
    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isAtTop() {
        // A zero offset means the first pixel of content is in view.
        return refreshableView.getScrollY() == 0;
    }

    @Override
    public ScrollView createRefreshView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context, attrs);
        scrollView.setId(R.id.scrollview);
        return scrollView;
    }
}
