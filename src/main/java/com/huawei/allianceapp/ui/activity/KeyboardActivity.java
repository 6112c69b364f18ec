/*
 * Checks each ACTION_DOWN in dispatchTouchEvent against the window bounds of the focused view.
 * When the focus is an EditText and the touch lands outside it, the soft keyboard is hidden
 * through InputMethodManager.
 */
package com.huawei.allianceapp.ui.activity;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 在输入框之外点击收回键盘
 */
public abstract class KeyboardActivity extends BaseSecondActivity {
    /**
     * Builds the view's rectangle from its window position and size. Example: an EditText at
     * (40,100) sized 200x50 gives Rect(40,100,240,150), so a touch at (300,120) is outside. Focus
     * on anything other than an EditText returns false, leaving the keyboard alone.
     */
    private boolean isOutsideEditText(View et, int x, int y) {
        if (et instanceof EditText) {
            int[] coords = new int[2];
            et.getLocationInWindow(coords);
            int left = coords[0];
            int top = coords[1];
            int bottom = top + et.getHeight();
            int right = left + et.getWidth();
            return !new Rect(left, top, right, bottom).contains(x, y);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view != null && this.isOutsideEditText(view, (int) ev.getX(), (int) ev
                .getY())) {
                if (((InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)) {
                // When the keyboard was actually hidden, the down event is consumed so that tap
                // does not also reach the view underneath; if hiding reports false, dispatch
                // continues normally.
                return false;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 隐藏键盘
     *
     * @param editText 输入框
     * @param context 上下文
     */
    public void hideKeyboard(EditText editText, Context context) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
            .hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
