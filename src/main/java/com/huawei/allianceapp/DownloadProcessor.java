/*
 * Downloads files and base64 images for an activity, asking for permission first and, on a mobile
 * network, for traffic consent. tryDownloadFileServerUrl, downloadFromUrl and
 * downloadAutoPermission all lead into startDownload. It builds a timestamped local path, shows a
 * progress dialog and streams the HTTP body to that path through downloadAttachment. A completed
 * write is copied asynchronously to a download URI and the temporary file is deleted; the result
 * then returns through DownloadCallback, whose handlers post to the UI thread. The activity is
 * held weakly, and the two dialog fields are reused across downloads.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.appcompat.app.AppCompatActivity;

import com.huawei.allianceapp.business.common.download.ui.AttachmentDownloadDialog;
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
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.List;

/**
 * 下载处理器
 */
public class DownloadProcessor {
    private static final String TAG = "DownloadProcessor";

    /**
     * Weak, so a running download does not keep the activity reachable; most UI steps recheck
     * get() for null.
     */
    private WeakReference<AppCompatActivity> activityRef;
    /**
     * The application context, used for toasts, paths and network checks so these do not depend on
     * the activity still being alive.
     */
    private Context context;
    /**
     * Created lazily by showConsentThenDownload and set back to null by dismissConsentDialog.
     */
    private TrafficAlertDialog consentDialog;
    private AllianceHttpRequest downloadClient;
    /**
     * Reused across downloads; each time it is shown, its cancel listener is rebound to the
     * current file path.
     */
    private AttachmentDownloadDialog attachmentDialog;

    /**
     * 构造函数
     *
     * @param activity 外部Activity
     */
    public DownloadProcessor(AppCompatActivity activity) {
        activityRef = new WeakReference<>(activity);
        context = activity.getApplicationContext();
        downloadClient = new AllianceHttpRequest();
    }

