/*
 * Drives focus color transitions for a view's background, icon and text. interceptUpdate compares
 * the previous and new drawable states. When focus flips, it fills the animators map with a color
 * pair for each channel that actually changes, keyed by background_color, icon_color or
 * text_color. The start, update, end and cancel callbacks then route each named animation to its
 * UpdateColorCallback. Icon and text take part only when their enabled flag, color list and
 * callback are all set, and every method applies the same test. Without a backgroundCallback,
 * background values are written as a tint on the view's background.
 */
package com.huawei.uikit.hwcommon.anim;

import android.animation.Animator;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.Map;

/**
 * Animates focus related color changes of a view's background, icon and text.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class HwFocusColorGradientAnimListener implements HwGradientAnimatorMgr.OnAnimatorListener {
    /**
     * Must be set before any background_color event or fallback, since applyBackground and
     * onAnimationEnd read it without a null check.
     */
    public View view;
    /**
     * When false, interceptUpdate returns at once, adding nothing to the map and leaving the
     * background untouched.
     */
    public boolean enabled;
    public boolean iconEnabled;
    public boolean textEnabled;
    public UpdateColorCallback iconCallback;
    public UpdateColorCallback textCallback;
    public UpdateColorCallback backgroundCallback;
    public ColorStateList iconColor;
    public ColorStateList textColor;

    @Override
    public void onAnimationUpdate(@NonNull Animator animation, @NonNull String name, int currentValue) {
        if (iconEnabled && "icon_color".equals(name)
                && iconCallback != null && iconColor != null) {
            iconCallback.updateColor(currentValue);
        }
        if (textEnabled && "text_color".equals(name)
                && textCallback != null && textColor != null) {
            textCallback.updateColor(currentValue);
        }
        if ("background_color".equals(name)) {
            applyBackground(currentValue);
        }
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animation, @NonNull String name) {
        // Ending hands the whole ColorStateList back to the callback rather than the last animated
        // color, so the channel returns to state-driven coloring.
        if (iconEnabled && "icon_color".equals(name)
                && iconCallback != null && iconColor != null) {
            iconCallback.resetColor(iconColor);
        }
        if (textEnabled && "text_color".equals(name)
                && textCallback != null && textColor != null) {
            textCallback.resetColor(textColor);
        }
        if ("background_color".equals(name)) {
            // The background reset uses the view's own tint list, so nothing happens without a
            // callback or when no tint list is set.
            ColorStateList backgroundTintList = view.getBackgroundTintList();
            if (backgroundCallback != null && backgroundTintList != null) {
                backgroundCallback.resetColor(backgroundTintList);
            }
        }
    }

    @Override
    public void onAnimationStart(@NonNull Animator animation, @NonNull String name) {
        if (iconEnabled && "icon_color".equals(name)
                && iconCallback != null && iconColor != null) {
            iconCallback.onStart();
        }
        if (textEnabled && "text_color".equals(name)
                && textCallback != null && textColor != null) {
            textCallback.onStart();
        }
        if ("background_color".equals(name) && backgroundCallback != null) {
            backgroundCallback.onStart();
        }
    }

    @Override
    public void onAnimationCancel(@NonNull Animator animation, @NonNull String name) {
        // A cancelled animation resets colors just as a finished one does.
        onAnimationEnd(animation, name);
    }

    @Override
    public boolean interceptUpdate(@NonNull int[] lastState, @NonNull int[] currentState,
                                   int lastColor, int currentColor,
                                   @NonNull Map<String, Pair<Integer, Integer>> animators) {
        if (!enabled) {
            return false;
        }
        boolean focusedCurrentState = isFocused(currentState);
        boolean focusedLastState = isFocused(lastState);
        // Only a change of focus, in either direction, is animated; for example, a state gaining
        // state_focused while state_window_focused stays present qualifies.
        if ((focusedCurrentState && !focusedLastState) || (!focusedCurrentState && focusedLastState)) {
            boolean backgroundChange = false;
            if (lastColor != currentColor) {
                backgroundChange = true;
            }

            boolean iconChange = false;
            int currentIconColor = 0;
            int lastIconColor = 0;
            if (iconEnabled && iconColor != null && iconCallback != null) {
                // Both colors come from the same list resolved against the two states, so a list
                // without a focused entry gives equal colors and no icon change.
                currentIconColor = getColorForStates(currentState, iconColor);
                lastIconColor = getColorForStates(lastState, iconColor);
                if (currentIconColor != lastIconColor) {
                    iconChange = true;
                }
            }

            boolean textChange = false;
            int currentTextColor = 0;
            int lastTextColor = 0;
            if (textEnabled && textColor != null && textCallback != null) {
                currentTextColor = getColorForStates(currentState, textColor);
                lastTextColor = getColorForStates(lastState, textColor);
                if (currentTextColor != lastTextColor) {
                    textChange = true;
                }
            }
            if (!backgroundChange && !iconChange && !textChange) {
                // nothing to animate, apply the background color directly
                applyBackground(lastColor);
                return false;
            }
            if (backgroundChange) {
                // Each pair holds the current-state color first and the last-state color second.
                animators.put("background_color",
                        new Pair<>(currentColor, lastColor));
            }

            if (iconChange) {
                animators.put("icon_color",
                        new Pair<>(currentIconColor, lastIconColor));
            }

            if (textChange) {
                animators.put("text_color",
                        new Pair<>(currentTextColor, lastTextColor));
            }
            return true;
        }
        // With no focus flip, the last color is applied at once and false is returned with the map
        // left unchanged.
        applyBackground(lastColor);
        return false;
    }

    /**
     * Falls back to the list's default color when no entry matches the states, and gives 0 for a
     * null list.
     */
    public final int getColorForStates(int[] states, ColorStateList stateList) {
        if (stateList != null) {
            return stateList.getColorForState(states, stateList.getDefaultColor());
        } else {
            return 0;
        }
    }

    public final void applyBackground(int color) {
        if (backgroundCallback == null) {
            // Without a callback, the view must have a background drawable; the invalidate below
            // requests a redraw in both branches.
            view.getBackground().setTint(color);
        } else {
            backgroundCallback.updateColor(color);
        }
        view.invalidate();
    }

    /**
     * the callback interface.
     */
    public interface UpdateColorCallback {
        /**
         * the update callback.
         *
         * @param color the color.
         */
        void updateColor(int color);

        /**
         * the reset callback.
         *
         * @param colorState the colorState.
         */
        void resetColor(@NonNull ColorStateList colorState);

        /**
         * the onStart callback.
         */
        void onStart();
    }

    /**
     * True only when both state_focused and state_window_focused appear, in any order; an empty
     * array gives false.
     */
    public final boolean isFocused(int[] states) {
        boolean isFocused = false;
        boolean isWindowFocused = false;
        for (int state : states) {
            if (state == android.R.attr.state_focused) {
                isFocused = true;
            }
            if (state == android.R.attr.state_window_focused) {
                isWindowFocused = true;
            }
        }
        return isFocused && isWindowFocused;
    }
}
