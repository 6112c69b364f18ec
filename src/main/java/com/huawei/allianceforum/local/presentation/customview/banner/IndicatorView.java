/*
 * Draws a horizontal row of small dots, one per banner, centred at the bottom of a FrameLayout
 * parent, and marks one as selected. The builder creates the dots into the dots array, applies the
 * initial selection and only then adds them as children. setSelected only toggles each dot's
 * selected state, leaving the look to the dot background drawable.
 */
package com.huawei.allianceforum.local.presentation.customview.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.huawei.allianceapp.DisplayUtils;
import com.huawei.allianceapp.DrawableResIds;

/**
 * 底部控制栏，由多个小点构成
 */
public class IndicatorView extends LinearLayout {
    /**
     * Starts empty so setSelected does nothing before createDots runs.
     */
    public View[] dots = new View[0];

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // FrameLayout parameters because BannerView adds this view to a FrameLayout; the 5dp
        // margin lifts the row off the bottom edge.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER|Gravity.BOTTOM;
        layoutParams.bottomMargin = DisplayUtils.dpToPx(context, 5);
        setLayoutParams(layoutParams);
    }

    public final void addDots() {
        for (View dot : dots) {
            addView(dot);
        }
    }

    public final View createDot(int sizeDp, int marginDp) {
        View view = new View(getContext());
        int size = DisplayUtils.dpToPx(getContext(), sizeDp);
        int margin = DisplayUtils.dpToPx(getContext(), marginDp);
        // A 4dp dot with 2dp on each side takes 8dp of row width, so three dots span 24dp.
        MarginLayoutParams layoutParams = new LayoutParams(size, size);
        layoutParams.setMargins(margin, 0, margin, 0);
        view.setLayoutParams(layoutParams);
        view.setBackground(ContextCompat.getDrawable(getContext(), DrawableResIds.forum_local_banner_indicator_item_bg));
        return view;
    }

    public final void createDots(int count, int sizeDp, int marginDp) {
        // A count of zero gives an empty array and no dots.
        dots = new View[count];
        for (int i = 0; i < count; ++i) {
            dots[i] = createDot(sizeDp, marginDp);
        }
    }

    /**
     * 选中
     *
     * @param selectedIndex selectedIndex
     */
    public void setSelected(int selectedIndex) {
        for (int i = 0; i < dots.length; i++) {
            // An index outside 0 to length - 1 leaves every dot unselected.
            if (i == selectedIndex) {
                dots[i].setSelected(true);
            } else {
                dots[i].setSelected(false);
            }
        }
    }

    /**
     * indicator
     */
    public static class IndicatorBuilder {
        public final Context context;
        public int count;
        /**
         * Defaults to 0 and has no setter, so build selects the first dot unless the field is
         * assigned directly.
         */
        public int selected;
        /**
         * Size and margin are in dp and converted to pixels in createDot.
         */
        public int dotSize = 4;
        public int dotMargin = 2;

        public IndicatorBuilder(Context context) {
            this.context = context;
        }

        public IndicatorView build() {
            IndicatorView bar = new IndicatorView(context);
            bar.createDots(count, dotSize, dotMargin);
            bar.setSelected(selected);
            bar.addDots();
            return bar;
        }

        public IndicatorBuilder setCount(int count) {
            this.count = count;
            return this;
        }
    }
}
