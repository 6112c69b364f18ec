/*
 * Fills its bounds with one solid color as a rectangle with 4 dp rounded corners, using an
 * anti-aliased Paint. The color and radius sit in public fields that draw reads on each call.
 */
package com.huawei.allianceforum.common.presentation.ui.colorpicker;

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

import com.huawei.allianceforum.common.presentation.util.ScreenUtils;

public class CornerColorDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int color;
    public int cornerRadius;

    public CornerColorDrawable(final Context context, @ColorInt int color) {
        this.color = color;
        // The 4 dp radius is turned into pixels once, at construction, from the given context.
        cornerRadius = ScreenUtils.dpToPx(context, 4);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        paint.setColor(color);
        RectF rect = new RectF();
        rect.set(getBounds().left,
                getBounds().top,
                getBounds().right,
                getBounds().bottom);

        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Nullable
    @Override
    public ColorFilter getColorFilter() {
        return paint.getColorFilter();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the color, so the framework never treats the drawn area
        // as fully opaque.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void getOutline(@NonNull Outline outline) {
        // The outline is a plain rectangle over the bounds, not rounded, so shadows or outline
        // clipping get square corners.
        outline.setRect(getBounds());
    }

}
