/*
 * Bottom notice dialog with a single button that closes it and then signals the optional
 * SimpleCallback through onDone.
 */
package com.huawei.allianceapp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.business.common.callback.SimpleCallback;

public class ScanAccountCheckDialog extends BaseBottomDialog {

    public SimpleCallback callback;

    public ScanAccountCheckDialog(Context context) {
        super(context);
    }

    private void onGetItClick(View view) {
        dismiss();
        // A null callback just closes the dialog.
        if (callback != null) {
            callback.onDone();
        }
    }

    /**
     * Must run after setContentView, because the button is found in the dialog's content.
     */
    public final void bindViews() {
        TextView getItButton = findViewById(R.id.get_it_bt);
        getItButton.setOnClickListener(view -> onGetItClick(view));
    }

    public void setCallback(SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_account_userid_not_same);
        bindViews();
    }
}
