package com.huawei.allianceapp;

import com.huawei.allianceapp.beans.http.GetXrKitDownloadUrlResponse;

/**
 * The XR Kit check screen as ArEnvDetectPresenter sees it; every call comes on the main thread.
 */
public interface ArEnvDetectView {
    void onSourceUrlSuccess(GetXrKitDownloadUrlResponse response);

    void onSourceUrlFailed();

    void showDownloadProgress();
}
