/*
 * Finds the splash screen's pager, enter button, dot container and four separate dot views inside
 * a root view and assigns them to the activity's fields; unbind() later sets all seven fields back
 * to null. Each binding serves one bind and one unbind: after unbind() the stored target is null,
 * and another call throws IllegalStateException.
 */
package com.huawei.allianceapp;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.splash_vp, "field 'splashVp'", ViewPager.class);
        target.enterButton = Utils.findRequiredViewAsType(source, R.id.splash_btn, "field 'splashBtn'", Button.class);
        target.dotsLayout = Utils.findRequiredViewAsType(source, R.id.splash_points, "field 'splashPoints'", LinearLayout.class);
        // The dots are fetched with findRequiredView and no class, so they are kept as plain View
        // references with no type check.
        target.dot1 = Utils.findRequiredView(source, R.id.splash_dot1, "field 'splashDot1'");
        target.dot2 = Utils.findRequiredView(source, R.id.splash_dot2, "field 'splashDot2'");
        target.dot3 = Utils.findRequiredView(source, R.id.splash_dot3, "field 'splashDot3'");
        target.dot4 = Utils.findRequiredView(source, R.id.splash_dot4, "field 'splashDot4'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.enterButton = null;
        target.dotsLayout = null;
        target.dot1 = null;
        target.dot2 = null;
        target.dot3 = null;
        target.dot4 = null;
    }
}
