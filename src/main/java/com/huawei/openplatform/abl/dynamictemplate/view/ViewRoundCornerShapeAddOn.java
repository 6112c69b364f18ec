/*
 * Clips a host view's drawing to a rounded rectangle. The host forwards onLayout so the bounds
 * follow its measured size, calls clipCanvas before drawing, and changes the radius through
 * setCornerRadius. The path is rebuilt whenever the bounds or the radius change.
 */
package com.huawei.openplatform.abl.dynamictemplate.view;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public class ViewRoundCornerShapeAddOn {
    public final RectF bounds = new RectF();

    public float cornerRadius = 0.0f;

    public Path path;

    public View view;

    public ViewRoundCornerShapeAddOn(View view) {
        this.view = view;
        view.setWillNotDraw(false);
        this.path = new Path();
    }

    public void clipCanvas(Canvas canvas) {
        // A radius of 0.01 or less skips clipping, leaving square corners.
        if (this.cornerRadius > 0.01f) {
            canvas.clipPath(this.path);
        }
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Uses the measured size from the origin and ignores the position arguments, because the
        // path is in view-local coordinates.
        this.bounds.set(0.0f, 0.0f, (float) this.view.getMeasuredWidth(), (float) this.view.getMeasuredHeight());
        updatePath();
    }

    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        updatePath();
        this.view.postInvalidate();
    }

    public final void updatePath() {
        Path path = this.path;
        RectF bounds = this.bounds;
        float radius = this.cornerRadius;
        path.reset();
        path.addRoundRect(bounds, radius, radius, Path.Direction.CW);
    }
}
