/*
 * Clips the image to a rectangle with rounded corners whose radius comes from the
 * homepage_card_corner dimension. onLayout caches the view's size, and onDraw builds the outline
 * from it before letting the image draw. The constructor puts the view in a software layer.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.huawei.allianceapp.R;

public class RoundImageView extends androidx.appcompat.widget.AppCompatImageView {
    public Path clipPath = new Path();

    public float width;

    public float height;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int RADIUS = (int) getResources().getDimension(R.dimen.homepage_card_corner);
        // Clips only when both sides exceed the radius; before the first layout both sizes are 0,
        // so the image draws unclipped.
        if (width > RADIUS && height > RADIUS) {
            clipPath.reset();
            // Each corner is a quadratic curve whose control point is the square corner. With
            // radius 8 on a 100x60 view, the top edge runs from (8,0) to (92,0), then curves to
            // (100,8).
            clipPath.moveTo(RADIUS, 0);
            clipPath.lineTo(width - RADIUS, 0);
            clipPath.quadTo(width, 0, width, RADIUS);
            clipPath.lineTo(width, height - RADIUS);
            clipPath.quadTo(width, height, width - RADIUS, height);
            clipPath.lineTo(RADIUS, height);
            clipPath.quadTo(0, height, 0, height - RADIUS);
            clipPath.lineTo(0, RADIUS);
            clipPath.quadTo(0, 0, RADIUS, 0);
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        width = getWidth();
        height = getHeight();
    }
}
