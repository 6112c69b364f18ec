/*
 * Shows a centered confirmation dialog at 90% of the screen width with a message and two buttons.
 * The left button only dismisses, and the right one dismisses and then calls the ConfirmListener.
 * The setters only store text that onCreate copies into the views, so they must be called before
 * the dialog is first shown.
 */
package com.huawei.allianceapp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class ConfirmDialog2 extends Dialog {

    public TextView contentView;

    public TextView leftButton;

    public TextView rightButton;

    public ConfirmListener callback;

    public String content;

    public String leftText;

    public String rightText;

    public interface ConfirmListener {
        void onConfirm();
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLeftText(String content) {
        this.leftText = content;
    }

    public void setRightText(String content) {
        this.rightText = content;
    }

    public ConfirmDialog2(Context context, ConfirmListener callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.item_dialog);
        contentView = findViewById(R.id.tv_content);
        leftButton = findViewById(R.id.tv_left);
        rightButton = findViewById(R.id.tv_right);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // The cast truncates, so a width of 1080 gives 972.
        layoutParams.width = (int) (SystemUtil.getScreenWidth(getContext()) * 0.9);
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(R.color.transparent);
        // Back presses and outside touches do not close the dialog; only the buttons do.
        setCancelable(false);
        leftButton.setOnClickListener(this::onLeftClick);
        // With no callback the right button gets no click listener, so tapping it does nothing and
        // onRightClick never runs against a null callback.
        if (callback != null) {
            rightButton.setOnClickListener(this::onRightClick);
        }
        contentView.setText(content);
        leftButton.setText(leftText);
        rightButton.setText(rightText);
    }

    public final void onLeftClick(View view) {
        dismiss();
    }

    public final void onRightClick(View view) {
        // The dialog is dismissed before the listener runs.
        dismiss();
        callback.onConfirm();
    }
}
