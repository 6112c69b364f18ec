/*
 * Hover and press background: a GradientDrawable whose alpha is animated between 0 and per-state
 * alpha values. readAttributes splits the hover and press colors into one opaque tint and two
 * alpha values, which it stores in HoverPressState. HoverPressState also keeps the shape, size and
 * corners, so newDrawable can rebuild copies that share it. onStateChange routes state sets to
 * setHovered and setPressed, which start ObjectAnimators on the "alpha" property. resetState stops
 * them and hides the drawable when it is disabled or made invisible.
 */
package com.huawei.uikit.animations.drawable;

import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.huawei.uikit.animations.interpolator.HwInterpolatorBuilder;
import com.huawei.uikit.hwanimations.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * This class is a Drawable implemented as a hover or press effect background.
 */
@RequiresApi(api = 24)
public class HwHoverAndPressAnimatedDrawable extends GradientDrawable {
    /**
     * Shared by every drawable made from it until mutate swaps in a private copy.
     */
    public HoverPressState state;

    /**
     * These flags hold the last applied hover and press values, so a repeated state does not
     * restart an animation.
     */
    public boolean hovered = false;
    public boolean pressed = false;

    public ObjectAnimator fadeInAnimator;
    public ObjectAnimator fadeOutAnimator;

    public Interpolator hoverInterpolator = HwInterpolatorBuilder.createHoverInterpolator();
    public Interpolator pressInterpolator = HwInterpolatorBuilder.createPressInterpolator();

    @Override
    public boolean isStateful() {
        // Always stateful, so the host view keeps delivering state changes to onStateChange.
        return true;
    }

    /**
     * Create a hover or pressed effected GradientDrawable.
     */
    public HwHoverAndPressAnimatedDrawable() {
        this(new HoverPressState());
    }

    /**
     * Create a hover or pressed effected GradientDrawable with given state.
     *
     * @param state The state to backup drawable data.
     */
    public HwHoverAndPressAnimatedDrawable(HoverPressState state) {
        this.state = state;

        this.setShape(state.shape);
        this.setSize(state.intrinsicWidth, state.intrinsicHeight);
        // The default state has an intrinsic size of -1, which gives bounds of Rect(0, 0, -1, -1)
        // until real bounds are set.
        this.setBounds(new Rect(0, 0, state.intrinsicWidth, state.intrinsicHeight));

        this.setColor(state.tint);
        if (state.cornerRadii == null) {
            this.setCornerRadius(state.cornerRadius);
        } else {
            this.setCornerRadii(state.cornerRadii);
        }

        // Starts fully transparent; only the fade animators make it visible.
        this.setAlpha(0);
    }

    @Override
    public void inflate(@NonNull Resources resources, @NonNull XmlPullParser parser,
        @NonNull AttributeSet attr, @Nullable Resources.Theme theme)
        throws IOException, XmlPullParserException {
        // Attributes are read first and the tint is set again after super.inflate, so the hover
        // and press color overrides any color the gradient's own XML applied.
        readAttributes(resources, attr, theme);
        super.inflate(resources, parser, attr, theme);
        this.setColor(state.tint);

        // Takes a snapshot after inflation, so drawables built from the state get the inflated
        // shape and corners.
        copyStateFields();
    }

    public final void readAttributes(@NonNull Resources resources, @NonNull AttributeSet attr,
        @Nullable Resources.Theme theme) {
        TypedArray a;
        // Without a theme, attributes are resolved from resources alone.
        if (theme == null) {
            a = resources.obtainAttributes(attr, R.styleable.HwHoverAndPressEffect);
        } else {
            a = theme
                .obtainStyledAttributes(attr, R.styleable.HwHoverAndPressEffect, 0, 0);
        }

        int hoverColor = a.getColor(R.styleable.HwHoverAndPressEffect_hwHoveredColor, 0);
        int pressedColor = a.getColor(R.styleable.HwHoverAndPressEffect_hwPressedColor, 0);

        // A pressed color of 0, transparent black, counts as absent. Once the flag is set, it is
        // never cleared here.
        if (pressedColor != 0) {
            state.hasPressedColor = true;
        }

        // Only the RGB goes into the tint; the alpha is applied as drawable alpha. For example, a
        // hover color of 0x33000000 gives an opaque black tint and a hoveredAlpha of 51.
        int hoverAlpha = Color.alpha(hoverColor);
        int pressedAlpha = Color.alpha(pressedColor);
        int colorRgb;
        // One tint serves both states. When a pressed color exists, hover also uses its RGB, only
        // with the hover alpha.
        if (state.hasPressedColor) {
            colorRgb = Color.rgb(Color.red(pressedColor), Color.green(pressedColor),
                Color.blue(pressedColor));
        } else {
            colorRgb = Color
                .rgb(Color.red(hoverColor), Color.green(hoverColor), Color.blue(hoverColor));
        }

        this.state.tint = ColorStateList.valueOf(colorRgb);

        this.state.hoveredAlpha = hoverAlpha;
        this.state.pressedAlpha = pressedAlpha;
        a.recycle();
    }

