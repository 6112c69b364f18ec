/*
 * Measures the soft keyboard height with an invisible popup over the activity that is zero-width
 * and full-height and resizes with the input method. Each global layout of the popup calls
 * calculateKeyboardHeight. That method compares the screen height plus any top cutout with the
 * bottom of the popup's visible frame and passes the result to heightListener. Callers set the
 * listener, call show once the content view is attached, and call close to stop notifications.
 */
package com.huawei.allianceforum.common.presentation.ui.customview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.huawei.allianceforum.common.presentation.R;

import java.util.List;
import java.util.function.Consumer;

public class KeyboardHeightHelper extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {

    // 虚拟弹出框ContentView
    public View popupView;

    public Activity activity;

    // Activity 内容视图，用作弹出框锚点
    public View anchorView;

    // 可视区域超出屏幕时的高度修正值
    public int keyboardHeight;

    // 监听键盘高度变化
    public Consumer<Integer> heightListener;

    @SuppressLint("InflateParams")
    public KeyboardHeightHelper(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 弹出框ContentView
        popupView = inflater.inflate(R.layout.forum_common_dummy_popup, null, false);
        // 设置ContentView
        setContentView(popupView);
        // 设置软键盘弹窗模式
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // 适应键盘弹出的默认模式
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        anchorView = activity.findViewById(android.R.id.content);
        // 宽度为0，高度充满
        setWidth(0);
        // Full height lets the popup's visible frame show how far the resized window reaches,
        // while zero width keeps it from covering any content.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // 监听软键盘高度变化
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public final int getCutoutHeight() {
        Window window = activity.getWindow();
        if (window == null) {
            return 0;
        }

        final View v = activity.getWindow().getDecorView();
        final int sdk = Build.VERSION.SDK_INT;
        final WindowInsets wi = v.getRootWindowInsets();
        if (wi == null) {
            return 0;
        }

        int margin = 0;
        // Only cutouts touching the top edge (r.top == 0) count, and their heights are summed;
        // below Android P no cutout is read and 0 is returned.
        if (sdk >= Build.VERSION_CODES.P) {
            DisplayCutout dc = wi.getDisplayCutout();
            if (dc != null) {
                List<Rect> rects = dc.getBoundingRects();
                for (Rect r : rects) {
                    if (r.top == 0) {
                        int h = r.bottom - r.top;
                        margin += h;
                    }
                }
            }
        }

        return margin;
    }

    public final void calculateKeyboardHeight() {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);
        int totalHeight = screenSize.y + getCutoutHeight();
        // Worked example: a 2340 px screen and an 80 px cutout give 2420, and a visible frame
        // ending at 1500 yields diff 920. If the frame ends past the total, say at 2450, diff is
        // -30, keyboardHeight becomes 30 and 0 is reported.
        int diff = totalHeight - rect.bottom;
        if (diff < 0) {
            keyboardHeight = Math.abs(diff);
        }

        // keyboardHeight keeps its last correction and is added to every later report, including
        // when diff is positive.
        notifyHeightChanged(diff + keyboardHeight);
    }

    public final void notifyHeightChanged(int height) {
        Consumer<Integer> listener = heightListener;
        if (listener != null) {
            listener.accept(height);
        }
    }

    public void setHeightListener(Consumer<Integer> consumer) {
        this.heightListener = consumer;
    }

    /**
     * 显示弹出框
     */
    public void show() {
        // Showing needs the anchor to be attached to a window (non-null token), and the isShowing
        // check keeps the popup from being shown twice.
        if (!isShowing() && anchorView.getWindowToken() != null) {
            setBackgroundDrawable(new ColorDrawable(0));
            showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public void close() {
        // Clearing the listener before dismissing means a layout callback that still arrives
        // afterwards notifies nobody.
        heightListener = null;
        this.dismiss();
    }

    /**
     * 界面绘制完成后回调
     */
    @Override
    public void onGlobalLayout() {
        if (popupView != null) {
            calculateKeyboardHeight();
        }
    }
}
