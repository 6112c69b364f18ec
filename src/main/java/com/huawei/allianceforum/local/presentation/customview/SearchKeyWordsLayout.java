/*
 * Single-text row for a search keyword list. It inflates the keyword item layout into this
 * LinearLayout, keeps its text view, and sets the shown keyword through setKeyWordsText.
 */
package com.huawei.allianceforum.local.presentation.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.ViewIds3;

public class SearchKeyWordsLayout extends LinearLayout {
    public TextView textView;

    public SearchKeyWordsLayout(@NonNull Context context) {
        this(context, null);
    }

    public SearchKeyWordsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Passing this with attachToRoot false gives the inflated root LayoutParams suited to this
        // LinearLayout before it is added.
        View view = LayoutInflater.from(context).inflate(ResourceLayoutIds.forum_local_layout_list_search_keywords, this,
            false);
        addView(view);
        textView = view.findViewById(ViewIds3.text);
    }

    public void setKeyWordsText(String text) {
        textView.setText(text);
    }
}
