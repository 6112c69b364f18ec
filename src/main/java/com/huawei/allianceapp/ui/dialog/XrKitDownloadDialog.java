/*
 * Shows how much has been downloaded, on top of BaseDownloadDialog, which supplies the progress
 * counter, the cancel listener and formatSize. The cancel view and a dialog cancel both call the
 * cancel listener, if one is set, before dismissing.
 */
package com.huawei.allianceapp.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.R;

public class XrKitDownloadDialog extends BaseDownloadDialog {
    @BindView(R.id.tv_progress)
    TextView mTvProgress;

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies a title-less light Material dialog theme when the dialog is created, before its
        // view is inflated.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_xrkit_download, container, false);
        ButterKnife.bind(this, v);
        View tvCancel = v.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            }
        });
        return v;
    }


    public void setProgress(int progress) {
        // Adds the argument instead of replacing the total: calls with 1024 and then 2048 leave
        // progress at 3072, which is then formatted. mTvProgress is bound in onCreateView, so this
        // must not run before the view exists.
        this.progress += progress;
        mTvProgress.setText(getString(R.string.already_downloaded, formatSize(this.progress)));
    }
}
