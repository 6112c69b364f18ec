/*
 * Dialog that collects a star rating and a text reply for a ticket and hands them to an
 * EvaluationListener. onCreate inflates the layout and wires the views, starting at five stars.
 * The submit button is enabled only when the rating is above 3 or the reply is not empty, and this
 * is re-checked whenever either changes. A click on close or submit notifies the listener when one
 * is set, dismisses the dialog and resets the reply and rating for the next showing.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.allianceapp.ui.widget.RatingLayout;

public class TicketServiceEvaluationDialog extends BaseDialog {
    public ImageView closeButton;

    public RatingLayout ratingLayout;

    public EditText replyInput;

    public TextView submitButton;

    public EvaluationListener listener;

    public TicketServiceEvaluationDialog(Context context) {
        super(context);
    }

    /**
     * One listener serves both buttons; handleClick branches on the view id.
     */
    public final View.OnClickListener clickListener = view -> handleClick(view);


    private void handleClick(View view) {
        // When checkFirstDoubleClick returns true the whole click is ignored, including dismiss
        // and reset.
        if (checkFirstDoubleClick()) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.ticket_dialog_submit) {
            if (listener != null) {
                // The reply is HTML-escaped, but it becomes an empty string when the raw,
                // unescaped text passes isNullOrNullText.
                String reply = StringUtils2.escapeHtmlText(replyInput.getText().toString());
                reply = StringUtils2.isNullOrNullText(replyInput.getText().toString()) ? "" : reply;
                listener.onSubmit(ratingLayout.getLevel(), reply);
            }
        } else if (viewId == R.id.ticket_dialog_close) {
            if (listener != null) {
                listener.onCancel();
            }
        } else {
            AppLog.logVerbose("TicketServiceEvaluationDialog", "click invalid id");
        }

        // Dismiss and reset run for every click that gets past the double-click check, including
        // unknown ids.
        dismiss();
        replyInput.setText("");
        // 设置评价为5星满意
        ratingLayout.setLevel(5);
    }

    private void initView() {
        //初始化各个元素
        closeButton = findViewById(R.id.ticket_dialog_close);
        submitButton = findViewById(R.id.ticket_dialog_submit);
        ratingLayout = findViewById(R.id.ratingLayout_processed);
        // The starting level is 5; the submit button's state is not recomputed here, only when the
        // level or the text later changes.
        ratingLayout.setLevel(5);
        replyInput = findViewById(R.id.ticket_reply);
        closeButton.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
        ratingLayout.setRatingChangeListener(new RatingLayout.RatingChangeListener() {
            @Override
            public void onLevelChanged(int level) {
                // Example: level 2 with empty text disables submit; level 2 with any text, or
                // level 4 with none, enables it.
                updateSubmitButton(level > 3 || !TextUtils.isEmpty(replyInput.getText()));
            }
        });

        replyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the rating listener, so both inputs apply one condition.
                updateSubmitButton(!TextUtils.isEmpty(s.toString()) || ratingLayout.getLevel() > 3);
            }
        });
    }

    public void setListener(EvaluationListener listener) {
        this.listener = listener;
    }

    /**
     * Enabled state and background are switched together so the button's look matches whether it
     * can be pressed.
     */
    public final void updateSubmitButton(boolean enabled) {
        if (enabled) {
            submitButton.setEnabled(true);
            submitButton.setBackground(getContext().getDrawable(R.drawable.btn_privacy_agree));
        } else {
            submitButton.setEnabled(false);
            submitButton.setBackground(getContext().getDrawable(R.drawable.btn_privacy_not_agree));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ticket_service_evaluation);
        initView();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the reply field bring up the soft keyboard inside
        // the dialog.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    public interface EvaluationListener {
        void onSubmit(int level, String reply);

        void onCancel();
    }
}
