/*
 * Shows a running total of downloaded bytes and a cancel button. Callers pass each newly received
 * chunk size to setProgress, which adds it to the inherited downloadedBytes; the base class resets
 * that total to 0 on dismiss.
 */
package com.huawei.allianceapp.business.common.download.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ResourceIds;
import com.huawei.allianceapp.StringResIds2;

/**
 * Class to describe the attachmentDownloadDialog
 */
public class AttachmentDownloadDialog extends BaseDownloadDialog {
    public TextView progressView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog);
    }

    /**
     * Does not call super.onCreateView, so the transparent background and bottom gravity set in
     * the base classes do not apply here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_attachment_download, container, false);
        progressView = (TextView) rootView.findViewById(ResourceIds.tv_progress);
        // Adding zero just renders the current total once progressView is bound.
        setProgress(0);
        rootView.findViewById(ResourceIds.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            }
        });
        return rootView;
    }

    /**
     * Function to set the progress of the Current Download
     *
     * @param downloadSize number of newly received bytes
     */
    public void setProgress(int downloadSize) {
        // The delta is added before formatting: after chunks of 512 and 1024 the total is 1536,
        // shown as 1.50KB.
        downloadedBytes += downloadSize;
        try {
            String formatSize = formatSize(downloadedBytes);
            progressView.setText(getString(StringResIds2.already_downloaded, formatSize));
        } catch (Exception e) {
            AppLog.logDebug("AttachmentDownloadDialog", "setProgress: " + e.getClass().getSimpleName());
        }
    }
}
