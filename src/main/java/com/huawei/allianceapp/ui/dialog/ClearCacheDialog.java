/*
 * Bottom confirmation dialog for clearing the cache. The agree button runs the stored callback and
 * then closes the dialog, while the cancel button only closes it. Both buttons ignore repeated
 * clicks within 500 ms through isFastClick.
 */
package com.huawei.allianceapp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.processor.interfaces.Callback;

public class ClearCacheDialog extends BaseBottomDialog {
    public static final String TAG = "ClearCacheDialog";

    public TextView cancelButton;

    public TextView agreeButton;

    public Callback<Void> callback;

    public ClearCacheDialog(Context context) {
        super(context);
    }

    private void onAgreeClick(View view) {
        if (isFastClick()) {
            return;
        }
        // The callback runs before dismiss, and a null callback just closes the dialog.
        if (callback != null) {
            callback.onComplete();
        }
        AlianceAppLog.d(TAG, "dismiss clearcachedialog");
        dismiss();
    }

    private void onCancelClick(View view) {
        if (isFastClick()) {
            return;
        }
        dismiss();
    }

    public void setCallback(Callback<Void> callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clear_cache_confirm);
        cancelButton = findViewById(R.id.dialog_cancel);
        agreeButton = findViewById(R.id.dialog_agree);

        // The buttons exist only after setContentView, so the listeners are attached here rather
        // than in the constructor.
        agreeButton.setOnClickListener(view -> onAgreeClick(view));
        cancelButton.setOnClickListener(view -> onCancelClick(view));
    }
}
