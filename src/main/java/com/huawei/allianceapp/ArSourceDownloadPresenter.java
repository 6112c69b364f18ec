/*
 * Tasks run strictly in list order, and the first failed download, failed unpack or cancel stops
 * the rest. cancelDownload shares several fields with the worker: the running Submit to abort, the
 * cancelled flag, and a worker count with a pending cleanup. Because of that count, model files
 * are deleted only after every running worker has stopped writing. fetchFile is static and is also
 * used by ArEnvDetectPresenter with its own running reference.
 */
package com.huawei.allianceapp;

import android.content.Context;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.alliance.base.utils.thread.UiExec;
import com.huawei.allianceapp.beans.metadata.XRInfo;
import com.huawei.allianceapp.business.common.download.callback.IDownloadProgressCallback;
import com.huawei.allianceapp.business.common.download.utils.FileDownloadUtil;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.Submit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads the packed AR models of a scan (DownloadTask: one zip each) one after another on a
 * worker thread and unpacks each into its model folder (DownloadPathUtils.getModelFolder), where
 * ArActivity reads it. The callback hears the start at once, the byte count of each written chunk
 * from the worker, and the end on the main thread.
 */
public class ArSourceDownloadPresenter implements MvpPresenter<ArSourceDownloadView> {
    private static final String TAG = "ArSourceDownloadPresenter";

    private static final int HTTP_OK = 200;

    private static final int HTTP_PARTIAL = 206;

    private static final int HTTP_RANGE_NOT_SATISFIABLE = 416;

    private final Context context;

    /**
     * Set by fetchFile before it executes and cleared in its finally block, so cancelDownload
     * finds a request only while one is in flight.
     */
    private final AtomicReference<Submit<ResponseBody>> running = new AtomicReference<>();

    private volatile boolean cancelled;

    /**
     * Number of workers still running, guarded by this; startDownload can be called again before
     * an earlier worker ends.
     */
    private int workers;

    /**
     * Cleanup deferred by cancelDownload while workers ran; the last worker to finish runs it, and
     * a second cancel replaces an earlier pending one.
     */
    private Runnable pendingCleanup;

    private ArSourceDownloadView view;

    public ArSourceDownloadPresenter(Context context, ArSourceDownloadView view) {
        this.context = context.getApplicationContext();
        this.view = view;
    }

