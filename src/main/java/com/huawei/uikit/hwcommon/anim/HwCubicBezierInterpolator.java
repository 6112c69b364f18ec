/*
 * Maps animation progress through a cubic Bézier curve whose endpoints are fixed at (0,0) and
 * (1,1) and whose two inner control points are given. getInterpolation treats the input as an x
 * value. findT binary-searches a table of curve parameters for the sample whose bezierX reaches
 * that x, and bezierY of that parameter is the output.
 */
package com.huawei.uikit.hwcommon.anim;

import android.view.animation.Interpolator;

public class HwCubicBezierInterpolator implements Interpolator {
    /**
     * The control points are read on every call, so changing them alters all later results.
     */
    public float mControlPoint1x;
    public float mControlPoint1y;
    public float mControlPoint2x;
    public float mControlPoint2y;

    public HwCubicBezierInterpolator(float controlPoint1x, float controlPoint1y,
                                     float controlPoint2x, float controlPoint2y) {
        mControlPoint1x = controlPoint1x;
        mControlPoint1y = controlPoint1y;
        mControlPoint2x = controlPoint2x;
        mControlPoint2y = controlPoint2y;
    }

    /**
     * Returns an exact hit if one is found, otherwise left, where the search stopped. An input
     * above bezierX(1) = 1 leaves left at 4001. For example, with (0.2, 0, 0.2, 1), t = 0 narrows
     * to index 0, where x is exactly 0.
     */
    public long findT(float t) {
        long left = 0;
        // the curve is sampled in 4000 steps of 0.00025
        long right = 4000;
        long mid;
        while (left <= right) {
            // mid = (right + left) / 2
            mid = (right + left) >>> 1;
            float x = bezierX(mid * 0.00025f);
            if (x < t) {
                left = mid + 1;
            } else if (x > t) {
                right = mid - 1;
            } else {
                return mid;
            }
        }
        return left;
    }


    // x = (1-t)^3 * 0 + 3 * (1-t)^2 * t * mControlPoint1x + 3 * (1-t) * t^2 * mControlPoint2x + t^3 * 1
    public final float bezierX(float t) {
        float u = 1.0f - t;
        return u * u * u * 0 + 3 * u * u * t * mControlPoint1x + 3 * u * t * t * mControlPoint2x + t * t * t * 1;
    }

    // y = (1-t)^3 * 0 + 3 * (1-t)^2 * t * mControlPoint1y + 3 * (1-t) * t^2 * mControlPoint2y + t^3 * 1
    public float bezierY(float t) {
        float u = 1.0f - t;
        return u * u * u * 0 + 3 * u * u * t * mControlPoint1y + 3 * u * t * t * mControlPoint2y + t * t * t * 1;
    }

    @Override
    public float getInterpolation(float input) {
        // We get the point on the bezier curve based on the duration.
        return bezierY(findT(input) * 0.00025f);
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("HwCubicBezierInterpolator");
        stringBuffer.append("  mControlPoint1x = ");
        stringBuffer.append(mControlPoint1x);
        stringBuffer.append(", mControlPoint1y = ");
        stringBuffer.append(mControlPoint1y);
        stringBuffer.append(", mControlPoint2x = ");
        stringBuffer.append(mControlPoint2x);
        stringBuffer.append(", mControlPoint2y = ");
        stringBuffer.append(mControlPoint2y);
        return stringBuffer.toString();
    }
}
