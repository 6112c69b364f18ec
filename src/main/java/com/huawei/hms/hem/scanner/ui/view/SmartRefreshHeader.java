package com.huawei.hms.hem.scanner.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.huawei.allianceapp.AnimationBuilder;
import com.huawei.allianceapp.AnimationConfig;
import com.huawei.allianceapp.ExtendedListener;
import com.huawei.allianceapp.LayoutContainer;
import com.huawei.allianceapp.SecurityLevel;
import com.huawei.hms.hem.scanner.R;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;

/**
 * Smart refresh header layout
 *
 *
 */
public class SmartRefreshHeader extends RelativeLayout implements ExtendedListener {
    /**
     * Header shows only a progress indicator. It becomes visible during pull, release and refresh,
     * and is hidden on finish. The other callbacks do nothing.
     */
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
    public SecurityLevel getSpinnerStyle() {
        return SecurityLevel.LEVEL_0;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setPrimaryColors(int... primaryColors) {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitialized(@NonNull AnimationBuilder kernel, int height, int extendHeight) {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Only a finger drag shows the indicator. Moves during the release animation leave its
        // visibility unchanged.
        if (isDragging) {
            waitingIcon.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drags are declined, so onHorizontalDrag has nothing to handle.
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStartAnimator(@NonNull LayoutContainer layout, int height, int extendHeight) {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public int onFinish(@NonNull LayoutContainer layout, boolean success) {
        // Hidden whether or not the refresh succeeded.
        waitingIcon.setVisibility(GONE);
        return 0;
    }

    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onReleased(@NonNull LayoutContainer layout, int height, int extendHeight) {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStateChanged(@NonNull LayoutContainer layout, @NonNull AnimationConfig oldState, @NonNull AnimationConfig newState) {
        // The other states leave visibility as it is, so only onFinish hides the indicator.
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
        // The header is its own view; nothing separate is inflated for the container.
        return this;
    }
}
