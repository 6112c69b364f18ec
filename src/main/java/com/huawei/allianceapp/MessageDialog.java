package com.huawei.allianceapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Button;

/**
 * A plain message with one button that closes it, e.g. why a denied permission is needed.
 * The button text may be set before or after show().
 */
public class MessageDialog extends AlertDialog {
    public MessageDialog(Activity activity) {
        super(activity);
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), (dialog, which) -> dismiss());
    }

    public void setMessageText(String message) {
        setMessage(message);
    }

    public void setButtonText(String text) {
        Button button = getButton(BUTTON_POSITIVE);
        if (button != null) {
            button.setText(text);
        } else {
            setButton(BUTTON_POSITIVE, text, (dialog, which) -> dismiss());
        }
    }
}
