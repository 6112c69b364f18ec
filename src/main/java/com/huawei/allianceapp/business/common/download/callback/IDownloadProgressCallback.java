/*
 * Download progress listener where only onProgress must be implemented, since the start and
 * completion hooks default to doing nothing.
 */
package com.huawei.allianceapp.business.common.download.callback;

public interface IDownloadProgressCallback {
    void onProgress(int progress);

    default void onStart() {}

    default void onComplete(String path) {}
}
