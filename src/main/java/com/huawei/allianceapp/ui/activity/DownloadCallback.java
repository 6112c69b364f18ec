/*
 * HTTP callback for an attachment download that writes the response body to filePath and reports
 * the outcome to a DownloadListener. A 200 response is streamed to disk. Status 1 hands the file
 * to FileUtils.saveToDownloads with a DownloadFileCallback, which informs the listener later. Any
 * other HTTP code or status, and any transport failure, deletes the file and reports failure.
 */
package com.huawei.allianceapp.ui.activity;

import android.content.Context;
import android.net.Uri;

import com.huawei.allianceapp.DownloadListener;
import com.huawei.allianceapp.FileUtils;
import com.huawei.allianceapp.Logger;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StreamDownloader;
import com.huawei.allianceapp.ToastHelper;
import com.huawei.hms.network.httpclient.Callback;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.Submit;

import java.io.File;
import java.io.IOException;

public class DownloadCallback extends Callback<ResponseBody> {
    /**
     * These fields are public so DownloadFileCallback can reach the path and listener after the
     * save step.
     */
    public final String filePath;

    public final DownloadListener listener;

    public final Context context;

    public DownloadCallback(BaseDownloadActivity activity, String filePath, DownloadListener listener,
        Context context) {
        this.filePath = filePath;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onFailure(Submit<ResponseBody> submit, Throwable e) {
        FileUtils.deleteFile(filePath);
        if (listener != null) {
            listener.onFailure();
        }
    }

    @Override
    public void onResponse(Submit<ResponseBody> submit, Response<ResponseBody> response) throws IOException {
        // Only HTTP 200 counts as success; any other code skips straight to the cleanup below.
        if (200 == response.getCode()) {
            int status = StreamDownloader
                    .download(response.getBody(), filePath, listener, new FileUtils());
            Logger.w("BaseDownloadActivity", "download status: " + status);
            // 1: file downloaded, 2: not enough space
            if (1 == status) {
                // The URI is built from the file name alone, not from the full path.
                Uri uri = FileUtils.getUriForFile(context, new File(filePath).getName());
                FileUtils.saveToDownloads(context, filePath, uri, new DownloadFileCallback(this));
                // Returning here leaves both the cleanup and the listener call to
                // DownloadFileCallback.
                return;
            } else if (2 == status) {
                // Status 2 shows a size hint and then falls through to the same cleanup as any
                // other failure.
                ToastHelper.getInstance().showToast(context, R.string.attachment_down_size_hint);
            }
        }
        FileUtils.deleteFile(filePath);
        if (listener != null) {
            listener.onFailure();
        }
    }
}
