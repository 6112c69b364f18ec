package com.huawei.allianceapp;

/**
 * The AR model download screen; it hears the download through the DownloadCallback it hands to
 * ArSourceDownloadPresenter.startDownload.
 */
public interface ArSourceDownloadView {
}
