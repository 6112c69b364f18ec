/*
 * Uploads images for a rich text editor and reports each outcome to the handler and the caller.
 * syncBatch first checks read storage permission, and then insertImages adds each image to the
 * handler by local path and starts its upload through startSync. startSync calls the use case off
 * the main thread and delivers the result on the main thread. On success the request gets its
 * remote URL and the handler loads the bitmap; on failure the handler marks the image as failed.
 * cancel and onCleared drop any pending uploads.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;

import com.huawei.allianceapp.DataSyncTask;
import io.reactivex.rxjava3.disposables.Disposable;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.presentation.ui.imagepicker.model.ImageItem;
import com.huawei.allianceapp.ImageRequest;
import com.huawei.allianceforum.common.domain.model.UploadImage;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import com.huawei.allianceapp.RichTextImageHandler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.huawei.allianceforum.local.domain.usecase.TopicUseCase;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

/**
 * an editor topic view model
 *
 */
public class BaseTopicEditorViewModel extends ViewModel implements DataSyncTask {
    public final TopicUseCase repository;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public BaseTopicEditorViewModel(TopicUseCase repo) {
        this.repository = repo;
    }

    @Override
    public void startSync(Context context, ImageRequest request, Consumer<Boolean> callback,
                          Consumer<UploadImage> resultCallback) {
        // Because of the flatMap, createUploadSingle is called on the computation scheduler after
        // subscription, not on the caller's thread.
        Disposable disposable = Single
                .just(request)
                .flatMap(imageRequest -> createUploadSingle(imageRequest))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imageResult -> handleUploadResult(request, callback, resultCallback, imageResult),
                        throwable -> handleUploadError(callback, throwable));

        disposables.add(disposable);
    }

    public static void handleUploadResult(ImageRequest request,
                                          Consumer<Boolean> callback,
                                          Consumer<UploadImage> resultCallback,
                                          UploadImage result) throws Throwable {
        // The remote URL is set before callback is told true, because applyInsertResult reads
        // getRemoteUrl inside that callback.
        if (result.isUploaded()) {
            request.setRemoteUrl(result.getPath());
            callback.accept(true);
        } else {
            callback.accept(false);
        }

        // Runs for uploaded and not uploaded results alike, but not on the error path.
        resultCallback.accept(result);
    }

    public final Single<UploadImage> createUploadSingle(ImageRequest request) {
        return repository.uploadImage(request.getLocalPath());
    }

    public static void handleUploadError(Consumer<Boolean> callback, Throwable throwable) throws Throwable {
        // An error only reports false; resultCallback gets nothing.
        callback.accept(false);
    }

    @Override
    public void syncBatch(Context context, RichTextImageHandler handler, List<ImageItem> images,
                          Consumer<UploadImage> callback) {
        // Without permission the batch stops here with only a debug log, so no image is added and
        // no callback fires.
        if (!checkStoragePermission(context)) {
            ForumLogger2.debug("insertImage failed, READ_EXTERNAL_STORAGE permission not granted");
            return;
        }
        insertImages(context, handler, images, callback);
    }

    @Override
    public void cancel() {
        // clear disposes pending uploads but leaves the container usable, so startSync can still
        // add to it afterwards.
        disposables.clear();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        cancel();
    }

    public final boolean checkStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public final void insertImages(Context context, RichTextImageHandler handler, List<ImageItem> images,
                                   Consumer<UploadImage> callback) {
        for (ImageItem item : images) {
            ImageRequest request = new ImageRequest(item.path, "");
            // The image is added under its local path before its upload starts, because loadBitmap
            // and showUploadFailed look it up by that same path.
            handler.addImage(request.getLocalPath(), "");
            startSync(context, request, success -> applyInsertResult(handler, request, success), callback);
        }
    }

    public static void applyInsertResult(RichTextImageHandler handler, ImageRequest request, Boolean success)
            throws Throwable {
        if (success) {
            // Swaps in the remote URL for the image found by its local path.
            handler.loadBitmap(request.getLocalPath(), request.getRemoteUrl());
        } else {
            handler.showUploadFailed(request.getLocalPath());
        }
    }
}
