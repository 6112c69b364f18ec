/*
 * Span watcher that produces a new ItalicSpan on each request and needs no setup of its own.
 */
package com.huawei.allianceapp;

import android.content.Context;

import com.huawei.allianceforum.common.presentation.ui.richtexteditor.span.text.ItalicSpan;

/**
 * 斜体样式，创建ItalicSpan
 */
public class ItalicSpanFactory extends BaseSpanWatcher<ItalicSpan> {
    /**
     * 构造函数
     *
     * @param context context 上下文环境。
     */
    public ItalicSpanFactory(Context context) {
        super(context);
    }

    @Override
    public void init() {

    }

    @Override
    public ItalicSpan createSpan() {
        // Returns a fresh instance on every call, never a shared one.
        return new ItalicSpan();
    }
}
