// Stand-in for the HUAWEI UI kit's interpolators of hover and press animations: ease-out curves.
package com.huawei.uikit.animations.interpolator;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class HwInterpolatorBuilder {
    private HwInterpolatorBuilder() {
    }

    public static Interpolator createHoverInterpolator() {
        return new PathInterpolator(0.2f, 0f, 0.2f, 1f);
    }

    public static Interpolator createPressInterpolator() {
        return new PathInterpolator(0.4f, 0f, 0.2f, 1f);
    }
}
