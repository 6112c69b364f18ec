/*
 * Pull-down refresh header whose only visible behavior is a progress bar. The bar is shown while
 * the user drags, while the layout waits for release and while refreshing, and it is hidden when
 * the refresh finishes. Most other header callbacks are left empty, so the header takes no part in
 * colors, horizontal drag or release animation.
 */
package com.huawei.hms.hem.scanner.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.huawei.hms.hem.scanner.R;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;

/**
 * Smart refresh header layout
 *
 *
 */
public class SmartRefreshHeader extends RelativeLayout implements RefreshHeader {
    private HwProgressBar waitingIcon;

    public SmartRefreshHeader(Context context) {
        this(context, null);
    }

    public SmartRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.smart_refresh_header, this);
        waitingIcon = findViewById(R.id.smartLoading);
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the content as it is pulled, instead
        // of staying fixed behind it.
        return SpinnerStyle.Translate;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setPrimaryColors(int... primaryColors) {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Only drag movement shows the bar. Movement while the layout springs back after release
        // leaves visibility as it was, so the bar stays shown until onFinish hides it.
        if (isDragging) {
            waitingIcon.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        waitingIcon.setVisibility(GONE);
        // Returning 0 asks for no extra delay before the layout completes the finish.
        return 0;
    }

    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int extendHeight) {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Other states, including the finish states, leave the bar as it is; hiding happens only
        // in onFinish.
        switch (newState) {
            case PullDownToRefresh:
            case Refreshing:
            case ReleaseToRefresh:
                waitingIcon.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public View getView() {
        // The header returns itself, so the refresh layout places this RelativeLayout as the
        // header view.
        return this;
    }
}
