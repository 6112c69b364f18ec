package com.huawei.allianceapp;

import android.content.Context;

import com.huawei.allianceforum.common.domain.model.UploadImage;
import com.huawei.allianceforum.common.presentation.ui.imagepicker.model.ImageItem;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

/**
 * Task that loads images and reports the results through callbacks.
 */
public interface DataSyncTask {
    /**
     * @param parentContext Context
     * @param imageRequest ImageRequest
     * @param onSuccess Consumer
     * @param onFailure Consumer
     */
    void startSync(Context parentContext, ImageRequest imageRequest,
                   Consumer<Boolean> onSuccess, Consumer<UploadImage> onFailure);

    /**
     * @param parentContext Context
     * @param richTextImageHandler RichTextImageHandler
     * @param imageList imageList
     * @param imageCallback Consumer
     */
    void syncBatch(Context parentContext, RichTextImageHandler richTextImageHandler, List<ImageItem> imageList, Consumer<UploadImage> imageCallback);

    /**
     * The interface fixes no rule for cancel: it does not say which work stops or whether pending
     * callbacks still fire.
     */
    void cancel();
}
