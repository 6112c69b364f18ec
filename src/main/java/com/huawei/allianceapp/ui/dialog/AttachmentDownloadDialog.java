/*
 * Download progress dialog with a progress line and a cancel button. The view is bound with
 * ButterKnife and the line is shown at once. setProgress adds each value to the inherited running
 * total and displays it through formatSize. The cancel button calls the listener set by the
 * hosting activity and then dismisses the dialog.
 */
package com.huawei.allianceapp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.Logger;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.R2;

public class AttachmentDownloadDialog extends BaseDownloadDialog {
    @BindView(R2.id.tv_progress)
    public TextView mTvProgress;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.dialog_attachment_download, container, false);
        ButterKnife.bind(this, view);

        // Adding zero makes the line show the current total straight away, which reads 0.00BT
        // after a reset.
        setProgress(0);

        view.findViewById(R.id.tv_cancel).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The listener is optional; the dialog is dismissed whether or not one is set.
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            }
        });
        return view;
    }

    public void setProgress(int temProgress) {
        // Values are summed, not replaced: two calls with 600 show 1200 bytes as 1.17KB.
        progress += temProgress;
        try {
            mTvProgress.setText(getString(R.string.already_downloaded, formatSize(progress)));
        } catch (Exception e) {
            Logger.e("AttachmentDownloadDialog", "setProgress: " + e.getClass().getSimpleName());
        }
    }
}