    /**
     * Inserts an underscore and the current millisecond time before the last dot, so "a.tar.gz"
     * becomes "a.tar_<millis>.gz". Names without a dot, and empty or null names, are returned
     * unchanged.
     */
    private String addTimestampSuffix(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            int index = fileName.lastIndexOf(".");
            if (index < 0) {
                return fileName;
            }
            String suffix = fileName.substring(index);
            fileName = fileName.substring(0, index) + "_" + System.currentTimeMillis() + suffix;
        }
        return fileName;
    }

    /**
     * 检查并下载附件
     *
     * @param fileServerUrl url
     * @param download 是否下载
     * @return true：当前url为FileServer下载链接
     */
    public boolean tryDownloadFileServerUrl(String fileServerUrl, boolean download) {
        // Returns true only for a trusted URL whose path starts with /FileServer/getFile; with
        // download false it just classifies the URL. Blank, untrusted or unparsable URLs give
        // false.
        if (!StringUtils3.hasText(fileServerUrl)) {
            return false;
        }
        if (!UrlWhitelist.isTrusted(context, fileServerUrl,
                AppConfig.getWhiteList(), AppConfig.getEnvironment())) {
            return false;
        }
        try {
            Uri uri = Uri.parse(fileServerUrl);
            String path = uri.getPath();
            if (StringUtils3.hasText(path) && path.startsWith("/FileServer/getFile")) {
                if (download) {
                    // A null file name makes downloadFromUrl derive the name from the URL.
                    downloadFromUrl(fileServerUrl, null);
                }
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Logger.logDebug(TAG, "check url download failed.");
            return false;
        }
    }

    /**
     * 关闭下载确认对话框
     */
    public void dismissConsentDialog() {
        if (consentDialog != null) {
            // disableShow runs before the dismiss, and the field is cleared so the next consent
            // request builds a new dialog.
            consentDialog.disableShow();
            if (consentDialog.isShowing()) {
                consentDialog.dismiss();
            }
            consentDialog = null;
        }
    }

    /**
     * 关闭附件下载对话框
     */
    private void dismissAttachmentDialog() {
        // isAdded skips a dialog that is not currently attached; allowing state loss lets this run
        // after the activity has saved its state.
        if (attachmentDialog != null && attachmentDialog.isAdded()) {
            attachmentDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * 直接执行下载操作
     *
     * @param fileName    文件名
     * @param downloadUrl 下载地址
     */
    private void startDownload(String fileName, String downloadUrl) {
        // File.separator is used as a regex; on Android it is "/", so "a/b.txt" becomes "a_b.txt"
        // and then "a_b_<millis>.txt".
        if (fileName.contains(File.separator)) {
            fileName = fileName.replaceAll(File.separator, "_");
        }
        fileName = addTimestampSuffix(fileName);

        String filePath = AttachmentUtil.getAttachmentPath(context, fileName);
        // With no path there is no dialog and no request; the user only sees the failure toast.
        if (TextUtils.isEmpty(filePath)) {
            Logger.logDebug(TAG, "file path is null");
            ToastManager.getInstance().showToast(context, StringResIds2.IDS_file_download_failed);
            return;
        }

        // The network is checked before the dialog is shown, so an offline attempt produces only a
        // prompt toast.
        if (NetworkUtils.isNetworkConnected(context)) {
            showAttachmentDialog(filePath);
            downloadAttachment(filePath, downloadUrl, new DownloadCallback() {
                @Override
                public void onDownloadProgress(int progress) {
                    // Each callback rechecks the activity and posts its work to the UI thread,
                    // dropping the update if the activity was collected.
                    AppCompatActivity activity = activityRef.get();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(() -> notifyProgress(progress));
                }

                @Override
                public void onDownloadSuccess(final String filePath) {
                    AppCompatActivity activity = activityRef.get();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(() -> notifySuccess(filePath));
                }

                @Override
                public void onDownloadFailed() {
                    AppCompatActivity activity = activityRef.get();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(this::notifyFailure);
                }

                private void notifyProgress(int progress) {
                    attachmentDialog.setProgress(progress);
                }

                // The path shown and opened is the copy at the download URI, not the temporary
                // file, which downloadAttachment has already deleted.
                private void notifySuccess(String filePath) {
                    ToastManager.getInstance().showTextToast(context,
                            context.getString(StringResIds2.IDS_file_download_ok_path, filePath));
                    AttachmentUtil.openFile(context, filePath);
                    dismissAttachmentDialog();
                }

                private void notifyFailure() {
                    ToastManager.getInstance().showToast(context, StringResIds2.IDS_file_download_failed);
                    dismissAttachmentDialog();
                }
            });
        } else {
            ToastManager.getInstance().showPromptToast(context, StringResIds2.no_available_network_prompt_toast);
        }
    }

    /**
     * 根据网络状态决定直接下载还是先弹框确认
     *
     * @param fileName    文件名
     * @param downloadUrl 下载地址
     * @param autoDownload 是否需要确认
     */
    public void downloadAutoPermission(String fileName, String downloadUrl, boolean autoDownload) {
        // Downloads at once when autoDownload is false or the traffic check does not apply. For
        // example, with autoDownload true, a mobile network and needTrafficAlert true, the consent
        // dialog is shown first and the download starts only on confirm.
        if (!autoDownload || !isNetworkAndStorageReady()) {
            startDownload(fileName, downloadUrl);
        } else {
            showConsentThenDownload(fileName, downloadUrl);
        }
    }

    public void downloadBase64Image(String base64, String fileName) {
        PermissionManager.requestPermission(activityRef.get(), new PermissionListener2() {
            @Override
            public void onGranted(int requestCode) {
                // Every failure falls through to the failure toast: bad or empty base64, bytes
                // that are not a bitmap, a file that was not saved, or a thrown exception. Only a
                // saved path returns early.
                try {
                    byte[] decodeByte = decodeBase64(base64);
                    if ((decodeByte != null) && (decodeByte.length > 0)) {
                        // decodeByteArray returns null for bytes that are not an image, and
                        // saveBitmapToFile then returns null.
                        Bitmap decodeBitmap = BitmapFactory.decodeByteArray(decodeByte, 0, decodeByte.length);
                        String filePath = saveBitmapToFile(decodeBitmap, addTimestampSuffix(fileName));
                        if (filePath != null) {
                            ToastManager.getInstance().showTextToast(context, context.getResources().getString(StringResIds2.IDS_file_download_ok_path, filePath));
                            return;
                        }
                    }
                } catch (Exception e) {
                    Logger.logDebug(TAG, "downloadBase64DecodeImage failed");
                }
                ToastManager.getInstance().showTextToast(context, context.getResources().getString(StringResIds2.IDS_file_download_failed));
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {

            }
        });
    }

    /**
     * Owns cleanup of the temporary file: every outcome, success included, deletes filePath before
     * or as the callback is told the result.
     */
    private void downloadAttachment(final String filePath, String downloadUrl, final DownloadCallback callback) {
        try {
            downloadClient.startRequest(context, downloadUrl, new Callback<ResponseBody>() {
                @Override
                public void onFailure(com.huawei.hms.network.httpclient.Submit<ResponseBody> submit, Throwable e) {
                    AttachmentUtil.deleteFile(filePath);
                    if (callback != null) {
                        callback.onDownloadFailed();
                    }
                }

                @Override
                public void onResponse(Submit<ResponseBody> call, Response<ResponseBody> response) throws IOException {
                    // Only HTTP 200 is written; any other code falls through to the
                    // delete-and-fail steps below.
                    if (HttpURLConnection.HTTP_OK == response.getCode()) {
                        int status = DownloadStreamWriter.writeToFile(
                                response.getBody(), filePath, callback, new AttachmentUtil());
                        Logger.logInfo(TAG, "download status: " + status);
                        // 1：写入完成，2：文件超出大小限制
                        if (status == 1) {
                            Uri uri = AttachmentUtil.createDownloadUri(context,
                                    new File(filePath).getName());
                            AttachmentUtil.copyAsync(context, filePath, uri, new ValueSink<String>() {
                                @Override
                                public void onValue(String copyPath) {
                                    AttachmentUtil.deleteFile(filePath);
                                    if (callback != null) {
                                        callback.onDownloadSuccess(copyPath);
                                    }
                                }

                                @Override
                                public void onStatus(int result) {
                                    AttachmentUtil.deleteFile(filePath);
                                    if (callback != null) {
                                        callback.onDownloadFailed();
                                    }
                                }
                            });
                            // Returning here keeps the delete below from removing filePath while
                            // copyAsync may still be reading it.
                            return;
                        }
                        // Status 2 shows the size-limit toast and then still falls through to
                        // deletion and onDownloadFailed.
                        if (status == 2) {
                            ToastManager.getInstance().showToast(context, StringResIds2.attachment_down_size_hint);
                        }
                    }
                    AttachmentUtil.deleteFile(filePath);
                    if (callback != null) {
                        callback.onDownloadFailed();
                    }
                }
            });
        } catch (ServiceException2 e) {
            // Same cleanup as a network failure, for when startRequest throws before any response.
            Logger.logDebug(TAG, "onAttachmentPreview SSLConfigException");
            AttachmentUtil.deleteFile(filePath);
            if (callback != null) {
                callback.onDownloadFailed();
            }
        }
    }

    private byte[] decodeBase64(String base64) {
        byte[] decoded;
        // A comma is accepted only with a data:image/<type>;base64, prefix, because the payload
        // part of the pattern allows no commas; "data:image/png;base64,<payload>" decodes only
        // <payload>.
        if (base64.contains(",")) {
            String base64Format = "^(data:image\\/[a-zA-Z]+;\\s*base64,)?[A-Za-z0-9+/]+={0,2}$";
            if (!base64.matches(base64Format)) {
                Logger.logDebug(TAG, "The image base64 encoding " +
                        "(with mimeType) is incorrect.");
                // An empty array, not null, marks a bad format; the caller treats zero length as
                // failure.
                return new byte[0];
            }
            String[] arr = base64.split(",");
            decoded = SafeBase64.decode(arr[1], 0);
        } else {
            // Plain base64 allows at most two trailing '=' and no whitespace or line breaks.
            String base64Format = "^[A-Za-z0-9+/]+={0,2}$";
            if (!base64.matches(base64Format)) {
                Logger.logDebug(TAG, "The image base64 encoding is incorrect");
                return new byte[0];
            }
            decoded = SafeBase64.decode(base64, 0);
        }
        return decoded;
    }

    private boolean isNetworkAndStorageReady() {
        // True only on a mobile network while the traffic alert is still due; only then does
        // downloadAutoPermission ask for consent.
        return NetworkUtils.isMobileNetwork(context) && PreferenceUtils.needTrafficAlert(context);
    }

    private void onDownloadCancelled(String filePath) {
        // Bound to the dialog's cancel listener by showAttachmentDialog; it stops the request
        // before removing the partial file.
        downloadClient.cancelRequest();
        AttachmentUtil.deleteFile(filePath);
        dismissAttachmentDialog();
    }

    private String saveBitmapToFile(Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            Logger.logDebug(TAG, "bitmap is null");
            return null;
        }

        Uri uri = AttachmentUtil.createPictureUri(context, "alliance", fileName);
        String filePath = null;
        // Above API 29 the image goes through the content resolver. Older versions write straight
        // to the URI's path and broadcast a media scan for it.
        if (Build.VERSION.SDK_INT > 29) {
            try (OutputStream stream = context.getContentResolver().openOutputStream(uri)) {
                if (stream == null) {
                    Logger.logDebug(TAG, "output stream is null");
                    return filePath;
                }
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                    return filePath;
                }
                filePath = AttachmentUtil.getFilePath(uri, context.getContentResolver());
            } catch (IOException e) {
                Logger.logDebug(TAG, "Bitmap compress failed IOException");
                return null;
            }
            return filePath;
        }

        if (uri == null) {
            Logger.logDebug(TAG, "uri is null");
            return filePath;
        }

        // On this branch the URI path is used directly as a file-system path for FileOutputStream.
        filePath = uri.getPath();
        if (TextUtils.isEmpty(filePath)) {
            Logger.logDebug(TAG, "file path is null");
            return null;
        }

        try (FileOutputStream fileOutputStream = new FileOutputStream(filePath)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                return null;
            }
            Intent imageIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            imageIntent.setData(uri);
            context.sendBroadcast(imageIntent);
        } catch (IOException e) {
            Logger.logDebug(TAG, "Bitmap compress failed IOException");
            return null;
        }
        return filePath;
    }

    /**
     * 展示附件下载通知对话框
     *
     * @param filePath 文件路径
     */
    private void showAttachmentDialog(String filePath) {
        // The dialog is reused; if a previous show is still attached it is dismissed first, so
        // show is not called on an added fragment.
        if (attachmentDialog == null) {
            attachmentDialog = new AttachmentDownloadDialog();
        } else if (attachmentDialog.isAdded()) {
            Logger.logInfo(TAG, "download attachment dialog is added");
            attachmentDialog.dismiss();
        }

        attachmentDialog.setCancelListener(() -> onDownloadCancelled(filePath));
        try {
            AppCompatActivity activity = activityRef.get();
            if (activity != null) {
                attachmentDialog.show(activity.getSupportFragmentManager(),
                        AttachmentDownloadDialog.class.getSimpleName());
            }
        } catch (IllegalStateException e) {
            // show throws IllegalStateException when the fragment manager has already saved state.
            // The dialog is then not shown, while the caller still starts the download.
            Logger.logInfo(TAG, "show download attachment dialog IllegalStateException");
        }
    }

    private void showConsentThenDownload(String fileName, String downloadUrl) {
        AppCompatActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // One consent dialog is reused, but its listener is replaced on every call, so confirm
        // starts the latest file name and URL.
        if (consentDialog == null) {
            consentDialog = new TrafficAlertDialog(activity);
        }
        consentDialog.setListener(new TrafficAlertDialog.TrafficDialogListener() {
            @Override
            public void onConfirm() {
                PreferenceUtils.saveTrafficAlertTime(context, System.currentTimeMillis());
                startDownload(fileName, downloadUrl);
            }

            @Override
            public void onCancel() {

            }
        });
        consentDialog.show();
    }

    /**
     * 走新的compatible下载接口操作
     *
     * @param url 下载地址
     * @param fileName 文件名，为空时从下载地址解析
     */
    public void downloadFromUrl(String url, String fileName) {
        // Does nothing without a live activity, because the activity is passed to the permission
        // request.
        if (activityRef.get() == null){
            return;
        }
        PermissionManager.requestPermission(activityRef.get(), new PermissionListener2() {
            @Override
            public void onGranted(int requestCode) {
                String fileNames;
                // A blank name is derived from the URL: the MIME type is guessed from the parsed
                // path, URLUtil picks a name, and URLDecoder turns "my%20file.pdf" into "my
                // file.pdf".
                if (StringUtils3.isBlank(fileName)) {
                    try {
                        String path = FileNameParser.getFileName(url);
                        String mimeType = URLConnection.guessContentTypeFromName(path);
                        fileNames = URLUtil.guessFileName(url, null, mimeType);
                        fileNames = URLDecoder.decode(fileNames,"UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        Logger.logDebug(TAG, "decode fileName failed.");
                        fileNames = "";
                    }
                } else {
                    fileNames = fileName;
                }
                if (!TextUtils.isEmpty(fileNames)) {
                    // autoDownload true means the mobile-network consent dialog may still appear
                    // before the download.
                    downloadAutoPermission(fileNames, url, true);
                    return;
                }
                Logger.logDebug(TAG, "file name is empty.");
                if (activityRef.get() != null) {
                    ToastManager.getInstance().showToast(activityRef.get(), StringResIds2.IDS_file_download_failed);
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {

            }
        });
    }

}
