package com.huawei.allianceapp;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.allianceapp.ui.dialog.CommonTipDialog;

/**
 * Tip shown when the face verification service refuses the request: one confirm button, which
 * closes the tip and then runs the confirm listener (the face screen closes itself there).
 */
public class FaceApplyTipDialog extends CommonTipDialog {
    private Runnable onConfirmListener;

    public FaceApplyTipDialog(Activity activity) {
        super(activity);
        setTitle(activity.getString(R.string.face_recognition_fail));
    }

    public void setOnConfirmListener(Runnable onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        agreeButton.setText(R.string.confirm);
        agreeButton.setOnClickListener(view -> {
            dismiss();
            if (onConfirmListener != null) {
                onConfirmListener.run();
            }
        });
    }
}
