/*
 * Draws a blurred, rounded shadow rectangle behind a ConstraintLayout's background and children.
 * Attributes read at construction set the color, corner radius, blur and offset, and the paint is
 * built from them afterwards, so readAttributes must run first. On each draw, the shadow fills the
 * content box inside the padding, shifted by the offsets. The background is inset by the same
 * padding, so the shadow shows in the padding around it.
 */
package com.huawei.allianceforum.overseas.presentation.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.allianceforum.overseas.presentation.R;


public class ForumShadowConstraintLayout extends ConstraintLayout {

    /**
     * Defaults, each replaced by a matching XML attribute: black at alpha 90, a 30 px blur, square
     * corners and no offset.
     */
    private int shadowColor = Color.argb(90, 0, 0, 0);

    private float shadowBlur = 30F;

    private float shadowRadius = 0F;

    private float shadowDx = 0F;
    private float shadowDy = 0F;

    private Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ForumShadowConstraintLayout(@NonNull Context context) {
        this(context, null);
    }

    public ForumShadowConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForumShadowConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initShadowPaint();
    }

    private RectF getRectF() {
        // The padding box moved by the offsets. For example, with width 200, height 100, padding
        // 10 and dy 4 the box is 10,14,190,94; the padding leaves room for the blur to spread
        // outward.
        float l = getPaddingLeft() + shadowDx;
        float t = getPaddingTop() + shadowDy;
        float r = getWidth() - getPaddingRight() + shadowDx;
        float b = getHeight() - getPaddingBottom() + shadowDy;
        return new RectF(l, t, r, b);
    }

    private void applyInsetBackground() {
        Drawable background = getBackground();
        // Skipping an existing InsetDrawable keeps each draw from wrapping the background again; a
        // null background is left alone.
        if (background != null && !(background instanceof InsetDrawable)) {
            setBackground(
                    new InsetDrawable(background, getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                            getPaddingBottom()));
        }
    }

    private void initShadowPaint() {
        // Uses a software layer because BlurMaskFilter is not applied under hardware acceleration.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(shadowColor);
        shadowPaint.setMaskFilter(new BlurMaskFilter(shadowBlur, BlurMaskFilter.Blur.NORMAL));
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ForumShadowConstraintLayout);
        shadowColor = a.getColor(R.styleable.ForumShadowConstraintLayout_forum_shadow_color, shadowColor);
        shadowRadius = a.getDimension(R.styleable.ForumShadowConstraintLayout_forum_shadow_radius, shadowRadius);
        shadowBlur = a.getDimension(R.styleable.ForumShadowConstraintLayout_forum_shadow_blur, shadowBlur);
        shadowDx = a.getDimension(R.styleable.ForumShadowConstraintLayout_forum_shadow_dx, shadowDx);
        shadowDy = a.getDimension(R.styleable.ForumShadowConstraintLayout_forum_shadow_dy, shadowDy);
        a.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        applyInsetBackground();
        RectF shadowRectF = getRectF();
        // Drawn before super.draw so the background and children paint over the shadow.
        canvas.drawRoundRect(shadowRectF, shadowRadius, shadowRadius, shadowPaint);
        super.draw(canvas);
    }

    @Override
    public boolean isOpaque() {
        // The shadow and the inset padding are partly transparent, so the view never reports
        // itself as opaque.
        return false;
    }
}
