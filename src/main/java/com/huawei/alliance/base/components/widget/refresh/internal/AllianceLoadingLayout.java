/*
 * Concrete pull-to-refresh header whose own behaviour is only the progress bar: shown once
 * refreshing starts, hidden when the header resets; the pull, pull-progress and release hooks add
 * nothing beyond the base class's label text.
 */
package com.huawei.alliance.base.components.widget.refresh.internal;

import android.content.Context;
import android.view.View;

public class AllianceLoadingLayout extends LoadingLayout {

    public AllianceLoadingLayout(Context context) {
        super(context);
    }

    @Override
    public void onPullProgress(float scaleOfLayout) {

    }

    @Override
    public void onRefreshing() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHidden() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPullState() {

    }

    @Override
    public void onRelease() {

    }
}