    @Override
    public void attachView(ArSourceDownloadView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public void startDownload(List<DownloadTask> tasks, DownloadCallback callback) {
        // Cleared here so a cancel of an earlier run does not stop this one.
        cancelled = false;
        synchronized (this) {
            // Counted before the worker is queued, so a cancel that arrives before the worker
            // starts still defers its cleanup.
            workers++;
        }
        callback.onDownloadStart();
        ThreadPools.execute(() -> {
            boolean done = true;
            for (DownloadTask task : tasks) {
                // Short-circuit order: the cancel check comes first, the unpack runs only after a
                // complete fetch, and any false ends the loop.
                if (cancelled || !fetchFile(context, task.getUrl(), task.getFilePath(), task.getFileSize(),
                    callback::onProgress, running) || !unpack(task.getFilePath())) {
                    done = false;
                    break;
                }
            }
            Runnable cleanup;
            synchronized (this) {
                workers--;
                // Only the worker that brings the count to zero takes the pending cleanup, and
                // clears it so it runs once; it then runs outside the lock.
                cleanup = workers == 0 ? pendingCleanup : null;
                if (cleanup != null) {
                    pendingCleanup = null;
                }
            }
            if (cleanup != null) {
                cleanup.run();
            }
            boolean success = done;
            UiExec.post(() -> {
                if (success) {
                    callback.onSuccess();
                } else if (!cancelled) {
                    callback.onFailure();
                }
            });
        });
    }

    /**
     * Stops the running download and removes the models' files: an unfinished model is not kept.
     */
    public void cancelDownload(Context context, List<XRInfo> xrInfos) {
        cancelled = true;
        Submit<ResponseBody> submit = running.getAndSet(null);
        if (submit != null) {
            submit.cancel();
        }
        // With null xrInfos only the request is stopped and no files are removed.
        if (xrInfos != null) {
            Runnable cleanup = () -> {
                for (XRInfo xrInfo : xrInfos) {
                    DownloadPathUtils.deleteModelFiles(context, xrInfo);
                }
            };
            synchronized (this) {
                // Deleting while a worker runs could race its writes, so the cleanup waits for the
                // last worker; with none running it runs on the calling thread.
                if (workers > 0) {
                    pendingCleanup = cleanup;
                    return;
                }
            }
            cleanup.run();
        }
    }

    /**
     * Blocks while url is written to path. Bytes a former try left in the file are kept and only
     * the rest is asked for (Range); a server that answers with the whole file makes it start over.
     * With expectedSize (may be null) a longer body is refused.
     *
     * @return whether the whole file is there
     */
    public static boolean fetchFile(Context context, String url, String path, Long expectedSize,
        IDownloadProgressCallback progress, AtomicReference<Submit<ResponseBody>> running) {
        File file = new File(path);
        File folder = file.getParentFile();
        // Missing parent folders are created; if that fails, nothing is downloaded.
        if (folder != null && !folder.exists() && !folder.mkdirs()) {
            return false;
        }
        // Length of a partial file, or 0 when there is none; for example 4096 bytes already there
        // send "Range: bytes=4096-".
        long offset = file.length();
        try {
            HttpClient.Builder builder = new HttpClient.Builder();
            AllianceRetrofit.setSSlAndHostNameVerifier(context, builder);
            HttpClient client = builder.build();
            Request.Builder request = client.newRequest().url(url);
            if (offset > 0) {
                request.addHeader("Range", "bytes=" + offset + "-");
            }
            Submit<ResponseBody> submit = client.newSubmit(request.build());
            running.set(submit);
            Response<ResponseBody> response = submit.execute();
            // A 416 on a resumed file means nothing is left to fetch, so it counts as complete
            // when no size is known or the file already has exactly that size.
            if (response.getCode() == HTTP_RANGE_NOT_SATISFIABLE && offset > 0) {
                closeBody(response);
                return expectedSize == null || offset == expectedSize;
            }
            // A 200 answer to a Range request carries the whole file, so the partial file is
            // deleted and the download starts from zero.
            if (response.getCode() == HTTP_OK && offset > 0 && !file.delete()) {
                closeBody(response);
                return false;
            }
            if (response.getCode() != HTTP_OK && response.getCode() != HTTP_PARTIAL) {
                closeBody(response);
                AlianceAppLog.warn(TAG, "download refused: " + response.getCode());
                return false;
            }
            // FileDownloadUtil signals success with 1; the predicate rejects a size above
            // expectedSize and never rejects anything when expectedSize is null.
            return FileDownloadUtil.downloadFile(response.getBody(), path, progress,
                size -> expectedSize != null && size > expectedSize) == 1;
        } catch (IOException e) {
            AlianceAppLog.warn(TAG, "download failed: " + e.getClass().getSimpleName());
            return false;
        } finally {
            // Cleared on every exit so cancelDownload never aborts a finished request.
            running.set(null);
        }
    }

    /**
     * Unpacks the zip at zipPath into its folder and deletes it.
     */
    public static boolean unpack(String zipPath) {
        File zipFile = new File(zipPath);
        File folder = zipFile.getParentFile();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile))) {
            // Canonical folder path with a trailing separator, so the check below refuses entries
            // that resolve outside it, such as ../x, as well as sibling folders that share the
            // name as a prefix.
            String root = folder.getCanonicalPath() + File.separator;
            byte[] buffer = new byte[8192];
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                File target = new File(folder, entry.getName());
                if (!target.getCanonicalPath().startsWith(root)) {
                    // One escaping entry fails the whole unpack and leaves the zip in place; files
                    // already written stay.
                    return false;
                }
                if (entry.isDirectory()) {
                    // The mkdirs results are ignored; a folder that could not be made surfaces as
                    // an IOException when the file is opened.
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    copy(zip, out, buffer);
                }
            }
        } catch (IOException e) {
            AlianceAppLog.warn(TAG, "unpack failed: " + e.getClass().getSimpleName());
            return false;
        }
        // Success also depends on deleting the zip, so a zip that stays behind counts as a failed
        // unpack.
        return zipFile.delete();
    }

    private static void closeBody(Response<ResponseBody> response) {
        ResponseBody body = response.getBody();
        if (body == null) {
            return;
        }
        try {
            body.close();
        } catch (IOException e) {
            AlianceAppLog.warn(TAG, "close failed: " + e.getClass().getSimpleName());
        }
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        for (int len = in.read(buffer); len != -1; len = in.read(buffer)) {
            out.write(buffer, 0, len);
        }
    }
}
