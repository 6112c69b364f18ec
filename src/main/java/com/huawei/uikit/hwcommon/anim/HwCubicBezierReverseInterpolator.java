package com.huawei.uikit.hwcommon.anim;

/**
 * the interpolator is equivalent to the reverse animation of path.
 */
public class HwCubicBezierReverseInterpolator extends HwCubicBezierInterpolator {

    /**
     * With all control points at 0, both x and y equal t³, so the curve is the straight line y = x
     * until the public fields are changed.
     */
    protected HwCubicBezierReverseInterpolator() {
        super(0, 0, 0, 0);
    }

    /**
     * Point-mirrors the curve: f(input) = 1 - g(1 - input). Input 0 maps to 1 - g(1), which is 0
     * at the curve's end point.
     */
    @Override
    public float getInterpolation(float input) {
        // We get the reverse interpolator value based on the duration after mirror symmetry, return 1 - value.
        return 1.0f - bezierY(findT(1.0f - input) * 0.00025f);
    }
}
