/*
 * Wraps the platform WindowInsetsAnimation constructor in a static method that passes type mask,
 * interpolator and duration unchanged.
 */
package com.huawei.allianceapp;

public final class InsetsAnimationFactory {

    public static android.view.WindowInsetsAnimation createInsetsAnimation(int typeMask, android.view.animation.Interpolator interpolator, long durationMillis) {
        return new android.view.WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
