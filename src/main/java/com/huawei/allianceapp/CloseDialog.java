/*
 * Asks for confirmation before a work order is closed. Both buttons share one handler, which drops
 * fast repeat taps through BaseDialog, dismisses the dialog, and runs the callback only for OK.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Asks before a work order is closed: confirm runs the callback, go back only dismisses.
 */
public class CloseDialog extends BaseDialog {
    private ResultCallback4<Void> confirmCallback;

    public CloseDialog(Context context) {
        super(context);
    }

    /**
     * May be set before or after show, because it is read at click time; while it is null, OK only
     * dismisses.
     */
    public void setConfirmCallback(ResultCallback4<Void> callback) {
        confirmCallback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ticket_confirm);
        findViewById(R.id.dialog_ok).setOnClickListener(this::onButtonClick);
        findViewById(R.id.dialog_cancel).setOnClickListener(this::onButtonClick);
    }

    private void onButtonClick(View view) {
        if (checkFirstDoubleClick()) {
            return;
        }
        // Dismisses first, so the dialog closes whether or not a callback runs.
        dismiss();
        if (view.getId() == R.id.dialog_ok && confirmCallback != null) {
            confirmCallback.onConfirm();
        }
    }
}
