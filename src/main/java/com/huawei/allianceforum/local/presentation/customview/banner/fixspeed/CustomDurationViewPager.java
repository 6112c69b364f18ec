/*
 * Pager whose page-change scroll animations all run for a fixed 1000 ms. Both constructors end in
 * initScroller, which uses reflection to overwrite ViewPager's private mScroller field with a
 * FixedDurationScroller driven by a decelerate interpolator. If the field is missing or can't be
 * set, only the exception's class name is logged and the pager keeps its default scroller and
 * timing.
 */
package com.huawei.allianceforum.local.presentation.customview.banner.fixspeed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.huawei.alliance.base.ui.view.FixedViewPager;
import com.huawei.allianceapp.ForumLogger2;

import java.lang.reflect.Field;

/**
 * 重写ViewPager scroller的属性的ViewPager，使自定义的ViewPager具有控制滑动速度的属性
 */

public class CustomDurationViewPager extends FixedViewPager {
    public CustomDurationViewPager(@NonNull Context context) {
        this(context, null);
    }

    public CustomDurationViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    public final void initScroller() {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            // Replacing the field after super() returns means every later scroll the pager starts
            // goes through this scroller.
            mScroller.set(this, new FixedDurationScroller(getContext(), new DecelerateInterpolator()));
        } catch (IllegalAccessException | NoSuchFieldException e) {
            ForumLogger2.warnFormatted("init CustomDurationViewPager error. %s", e.getClass().getSimpleName());
        }
    }

    public static class FixedDurationScroller extends Scroller {

        public FixedDurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Whatever duration ViewPager computed for the distance is discarded, so short and
            // long page jumps both take 1000 ms.
            super.startScroll(startX, startY, dx, dy, 1000);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, 1000);
        }
    }
}
