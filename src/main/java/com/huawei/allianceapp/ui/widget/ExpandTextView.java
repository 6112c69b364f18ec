/*
 * Wraps a MultiLineTextView with a text label acting as an expand/collapse arrow. The content view
 * reports whether it can scroll vertically, and the label is shown only when it can. toggle flips
 * the expanded flag, switches the label and then asks the content view to toggle. setData
 * reapplies the label for the current state and feeds content back to the content view.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.allianceapp.R;

public class ExpandTextView extends FrameLayout {
    public MultiLineTextView contentView;

    public TextView arrowView;

    /**
     * Starts collapsed. While collapsed the label shows the open text, and while expanded it shows
     * the close text.
     */
    public boolean expanded = false;

    public ExpandTextView(@NonNull Context context) {
        this(context, null);
    }

    public ExpandTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.expand_text_layout, this, true);

        contentView = findViewById(R.id.expand_text);
        arrowView = findViewById(R.id.expand_arrow);

        // The arrow appears only when the content reports it can scroll vertically, meaning the
        // text overflows.
        contentView.setOnContentChangedListener(canScrollVertically -> setArrowVisible(canScrollVertically));
    }

    public void toggle() {
        if (!expanded) {
            expanded = true;
            setCloseText();
        } else {
            expanded = false;
            setOpenText();
        }
        // The label is switched before the content toggles, so both reflect the new state.
        contentView.toggleContent();
    }

    public final void setArrowVisible(boolean visible) {
        if (visible) {
            arrowView.setVisibility(View.VISIBLE);
        } else {
            arrowView.setVisibility(View.GONE);
        }
    }

    public final void setOpenText() {
        arrowView.setText(R.string.console_open);
    }

    public final void setCloseText() {
        arrowView.setText(R.string.console_close);
    }

    public void setData(String text) {
        if (expanded) {
            setCloseText();
        } else {
            setOpenText();
        }
        // Checked in order: collapsed with simple content reapplies that simple content;
        // otherwise, with no content yet, the argument is used; otherwise the existing content is
        // reapplied. So a second setData("new") keeps the old content and ignores "new".
        if (contentView.getSimpleContent() != null && !expanded) {
            contentView.setSimpleContent(contentView.getSimpleContent());
        } else if (contentView.getContent() == null) {
            contentView.setContent(text);
        } else {
            contentView.setContent(contentView.getContent());
        }
    }
}
