/*
 * Helpers for search screens: a tap on a text field's right drawable runs an action, the Enter key
 * starts a search, and searchText reads, checks and trims the input, showing a toast when it is
 * empty.
 */
package com.huawei.allianceforum.overseas.presentation.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceapp.ToastUtils;

import java.util.Optional;

public class ForumSearchActivity extends ForumBaseActivity {

    @SuppressLint("ClickableViewAccessibility")
    public void attachClickRightEvent(TextView textView, Runnable runnable) {
        // Missing arguments are logged and leave the field without a touch listener.
        if (textView == null || runnable == null) {
            ForumLogger2.info("attachClickRightEvent failed because textView or runnable is null");
            return;
        }
        textView.setOnTouchListener((v, event) -> isDrawableClicked(textView, runnable, v, event));
    }

    // Runs the action when the right compound drawable is tapped; the touch event is never consumed
    public static boolean isDrawableClicked(TextView textView, Runnable runnable, View v, MotionEvent event) {
        // Index 2 of the compound drawables is the right one; without it every touch is ignored.
        Drawable drawableRight = textView.getCompoundDrawables().length > 2 ? textView.getCompoundDrawables()[2] : null;
        if (drawableRight == null) {
            return false;
        }
        // A tap counts only on release and only right of the threshold. For example, width 400,
        // compound padding right 60, drawable padding 8 and drawable width 48 give 284, so x = 300
        // runs the action and x = 250 does not.
        if (event.getAction() == MotionEvent.ACTION_UP && event.getX() > textView.getWidth() - textView.getCompoundPaddingRight()
            - textView.getCompoundDrawablePadding() - drawableRight.getIntrinsicWidth()) {
            runnable.run();
        }
        return false;
    }

    public void attachSearchKeyListener(EditText editText, Runnable runnable) {
        if (editText == null || runnable == null) {
            ForumLogger2.info("attachOnKeyboardSearchEvent failed because editText or runnable is null");
            return;
        }
        editText.setOnKeyListener(new KeyboardSearchListener(runnable));
    }

    public Optional<String> searchText(EditText editText) {
        // A null editable gives an empty result, and empty text shows a toast. The trimmed text is
        // checked again, so "  " passes the first filter, fails the second with one toast and
        // gives empty, while " abc " gives "abc".
        return Optional.ofNullable(editText.getEditableText())
            .filter(this::validateSearchContent)
            .map(ForumSearchActivity::getTrimmedText)
            .filter(this::validateSearchContent);
    }

    public final boolean validateSearchContent(CharSequence content) {
        // Shows the empty-search toast every time it fails, so callers get the message as a side
        // effect.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToastById(ForumSearchActivity.this, StringResourceIds3.forum_search_content_empty);
            return false;
        }
        return true;
    }

    public static String getTrimmedText(Editable editable) {
        return editable.toString().trim();
    }

    public void clearText(EditText editText) {
        editText.setText("");
    }

    public void focusInput(EditText editText) {
        editText.requestFocus();
    }

    public static final class KeyboardSearchListener implements View.OnKeyListener {
        public Runnable onSearch;

        public KeyboardSearchListener(Runnable onSearch) {
            this.onSearch = onSearch;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Any ENTER key event, down or up, is consumed; only the down event runs the search.
            // Other keys pass through.
            boolean isConsumed = false;
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    onSearch.run();
                }
                isConsumed = true;
            }
            return isConsumed;
        }
    }

}
