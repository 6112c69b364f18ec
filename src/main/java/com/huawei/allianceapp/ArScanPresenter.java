/*
 * Two steps the scan screen calls in order. requestArSource fetches and parses the source list on
 * a worker and keeps it in sources. buildDownloadTask then reads that kept list, checks each
 * model's folder and sizes each missing zip with a HEAD request. The built tasks replace
 * downloadTasks on the main thread, and getDownloadTasks filters them by matching file URLs.
 * Worker results reach the view through UiExec.post and are dropped once the view is detached.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.alliance.base.utils.thread.UiExec;
import com.huawei.allianceapp.beans.http.XrInfoRsp;
import com.huawei.allianceapp.beans.metadata.XRInfo;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Behind the AR scan screen: reads the AR sources a scanned code points at (an XrInfoRsp JSON at
 * that https address; result code 0 = found), then builds a DownloadTask for each model whose
 * folder does not hold it yet, with the packed file's size from the server. The view hears each
 * step on the main thread.
 */
public class ArScanPresenter implements MvpPresenter<ArScanView> {
    private static final String TAG = "ArScanPresenter";

    /**
     * The scan screen's code for a source that could not be read.
     */
    private static final String SOURCE_FAILED = "ar000";

    private static final int HTTP_OK = 200;

    private final Context context;

    /**
     * Written on the main thread after each build and read by getDownloadTasks, both under this
     * list's own lock.
     */
    private final ArrayList<DownloadTask> downloadTasks = new ArrayList<>();

    /**
     * Replaced only on the main thread by a successful requestArSource and never null, so
     * buildDownloadTask can copy it.
     */
    private List<XRInfo> sources = new ArrayList<>();

    private ArScanView view;

    public ArScanPresenter(Context context, ArScanView view) {
        this.context = context.getApplicationContext();
        this.view = view;
    }

    @Override
    public void attachView(ArScanView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public void requestArSource(String url) {
        ThreadPools.execute(() -> {
            XrInfoRsp rsp = readSource(url);
            UiExec.post(() -> {
                if (view == null) {
                    return;
                }
                // A null rsp means the HTTP call, the status or the JSON parse failed, and the
                // screen gets SOURCE_FAILED; a non-zero result code is passed as its text, for
                // example 3 becomes "3".
                if (rsp == null) {
                    view.onSourceFailure(SOURCE_FAILED);
                } else if (rsp.getResultCode() != 0) {
                    view.onSourceFailure(String.valueOf(rsp.getResultCode()));
                } else {
                    // A null model list is stored as empty, but the view still receives the list
                    // exactly as parsed.
                    sources = rsp.getXRInfo() == null ? new ArrayList<>() : rsp.getXRInfo();
                    view.onSourceSuccess(rsp.getXRInfo());
                }
            });
        });
    }

    /**
     * For the sources of the last successful request.
     */
    public void buildDownloadTask() {
        // Copied on the calling thread so the worker iterates a snapshot that a later
        // requestArSource cannot replace midway.
        List<XRInfo> models = new ArrayList<>(sources);
        ThreadPools.execute(() -> {
            ArrayList<DownloadTask> tasks = new ArrayList<>();
            boolean built = true;
            for (XRInfo model : models) {
                String folder = DownloadPathUtils.getModelFolder(context, model);
                // An empty folder path stops the whole build and reports failure; tasks made
                // before it are still stored below.
                if (folder.isEmpty()) {
                    built = false;
                    break;
                }
                // Models already unpacked get no task, so when every model is present the build
                // succeeds with an empty list.
                if (hasModel(folder, model.getMfn())) {
                    continue;
                }
                String url = model.getXrFile().getUrl();
                try {
                    // The zip goes into the model's folder as source.zip; a null size from
                    // fileSize leaves the later fetch without a size limit.
                    tasks.add(new DownloadTask(url, new File(folder, "source.zip").getPath(), fileSize(url)));
                } catch (IOException e) {
                    AlianceAppLog.warn(TAG, "size request failed: " + e.getClass().getSimpleName());
                    built = false;
                    break;
                }
            }
            boolean success = built;
            UiExec.post(() -> {
                // Tasks are stored even when the build failed or the view is gone, so
                // getDownloadTasks always sees the last attempt.
                synchronized (downloadTasks) {
                    downloadTasks.clear();
                    downloadTasks.addAll(tasks);
                }
                if (view == null) {
                    return;
                }
                if (success) {
                    view.onBuildTaskSuccess();
                } else {
                    view.onBuildTaskFailed();
                }
            });
        });
    }

    /**
     * The tasks the last buildDownloadTask made for these sources; empty when every model is
     * already on the device.
     */
    public ArrayList<DownloadTask> getDownloadTasks(List<XRInfo> xrInfos) {
        ArrayList<DownloadTask> result = new ArrayList<>();
        synchronized (downloadTasks) {
            // Keeps the order of downloadTasks; a task is taken when its URL equals any given
            // source's file URL, and the inner loop stops at the first hit so each task is added
            // once.
            for (DownloadTask task : downloadTasks) {
                for (XRInfo xrInfo : xrInfos) {
                    if (task.getUrl().equals(xrInfo.getXrFile().getUrl())) {
                        result.add(task);
                        break;
                    }
                }
            }
        }
        return result;
    }

    private XrInfoRsp readSource(String url) {
        try {
            HttpClient client = newClient();
            Response<ResponseBody> response = client.newSubmit(client.newRequest().url(url).build()).execute();
            // Any status other than 200, or a missing body, counts as failure; the body is closed
            // before returning.
            if (response.getCode() != HTTP_OK || response.getBody() == null) {
                AlianceAppLog.warn(TAG, "source request refused: " + response.getCode());
                if (response.getBody() != null) {
                    response.getBody().close();
                }
                return null;
            }
            // Gson yields null for an empty body, which the caller treats like a failed read.
            return new Gson().fromJson(response.getBody().string(), XrInfoRsp.class);
        } catch (IOException | JsonParseException e) {
            AlianceAppLog.warn(TAG, "source request failed: " + e.getClass().getSimpleName());
            return null;
        }
    }

    /**
     * @return the Content-Length of the packed file, or null when the server gives none
     */
    private Long fileSize(String url) throws IOException {
        HttpClient client = newClient();
        Response<ResponseBody> response = client.newSubmit(client.newRequest().url(url).method("HEAD").build())
            .execute();
        // A refused HEAD answer returns null rather than throwing, so only an IOException fails
        // the build.
        if (response.getCode() != HTTP_OK || response.getHeaders() == null) {
            return null;
        }
        // Header names are compared without case, and only the first value is read; for example ["
        // 1024"] gives 1024 after trim.
        for (String name : response.getHeaders().keySet()) {
            List<String> values = response.getHeaders().get(name);
            if ("Content-Length".equalsIgnoreCase(name) && values != null && !values.isEmpty()) {
                try {
                    return Long.parseLong(values.get(0).trim());
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private HttpClient newClient() {
        HttpClient.Builder builder = new HttpClient.Builder();
        AllianceRetrofit.setSSlAndHostNameVerifier(context, builder);
        return builder.build();
    }

    /**
     * A model is there when its folder holds its model file (the name the source gives).
     */
    private static boolean hasModel(String folder, String modelName) {
        // An empty model name never counts as present, so such a model is downloaded every time.
        return !TextUtils.isEmpty(modelName) && new File(folder, modelName).isFile();
    }
}
