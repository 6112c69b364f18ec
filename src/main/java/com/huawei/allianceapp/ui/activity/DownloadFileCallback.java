/*
 * Completes a download after the file has gone through the save-to-Downloads step. In both
 * outcomes it deletes the file at the original download path. It then reports failure, or success
 * with the path the save step returned, to the listener held by the DownloadCallback.
 */
package com.huawei.allianceapp.ui.activity;

import com.huawei.allianceapp.FileUtils;
import com.huawei.allianceapp.ResultCallback;

public class DownloadFileCallback extends ResultCallback<String> {
    private final DownloadCallback callback;

    public DownloadFileCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(int code) {
        FileUtils.deleteFile(callback.filePath);
        if (callback.listener != null) {
            callback.listener.onFailure();
        }
    }

    @Override
    public void onSuccess(String filePath) {
        FileUtils.deleteFile(callback.filePath);
        if (callback.listener != null) {
            callback.listener.onSuccess(filePath);
        }
    }
}
