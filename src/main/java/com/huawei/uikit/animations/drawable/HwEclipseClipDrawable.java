/*
 * Draws a wrapped drawable clipped to a shape that depends on the drawable's level. The content is
 * rendered once, at full level, into an offscreen bitmap. The clip path for the current level is
 * drawn into a second bitmap. draw then composites the two inside a saved layer, with xfermode
 * applied to the content. Subclasses supply getClipPath, and clipContent, paint and xfermode must
 * be non-null before draw or setBounds runs.
 */
package com.huawei.uikit.animations.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

/**
 * This class is a ClipDrawable implemented in eclipse form
 *
 */
public abstract class HwEclipseClipDrawable extends ClipDrawable {
    /**
     * Image content to be rendered into a bitmap
     */
    public Drawable clipContent;

    public Paint paint;

    /**
     * Common image mode which to overlay two images together
     */
    public PorterDuffXfermode xfermode;

    public Bitmap contentBitmap;
    public Bitmap clipBitmap;
    public Canvas clipCanvas;

    public HwEclipseClipDrawable(Drawable drawable, int gravity, int orientation) {
        super(drawable, gravity, orientation);
    }

    public final void ensureContentRendered() {
        // If the rendered image not exists, prepare them
        if (contentBitmap == null) {
            // Runs only on the first draw with non-empty bounds; after that setBounds re-renders
            // at the new size.
            renderContent();
        }
    }

    public final void drawClipPath() {
        // A new clip bitmap is created on every call, so the path from the previous level is not
        // left behind; with empty bounds the old bitmap and canvas are kept.
        createClipBitmap();
        Path path = getClipPath(getLevel());
        // clipCanvas stays null until the bounds have had a positive width and height.
        if (path != null && clipCanvas != null) {
            clipCanvas.drawPath(path, paint);
        } else {
            Log.e("HwEclipseClipDrawable", "getClipPath fail.");
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        ensureContentRendered();
        drawClipPath();

        // Both bitmaps stay null while the bounds are empty, so nothing is drawn then.
        if (contentBitmap == null || clipBitmap == null) {
            return;
        }

        Rect rect = getBounds();
        // The layer keeps the xfermode compositing between the two bitmaps, so it does not blend
        // with what is already on the canvas; both bitmaps are drawn at 0,0, ignoring the bounds'
        // left and top.
        int sc = canvas.saveLayer(0, 0, rect.width(), rect.height(), null);
        canvas.drawBitmap(clipBitmap, 0, 0, paint);
        paint.setXfermode(xfermode);
        canvas.drawBitmap(contentBitmap, 0, 0, paint);
        // Cleared so the paint draws the next clip path in normal mode.
        paint.setXfermode(null);
        canvas.restoreToCount(sc);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        clipContent.setBounds(left, top, right, bottom);
        // Rebuilds only the bitmaps that already exist, sizing them to the new bounds.
        if (contentBitmap != null) {
            renderContent();
        }
        if (clipBitmap != null) {
            createClipBitmap();
            Path path = getClipPath(getLevel());
            if (path != null) {
                clipCanvas.drawPath(path, paint);
            } else {
                Log.e("HwEclipseClipDrawable", "getClipPath fail.");
            }
        }
    }

    public final void renderContent() {
        Rect rect = getBounds();
        // Bitmap.createBitmap throws for a zero size, so empty bounds keep the previous bitmap.
        if (rect.width() > 0 && rect.height() > 0) {
            if (contentBitmap != null) {
                contentBitmap.recycle();
            }
            contentBitmap =
                Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(contentBitmap);
            clipContent.setBounds(rect);

            // The content is drawn at level 10000, the maximum, so all of it is present; clipping
            // comes only from the path. The old level is then restored.
            int level = clipContent.getLevel();
            clipContent.setLevel(10000);
            clipContent.draw(canvas);
            clipContent.setLevel(level);
        }
    }

    public final void createClipBitmap() {
        Rect rect = getBounds();

        if (rect.width() > 0 && rect.height() > 0) {
            if (clipBitmap != null) {
                clipBitmap.recycle();
            }

            clipBitmap =
                Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            clipCanvas = new Canvas(clipBitmap);
        }
    }

    /**
     * Get the path to clip
     *
     * @return Path Clip the path of the eclipse
     */
    public abstract Path getClipPath(int level);
}
