/*
 * Extends PopupWindow; the constructor sets content, size and focus, and showAsDropDown may shrink
 * the height before delegating.
 */
package com.huawei.allianceapp.beans.metadata;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * CustomPopupWindow
 * 在 Android 7.0 上，非时序模式时将弹窗高度限制为锚点下方的屏幕空间。
 */
public class CustomPopupWindow extends PopupWindow {
    /**
     * Boxed Boolean unboxed by the ! test, so it must not be null when showAsDropDown runs.
     */
    private Boolean isTimeSequence = false;

    public CustomPopupWindow(View contentView, int width, int height, boolean focusable) {
        super();
        setContentView(contentView);
        setWidth(width);
        setHeight(height);
        setFocusable(focusable);
    }

    public Boolean getTimeSequence() {
        return isTimeSequence;
    }

    public void setTimeSequence(Boolean isTimeSequence) {
        this.isTimeSequence = isTimeSequence;
    }

    @Override
    public void showAsDropDown(View anchor) {

        Rect visibleFrame = new Rect();
        anchor.getGlobalVisibleRect(visibleFrame);

        if(!isTimeSequence
                && Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            // Space below the anchor's visible bottom: 1920 screen pixels minus a bottom of 600
            // gives 1320. The new height persists for later shows.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;

            setHeight(height);

        }
        super.showAsDropDown(anchor);
    }


}
