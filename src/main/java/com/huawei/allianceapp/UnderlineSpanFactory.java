package com.huawei.allianceapp;

import android.widget.EditText;

import com.huawei.allianceforum.common.presentation.ui.richtexteditor.span.text.ForumUnderlineSpan;

/**
 * 下划线样式，创建ForumUnderlineSpan (the underline span the editor writes out as HTML)
 */
public class UnderlineSpanFactory extends BaseSpanWatcher<ForumUnderlineSpan> {
    public UnderlineSpanFactory(EditText editText) {
        super(editText.getContext());
    }

    @Override
    public ForumUnderlineSpan createSpan() {
        return new ForumUnderlineSpan();
    }
}
