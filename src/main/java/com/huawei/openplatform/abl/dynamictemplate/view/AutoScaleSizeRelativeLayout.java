/*
 * Adds a width-to-height ratio to the template relative layout: a RatioHandler, registered
 * alongside the base handlers, sets the ratio from the template or bound data, and each measure
 * pass replaces the height spec with an exact one derived from the width.
 */
package com.huawei.openplatform.abl.dynamictemplate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.huawei.openplatform.abl.dynamictemplate.attrihandler.AttrHandlerHarbor;
import com.huawei.openplatform.abl.dynamictemplate.attrihandler.RatioHandler;

/**
 * Relative layout of a template whose height follows its width: height = width * "ratio" (a ratio
 * of 0 or less keeps the measured height).
 */
public class AutoScaleSizeRelativeLayout extends DTRelativeLayout {
    public float ratio;

    public AutoScaleSizeRelativeLayout(Context context) {
        super(context);
    }

    public AutoScaleSizeRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void addHandlers(AttrHandlerHarbor harbor) {
        super.addHandlers(harbor);
        // Runs after super so the padding, visibility and radius handlers come first.
        harbor.addHandler(new RatioHandler(this));
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        // Forces a new measure pass so the new ratio takes effect.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED width carries no usable size, so the parent's height spec is kept then.
        if (ratio > 0 && View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
            // For example, width 333 and ratio 0.5 give 166.5, rounded to an exact height of 167.
            int height = Math.round(width * ratio);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
