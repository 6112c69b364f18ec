/*
 * Draws the image's bitmap as a circle inside a white disc. onDraw fills a white circle, masks the
 * bitmap with toCircle, and draws the result inset by 10 pixels on each side. Both share one
 * Paint, so onDraw resets it around toCircle to drop the SRC_IN mode. The drawable must be a
 * BitmapDrawable; with none, normal ImageView drawing is used.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/*
  Avatar clipping
 */
public class RoundHeadImageView extends androidx.appcompat.widget.AppCompatImageView {

    public Paint paint = new Paint();

    public RoundHeadImageView(Context context) {
        this(context, null);
    }

    public RoundHeadImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundHeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the width sets the circle's center and radius; for a 200x100 bitmap the circle sits at
     * (100,100) with radius 100, so just its upper half falls inside the output.
     */
    public final Bitmap toCircle(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawARGB(0, 0, 0, 0);
        float cx = bitmap.getWidth() / 2.0f;
        float radius = cx;
        canvas.drawCircle(cx, cx, radius, paint); // Draw a solid circle
        // SRC_IN keeps bitmap pixels only where the circle was drawn and leaves the rest
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            paint.reset();
            int radio = 10;
            paint.setAntiAlias(true);
            paint.setColor(Color.WHITE);

            float cirRadius = getWidth() / 2.0f;
            canvas.drawCircle(cirRadius, cirRadius, cirRadius, paint);
            Bitmap bitmap = toCircle(((BitmapDrawable) drawable).getBitmap());
            Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // For a 100x100 view the bitmap lands in (10,10)-(90,90), leaving a 10-pixel white
            // ring of the disc around it.
            Rect dst = new Rect(radio, radio, getWidth() - radio, getHeight() - radio);
            paint.reset();
            canvas.drawBitmap(bitmap, src, dst, paint);
        } else {
            super.onDraw(canvas);
        }
    }
}
