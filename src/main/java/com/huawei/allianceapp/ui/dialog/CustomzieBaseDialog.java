/*
 * Bottom dialog with a title, a message, and positive and negative buttons, built on the
 * dialog_customzie_defalut layout. Its views are found in onCreate, so the button and message
 * setters only work once the dialog has been created. Clicks go to the caller's listeners
 * unchanged, and the dialog is not dismissed automatically.
 */
package com.huawei.allianceapp.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.R;

public class CustomzieBaseDialog extends BaseBottomDialog implements DialogInterface {
    public Context context;

    public TextView titleView;

    public TextView messageView;

    public TextView positiveButton;

    public TextView negativeButton;

    public CustomzieBaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Looks the text up through the context given to the constructor before handing it to
     * setButtonText.
     */
    public void setButtonByRes(int which, @StringRes int textId,
            View.OnClickListener onClickListener) {
        setButtonText(which, context.getString(textId), onClickListener);
    }

    public final void setButtonText(int which, String text, View.OnClickListener onClickListener) {
        // Only BUTTON_POSITIVE and BUTTON_NEGATIVE are handled; other values are logged and
        // ignored.
        switch (which) {
            case BUTTON_POSITIVE:
                positiveButton.setText(text);
                positiveButton.setOnClickListener(onClickListener);
                break;
            case BUTTON_NEGATIVE:
                negativeButton.setText(text);
                negativeButton.setOnClickListener(onClickListener);
                break;
            default:
                AlianceAppLog.w("CustomzieBaseDialog",
                        "setButton invalid type=" + which);
                break;
        }
    }

    public void setMessageRes(@StringRes int message) {
        messageView.setText(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_customzie_defalut);

        titleView = findViewById(R.id.custom_dialog_title);
        messageView = findViewById(R.id.custom_dialog_message);
        negativeButton = findViewById(R.id.custom_dialog_button_nagetive);
        positiveButton = findViewById(R.id.custom_dialog_button_positive);
    }
}
