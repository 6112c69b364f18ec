/*
 * Interpolator base that maps animation progress onto a spring force. getInterpolation scales the
 * input by the spring's estimated duration, asks the spring for its position at that time and
 * divides by the start-to-end distance. Each instance gets a threshold from the animated property:
 * coarse for rotation, finer for alpha, finer still for scale.
 */
package com.huawei.allianceapp;

import android.view.animation.Interpolator;

import java.math.BigDecimal;

public abstract class SpringInterpolator<T extends SpringInterpolator<T>> implements Interpolator {
    /**
     * The thresholds are 0.1, 1/256, 0.002 and 0.001, each built by BigDecimal division before
     * converting to float.
     */
    public static final float LARGE_THRESHOLD = new BigDecimal(1).divide(new BigDecimal("10")).floatValue();

    public static final float MEDIUM_THRESHOLD = new BigDecimal(1).divide(new BigDecimal("256")).floatValue();

    public static final float SMALL_THRESHOLD = new BigDecimal(1).divide(new BigDecimal("500")).floatValue();

    public static final float TINY_THRESHOLD = new BigDecimal(1).divide(new BigDecimal("1000")).floatValue();

    public final KeyedValue valueTag;

    public long duration = 300L;

    public SpringForce spring;

    public float threshold;

    public SpringInterpolator(AnimationConfig2 animation, SpringForce spring) {
        this.spring = spring;
        this.valueTag = new KeyedValue<Float>("FloatValueHolder") {
        };
        // A standalone float holder has no view property, so it gets the finest threshold.
        this.threshold = TINY_THRESHOLD;
    }

    public <K> SpringInterpolator(KeyedValue<K> viewTag, SpringForce spring) {
        this.spring = spring;
        this.valueTag = viewTag;
        if (viewTag == SpringProperties.ROTATION || viewTag == SpringProperties.ROTATION_X
                || viewTag == SpringProperties.ROTATION_Y) {
            this.threshold = LARGE_THRESHOLD;
        } else if (viewTag == SpringProperties.ALPHA) {
            this.threshold = MEDIUM_THRESHOLD;
        } else if (viewTag == SpringProperties.SCALE_X || viewTag == SpringProperties.SCALE_Y) {
            this.threshold = SMALL_THRESHOLD;
        } else {
            // Any other property gets 1.0.
            this.threshold = 1.0F;
        }
    }

    @Override
    public float getInterpolation(float input) {
        // For example input 0.5 with estimated duration 400 gives time 0.5 * 400 / 1000 = 0.2.
        float time = input * getDamping() / 1000.0F;
        float position = getSpring().getPosition(time);
        // Position 50 over a range of 100 gives 0.5; a zero range returns 0 instead of dividing by
        // zero.
        return (getValueRange() != 0.0F) ? (position / getValueRange()) : 0.0F;
    }

    public T setSpring(SpringForce spring) {
        this.spring = spring;
        // Returns this as the subtype so calls can be chained.
        return (T) this;
    }

    public final <T extends SpringForce> T getSpring() {
        return (T) this.spring;
    }

    public float getValueRange() {
        return Math.abs(getSpring().getStartPosition() - getSpring().getEndPosition());
    }

    public float getDamping() {
        return getSpring().getEstimatedDuration();
    }

    public final float getEndThreshold() {
        // For example the tiny threshold 0.001 gives an end threshold of 0.00075.
        return this.threshold * 0.75F;
    }
}
