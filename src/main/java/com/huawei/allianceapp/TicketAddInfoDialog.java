/*
 * Shows a dialog with a text input plus submit and close buttons; submitting non-empty text passes
 * the HTML-escaped text to the listener, closing calls onCancel, and in both cases the dialog is
 * dismissed and the input cleared.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class TicketAddInfoDialog extends BaseDialog {
    public EditText replyInput;

    public ImageView closeButton;

    public TextView submitButton;

    public final View.OnClickListener clickListener = this::onButtonClick;

    public Listener listener;

    public TicketAddInfoDialog(Context context) {
        super(context);
    }

    /**
     * Repeated taps are dropped by checkFirstDoubleClick. Input flagged by isNullOrNullText keeps
     * the dialog open with a toast; every other click reaches dismiss and clears the field,
     * including ids not handled here.
     */
    private void onButtonClick(View view) {
        if (checkFirstDoubleClick()) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.ticket_dialog_submit) {
            if (StringUtils.isNullOrNullText(replyInput.getText().toString())) {
                ToastManager.getInstance().showToast(getContext(), R.string.ticket_complete_info);
                return;
            } else {
                if (listener != null) {
                    listener.onSubmit(StringUtils.escapeHtmlText(replyInput.getText().toString()));
                }
            }
        } else if (viewId == R.id.ticket_dialog_close) {
            if (listener != null) {
                listener.onCancel();
            }
        } else {
            AppLog.logVerbose("TicketAddInfoDialog", "click invalid id");
        }
        dismiss();
        replyInput.setText("");
    }

    /**
     * findViewById searches the inflated layout, so this must run after setContentView, the order
     * onCreate keeps.
     */
    private void initView() {
        closeButton = findViewById(R.id.ticket_dialog_close);
        submitButton = findViewById(R.id.ticket_dialog_submit);
        replyInput = findViewById(R.id.ticket_reply);
        submitButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
    }

    /**
     * The listener may stay null; clicks then only dismiss the dialog.
     */
    public void setListener(Listener l) {
        listener = l;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_ticket_info);
        initView();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for the EditText in this
        // dialog window.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    public interface Listener {
        void onSubmit(String msg);

        void onCancel();
    }
}
