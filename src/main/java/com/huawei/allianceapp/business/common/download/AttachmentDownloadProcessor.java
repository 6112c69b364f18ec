/*
 * Downloads attachments and base64 images on behalf of an activity, and reports the outcome
 * through toasts and a progress dialog. URL downloads start at downloadFromUrl or
 * downloadWithTrafficCheck, which ask for storage permission, derive a file name and may show a
 * cellular traffic prompt before reaching downloadAttachment. That method builds a timestamped
 * local path, shows the progress dialog and passes the request to DownloadPresenter through
 * downloadFile. The finished file is exported with AttachmentUtil, the temporary copy is deleted,
 * and progress and results are posted back to the UI thread. Base64 images skip the network: they
 * are decoded, rendered to PNG and written to the picture collection.
 */
package com.huawei.allianceapp.business.common.download;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.URLUtil;

import androidx.appcompat.app.AppCompatActivity;

import com.huawei.alliance.base.exception.SSLConfigException;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.storage.GetSetFromSP;
import com.huawei.allianceapp.TrafficAlertDialog;
import com.huawei.alliance.base.utils.NetworkUtil;
import com.huawei.alliance.base.utils.PermissionListener;
import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.alliance.base.utils.ToastUtil;
import com.huawei.alliance.base.utils.UrlAuthorizeUtil;
import com.huawei.alliance.base.utils.UrlUtil;
import com.huawei.alliance.business.common.R;
import com.huawei.allianceapp.business.common.download.callback.DownloadInnerCallback;
import com.huawei.allianceapp.business.common.download.callback.IDownloadProgressCallback;
import com.huawei.allianceapp.business.common.download.ui.AttachmentDownloadDialog;
import com.huawei.allianceapp.business.common.download.utils.AttachmentUtil;
import com.huawei.allianceapp.business.common.download.utils.FileDownloadUtil;
import com.huawei.allianceapp.business.common.permission.PermissionUtil;
import com.huawei.allianceapp.constant.AppConstant;
import com.huawei.hms.network.httpclient.Callback;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.secure.android.common.util.SafeBase64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.List;

/**
 * 附件下载类
 */
public class AttachmentDownloadProcessor {
    private static final String TAG = "DownloadProcessor";

    private static final String ATTACHMENT_DIALOG_TAG = "AttachmentDownloadDialog";

    /**
     * Plain base64 with up to two padding characters; whitespace and line breaks are not accepted,
     * so wrapped input is rejected.
     */
    private static final String BASE64_REGEX = "^[A-Za-z0-9+/]+={0,2}$";

    /**
     * Same alphabet with an optional data:image/...;base64, prefix; a comma cannot occur in the
     * base64 part, so any input containing a comma matches only if it carries this prefix.
     */
    private static final String BASE64_REGEX_MIME_TYPE = "^(data:image\\/[a-zA-Z]+;\\s*base64,)?[A-Za-z0-9+/]+={0,2}$";

    private static final int HTTP_CODE_OK = 200;

    /**
     * Result codes from FileDownloadUtil.downloadFile: 1 means the body was written, 2 adds a size
     * hint toast, and any other value is treated as a plain failure.
     */
    private static final int STATUS_OK = 1;

    private static final int STATUS_ERROR_FULL = 2;

    /**
     * Created lazily and reused for every download started by this instance; its cancel listener
     * is rebound to the current file path each time it is shown.
     */
    private AttachmentDownloadDialog downloadDialog;

    private DownloadPresenter presenter;

    /**
     * Held weakly so a pending network callback does not keep a closed activity alive; every get()
     * may return null.
     */
    private WeakReference<AppCompatActivity> activityRef;

    /**
     * Set by showTrafficAlert and cleared by dismissTrafficDialog; reused if another prompt is
     * requested in between.
     */
    private TrafficAlertDialog trafficAlertDialog;

    /**
     * Application context used for toasts, files and preferences, because it stays valid after the
     * activity is gone.
     */
    private Context appContext;

    public AttachmentDownloadProcessor(AppCompatActivity activity) {
        activityRef = new WeakReference<>(activity);
        appContext = activity.getApplicationContext();
        presenter = new DownloadPresenter();
    }

