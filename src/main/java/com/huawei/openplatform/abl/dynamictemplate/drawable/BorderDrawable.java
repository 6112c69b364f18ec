/*
 * Builds a rounded-rectangle background from a JSON attribute object that may hold cornerRadius,
 * strokeColor, fillColor and strokeWidth. The constructor parses each optional key and uses 0 as
 * the default for any key that is missing or empty. It hands the results to BorderShape, which
 * paints the fill and then the outline with the drawable's Paint.
 */
package com.huawei.openplatform.abl.dynamictemplate.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;

import com.huawei.openplatform.abl.dynamictemplate.util.AttrsUtil;

import org.json.JSONObject;

public class BorderDrawable extends ShapeDrawable {

    public BorderDrawable(Context context, JSONObject attr) {
        super();
        int strokeColor = 0, fillColor = 0;
        float[] radios = null;
        int stokeWidth = 0;
        if (attr != null) {
            String cornerRadiusStr = attr.optString("cornerRadius");
            if (!TextUtils.isEmpty(cornerRadiusStr)) {
                int size = AttrsUtil.parseDimension(cornerRadiusStr, context);
                // A radius of zero or less leaves radios null, which RoundRectShape draws with
                // square corners. A positive size fills all eight entries, one x and one y radius
                // per corner, so a parsed 12 gives 12 on all four corners.
                if (size > 0) {
                    radios = new float[8];
                    for (int i = 0; i < 8; i++) {
                        radios[i] = size;
                    }
                }
            }

            String strokeColorStr = attr.optString("strokeColor");
            if (!TextUtils.isEmpty(strokeColorStr)) {
                // Missing colors stay 0, which is fully transparent ARGB, so that part draws
                // nothing visible.
                strokeColor = AttrsUtil.parseColor(strokeColorStr, 0);
            }

            String fillColorStr = attr.optString("fillColor");
            if (!TextUtils.isEmpty(fillColorStr)) {
                fillColor = AttrsUtil.parseColor(fillColorStr, 0);
            }

            String strokeWidthStr = attr.optString("strokeWidth");
            if (!TextUtils.isEmpty(strokeWidthStr)) {
                stokeWidth = AttrsUtil.parseDimension(strokeWidthStr, context);
            }
        }

        BorderShape shape = new BorderShape(radios, strokeColor, stokeWidth, fillColor);
        setShape(shape);
    }

    public static class BorderShape extends RoundRectShape {
        public int strokeColor;
        public int strokeWidth;
        public int fillColor;

        public BorderShape(float[] outerRadii, int strokeColor, int strokeWidth, int fillColor) {
            super(outerRadii, null, null);
            this.strokeColor = strokeColor;
            this.strokeWidth = strokeWidth;
            this.fillColor = fillColor;
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            // The fill is drawn first so the stroke lies on top of it. Style, width and color are
            // set on every call because the same Paint serves both passes.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            super.draw(canvas, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            paint.setAntiAlias(true);
            super.draw(canvas, paint);
        }
    }
}
