/*
 * Row view for a numbered question list. It inflates the question item layout into this
 * LinearLayout, keeps its number and text views, and exposes setters for both texts. It also
 * offers two number backgrounds, one for the top entries and one for the rest. Callers pick the
 * background for each row, since nothing here tracks position.
 */
package com.huawei.allianceforum.local.presentation.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.allianceapp.DrawableResIds;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.ViewIds3;

public class QuestionLayout extends LinearLayout {
    public TextView numberView;
    public TextView textView;

    public QuestionLayout(@NonNull Context context) {
        this(context, null);
    }

    public QuestionLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(ResourceLayoutIds.forum_local_layout_list_question, this, false);
        addView(view);
        numberView = view.findViewById(ViewIds3.number);
        textView = view.findViewById(ViewIds3.text);
    }

    /**
     * Uses the drawable from the passed context rather than this view's own. Call this or
     * setNumberBgOfOthers on every bind, otherwise a reused row keeps whatever background it last
     * had.
     */
    public void setNumberBgOfBeforeThree(Context context) {
        Drawable background = context.getDrawable(DrawableResIds.forum_local_bg_top_question_list_number);
        numberView.setBackground(background);
    }

    public void setNumberBgOfOthers(Context context) {
        Drawable background = context.getDrawable(DrawableResIds.forum_local_bg_question_list_number);
        numberView.setBackground(background);
    }

    public void setNumberText(String text) {
        numberView.setText(text);
    }

    public void setQuestionText(String text) {
        textView.setText(text);
    }
}
