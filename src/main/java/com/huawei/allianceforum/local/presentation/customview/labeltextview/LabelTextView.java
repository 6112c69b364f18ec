/*
 * Text view that puts one or more colored labels in front of its text. The label strings are
 * joined in order ahead of the current text, and each label's character range gets its own
 * LabelBackgroundColorSpan built from that label and the given idx.
 */
package com.huawei.allianceforum.local.presentation.customview.labeltextview;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.huawei.allianceforum.local.presentation.customview.labeltextview.Label;
import com.huawei.allianceforum.local.presentation.customview.labeltextview.LabelBackgroundColorSpan;

public class LabelTextView extends AppCompatTextView {
    public LabelTextView(Context context) {
        this(context, null);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void applyLabels(int idx, Label... labels) {
        StringBuilder sb = new StringBuilder();
        for (Label label : labels) {
            sb.append(getResources().getString(label.getTextRes()));
        }
        // Labels come first, so a text of Title with labels Hot and New becomes HotNewTitle.
        SpannableString spannableString = new SpannableString(sb.toString() + getText());
        int index = 0;
        for (int i = 0; i < labels.length; i++) {
            Label label = labels[i];
            LabelBackgroundColorSpan span = new LabelBackgroundColorSpan(getContext(), idx, label);
            if (i > 0) {
                // Each span starts where the previous label ended; for Hot and New the ranges are
                // 0 to 3 and 3 to 6.
                index += getResources().getString(labels[i - 1].getTextRes()).length();
            }
            spannableString.setSpan(span, index, index + getResources().getString(label.getTextRes()).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannableString);
    }

    public void setLabelText(String text, int idx, Label... labels) {
        setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY);
        // Resetting the text first keeps labels from an earlier call out of the new prefix, since
        // applyLabels builds on getText().
        setText(text);
        applyLabels(idx, labels);
    }
}
