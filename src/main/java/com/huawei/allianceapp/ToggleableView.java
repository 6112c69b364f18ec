/*
 * Refresh indicator that ignores progress, start and stop calls and only switches the inherited
 * indicatorView between visible and gone.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.view.View;

public class ToggleableView extends RefreshIndicatorView {
    public ToggleableView(Context context) {
        super(context);
    }

    @Override
    public void setProgress(float progress) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void show() {
        indicatorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
    }

    @Override
    public void hide() {
        // GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
        indicatorView.setVisibility(View.GONE);
    }
}
