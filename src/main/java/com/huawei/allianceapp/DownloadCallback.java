package com.huawei.allianceapp;

/**
 * Told how an AR download goes. The model download (ArSourceDownloadActivity) hears its start, the
 * byte count of each written chunk and its end; the XR Kit download (ArEnvDetectActivity) hears its
 * progress and its end. Each screen overrides the events its presenter sends.
 */
public interface DownloadCallback {
    default void onDownloadStart() {
    }

    default void onProgress(int size) {
    }

    default void onSuccess() {
    }

    default void onFailure() {
    }

    default void onDownloadProgress(int progress) {
    }

    default void onDownloadSuccess() {
    }

    default void onDownloadFailed() {
    }
}