    /**
     * 处理下载附件服务器地址的URL
     *
     * @param url 附件url
     * @param isNeedDownload 是否需要下载
     * @return 操作结果
     */
    public boolean handleFileServerUrl(String url, boolean isNeedDownload) {
        // The URL must be non-empty and allowed for the whitelist and account URL before it is
        // parsed; otherwise the method returns false.
        if (StringUtils.isNotNullText(url) && UrlAuthorizeUtil.isUrlAllowed(appContext, url,
            AppConstant.getWhitelist(), AppConstant.getAccountUrl())) {
            try {
                String path = Uri.parse(url)
                    .getPath();
                // Recognition rests only on the path prefix; a matching URL returns true even when
                // isNeedDownload is false, so callers can use this as a pure check.
                if (StringUtils.isNotNullText(path) && path.startsWith("/FileServer/getFile")) {
                    if (isNeedDownload) {
                        // No file name is passed, so downloadFromUrl derives one from the URL.
                        downloadFromUrl(url, null);
                    }
                    return true;
                }
            } catch (Exception e) {
                // Any parse failure is logged and treated as not being a file-server URL.
                AlianceAppLog.logDebug(TAG, "check url download failed.");
            }

        }
        return false;
    }

    /**
     * 隐藏流量提醒对话框
     */
    public void dismissTrafficDialog() {
        if (trafficAlertDialog != null) {
            // Disables the dialog, then closes it only if visible; clearing the field makes the
            // next showTrafficAlert build a new dialog.
            trafficAlertDialog.disableShow();
            if (trafficAlertDialog.isShowing()) {
                trafficAlertDialog.dismiss();
            }
            trafficAlertDialog = null;
        }
    }

    /**
     * Used as the dialog's cancel action: stops the tracked request, deletes the partly written
     * file and closes the dialog.
     */
    private void cancelDownload(String filePath) {
        this.presenter.cancelDownload();
        AttachmentUtil.deleteFileAsync(filePath);
        dismissDownloadDialog();
    }

    /**
     * 在文件名后缀前追加时间戳
     *
     * @param fileName 文件名
     * @return 追加时间戳后的文件名
     */
    private String appendTimestamp(String fileName) {

        // Inserts "_" plus the current millisecond time before the last dot: report.pdf becomes
        // report_<millis>.pdf, a.tar.gz becomes a.tar_<millis>.gz, and .hidden becomes
        // _<millis>.hidden; a null, empty or dotless name is returned unchanged.
        if (!TextUtils.isEmpty(fileName)) {
            int lastIndexOf = fileName.lastIndexOf(".");
            if (lastIndexOf >= 0) {
                String suffix = fileName.substring(lastIndexOf);
                fileName = fileName.substring(0, lastIndexOf) + "_" + System.currentTimeMillis() + suffix;
            }
        }

        return fileName;
    }

