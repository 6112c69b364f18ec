/*
 * Shows a bottom dialog with a clear button and a cancel button. onCreate sets the layout and then
 * wires both buttons to one shared listener. That listener forwards the tap by view id to the
 * optional IClickListener and then dismisses the dialog. setClickListener may be called at any
 * time before a tap; if the listener is null, the tap still logs and dismisses.
 */
package com.huawei.allianceapp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.R;

/**
 * 变更弹窗
 */
public class StopServiceRetentionDialog extends BaseBottomDialog {
    private static final String TAG = "StopServiceRetentionDialog";

    public View.OnClickListener buttonClickListener = view -> onButtonClick(view);

    public IClickListener clickListener;

    public TextView cancelView;

    public TextView clearView;

    public StopServiceRetentionDialog(Context context) {
        super(context);
    }

    private void onButtonClick(View view) {
        // A tap that the base class's isFastClick flags is dropped entirely, with no callback and
        // no dismiss.
        if (isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.dialog_clear) {
            if (clickListener != null) {
                clickListener.onClear();
            }
            AlianceAppLog.logVerbose(TAG, "click clears ");
        } else if (id == R.id.dialog_cancel) {
            if (clickListener != null) {
                clickListener.onCancel();
            }
            AlianceAppLog.logVerbose(TAG, "click cancel ");
        } else {
            AlianceAppLog.logVerbose(TAG, "click invalid id");
        }
        dismiss();
    }

    public final void initViews() {
        cancelView = findViewById(R.id.dialog_cancel);
        clearView = findViewById(R.id.dialog_clear);
        cancelView.setOnClickListener(buttonClickListener);
        clearView.setOnClickListener(buttonClickListener);
    }

    public void setClickListener(IClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_stop_service_retention);
        // Must follow setContentView, since initViews looks up both buttons in the inflated
        // layout.
        initViews();
    }

    public interface IClickListener {
        void onCancel();

        void onClear();//清除数据
    }
}
