/*
 * Draws a stroked rounded-rectangle outline derived from a view's own outline, on top of a wrapped
 * drawable. draw calls drawOutline when a view is attached, color is nonzero and shouldDraw
 * agrees. drawOutline rebuilds path and bounds through updateOutline from the view's
 * ViewOutlineProvider, then strokes the path inside a layer. bounds, lastOffset and lastRadius act
 * as a cache, so the path is rebuilt only when the rectangle, offset or radius changes. paint,
 * path, bounds and padding must be set before drawing.
 */
package com.huawei.uikit.hwcommon.drawable;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.DrawableWrapper;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

@TargetApi(Build.VERSION_CODES.O)
public class HwOutlineDrawable extends DrawableWrapper {
    public Rect padding;
    public View view;
    public int color;
    // draw the outline outside the view's outline instead of inside
    public boolean outside;
    public int offset;
    /**
     * Positive infinity means the radius reported by the view's outline is used.
     */
    public float cornerRadius;
    public int strokeWidth;
    public Paint paint;
    public Path path;
    public Rect bounds;
    public int lastOffset;
    public float lastRadius;

    protected HwOutlineDrawable() {
        super(null);
    }

    public final void drawOutline(Canvas canvas) {
        // The inset clears half the stroke beyond offset, rounded; offset 2 with strokeWidth 3
        // gives (int) (2 + 1.5 + 0.5) = 4, applied as -4 unless outside is set.
        int inset = (int) (offset + strokeWidth / 2f + 0.5f);
        int outlineOffset = outside ? inset : -inset;

        updateOutline(view.getOutlineProvider(), view, outlineOffset, bounds, path);
        // Shifting by the scroll keeps the outline fixed to the view while its content scrolls;
        // the translate below undoes it.
        canvas.translate(view.getScrollX(), view.getScrollY());

        int count = canvas.saveLayerAlpha(bounds.left - inset, bounds.top - inset, bounds.right + inset,
                bounds.bottom + inset, 255);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawPath(path, paint);
        canvas.restoreToCount(count);

        canvas.translate(-view.getScrollX(), -view.getScrollY());
    }

    public final void updateOutline(ViewOutlineProvider outlineProvider, View view, int inset, Rect bounds,
                               Path path) {
        if (outlineProvider == null || view == null || path == null || bounds == null) {
            return;
        }

        Outline outline = new Outline();
        outlineProvider.getOutline(view, outline);

        float rad = outline.getRadius();
        float radius = Float.isInfinite(cornerRadius) ? rad : cornerRadius;

        Rect inRect = new Rect();
        outline.getRect(inRect);
        // Padding insets every edge. For example, padding (2,2,2,2) shrinks the rect by 2 on
        // each side.
        inRect.left += padding.left;
        inRect.top += padding.top;
        inRect.right -= padding.right;
        inRect.bottom -= padding.bottom;

        Rect finalRect = new Rect(inRect.left - inset, inRect.top - inset, inRect.right + inset,
                inRect.bottom + inset);
        if (finalRect.equals(bounds) && (inset == lastOffset) && (radius == lastRadius)) {
            return;
        } else {
            RectF rect = new RectF(finalRect.left, finalRect.top, finalRect.right, finalRect.bottom);
            // A zero radius stays zero so square corners stay square; otherwise the radius follows
            // the inset, so 8 with inset -4 becomes 4.
            float radius0 = Float.compare(radius, 0f) == 0 ? radius : radius + inset;
            path.reset();
            path.addRoundRect(rect, radius0, radius0, Path.Direction.CW);
            bounds.left = finalRect.left;
            bounds.top = finalRect.top;
            bounds.right = finalRect.right;
            bounds.bottom = finalRect.bottom;
            lastOffset = inset;
            lastRadius = radius;
        }
    }

    public boolean shouldDraw() {
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (view != null && color != 0 && shouldDraw()) {
            drawOutline(canvas);
        }
    }
}
