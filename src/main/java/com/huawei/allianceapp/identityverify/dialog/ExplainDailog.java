/*
 * Centered, non-cancellable dialog with a message and two buttons. Texts given through the setters
 * are stored in fields and only copied into the views in onCreate. The left button only closes the
 * dialog. The right button closes it and then calls the listener's onConfirm.
 */
package com.huawei.allianceapp.identityverify.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.huawei.allianceapp.R;

public class ExplainDailog extends AlertDialog {
    public String content;
    public String leftText;
    public String rightText;

    public TextView contentView;
    public TextView leftView;
    public TextView rightView;

    public OnClickListener onClickListener;

    /**
     * The listener is fixed at construction. When it is null, the right button gets no click
     * handler.
     */
    public ExplainDailog(Context context, OnClickListener listener) {
        super(context);
        onClickListener = listener;
    }

    public void setContent(String contentText) {
        this.content = contentText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    /**
     * Texts are applied once here, so the setters only take effect when called before the dialog
     * is first shown. Later calls leave the views unchanged.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_dialog);
        contentView = findViewById(R.id.tv_content);
        leftView = findViewById(R.id.tv_left);
        rightView = findViewById(R.id.tv_right);

        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);
        window.setBackgroundDrawableResource(R.color.transparent);
        // Back presses and outside touches do not close the dialog, so one of the two buttons has
        // to be used.
        setCancelable(false);

        leftView.setOnClickListener(this::onLeftClicked);
        if (onClickListener != null) {
            rightView.setOnClickListener(this::onRightClicked);
        }

        contentView.setText(content);
        leftView.setText(leftText);
        rightView.setText(rightText);
    }

    private void onLeftClicked(View view) {
        dismiss();
    }

    /**
     * The dialog is dismissed before onConfirm runs, so the listener acts after the dialog is
     * already closing.
     */
    private void onRightClicked(View view) {
        dismiss();
        onClickListener.onConfirm();
    }

    public interface OnClickListener {
        void onConfirm();
    }
}
