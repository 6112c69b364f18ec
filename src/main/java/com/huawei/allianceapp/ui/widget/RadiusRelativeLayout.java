/*
 * Clips a RelativeLayout's drawn children to a rectangle with separately rounded corners. The
 * two-argument constructor reads the radii from XML. Broader attributes override per-corner ones
 * in the order radius, top, bottom, start, end, so radius 8 with topRadius 16 gives 16 on the top
 * corners and 8 on the bottom corners. dispatchDraw builds a path of four quarter arcs and clips
 * the canvas before children draw.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.huawei.allianceapp.R;

public class RadiusRelativeLayout extends RelativeLayout {

    public int radius, topRadius, bottomRadius, startRadius, endRadius;

    public int topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius;


    /**
     * Leaves every radius at 0, so the clip path has square corners.
     */
    public RadiusRelativeLayout(Context context) {
        super(context);
    }

    public RadiusRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusRelativeLayout);
        radius = typedArray.getDimensionPixelOffset(R.styleable.RadiusRelativeLayout_radius, 0);
        topRadius = typedArray.getDimensionPixelOffset(R.styleable.RadiusRelativeLayout_topRadius, 0);
        bottomRadius = typedArray.getDimensionPixelOffset(R.styleable.RadiusRelativeLayout_bottomRadius, 0);
        startRadius = typedArray.getDimensionPixelOffset(R.styleable.RadiusRelativeLayout_startRadius, 0);
        endRadius = typedArray.getDimensionPixelOffset(R.styleable.RadiusRelativeLayout_endRadius, 0);
        topLeftRadius = typedArray.getDimensionPixelOffset(R.styleable.RadiusRelativeLayout_topLeftRadius, 0);
        topRightRadius = typedArray.getDimensionPixelOffset(R.styleable.RadiusRelativeLayout_topRightRadius, 0);
        bottomLeftRadius = typedArray.getDimensionPixelOffset(R.styleable.RadiusRelativeLayout_bottomLeftRadius, 0);
        bottomRightRadius = typedArray.getDimensionPixelOffset(R.styleable.RadiusRelativeLayout_bottomRightRadius, 0);

        // Each nonzero group value is applied after the per-corner values and overwrites them.
        if (radius != 0) {
            topLeftRadius = topRightRadius = bottomRightRadius = bottomLeftRadius = radius;
        }

        if (topRadius != 0) {
            topLeftRadius = topRightRadius = topRadius;
        }

        if (bottomRadius != 0) {
            bottomLeftRadius = bottomRightRadius = bottomRadius;
        }

        // start and end always map to the left and right corners, whatever the layout direction.
        if (startRadius != 0) {
            topLeftRadius = bottomLeftRadius = startRadius;
        }

        if (endRadius != 0) {
            topRightRadius = bottomRightRadius = endRadius;
        }

        // The TypedArray is recycled only after every value has been read.
        typedArray.recycle();
    }

    /**
     * Like the one-argument constructor, this reads no attributes, so all radii stay 0.
     */
    public RadiusRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        // 裁剪
        int w = getWidth();
        int h = getHeight();

        // The path runs clockwise from the left edge. Each corner arc is a quarter of an oval with
        // diameter twice its radius, e.g. a top-left radius of 12 uses the box from (0, 0) to (24,
        // 24).
        Path path = new Path();
        path.moveTo(0, topLeftRadius);
        path.arcTo(new RectF(0, 0, 2 * topLeftRadius, 2 * topLeftRadius), -180, 90, false);
        path.lineTo(w - topRightRadius, 0);
        path.arcTo(new RectF(w - 2 * topRightRadius, 0, w, 2 * topRightRadius), -90, 90, false);
        path.lineTo(w, h - bottomRightRadius);
        path.arcTo(new RectF(w - 2 * bottomRightRadius, h - 2 * bottomRightRadius, w, h), 0, 90, false);
        path.lineTo(bottomLeftRadius, h);
        path.arcTo(new RectF(0, h - 2 * bottomLeftRadius, 2 * bottomLeftRadius, h), 90, 90, false);
        path.close();
        // The clip is set before super.dispatchDraw, so it covers the children only. The layout's
        // own background is drawn earlier and is not clipped.
        canvas.clipPath(path);

        super.dispatchDraw(canvas);
    }


}
