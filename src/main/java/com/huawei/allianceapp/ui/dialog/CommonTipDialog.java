/*
 * Bottom tip dialog showing a title and a single agree button that closes it, ignoring repeated
 * clicks within 500 ms.
 */
package com.huawei.allianceapp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.huawei.allianceapp.R;

public class CommonTipDialog extends BaseBottomDialog {
    public TextView titleView;

    public TextView agreeButton;

    public String title;

    public CommonTipDialog(Context context) {
        super(context);
    }


    private void onAgreeClick(View view) {
        if (isFastClick()) {
            return;
        }
        dismiss();
    }

    /**
     * Writes straight to the view, which exists only after onCreate has run.
     */
    public void setAgreeText(String text) {
        agreeButton.setText(text);
    }

    /**
     * The title is only stored here and reaches titleView in onCreate, so it must be set before
     * the dialog is first shown.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_tip);

        titleView = findViewById(R.id.dialog_title);
        agreeButton = findViewById(R.id.dialog_agree);

        titleView.setText(title);
        agreeButton.setOnClickListener(view -> onAgreeClick(view));
    }
}
