package com.huawei.uikit.hwcommon.anim;

/**
 * Creates interpolator to achieve unified animation for focus and click
 */
public class HwFocusClickAnimatorUtil {
    /**
     * Not instantiable; only the static factory is meant to be used.
     */
    private HwFocusClickAnimatorUtil() {
    }

    /**
     * Creates interpolator HwCubicBezierInterpolator
     *
     * @return Interpolator to achieve unified animation
     */
    public static HwCubicBezierInterpolator createInterpolator() {
        // Both control points have x = 0.2, so the curve leaves (0,0) and reaches (1,1) flat with
        // a steep middle. Each call returns a new instance, because the fields are public and
        // mutable.
        return new HwCubicBezierInterpolator(0.2f, 0f, 0.2f, 1f);
    }
}