    public final void copyStateFields() {
        this.state.cornerRadius = this.getCornerRadius();
        this.state.shape = this.getShape();
        this.state.intrinsicWidth = this.getIntrinsicWidth();
        this.state.intrinsicHeight = this.getIntrinsicHeight();
        // A missing per-corner array is stored as null, so the constructor falls back to
        // cornerRadius.
        try {
            this.state.cornerRadii = this.getCornerRadii();
        } catch (NullPointerException e) {
            this.state.cornerRadii = null;
        }
    }

    @NonNull
    @Override
    public Drawable.ConstantState getConstantState() {
        return this.state;
    }

    @Override
    public Drawable mutate() {
        // On the first real mutation the state is copied, so later changes no longer reach
        // drawables that share the old state; the copy takes the current color as its tint.
        if (super.mutate() == this) {
            this.state = new HoverPressState(this.state, null);
            this.state.tint = this.getColor();
            copyStateFields();
        }
        return this;
    }

    @RequiresApi(api = 24)
    public static class HoverPressState extends ConstantState {
        public int hoveredAlpha;
        public int pressedAlpha;
        public boolean hasPressedColor = false;
        public float cornerRadius;
        public float[] cornerRadii;
        public int intrinsicWidth;
        public int intrinsicHeight;

        public ColorStateList tint;
        public int density;
        public int shape;

        /**
         * Defaults: 160 dpi density, a rectangle, no corner radius, and -1 for an intrinsic size
         * that is not set.
         */
        private HoverPressState() {
            this.density = 160;
            this.shape = RECTANGLE;
            this.cornerRadius = 0.0F;
            this.cornerRadii = null;
            this.intrinsicWidth = -1;
            this.intrinsicHeight = -1;
        }

        public HoverPressState(@NonNull HoverPressState orig, @Nullable Resources res) {
            this.density = 160;
            this.shape = RECTANGLE;
            this.cornerRadius = 0.0F;
            this.cornerRadii = null;
            this.intrinsicWidth = -1;
            this.intrinsicHeight = -1;
            this.shape = orig.shape;
            this.cornerRadius = orig.cornerRadius;
            if (orig.cornerRadii != null) {
                // Cloned so the copy and the original never share one radii array.
                this.cornerRadii = orig.cornerRadii.clone();
            }
            this.tint = orig.tint;

            this.intrinsicWidth = orig.intrinsicWidth;
            this.intrinsicHeight = orig.intrinsicHeight;

            this.hoveredAlpha = orig.hoveredAlpha;
            this.pressedAlpha = orig.pressedAlpha;
            this.hasPressedColor = orig.hasPressedColor;

            // Density comes from res when it is given, or otherwise from the original.
            this.density = densityOrDefault(res, orig.density);
        }

        public static int densityOrDefault(Resources res, int density) {
            int resolveDensity;
            if (res != null) {
                resolveDensity = res.getDisplayMetrics().densityDpi;
            } else {
                resolveDensity = density;
            }

            // A density of zero is replaced with 160.
            if (resolveDensity == 0) {
                return 160;
            }
            return resolveDensity;
        }

        @NonNull
        @Override
        public Drawable newDrawable() {
            return new HwHoverAndPressAnimatedDrawable(this);
        }

