package com.huawei.allianceapp;

import android.content.Context;

import java.util.List;

/**
 * Task that loads images and reports the results through callbacks.
 */
public interface DataSyncTask {
    /**
     * @param parentContext Context
     * @param imageRequest ImageRequest
     * @param onSuccess ResultCallback
     * @param onFailure ResultCallback
     */
    void startSync(Context parentContext, ImageRequest imageRequest,
                   ResultCallback<Boolean> onSuccess, ResultCallback<ImageResult> onFailure);

    /**
     * @param parentContext Context
     * @param richTextImageHandler RichTextImageHandler
     * @param imageList imageList
     * @param imageCallback ResultCallback
     */
    void syncBatch(Context parentContext, RichTextImageHandler richTextImageHandler, List<ImageItem> imageList, ResultCallback<ImageResult> imageCallback);

    /**
     * The interface fixes no rule for cancel: it does not say which work stops or whether pending
     * callbacks still fire.
     */
    void cancel();
}
