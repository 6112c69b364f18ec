/*
 * Supplies BaseSpanWatcher with plain StrikethroughSpan objects, so the watcher can strike through
 * the text it marks.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.text.style.StrikethroughSpan;

/**
 * 删除线样式，创建StrikethroughSpan
 */
public class StrikethroughSpanFactory extends BaseSpanWatcher<StrikethroughSpan> {
    public StrikethroughSpanFactory(Context context) {
        super(context);
    }

    @Override
    public StrikethroughSpan createSpan() {
        return new StrikethroughSpan();
    }
}
