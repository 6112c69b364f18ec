/*
 * Shows a dialog built from one fixed layout. onCreate inflates the layout and binds the title,
 * message and two button views into public fields; setButton and setMessage then write text and
 * click listeners into those views. The view fields stay null until onCreate runs, so calling
 * setButton or setMessage earlier throws NullPointerException. The Context passed in is kept to
 * turn string resource ids into text.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

/**
 * 自定义标准样式Dialog
 *
 */
public class CustomizeDialog extends BaseDialog implements DialogInterface {
    public Context context;

    public TextView titleView;

    public TextView messageView;

    public TextView negativeButton;

    public TextView positiveButton;

    public CustomizeDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 设置按钮
     */
    public void setButton(int type, @StringRes int title, View.OnClickListener onClickListener) {
        // Resolves the resource id with the stored context first, then passes the text on; the
        // type decides which button receives it.
        setButtonInternal(type, context.getString(title), onClickListener);
    }

    /**
     * 设置按钮
     */
    private void setButtonInternal(int type, String title,
                                   View.OnClickListener onClickListener) {
        // Only the two button types are mapped. Any other value, such as
        // DialogInterface.BUTTON_NEUTRAL, is only logged and changes no view.
        switch (type) {
            case DialogInterface.BUTTON_NEGATIVE:
                negativeButton.setText(title);
                negativeButton.setOnClickListener(onClickListener);
                break;
            case DialogInterface.BUTTON_POSITIVE:
                positiveButton.setText(title);
                positiveButton.setOnClickListener(onClickListener);
                break;
            default:
                AppLog.logDebug("CustomzieBaseDialog", "setButton invalid type=" + type);
                break;
        }
    }

    /**
     * 设置Dialog的消息提示
     */
    public void setMessage(@StringRes int msg) {
        messageView.setText(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which search it. Each cast
        // throws ClassCastException if its id names a view that is not a TextView.
        setContentView(R.layout.dialog_customzie_defalut);

        titleView = (TextView) findViewById(R.id.custom_dialog_title);
        messageView = (TextView) findViewById(R.id.custom_dialog_message);
        negativeButton = (TextView) findViewById(R.id.custom_dialog_button_nagetive);
        positiveButton = (TextView) findViewById(R.id.custom_dialog_button_positive);
    }

}
