/*
 * Base screen that downloads an attachment to a sanitised file path while showing a progress
 * dialog. downloadAttachment cleans the name, shows the dialog and calls startDownload, which
 * hands a DownloadCallback to the shared downloader. The listener's events are moved onto the UI
 * thread, where they show toasts, trigger a media scan on success or update the dialog's progress.
 * The dialog's cancel action stops the downloader and deletes the target file. onCreate must run
 * before any download starts, because it creates the downloader.
 */
package com.huawei.allianceapp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.AttachmentDownloader;
import com.huawei.allianceapp.DownloadListener;
import com.huawei.allianceapp.FileUtils;
import com.huawei.allianceapp.Logger;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.SslConfigException;
import com.huawei.allianceapp.ToastHelper;
import com.huawei.allianceapp.ui.dialog.AttachmentDownloadDialog;
import com.huawei.allianceapp.ui.dialog.BaseDownloadDialog;

import java.io.File;

public abstract class BaseDownloadActivity extends BaseSecondActivity {
    /**
     * Created on first show and then kept, so one dialog instance is reused for every download in
     * this activity.
     */
    public AttachmentDownloadDialog downloadDialog;
    public AttachmentDownloader downloader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        downloader = new AttachmentDownloader();
    }

    public void downloadAttachment(String filePath, String downloadUrl) {
        // Path separators become underscores so the value is treated as a single file name; for
        // example, a/b.pdf becomes a_b.pdf.
        if (filePath.contains(File.separator)) {
            filePath = filePath.replaceAll(File.separator, "_");
        }

        final String safeFilePath = FileUtils.getSafeFilePath(filePath);
        // An empty result from getSafeFilePath stops here with a failure toast, before any dialog
        // or network work.
        if (TextUtils.isEmpty(safeFilePath)) {
            Logger.e("BaseDownloadActivity", "file path is null");
            ToastHelper.getInstance().showToast(AllianceApplication.getInstance().getApplicationContext(),
                    R.string.IDS_file_download_failed);
            return;
        }

        // The dialog is shown before the request starts, so its cancel listener is already wired
        // when progress arrives.
        showDownloadDialog(safeFilePath);
        startDownload(safeFilePath, downloadUrl, new DownloadListener() {
            // Each listener method posts its UI work through runOnUiThread, so it can be called
            // from the download thread.
            @Override
            public void onSuccess(String path) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.getInstance()
                                .showMessage(AllianceApplication.getInstance().getApplicationContext(), getString(
                                        R.string.IDS_file_download_ok_path, path));
                        FileUtils.notifyMediaScan(AllianceApplication.getInstance().getApplicationContext(), path);
                        dismissDownloadDialog();
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.getInstance().showToast(AllianceApplication.getInstance().getApplicationContext(),
                                R.string.IDS_file_download_failed);
                        dismissDownloadDialog();
                    }
                });
            }

            @Override
            public void onProgress(int progress) {
                // Each value is passed on to the dialog, which adds it to its running total rather
                // than replacing it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        downloadDialog.setProgress(progress);
                    }
                });
            }
        });
    }

    public void startDownload(final String filePath, String downloadUrl, DownloadListener listener) {
        Context appContext = AllianceApplication.getInstance().getApplicationContext();
        // Having no network only shows a notice; the download is still attempted.
        if (!NetworkUtils.isNetworkConnected(appContext)) {
            ToastHelper.getInstance().showLongToast(appContext, R.string.use_data_notice);
        }

        try {
            downloader.download(appContext, downloadUrl, new DownloadCallback(this, filePath, listener, appContext));
        } catch (SslConfigException ignored) {
            Logger.e("BaseDownloadActivity", "onAttachmentPreview SSLConfigException");
            FileUtils.deleteFile(filePath);
            if (listener != null) {
                listener.onFailure();
            }
        }
    }

    public final void showDownloadDialog(final String filePath) {
        // A dialog still attached from an earlier download is dismissed before it is shown again.
        if (downloadDialog == null) {
            downloadDialog = new AttachmentDownloadDialog();
        } else if (downloadDialog.isAdded()) {
            Logger.w("BaseDownloadActivity", "download attachment dialog is added");
            downloadDialog.dismiss();
        }
        // The cancel listener captures this call's filePath, replacing the one from any earlier
        // download.
        downloadDialog.setCancelListener(new BaseDownloadDialog.CancelListener() {
            @Override
            public void onCancel() {
                downloader.cancel();
                FileUtils.deleteFile(filePath);
                dismissDownloadDialog();
            }
        });
        try {
            downloadDialog.show(getSupportFragmentManager(), "AttachmentDownloadDialog");
        } catch (IllegalStateException ignored) {
            Logger.w("BaseDownloadActivity", "show download attachment dialog IllegalStateException");
        }
    }

    public final void dismissDownloadDialog() {
        if (downloadDialog == null) {
            return;
        }
        // Allowing state loss lets this run from download callbacks that arrive after the activity
        // has saved its state.
        downloadDialog.dismissAllowingStateLoss();
    }
}
