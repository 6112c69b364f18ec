package com.huawei.allianceapp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pull-to-refresh container of the ui.refresh views: the content view is refreshableView and
 * createRefreshView makes it.
 *
 * @param <T> type of the content view
 */
public abstract class PullToRefreshBase<T extends View> extends PullRefresh<T> {
    public T refreshableView;

    public PullToRefreshBase(Context context) {
        super(context);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract T createRefreshView(Context context, AttributeSet attrs);

    @Override
    public T createView(Context context, AttributeSet attrs) {
        refreshableView = createRefreshView(context, attrs);
        return refreshableView;
    }
}
