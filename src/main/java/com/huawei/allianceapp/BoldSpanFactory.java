/*
 * Bold style of the rich text editor; BaseSpanWatcher does all the span tracking.
 */
package com.huawei.allianceapp;

import android.content.Context;

import com.huawei.allianceforum.common.presentation.ui.richtexteditor.span.text.BoldSpan;

/**
 * 粗体样式，创建BoldSpan
 */
public class BoldSpanFactory extends BaseSpanWatcher<BoldSpan> {
    /**
     * The BoldSpan type argument is how BaseSpanWatcher finds the bold spans already in the text.
     */
    public BoldSpanFactory(Context context) {
        super(context);
    }

    @Override
    public BoldSpan createSpan() {
        // A new object on each call, because one span object can cover only one range.
        return new BoldSpan();
    }
}
