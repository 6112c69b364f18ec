/*
 * Maps animation progress to a spring position normalized by the spring's travel, for use as an
 * interpolator. Each constructor builds a SpringForceImpl starting at 0 and installs it with
 * setSpring, which getInterpolation relies on.
 */
package com.huawei.allianceapp;

import android.util.Log;

/**
 * 弹簧插值器
 */
public class SpringInterpolator2 extends SpringInterpolator<SpringInterpolator2> {
    @Override
    public float getInterpolation(float f) {
        super.getInterpolation(f);
        // Input of exactly 1 short-circuits to 1, so the animation ends precisely on its target.
        if (Float.compare(f, 1.0f) != 0) {
            // Progress is scaled by damping over 1000, e.g. f 0.5 with damping 15 gives 0.0075.
            float currentVelocity = (f * getDamping()) / 1000.0f;
            float currentPosition = getSpring().update(currentVelocity);
            // Only logs when the spring reports rest; the value is still computed and returned.
            if (getSpring().isAtRest(currentVelocity)) {
                Log.i("SpringInterpolator", "done at" + currentVelocity);
            }
            float interpolatedPostion = getSpring().getEndPosition() - getSpring().getStartPosition();
            float currentStartPostion = getSpring() instanceof SpringForceImpl ? Math.abs(((SpringForceImpl) getSpring()).getVelocity()) : 0.0f;
            float expectedStartPosition = currentStartPostion + interpolatedPostion;
            // When start and end nearly coincide, dividing by the travel would blow up, so the
            // result is normalized by the absolute spring velocity plus the travel instead.
            if (MathUtils.isNearZero(interpolatedPostion)) {
                return (currentPosition + expectedStartPosition) / expectedStartPosition;
            }
            return currentPosition / interpolatedPostion;
        }
        return 1.0f;
    }

    public <K> SpringInterpolator2(ValueTag<K> configAccessor, float endPosition, float damping, float stiffness) {
        super(configAccessor, null);
        SpringForceImpl tempSpring = new SpringForceImpl(endPosition, damping, getEndThreshold());
        tempSpring.setStartPosition(0.0f);
        tempSpring.configure(stiffness, 0.0f, -1L);
        setSpring(tempSpring);
    }

    public <K> SpringInterpolator2(ValueTag<K> configAccessor, float endPosition, float damping, float stiffness,
                                   float velocity) {
        super(configAccessor, null);
        SpringForceImpl tempSpring = new SpringForceImpl(endPosition, damping, getEndThreshold());
        tempSpring.setStartPosition(0.0f);
        tempSpring.configure(stiffness, velocity, -1L);
        setSpring(tempSpring);
    }

    public SpringInterpolator2(AnimationConfig2 animationConfig) {
        super(animationConfig, null);
        // Defaults are an end of 800 and damping of 15, with 1.0 passed as the first configure
        // argument.
        SpringForceImpl tempSpring = new SpringForceImpl(800.0f, 15.0f, getEndThreshold());
        tempSpring.setValueThreshold(Math.abs(1.0f) * SpringForceImpl.DEFAULT_THRESHOLD);
        tempSpring.setStartPosition(0.0f);
        tempSpring.configure(1.0f, 0.0f, -1L);
        setSpring(tempSpring);
    }

    public SpringInterpolator2() {
        this(new AnimationConfig2(0.0f));
    }
}
