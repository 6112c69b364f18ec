/*
 * Wraps a drawable so each state change is reported to an OnStateChangedListener, with colors
 * resolved from colorStateList. setState snapshots the state held before the change into lastState
 * and then calls the superclass, which goes on to onStateChange. There the new and previous states
 * are each resolved to a color, with transparent as the fallback, and passed to the listener.
 */
package com.huawei.uikit.hwcommon.drawable;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.DrawableWrapper;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.Arrays;

@TargetApi(Build.VERSION_CODES.M)
public class HwDrawableWrapper extends DrawableWrapper {
    public ColorStateList colorStateList;
    public OnStateChangedListener listener;
    public int[] lastState;

    protected HwDrawableWrapper() {
        super(null);
    }

    @Override
    public boolean isStateful() {
        // Statefulness comes wholly from colorStateList, which must be set before the drawable is
        // queried.
        return colorStateList.isStateful();
    }

    @Override
    public boolean onStateChange(int[] state) {
        if (getDrawable() != null) {
            int newColor = colorStateList.getColorForState(state, Color.TRANSPARENT);
            int lastColor = colorStateList.getColorForState(lastState, Color.TRANSPARENT);
            if (listener != null) {
                // the colorState listener
                listener.onStateChanged(state, lastState, newColor, lastColor);
            }
        }
        return super.onStateChange(state);
    }

    @Override
    public boolean setState(@NonNull int[] stateSet) {
        final int[] state = getState();
        // The copy keeps lastState fixed even if the array the drawable held is later changed.
        lastState = Arrays.copyOf(state, state.length);
        return super.setState(stateSet);
    }

    /**
     * the onStateChanged Listener.
     */
    public interface OnStateChangedListener {
        /**
         * state change callback.
         *
         * @param currentState the current state.
         * @param lastState the last state.
         * @param currentColor the current color.
         * @param lastColor the last color.
         */
        void onStateChanged(int[] currentState, int[] lastState, int currentColor, int lastColor);
    }
}
