package com.huawei.allianceapp;

/**
 * ExponentialDecay
 */
public class ExponentialDecay {
    /**
     * Scales the clamped ratio before the exponent, so the lowest result is exp(-0.75 *
     * decayRate).
     */
    public float factor = 0.75f;

    public float maxValue;

    public float decayRate;

    /**
     * ExponentialDecay constructor
     *
     * @param maxValue max value
     * @param decayRate decay Rate
     */
    public ExponentialDecay(float maxValue, float decayRate) {
        this.maxValue = maxValue;
        this.decayRate = decayRate;
    }

    /**
     * decay the value
     *
     * @param input input
     * @return float
     */
    public float decay(float input) {
        // Result is exp(-decayRate * min(input / maxValue, 1) * factor). For example, maxValue
        // 100, decayRate 2 and input 50 give exp(-0.75), about 0.472.
        float result;
        if (input < 0f) {
            throw new IllegalArgumentException("input can not less than zero!!");
        }

        // A maxValue of zero returns 0 instead of dividing by zero.
        if (maxValue == 0f) {
            return 0f;
        }

        float ratio = input / maxValue;
        // Inputs above maxValue clamp to a ratio of 1.
        if (Float.compare(ratio, 1f) > 0) {
            result = 1f;
        } else {
            result = ratio;
        }

        double res = result * factor;
        return (float) Math.exp(-(decayRate * res));
    }

    /**
     * set Decay Rate
     *
     * @param decayRate decay Rate
     * @return ExponentialDecay
     */
    public ExponentialDecay setDecayRate(float decayRate) {
        this.decayRate = decayRate;
        return this;
    }
}
