package com.huawei.allianceapp;

import com.huawei.allianceapp.beans.metadata.XRInfo;

import java.util.ArrayList;

/**
 * The AR scan screen as ArScanPresenter sees it; every call comes on the main thread.
 */
public interface ArScanView {
    void onSourceSuccess(ArrayList<XRInfo> xrInfoList);

    /**
     * @param resultCode the source's result code, or an "ar0xx" code of the scan screen
     */
    void onSourceFailure(String resultCode);

    void onBuildTaskSuccess();

    void onBuildTaskFailed();
}
