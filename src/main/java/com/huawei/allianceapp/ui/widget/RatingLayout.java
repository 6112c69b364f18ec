/*
 * Shows a row of five equal-width star images that work as a tappable rating. Each star's view id
 * holds its 1-based position, and its tag holds a Boolean selected flag. A click (unless indicator
 * is set) or setLevel stores the new level and calls updateStars. updateStars flips tags and
 * images to match that level, then reports it to the listener. The constructor builds the stars
 * through initStars, which sets starPadding before createStar reads it.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.SystemUtil;

public class RatingLayout extends LinearLayout {

    /**
     * 1-based position of the last star chosen; stays 0 until a click or an accepted setLevel
     * call.
     */
    public int level;

    public int starPadding;

    public RatingChangeListener ratingChangeListener;

    // true: Only display ratings. You can not click the star
    public boolean indicator;

    public RatingLayout(Context context) {
        this(context, null);
    }

    public RatingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStars(context);
    }

    public final View createStar(Context context, int i) {
        ImageView star = new ImageView(context);
        // The id doubles as the star's 1-based position and becomes the new level when the star is
        // clicked.
        star.setId(i);
        // The tag is the selected flag; updateStars casts it straight to boolean, so it must
        // always hold a Boolean.
        star.setTag(false);
        star.setPadding(starPadding, starPadding, starPadding, starPadding);
        star.setImageResource(R.drawable.rating_star_normal);
        // Zero width with weight 1 splits the row equally among the five stars; the height is
        // fixed at 30.7dp.
        LayoutParams layoutParams = new LinearLayout.LayoutParams(0, SystemUtil.dpToPx(context, 30.7f), 1);
        star.setLayoutParams(layoutParams);
        star.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If set to only display level, no click event
                if (indicator) {
                    return;
                }
                level = v.getId();
                updateStars();
            }
        });
        return star;
    }

    public final void initStars(Context context) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        starPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, metrics);
        for (int i = 1; i <= 5; i++) {
            View star = createStar(context, i);
            addView(star);
        }
    }

    public final void updateStars() {
        // Only stars on the far side of the change are touched. Going from level 5 to 3, star 3 is
        // already selected, so stars 4 and 5 are cleared. Going from level 1 to 3, star 3 is
        // unselected, so stars 1 to 3 are set. Callers keep level between 1 and the star count.
        int starIndex = level - 1;
        // Determines whether the current element is selected.
        boolean isSelected = (boolean) getChildAt(starIndex).getTag();
        if (isSelected) {
            // If the current element is selected, deselect the stars after it.
            int childCount = getChildCount();
            for (int i = level; i < childCount; i++) {
                ImageView star = (ImageView) getChildAt(i);
                boolean tag = (boolean) star.getTag();
                if (tag) {
                    star.setTag(!tag);
                    star.setImageResource(R.drawable.rating_star_normal);
                }
            }
        } else {
            //If the current element is not selected, select it and the stars before it.
            for (int i = 0; i <= starIndex; i++) {
                ImageView star = (ImageView) getChildAt(i);
                boolean tag = (boolean) star.getTag();
                if (!tag) {
                    star.setTag(!tag);
                    star.setImageResource(R.drawable.rating_star_selected);
                }
            }
        }
        if (ratingChangeListener != null) {
            ratingChangeListener.onLevelChanged(getLevel());
        }
    }

    public int getLevel() {
        return level;
    }

    /**
     * Only clicks check this flag; setLevel still changes the stars while it is set.
     */
    public void setIsIndicator(Boolean indicator) {
        this.indicator = indicator;
    }

    public void setLevel(int level) {
        // Out-of-range levels are ignored with no listener call. With five stars, 0 gives -1 and 6
        // gives 5, and both are rejected.
        if (level - 1 < 0 || level - 1 >= getChildCount()) {
            return;
        }
        this.level = level;
        updateStars();
    }

    public void setRatingChangeListener(RatingChangeListener listener) {
        this.ratingChangeListener = listener;
    }

    public interface RatingChangeListener {
        void onLevelChanged(int rank);
    }

}
