/*
 * Runs the XR Kit fetch in two calls the screen makes in order. requestDownloadUrl queries the
 * gateway on a worker and reports to the view on the main thread. startDownload then takes that
 * response and streams the package through ArSourceDownloadPresenter.fetchFile. The running Submit
 * and the cancelled flag are shared between the worker and cancelDownload, so a cancel can abort
 * the request in flight and silence the final callback.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.alliance.base.utils.thread.UiExec;
import com.huawei.allianceapp.beans.http.GetXrKitDownloadUrlResponse;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.Submit;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Gets the XR Kit package for the AR check screen: asks the gateway (GetXRKitDownloadUrl) where
 * it lies, then downloads it to DownloadPathUtils.getDownloadPath, resuming a partial file. A
 * cancelled download keeps its bytes for the next try.
 */
public class ArEnvDetectPresenter implements MvpPresenter<ArEnvDetectView> {
    private final Context context;

    /**
     * Holds the request fetchFile is executing, so cancelDownload can abort it from another
     * thread; getAndSet(null) lets only one caller cancel a given request.
     */
    private final AtomicReference<Submit<ResponseBody>> running = new AtomicReference<>();

    /**
     * Volatile because it is set on the calling thread and read inside the main-thread post after
     * the worker ends.
     */
    private volatile boolean cancelled;

    private ArEnvDetectView view;

    public ArEnvDetectPresenter(Context context, ArEnvDetectView view) {
        this.context = context.getApplicationContext();
        this.view = view;
    }

    @Override
    public void attachView(ArEnvDetectView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public void requestDownloadUrl() {
        ThreadPools.execute(() -> {
            GetXrKitDownloadUrlResponse response = OpenGwHandler.requestSyncDetailed(context, "GetXRKitDownloadUrl",
                new HashMap<>(0), GetXrKitDownloadUrlResponse.class);
            UiExec.post(() -> {
                // The view may have detached while the gateway call ran; in that case the answer
                // is dropped.
                if (view == null) {
                    return;
                }
                // A response counts only when it carries no error code and a non-empty download
                // URL; a null response from a failed call also goes to onSourceUrlFailed.
                if (response != null && TextUtils.isEmpty(response.getErrorCode())
                    && !TextUtils.isEmpty(response.getDownloadUrl())) {
                    view.onSourceUrlSuccess(response);
                } else {
                    view.onSourceUrlFailed();
                }
            });
        });
    }

    /**
     * The callback hears each written chunk's byte count from the worker and the end on the main
     * thread; a cancelled download reports nothing.
     */
    public void startDownload(GetXrKitDownloadUrlResponse response, DownloadCallback callback) {
        // Reset here so a cancel of an earlier download does not swallow this one's result.
        cancelled = false;
        if (view != null) {
            view.showDownloadProgress();
        }
        String url = response.getDownloadUrl();
        String path = DownloadPathUtils.getDownloadPath(context, url);
        // A missing or non-numeric pkgSize gives null, so fetchFile refuses no body by its size.
        Long size = parseSize(response.getPkgSize());
        ThreadPools.execute(() -> {
            boolean done = ArSourceDownloadPresenter.fetchFile(context, url, path, size,
                callback::onDownloadProgress, running);
            UiExec.post(() -> {
                if (cancelled) {
                    return;
                }
                if (done) {
                    callback.onDownloadSuccess();
                } else {
                    callback.onDownloadFailed();
                }
            });
        });
    }

    public void cancelDownload(Context context) {
        cancelled = true;
        Submit<ResponseBody> submit = running.getAndSet(null);
        if (submit != null) {
            submit.cancel();
        }
    }

    private static Long parseSize(String pkgSize) {
        try {
            return Long.parseLong(pkgSize);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
