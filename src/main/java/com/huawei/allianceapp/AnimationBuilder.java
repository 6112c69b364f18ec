/*
 * Declares a chainable builder contract for value animators: style, progress, config and reset
 * each return the builder, and createAnimator produces the animator.
 */
package com.huawei.allianceapp;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

public interface AnimationBuilder {

    AnimationBuilder setStyle(@NonNull IndicatorStyle exchangedState, int refState);

    ValueAnimator createAnimator(int enabledColorState);

    @NonNull
    LayoutContainer getConfig();

    AnimationBuilder reset();

    AnimationBuilder setProgress(int nextPosFloat, boolean autoPlay);

    AnimationBuilder setConfig(@NonNull AnimationConfig config);
}
