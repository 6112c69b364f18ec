/*
 * Detects the soft keyboard showing and hiding by watching the height of the window's visible
 * frame on every global layout pass. It also offers static helpers that ask the input method
 * service to show, hide or toggle the keyboard. The constructor registers the layout listener.
 * That callback compares each new height with the last height that crossed the threshold and
 * reports shown or hidden to the listener set later with setListener.
 */
package com.huawei.allianceforum.common.presentation.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * 虚拟键盘处理
 */
public class SoftKeyboardHandler {

    /**
     * Visible-frame height at the first layout or at the last shown or hidden change; smaller
     * changes leave it untouched, so drifts are measured against it.
     */
    public int lastHeight;

    /**
     * Height of the first shrink seen while a listener was set; later shows reuse it as the second
     * callback argument.
     */
    public int keyboardHeight = 0;

    public OnSoftKeyboardChangeListener listener;

    /**
     * 判定键盘显示或隐藏的高度阈值（像素）
     */
    public int threshold;

    public interface OnSoftKeyboardChangeListener {
        /**
         * 当键盘出现时，复现布局
         *
         * @param inputMethodHeight 输入法的高度
         * @param keyBoardHeight    	   键盘的高度
         */
        void onKeyboardShown(int inputMethodHeight, int keyBoardHeight);

        /**
         * 当键盘消失时，复现布局
         *
         * @param inputMethodHeight 输入法的高度
         */
        void onKeyboardHidden(int inputMethodHeight);
    }

    public SoftKeyboardHandler(final View decorView) {
        // 100 dp in pixels, for example 300 px at a density of 3.
        threshold = ScreenUtils.dpToPx(decorView.getContext(), 100);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int height = rect.height();
                // The first layout only records a baseline.
                if (lastHeight == 0) {
                    lastHeight = height;
                    return;
                }
                if (lastHeight == height) {
                    return;
                }
                // Example: lastHeight 2000, height 1200, threshold 300; the 800 px drop reports
                // shown(800, 800) on the first show and becomes the new baseline.
                if (lastHeight - height > threshold) {
                    // 如果是键盘显示
                    if (listener != null) {
                        if (keyboardHeight == 0) {
                            keyboardHeight = lastHeight - height;
                        }
                        listener.onKeyboardShown(lastHeight - height, keyboardHeight);
                    }
                    lastHeight = height;
                } else if (height - lastHeight > threshold) {
                    // 如果是键盘隐藏
                    if (listener != null) {
                        listener.onKeyboardHidden(height - lastHeight);
                    }
                    lastHeight = height;
                }
            }
        });
    }

    public final void setListener(OnSoftKeyboardChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 显示键盘动作
     *
     * @param view android view
     */
    public static void showKeyboard(View view) {
        view.requestFocus();
        Object systemService = view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (systemService instanceof InputMethodManager) {
            ((InputMethodManager) systemService).showSoftInput(view, 0);
        }
    }

    /**
     * 隐藏键盘动作
     *
     * @param view android view
     */
    public static void hideKeyboard(View view) {
        Object systemService = view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (systemService instanceof InputMethodManager) {
            ((InputMethodManager) systemService).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 触发键盘动作
     *
     * @param context android context
     */
    public static void toggleKeyboard(Context context) {
        Object systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (systemService instanceof InputMethodManager) {
            ((InputMethodManager) systemService).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * @param root     android view
     * @param listener 软件键盘改变侦听器
     */
    public static void attachListener(View root, OnSoftKeyboardChangeListener listener) {
        // The handler is not returned; the registered layout listener keeps it reachable for as
        // long as the view tree observer holds it.
        SoftKeyboardHandler softKeyboardHandler = new SoftKeyboardHandler(root);
        softKeyboardHandler.setListener(listener);
    }
}
