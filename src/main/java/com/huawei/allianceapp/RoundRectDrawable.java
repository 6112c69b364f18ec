/*
 * Drawable that fills its bounds with a single color as a rectangle with 4 dp rounded corners.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 圆角drawable
 *
 */
public class RoundRectDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int color;

    public int radius;

    public RoundRectDrawable(Context context, @ColorInt int roundRectColor) {
        this.color = roundRectColor;
        // The radius is converted from 4 dp once, using the context given at construction.
        radius = DisplayUtils.dpToPx(context,4);
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(color);
        RectF rectF = new RectF();
        // A new RectF is built from the current bounds on every draw, so resizing needs no extra
        // bookkeeping.
        rectF.set(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom);
        canvas.drawRoundRect(rectF, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Nullable
    @Override
    public ColorFilter getColorFilter() {
        return paint.getColorFilter();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners leave pixels undrawn.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * 获取矩形轮廓
     * @param outline outline
     */
    @Override
    public void getOutline(@NonNull Outline outline) {
        // The outline is the full bounds rectangle; the corner radius is not applied to it.
        outline.setRect(getBounds());
    }
}