        @NonNull
        @Override
        public Drawable newDrawable(Resources res) {
            HoverPressState state = this;
            // The same state object is reused unless res resolves to a different density; then a
            // copy with that density is made.
            if (HoverPressState.densityOrDefault(res, this.density) != this.density) {
                state = new HoverPressState(this, res);
            }

            return new HwHoverAndPressAnimatedDrawable(state);
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Puts the tint back if the color was changed since it was set, for example through mutate
        // or a direct setColor.
        if (this.getColor() != null && this.state.tint != null
            && this.getColor().getDefaultColor() != this.state.tint.getDefaultColor()) {
            this.setColor(this.state.tint);
        }
        super.draw(canvas);
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        onStateChangeInternal(stateSet);
        // Always reports a change, so the drawable is redrawn; the internal result is ignored.
        return true;
    }

    private boolean onStateChangeInternal(int[] stateSet) {
        boolean pressed = false;
        boolean hovered = false;

        boolean enabled = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_pressed) {
                pressed = true;
            } else if (state == android.R.attr.state_hovered) {
                hovered = true;
            } else if (state == android.R.attr.state_focused) {
                // Focused counts as enabled, so a focused state set without state_enabled still
                // animates.
                enabled = true;
            }
        }

        // A disabled or empty state set snaps the drawable back to invisible with no animation.
        if (!enabled) {
            resetState();
            return true;
        }
        setHovered(hovered);
        // Press is animated only when a pressed color was given; otherwise pressing keeps the
        // hover look.
        if (state.hasPressedColor) {
            setPressed(pressed);
        }
        return true;
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        // Hiding resets the drawable, so it is transparent when shown again.
        if (!visible) {
            resetState();
        }

        return changed;
    }

    public final void resetState() {
        // end() jumps a running animator to its final value before it is dropped; setAlpha(0) then
        // overrides that value.
        if (this.fadeInAnimator != null && this.fadeInAnimator.isRunning()) {
            this.fadeInAnimator.end();
        }

        if (this.fadeOutAnimator != null && this.fadeOutAnimator.isRunning()) {
            this.fadeOutAnimator.end();
        }

        this.fadeOutAnimator = null;
        this.fadeInAnimator = null;
        this.hovered = false;
        this.pressed = false;
        this.setAlpha(0);
        this.invalidateSelf();
    }

    public final void setHovered(boolean hovered) {
        if (this.hovered == hovered) {
            return;
        }

        this.hovered = hovered;
        if (!hovered) {
            // Losing hover fades to 0 even while pressed.
            startFadeOut(0, 250, hoverInterpolator);
        } else if (!pressed) {
            startFadeIn(this.state.hoveredAlpha, 250, hoverInterpolator);
        }
    }

    public final void setPressed(boolean pressed) {
        if (this.pressed == pressed) {
            return;
        }

        this.pressed = pressed;
        if (pressed) {
            startFadeIn(this.state.pressedAlpha, 100, pressInterpolator);
        } else {
            int alpha;
            // On release the alpha returns to hoveredAlpha if still hovered, otherwise to 0; for
            // example, 51 while hovered.
            if (hovered) {
                alpha = this.state.hoveredAlpha;
            } else {
                alpha = 0;
            }
            startFadeOut(alpha, 100, pressInterpolator);
        }
    }

    public final void startFadeIn(int alpha, int duration, Interpolator interpolator) {
        // With a single value the animation starts from the current alpha. Auto-cancel stops any
        // other running ObjectAnimator on this drawable's alpha, so a new fade cuts off the
        // previous one.
        this.fadeInAnimator = ObjectAnimator.ofInt(this, "alpha", alpha);
        this.fadeInAnimator.setAutoCancel(true);
        this.fadeInAnimator.setDuration(duration);
        this.fadeInAnimator.setInterpolator(interpolator);
        this.fadeInAnimator.start();
    }

    public final void startFadeOut(int alpha, int duration, Interpolator interpolator) {
        // Same setup as startFadeIn; only the stored field differs, and resetState reads that
        // field.
        this.fadeOutAnimator = ObjectAnimator.ofInt(this, "alpha", alpha);
        this.fadeOutAnimator.setAutoCancel(true);
        this.fadeOutAnimator.setDuration(duration);
        this.fadeOutAnimator.setInterpolator(interpolator);
        this.fadeOutAnimator.start();
    }
}
