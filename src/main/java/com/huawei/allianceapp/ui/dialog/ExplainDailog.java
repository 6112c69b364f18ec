/*
 * Shows a non-cancelable, centered dialog with a message and two buttons. Callers set the content
 * and button texts first. onCreate, which runs on the first show, binds the views, applies the
 * window gravity and transparent background, and copies the three strings into the views. The left
 * button only dismisses; the right one dismisses and then fires the listener's onAction.
 */
package com.huawei.allianceapp.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.R;

/**
 * 解释对话框
 */
public class ExplainDailog extends AlertDialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;

    String content;
    String leftText;
    String rightText;

    private ActionListener listener;

    public ExplainDailog(Context context, ActionListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * This and the two setters below are read only in onCreate, so values set after the first show
     * do not change the displayed text.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_dialog);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        window.setBackgroundDrawableResource(R.color.transparent);
        // The back key and outside touches no longer dismiss the dialog, so the user has to close
        // it through a button.
        setCancelable(false);
        tvLeft.setOnClickListener(v -> dismiss());
        if (listener != null) {
            tvRight.setOnClickListener(v -> {
                dismiss();
                listener.onAction();
            });
        }
        tvContent.setText(content);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
    }

    public interface ActionListener {
        /**
         * 事件触发
         */
        void onAction();
    }

}