    private void dismissDownloadDialog() {
        // The isAdded check skips dialogs that were never shown or are already gone; the
        // state-loss variant still closes the dialog after the activity has saved its state.
        if (downloadDialog != null && downloadDialog.isAdded()) {
            downloadDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Validates the target path and network, then shows the dialog and starts the download; the
     * inner callback posts every result back to the UI thread through the activity.
     */
    private void downloadAttachment(String originalFileName, String url) {
        String fileName = originalFileName;
        String pathSeparator = File.separator;
        String separator = "_";

        if (fileName.contains(pathSeparator)) {
            // File.separator is "/" on Android, so a/b.txt becomes a_b.txt and the name stays a
            // single segment in the attachment directory.
            fileName = fileName.replaceAll(pathSeparator, separator);
        }

        fileName = appendTimestamp(fileName);
        final String filePath = AttachmentUtil.getAttachmentPath(appContext, fileName);

        // Without a usable path nothing is downloaded and only the failure toast is shown.
        if (TextUtils.isEmpty(filePath)) {
            AlianceAppLog.logDebug(TAG, "file path is null");
            ToastUtil.getInstance()
                .showLongStringRes(appContext, R.string.IDS_file_download_failed);
            return;
        }

        // Checked after the path is resolved but before any dialog, so no dialog appears when
        // offline.
        if (!NetworkUtil.isNetworkConnected(appContext)) {
            ToastUtil.getInstance()
                .showShortStringRes(appContext, R.string.no_available_network_prompt_toast);
            return;
        }
        // The dialog is shown before the request is queued, so its cancel action always has a file
        // path to clean up.
        showDownloadDialog(filePath);
        downloadFile(filePath, url, new IDownloadProgressCallback() {
            // Here onStart acts as the failure report: downloadFile calls it on every error path,
            // and it shows the failure toast and closes the dialog.
            @Override
            public void onStart() {
                AppCompatActivity activity = activityRef.get();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(this::showFailure);
            }

            private void showFailure() {
                ToastUtil.getInstance()
                    .showLongStringRes(appContext, R.string.IDS_file_download_failed);
                dismissDownloadDialog();
            }

            @Override
            public void onComplete(String path) {
                AppCompatActivity activity = activityRef.get();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> showSuccess(path));
            }

            private void showSuccess(String path) {
                ToastUtil.getInstance()
                    .showLongText(appContext, appContext.getString(R.string.IDS_file_download_ok_path, path));
                AttachmentUtil.openFile(appContext, path);
                dismissDownloadDialog();
            }

            @Override
            public void onProgress(int percent) {
                AppCompatActivity activity = activityRef.get();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> updateProgress(percent));
            }

            private void updateProgress(int percent) {
                // downloadDialog is non-null here because showDownloadDialog runs before the
                // request starts.
                downloadDialog.setProgress(percent);
            }
        });
    }

    /**
     * 附件下载带流量类型判断
     *
     * @param fileName 文件名
     * @param url 下载路径
     * @param checkTraffic 是否需要检测流量
     */
    public void downloadWithTrafficCheck(String fileName, String url, boolean checkTraffic) {
        // The prompt appears only when the caller asks for the check and shouldShowTrafficAlert
        // holds; otherwise the download starts at once.
        boolean needTrafficCheck = checkTraffic && shouldShowTrafficAlert();
        if (needTrafficCheck) {
            // The download then proceeds only from the prompt's confirm action; cancelling drops
            // it.
            showTrafficAlert(fileName, url);
            return;
        }
        downloadAttachment(fileName, url);
    }

    /**
     * 下载base64编码的图片
     *
     * @param base64Code base64字符串
     * @param fileName 文件名
     */
    public void downloadBase64Image(String base64Code, String fileName) {
        // Decoding and saving happen only after storage permission is granted; a denial does
        // nothing and shows no message.
        PermissionUtil.requestStoragePermission(activityRef.get(), new PermissionListener() {
            @Override
            public void onGranted(int requestCode) {
                try {
                    // Rejected input yields an empty array, which skips saving and falls through
                    // to the failure toast below.
                    byte[] imageBytes = decodeBase64(base64Code);
                    if (imageBytes != null && imageBytes.length > 0) {
                        String stampedFileName = appendTimestamp(fileName);
                        // decodeByteArray returns null for bytes that are not an image; compress
                        // then throws, and the catch below turns that into the failure toast.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                        String filePath = saveBitmapToGallery(bitmap, stampedFileName);
                        if (filePath != null) {
                            ToastUtil.getInstance()
                                .showLongText(appContext,
                                    appContext.getResources()
                                        .getString(R.string.IDS_file_download_ok_path, filePath));
                            return;
                        }
                    }
                } catch (Exception exception) {
                    AlianceAppLog.logDebug(TAG, "downloadBase64DecodeImage failed");
                }
                // Reached for an empty decode, a null save path or any exception; only a
                // successful save returns early.
                ToastUtil.getInstance()
                    .showLongText(appContext,
                        appContext.getResources()
                            .getString(R.string.IDS_file_download_failed));
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
            }
        });
    }

