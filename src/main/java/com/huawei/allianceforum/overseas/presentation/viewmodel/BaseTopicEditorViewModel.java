/*
 * Uploads images picked for a rich-text editor through TopicUseCase and reports each outcome back
 * to the editor's handler. syncBatch first checks the storage read permission. insertImages then
 * registers each picked image with the handler and starts one upload per image through startSync.
 * startSync runs the upload on the computation scheduler and delivers its result on the main
 * thread. Every upload subscription is kept in disposables, so cancel and onCleared drop all
 * uploads still in flight.
 */
package com.huawei.allianceforum.overseas.presentation.viewmodel;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.Disposable;
import com.huawei.allianceapp.DataSyncTask;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.presentation.ui.imagepicker.model.ImageItem;
import com.huawei.allianceapp.ImageRequest;
import com.huawei.allianceforum.common.domain.model.UploadImage;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import com.huawei.allianceapp.RichTextImageHandler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.huawei.allianceforum.overseas.domain.usecase.TopicUseCase;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

public class BaseTopicEditorViewModel extends ViewModel implements DataSyncTask {
    public final TopicUseCase repository;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public BaseTopicEditorViewModel(TopicUseCase repository) {
        this.repository = repository;
    }

    @Override
    public void syncBatch(Context context, RichTextImageHandler handler, List<ImageItem> matchedImageItems, Consumer<UploadImage> fetchCallback) {
        // Without the permission nothing is added to the handler and no callback runs.
        if (!hasStoragePermission(context)) {
            ForumLogger2.info("insertImage failed, READ_EXTERNAL_STORAGE permission not granted");
            return;
        }
        insertImages(context, handler, matchedImageItems, fetchCallback);
    }

    @Override
    public void startSync(Context ctx, ImageRequest request, Consumer<Boolean> uploadResultHandler, Consumer<UploadImage> resultCallback) {
        // Only the uploaded flag decides success. On an error the upload handler gets false, but
        // resultCallback is not called.
        Disposable disp = Single.just(request)
                .flatMap(this::fetchImage)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        imageResult -> {
                            if (imageResult.isUploaded()) {
                                // The url has to be stored before accept(true), because the
                                // handler built in insertImages reads request.getUrl() to load the
                                // bitmap.
                                request.setUrl(imageResult.getPath());
                                uploadResultHandler.accept(true);
                            } else {
                                uploadResultHandler.accept(false);
                            }
                            // Runs for both uploaded and not-uploaded results, after the success
                            // flag has been reported.
                            resultCallback.accept(imageResult);
                        },
                        throwable -> uploadResultHandler.accept(false)
                );
        disposables.add(disp);
    }

    @Override
    public void cancel() {
        // This uses clear rather than dispose, so the same CompositeDisposable still accepts new
        // uploads after cancelling.
        disposables.clear();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        cancel();
    }

    private boolean hasStoragePermission(Context ctx) {
        return ContextCompat.checkSelfPermission(ctx, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void insertImages(Context ctx, RichTextImageHandler handler, List<ImageItem> items, Consumer<UploadImage> resultCallback) {
        // Each item gets its own request with an empty url. The image is added to the handler
        // before its sync starts; the handler then either loads the bitmap or marks that
        // entry failed, depending on the outcome.
        for (ImageItem item : items) {
            ImageRequest imgRequest = new ImageRequest(item.path, "");
            // The image is registered under its local path, and that path is the key later passed
            // to loadBitmap or showUploadFailed.
            handler.addImage(imgRequest.getPath(), "");
            startSync(ctx, imgRequest, loadSuccess -> {
                if (loadSuccess) {
                    handler.loadBitmap(imgRequest.getPath(), imgRequest.getUrl());
                } else {
                    handler.showUploadFailed(imgRequest.getPath());
                }
            }, resultCallback);
        }
    }

    private Single<UploadImage> fetchImage(ImageRequest item) {
        return repository.uploadImage(item.getPath());
    }
}
