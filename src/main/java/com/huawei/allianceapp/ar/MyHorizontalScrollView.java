/*
 * A horizontal scroll strip that fills its single LinearLayout child with card views from a
 * CardAdapter. It exposes the screen width and the per-card width that ArView uses to turn scroll
 * offsets into item indices. setAdapter measures the first card once to fix the card width, which
 * includes 8 dp of spacing. populateChildren then rebuilds every card, centering a lone card with
 * equal side margins. Card clicks are routed to onClick, which has an empty body.
 */
package com.huawei.allianceapp.ar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.huawei.allianceapp.Logger;
import com.huawei.allianceapp.CardAdapter;
import com.huawei.allianceapp.DisplayUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * MyHorizontalScrollView
 *
 */

public class MyHorizontalScrollView extends HorizontalScrollView implements View.OnClickListener {
    public int screenWidth;

    /**
     * Measured card width plus 8 dp, set by the first setAdapter call and zero before it.
     */
    public int childWidth;

    public int childHeight;

    public LinearLayout contentLayout;

    /**
     * Each card view mapped to its adapter position; cleared and refilled by populateChildren.
     */
    public Map<View, Integer> viewPositions = new HashMap<>();

    public CardAdapter adapter;

    public int getmScreenWitdh() {
        return screenWidth;
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read once at construction.
        screenWidth = DisplayUtils.getScreenWidth(getContext());
        Logger.info("MyHorizontalScrollView", "outMetrics.widthPixels" + screenWidth);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The layout must supply a LinearLayout as the first child, or this cast fails.
        View view = getChildAt(0);
        contentLayout = (LinearLayout) view;
    }

    public void setAdapter(CardAdapter adapter) {
        this.adapter = adapter;
        contentLayout = (LinearLayout) getChildAt(0);
        // Needs at least one adapter item. This view is added only so it can be measured, and
        // populateChildren removes it right away.
        View view = adapter.getView(0, null, contentLayout);
        contentLayout.addView(view);
        if (childWidth == 0 && childHeight == 0) {
            view.measure(
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            childHeight = view.getMeasuredHeight();
            childWidth = (view.getMeasuredWidth()
                    + DisplayUtils.dpToPx(getContext(), 8));
            Logger.debug("MyHorizontalScrollView", view.getMeasuredWidth()
                    + "," + view.getMeasuredHeight());
        }
        populateChildren(adapter.getCount());
    }

    public void populateChildren(int childNumber) {
        contentLayout = (LinearLayout) this.getChildAt(0);
        contentLayout.removeAllViews();
        viewPositions.clear();
        // Equal margins center the card, e.g. at 3x density 8 dp is 24 px, a 300 px card gives
        // childWidth 324, and each margin is (1080 - 324 + 24) / 2 = 390.
        if (childNumber == 1) {
            // a single item is centered horizontally
            View childView = adapter.getView(0, null, contentLayout);
            childView.setOnClickListener(this);
            ViewGroup.LayoutParams params = childView.getLayoutParams();
            MarginLayoutParams layoutParams = new MarginLayoutParams(
                    params);
            layoutParams.setMargins(
                    (screenWidth - childWidth + DisplayUtils.dpToPx(getContext(), 8)) / 2,
                    0, (screenWidth - childWidth + DisplayUtils.dpToPx(getContext(), 8))
                            / 2,
                    0);
            contentLayout.addView(childView, layoutParams);
            viewPositions.put(childView, 0);
        } else {
            // A count of zero leaves the strip empty.
            for (int index = 0; index < childNumber; index++) {
                View childView = adapter.getView(index, null, contentLayout);
                childView.setOnClickListener(this);
                contentLayout.addView(childView);
                viewPositions.put(childView, index);
            }
        }
    }

    public int getmChildWidth() {
        return childWidth;
    }

    @Override
    public void onClick(View v) {
    }
}