    /**
     * Every failure path (network error, non-200 status, non-OK write result, export failure or
     * SSL setup error) deletes the local file and calls onStart; only a successful export calls
     * onComplete.
     */
    private void downloadFile(String filePath, String url, IDownloadProgressCallback progressCallback) {
        try {
            presenter.startDownload(appContext, url, new Callback<ResponseBody>() {
                @Override
                public void onFailure(Submit<ResponseBody> submit, Throwable throwable) {
                    AttachmentUtil.deleteFileAsync(filePath);
                    if (progressCallback != null) {
                        progressCallback.onStart();
                    }
                }

                @Override
                public void onResponse(Submit<ResponseBody> submit, Response<ResponseBody> response)
                    throws IOException {
                    // Only a status 200 body is written; other codes fall through to the cleanup
                    // at the bottom.
                    if (HTTP_CODE_OK == response.getCode()) {
                        int result = FileDownloadUtil.downloadFile(response.getBody(), filePath, progressCallback,
                            new AttachmentUtil());
                        AlianceAppLog.logError(TAG, "download status: " + result);
                        if (result == STATUS_OK) {
                            // The export target is named after the local file, so it keeps the
                            // timestamped name.
                            final Uri exportUri = AttachmentUtil.createDownloadUri(appContext,
                                new File(filePath).getName());
                            AttachmentUtil.exportAttachmentAsync(appContext, filePath, exportUri,
                                new DownloadInnerCallback<String>() {
                                    @Override
                                    public void onSuccess(String exportPath) {
                                        // The local copy is no longer needed once the export has
                                        // succeeded.
                                        AttachmentUtil.deleteFileAsync(filePath);
                                        if (progressCallback != null) {
                                            progressCallback.onComplete(exportPath);
                                        }
                                    }

                                    @Override
                                    public void onFailure(int errCode) {
                                        AttachmentUtil.deleteFileAsync(filePath);
                                        if (progressCallback != null) {
                                            progressCallback.onStart();
                                        }
                                    }
                                });
                            // Returning keeps the shared cleanup below from deleting the file and
                            // reporting failure while the export is still running.
                            return;
                        } else if (result == STATUS_ERROR_FULL) {
                            // After the size hint, execution falls through to the same cleanup and
                            // failure report as any other non-OK result.
                            ToastUtil.getInstance()
                                .showLongStringRes(appContext, R.string.attachment_down_size_hint);
                        }
                    }
                    AttachmentUtil.deleteFileAsync(filePath);
                    if (progressCallback != null) {
                        progressCallback.onStart();
                    }
                }
            });
        } catch (SSLConfigException e) {
            // Thrown by startDownload before anything is queued, so no network callback will
            // follow and cleanup is done here.
            AlianceAppLog.logDebug(TAG, "onAttachmentPreview SSLConfigException");
            AttachmentUtil.deleteFileAsync(filePath);
            if (progressCallback != null) {
                progressCallback.onStart();
            }
        }
    }

    private byte[] decodeBase64(String base64Code) {
        // Example: data:image/png;base64,AAAA matches the prefixed pattern, and split(",") yields
        // AAAA as element 1.
        if (base64Code.contains(",")) {
            if (!base64Code.matches(BASE64_REGEX_MIME_TYPE)) {
                AlianceAppLog.logDebug(TAG, "The image base64 encoding (with mimeType) is incorrect.");
                // An empty array tells the caller that the input was rejected.
                return new byte[] {};
            }
            String[] split = base64Code.split(",");
            return SafeBase64.decode(split[1], Base64.DEFAULT);
        }
        if (!base64Code.matches(BASE64_REGEX)) {
            AlianceAppLog.logDebug(TAG, "The image base64 encoding is incorrect");
            return new byte[] {};
        }
        return SafeBase64.decode(base64Code, Base64.DEFAULT);
    }

    /**
     * The prompt is needed only on a cellular network and when the stored confirmation has
     * expired; other networks never prompt.
     */
    private boolean shouldShowTrafficAlert() {
        return NetworkUtil.isCellularNetwork(appContext)
            && GetSetFromSP.isNetworkTrafficConfirmExpired(appContext);
    }

