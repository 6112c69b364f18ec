/*
 * An image view used as a dropdown arrow. A click toggles an expanded flag and rotates the image
 * to 180 degrees when expanded or back to 0 when collapsed, animated over 240 ms with a
 * fast-out-slow-in curve. setExpanded acts only on a change: it starts the rotation, calls
 * onExpandChanged, then stores the flag. Selection is kept in its own field and picks which of two
 * tint colors is applied as a color filter.
 */
package com.huawei.allianceforum.common.presentation.ui.tabs;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * DropdownView
 */
public class DropdownView extends AppCompatImageView {
    private static final int DURATION_TRANSLATION = 240;

    @ColorInt
    public int colorDefault;

    @ColorInt
    public int colorSelected;

    public ValueAnimator animator;

    public boolean expanded;

    public boolean selected;

    public DropdownView(Context context) {
        super(context);
    }

    public DropdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DropdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        // super.performClick runs any click listener and the accessibility event first, and
        // returning true reports the click as handled.
        super.performClick();
        setExpanded(!this.expanded);
        return true;
    }

    /**
     * setColorDefault
     *
     * @param color color
     */
    public void setColorDefault(@ColorInt int color) {
        this.colorDefault = color;
    }

    /**
     * setColorSelected
     *
     * @param color color
     */
    public void setColorSelected(@ColorInt int color) {
        this.colorSelected = color;
    }

    /**
     * setExpanded
     *
     * @param value value
     */
    public void setExpanded(boolean value) {
        // A call with the current value does nothing, so a repeated call never restarts the
        // rotation.
        if (value != expanded) {
            startRotation(value);
            onExpandChanged(value);
            expanded = value;
        }
    }

    @Override
    public void setSelected(boolean value) {
        // The base class's selected state is not updated, and isSelected reads this field instead.
        // The tint comes from whichever color was set before this call.
        selected = value;
        updateColorFilter(value);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public final void updateColorFilter(boolean isSelected) {
        if (isSelected) {
            setColorFilter(colorSelected);
        } else {
            setColorFilter(colorDefault);
        }
    }

    public final void startRotation(boolean value) {
        // A toggle while a rotation is still running cancels it and jumps straight to the new end
        // angle instead of animating from midway.
        if (!isAnimating()) {
            animateRotation(value);
        } else {
            cancelAnimation();
            applyRotation(value);
        }
    }

    public final void animateRotation(boolean expanded) {
        // Animates from the current angle to the target, for example from 0 to 180 when expanding
        // from rest. Int values are used so that updateRotation can cast each animated value back
        // to int.
        animator = ValueAnimator.ofInt((int)getRotation(), getTargetRotation(expanded));
        animator.setDuration(DURATION_TRANSLATION);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addUpdateListener(this::updateRotation);
        animator.start();
    }

    public final void cancelAnimation() {
        if (isAnimating()) {
            animator.cancel();
        }
    }

    private boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    public final int getTargetRotation(boolean expanded) {
        return expanded ? 180 : 0;
    }

    public final void applyRotation(boolean expanded) {
        setRotation(getTargetRotation(expanded));
    }

    /**
     * onReset
     */
    public void onReset() {
    }

    public final void onExpandChanged(boolean isExpanded) {
        if (isExpanded) {
            onExpand();
        } else {
            onCollapse();
        }
    }

    private void onExpand() {
    }

    public final void onCollapse() {
    }

    public final void updateRotation(ValueAnimator valueAnimator) {
        int value = (int)valueAnimator.getAnimatedValue();
        setRotation(value);
    }
}
