/*
 * Generic bottom dialog with a title, a message, and positive and negative buttons taken from one
 * layout. The views are looked up in onCreate, so the setters here need the dialog to have been
 * created before they are called. Button listeners belong to the caller, and nothing here
 * dismisses the dialog on a click.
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

public class CommonBottomDialog extends BaseBottomDialog implements DialogInterface {
    public Context context;

    public TextView titleView;

    public TextView messageView;

    public TextView positiveButton;

    public TextView negativeButton;

    public CommonBottomDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Resolves the string resource through the constructor's context and delegates to
     * setButtonText.
     */
    public void setButtonByRes(int which, @StringRes int textId,
            View.OnClickListener onClickListener) {
        setButtonText(which, context.getString(textId), onClickListener);
    }

    public final void setButtonText(int which, String text, View.OnClickListener onClickListener) {
        // which takes the DialogInterface constants; any other value, such as BUTTON_NEUTRAL, is
        // logged as a warning and changes nothing.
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
                AlianceAppLog.w("CommonBottomDialog",
                        "setButton invalid type=" + which);
                break;
        }
    }

    public void setMessageRes(@StringRes int message) {
        messageView.setText(message);
    }

    public void setTitleRes(@StringRes int message) {
        titleView.setText(message);
        // The title is made visible whenever one is set, so a dialog without a setTitleRes call
        // keeps the layout's own visibility for it.
        titleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_bottom);
        titleView = findViewById(R.id.custom_dialog_title);
        messageView = findViewById(R.id.custom_dialog_message);
        negativeButton = findViewById(R.id.custom_dialog_button_nagetive);
        positiveButton = findViewById(R.id.custom_dialog_button_positive);
    }
}
