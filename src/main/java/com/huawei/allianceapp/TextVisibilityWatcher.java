/*
 * Shows a linked view while the watched text is blank and hides it with GONE once the text has
 * content. onTextChanged applies this rule on every edit. The static updateVisibility applies the
 * same rule to any view and returns true when it hid the view.
 */
package com.huawei.allianceapp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 文本观察器
 */
public class TextVisibilityWatcher implements TextWatcher {
    public TextView view;

    public TextVisibilityWatcher(TextView view) {
        this.view = view;
    }

    /**
     * 根据值更新可见性
     *
     * @param s    TextView值
     * @param view TextView
     * @return 是否隐藏
     */
    public static boolean updateVisibility(String s, @NonNull TextView view) {
        if (StringUtils2.isBlank(s)) {
            view.setVisibility(View.VISIBLE);
            return false;
        } else {
            // For example, the text "a" hides the view and returns true, while blank text shows it
            // and returns false.
            view.setVisibility(View.GONE);
            return true;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The full current text is re-checked on each change, so deleting back to blank makes the
        // view visible again.
        if (StringUtils2.isBlank(s.toString())) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public TextView getView() {
        return view;
    }

}