    /**
     * Writes a PNG (the quality value does not affect PNG output) and returns a displayable path,
     * or null if the stream cannot be opened or compression fails.
     */
    private String saveBitmapToGallery(Bitmap bitmap, String fileName) {
        String relativeDirectory = "alliance";
        final Uri outPutUri = AttachmentUtil.createPictureUri(appContext, relativeDirectory, fileName);
        // Above Q (Android 11 and later), writes through the ContentResolver stream for the
        // created Uri; older versions treat the Uri path as a plain file path.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            try (OutputStream output = appContext.getContentResolver()
                .openOutputStream(outPutUri)) {
                int quality = 100;
                if (bitmap.compress(Bitmap.CompressFormat.PNG, quality, output)) {
                    return AttachmentUtil.getFilePathFromUri(outPutUri,
                        appContext.getContentResolver());
                }
            } catch (IOException e) {
                AlianceAppLog.logDebug(TAG, "Bitmap compress failed IOException");
            }
        } else {
            try (FileOutputStream fileOutputStream = new FileOutputStream(outPutUri.getPath())) {
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                    // The broadcast asks the media scanner to index the new file so that galleries
                    // list it.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(outPutUri);
                    appContext.sendBroadcast(intent);
                    return outPutUri.getPath();
                }
            } catch (IOException e) {
                AlianceAppLog.logDebug(TAG, "Bitmap compress failed IOException");
            }
        }
        return null;
    }

    private void showDownloadDialog(String filePath) {
        if (downloadDialog == null) {
            downloadDialog = new AttachmentDownloadDialog();
        } else if (downloadDialog.isAdded()) {
            AlianceAppLog.logError(TAG, "download attachment dialog is added");
            // An already-added dialog is dismissed first, because showing an added fragment again
            // throws.
            downloadDialog.dismiss();
        }
        // Rebound on every show, so cancel deletes the file of the download now in progress.
        downloadDialog.setCancelListener(() -> cancelDownload(filePath));
        try {
            AppCompatActivity activity = activityRef.get();
            if (activity != null) {
                downloadDialog.show(activity.getSupportFragmentManager(), ATTACHMENT_DIALOG_TAG);
            }
        } catch (IllegalStateException ise) {
            // show() throws after the activity has saved its state; the error is only logged, and
            // the download still proceeds without the dialog.
            AlianceAppLog.logError(TAG, "show download attachment dialog IllegalStateException");
        }
    }

    /**
     * 显示流量提醒对话框
     *
     * @param fileName fileName
     * @param url url
     */
    private void showTrafficAlert(final String fileName, final String url) {
        AppCompatActivity activity = activityRef.get();
        // Without an activity no prompt is shown, and the download does not start.
        if (activity == null) {
            return;
        }
        if (trafficAlertDialog == null) {
            trafficAlertDialog = new TrafficAlertDialog(activity);
        }
        trafficAlertDialog.setListener(new TrafficAlertDialog.TrafficDialogListener() {
            @Override
            public void onConfirm() {
                // The confirmation time is saved before the download starts, so later traffic
                // checks can see it.
                GetSetFromSP.setNetworkTrafficConfirmTime(appContext, System.currentTimeMillis());
                downloadAttachment(fileName, url);
            }

            @Override
            public void onCancel() {
            }
        });
        trafficAlertDialog.show();
    }

    /**
     * 从url地址下载
     *
     * @param url url地址
     * @param fileName fileName
     */
    public void downloadFromUrl(String url, String fileName) {
        if (activityRef.get() == null) {
            return;
        }
        PermissionUtil.requestStoragePermission(activityRef.get(), new PermissionListener() {
            @Override
            public void onGranted(int requestCode) {
                // An explicit file name wins; a blank one is derived from the URL.
                String filename = fileName;
                if (StringUtils.isBlank(filename)) {
                    try {
                        // The MIME type guessed from the query-stripped URL helps guessFileName
                        // pick a suffix; URL decoding turns escapes such as %20 back into
                        // characters.
                        String mimeType = URLConnection.guessContentTypeFromName(UrlUtil.stripQuery(url));
                        filename = URLDecoder.decode(URLUtil.guessFileName(url, null, mimeType), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        AlianceAppLog.logDebug(TAG, "decode fileName failed.");
                        filename = "";
                    }
                }

                if (!TextUtils.isEmpty(filename)) {
                    // The traffic check is always requested on this path.
                    downloadWithTrafficCheck(filename, url, true);
                } else {
                    AlianceAppLog.logDebug(TAG, "file name is empty.");
                    // The activity is checked again because it may have gone away while the
                    // permission request was pending.
                    if (activityRef.get() != null) {
                        ToastUtil.getInstance()
                            .showLongStringRes(activityRef.get(), R.string.IDS_file_download_failed);
                    }
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
            }
        });
    }
}
