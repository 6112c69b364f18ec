/*
 * A horizontal row of small dot views that marks the current banner page. The constructor only
 * sets orientation and FrameLayout params that center the row near the parent's bottom edge; the
 * dots are added later. The Builder runs the needed order: createDots fills the indicators array,
 * setSelected marks one dot, and addIndicatorViews attaches the array's views as children. Later
 * calls to setSelected update the dots' selected state so at most one dot is selected at a time.
 */
package com.huawei.allianceforum.local.presentation.customview.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.huawei.allianceforum.common.presentation.util.ScreenUtils;
import com.huawei.allianceforum.local.presentation.R;

public class Indicator extends LinearLayout {
    /**
     * Starts as an empty array, so setSelected and addIndicatorViews do nothing before createDots
     * runs.
     */
    public View[] indicators = new View[0];

    public Indicator(Context context) {
        this(context, null);
    }

    public Indicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Indicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // These are FrameLayout params, so the gravity and the 5 dp bottom margin only apply as
        // intended when the parent is a FrameLayout.
        params.bottomMargin = ScreenUtils.dpToPx(context, 5);
        setLayoutParams(params);
    }

    public static void setupDots(Indicator self, int count, int dotSize, int dotMargin) {
        self.createDots(count, dotSize, dotMargin);
    }

    public static void addDots(Indicator self) {
        self.addIndicatorViews();
    }

    /**
     * Meant to run once per dot array: an Android view can have only one parent, so adding dots
     * that are already attached throws IllegalStateException.
     */
    public final void addIndicatorViews() {
        for (View view : indicators) {
            addView(view);
        }
    }

    public final View createDot(int dotSize, int dotMargin) {
        final View view = new View(getContext());
        // dotSize and dotMargin are in dp; with the Builder defaults each dot is 4 dp square with
        // 2 dp on each side, so neighbouring dots sit 4 dp apart.
        int viewSize = ScreenUtils.dpToPx(getContext(), dotSize);
        int viewMargin = ScreenUtils.dpToPx(getContext(), dotMargin);
        final MarginLayoutParams params = new LayoutParams(viewSize, viewSize);
        params.setMargins(viewMargin, 0, viewMargin, 0);
        view.setLayoutParams(params);
        view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.forum_local_banner_indicator_item_bg));
        return view;
    }

    public final void createDots(int count, int dotSize, int dotMargin) {
        // Replaces the array without removing dots already added, so it belongs before
        // addIndicatorViews; a count of zero leaves no dots and a negative count throws
        // NegativeArraySizeException.
        indicators = new View[count];
        for (int i = 0; i < count; i++) {
            indicators[i] = createDot(dotSize, dotMargin);
        }
    }

    /**
     * A position outside 0 to length-1 deselects every dot instead of failing; with 3 dots,
     * setSelected(1) selects only the middle one and setSelected(5) clears them all.
     */
    public void setSelected(int position) {
        for (int i = 0; i < indicators.length; i++) {
            if (i == position) {
                indicators[i].setSelected(true);
            } else {
                indicators[i].setSelected(false);
            }
        }
    }

    public static class Builder {
        public final Context context;

        /**
         * Unless changed, count and selected stay 0, so build without setCount gives an indicator
         * with no dots.
         */
        public int dotSize = 4;

        public int dotMargin = 2;

        public int selected;

        public int count;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Creates the dots, marks the selected one, then attaches them; selection can come before
         * attaching because it only changes state on the views in the array.
         */
        public Indicator build() {
            final Indicator indicator = new Indicator(context);
            Indicator.setupDots(indicator, count, dotSize, dotMargin);
            indicator.setSelected(selected);
            Indicator.addDots(indicator);
            return indicator;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }
    }
}
