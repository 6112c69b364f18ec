/*
 * Lays out its children like a LinearLayout, then paints a mask drawable over the whole view
 * except the rectangle of the child whose id is scan_window. The drawable comes from the
 * scan_mask_color attribute, and the window child is picked up as children are added. If either is
 * missing, no mask is drawn.
 */
package com.huawei.hms.hem.scanner.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.huawei.hms.hem.scanner.R;

public class ScanMaskView extends LinearLayout {

    private final Drawable mMaskDrawable;

    private View mScanWindow;

    public ScanMaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScanMaskView);
        mMaskDrawable = array.getDrawable(R.styleable.ScanMaskView_scan_mask_color);
        array.recycle();
    }

    private void drawMask(Canvas canvas) {
        if (null == mScanWindow || null == mMaskDrawable) {
            return;
        }

        // clipOutRect exists from API 26; older versions get the same cut-out from clipRect with
        // DIFFERENCE. Child bounds are in this view's coordinates, which match the canvas here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutRect(mScanWindow.getLeft(), mScanWindow.getTop(),
                    mScanWindow.getRight(), mScanWindow.getBottom());
        } else {
            canvas.clipRect(mScanWindow.getLeft(), mScanWindow.getTop(),
                    mScanWindow.getRight(), mScanWindow.getBottom(), Region.Op.DIFFERENCE);
        }
        mMaskDrawable.setBounds(0, 0, getWidth(), getHeight());
        mMaskDrawable.draw(canvas);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the mask lies on top of every child outside the window.
        super.dispatchDraw(canvas);
        drawMask(canvas);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child.getId() == R.id.scan_window) {
            mScanWindow = child;
        }
    }
}
