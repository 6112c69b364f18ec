package com.huawei.allianceapp.business.common.download.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.FileUtil;
import com.huawei.alliance.base.utils.IDownloadUtil;
import com.huawei.alliance.base.utils.ToastUtil;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.alliance.business.common.R;
import com.huawei.allianceapp.business.common.download.callback.DownloadInnerCallback;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class AttachmentUtil implements IDownloadUtil {
    private static final String TAG = "AttachmentUtil";

    /**
     * 200 * 1024 * 1024 = 209,715,200 bytes; the int product fits, so no overflow occurs before
     * widening to long.
     */
    private static final long MIN_MEMORY_SIZE = 200 * 1024 * 1024;

    private static final String HI_DISK_EDITOR_PACKAGE = "com.huawei.hidisk";

    /**
     * Returns true once the given byte count reaches 209,715,200; FileDownloadUtil stops writing
     * and returns 2 on a true result, so this works as a per-file size cap, e.g. 209,715,199 gives
     * false and 209,715,200 gives true.
     */
    @Override
    public boolean hasEnoughSpace(long readFileSize) {
        return readFileSize >= MIN_MEMORY_SIZE;
    }

    public static boolean copyFileToUri(Context context, String sourcePath, Uri storageDestUri) {
        return copyFileToUriImpl(context, sourcePath, storageDestUri);
    }

    /**
     * Returns true only when the destination stream opened, the source file exists and every byte
     * was copied; an empty path, a null URI, a missing source or any exception during the copy
     * gives false.
     */
    public static boolean copyFileToUriImpl(Context context, String sourcePath, Uri storageDestUri) {
        if (TextUtils.isEmpty(sourcePath) || storageDestUri == null) {
            return false;
        }
        ContentResolver contvResolver = context.getContentResolver();
        InputStream is = null;
        OutputStream os = null;
        try {
            // The destination stream is opened before the source file is checked, so a missing
            // source still reaches the finally block with os open and closes it there.
            os = contvResolver.openOutputStream(storageDestUri);
            File sourceFile = new File(sourcePath);
            if (os != null && sourceFile.exists()) {
                is = new FileInputStream(sourceFile);
                byte[] buffer = new byte[1024];
                int length;
                while ((length = is.read(buffer)) != -1) {
                    os.write(buffer, 0, length);
                    // Each 1 KiB chunk is flushed as soon as it is written rather than once at the
                    // end.
                    os.flush();
                }
                // Returning here still runs the finally block, so both streams are closed on the
                // success path too.
                return true;
            }
        } catch (Exception e) {
            AlianceAppLog.logDebug(TAG, "copy SandFile To ExternalUri error");
        } finally {
            try {
                // The nested try/finally closes the input stream even when closing the output
                // stream throws; failures from either close are only logged and never change the
                // returned value.
                try {
                    if (os != null) {
                        os.close();
                    }
                } finally {
                    if (is != null) {
                        is.close();
                    }
                }
                AlianceAppLog.logVerbose(TAG, " input stream and output stream close successful.");
            } catch (Exception e) {
                AlianceAppLog.logDebug(TAG, " input stream and output stream close fail.");
            }
        }
        return false;
    }

    /**
     * exportAttachmentAsync
     *
     * @param context   context
     * @param filePath  filePath
     * @param uri       uri
     * @param callback  callback is return download result: {@link DownloadInnerCallback}
     */
    public static void exportAttachmentAsync(@NonNull final Context context, final String filePath, final Uri uri,
            final DownloadInnerCallback<String> callback) {
        // doInBackground runs the copy on the IO executor, while onPostExecute runs afterwards on
        // the main thread, so the callback is invoked on the main thread.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            public Boolean doInBackground(Void... params) {
                return copyFileToUri(context, filePath, uri);
            }

            @Override
            public void onPostExecute(Boolean isSuccess) {
                if (callback != null) {
                    if (isSuccess) {
                        String destFilePath = null;
                        // On Android 11 and later the real path is read back from the MediaStore
                        // row the URI points to; on older releases it is rebuilt as
                        // Downloads/attachment/<source file name>, the same place
                        // createDownloadUri puts the file for those versions.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                            destFilePath = getFilePathFromUri(uri, context.getContentResolver());
                        } else {
                            try {
                                destFilePath = Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DOWNLOADS).getCanonicalPath() + File.separator +
                                    "attachment" + File.separator + new File(
                                    filePath).getName();
                            } catch (IOException e) {
                                // nothing
                            }
                        }
                        // A successful copy still reports failure when no destination path could
                        // be determined, e.g. when getCanonicalPath threw and destFilePath stayed
                        // null.
                        if (!TextUtils.isEmpty(destFilePath)) {
                            callback.onSuccess(destFilePath);
                            return;
                        }
                        AlianceAppLog.logDebug(TAG, "destFilePath is empty");
                    }
                    // -1 is the only failure code used here, covering both a failed copy and an
                    // empty destination path; with a null callback the result is dropped.
                    callback.onFailure(-1);
                }
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.IO));
    }

    /**
     * deleteFileAsync
     *
     * @param filePath filePath that will be deleted
     */
    public static void deleteFileAsync(String filePath) {
        // The empty-path and existence checks run on the caller's thread; only the deletion itself
        // is handed to AsyncExec, so the method returns before the file is gone.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        AsyncExec.execute(new Runnable() {
            @Override
            public void run() {
                FileUtil.deleteFileOrDir(file);
            }
        });
    }

    /**
     * get attachment private data directory
     *
     * @param context context
     * @return attachment private data directory
     */
    public static String getAttachmentDir(Context context) {
        // Resolves <cache dir>/attachment and creates it on first use; returns null if the
        // directory cannot be created or the path cannot be canonicalised.
        try {
            File file = new File(context.getCacheDir().getCanonicalPath() + File.separator +
                "attachment");
            // mkdirs is attempted only when the directory is missing, so an existing directory
            // never counts as a failure.
            if (!file.exists() && !file.mkdirs()) {
                AlianceAppLog.logDebug(TAG, "mkdir failed");
                return null;
            }
            return file.getCanonicalPath();
        } catch (IOException e) {
            AlianceAppLog.logDebug(TAG, "invalid file path");
            return null;
        }
    }

    /**
     * get attachment private path
     * eg: /data/data/xxx.xxx.xxx/cache/attachment/15982206520127.jpg
     *
     * @param context   context
     * @param fileName  fileName
     * @return          private path
     */
    public static String getAttachmentPath(Context context, String fileName) {
        // The directory is resolved, and created if needed, before fileName is checked, so an
        // empty name still creates the directory and then yields null.
        String attachmentDir = getAttachmentDir(context);
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(attachmentDir)) {
            return null;
        }
        // E.g. directory "/data/data/pkg/cache/attachment" and name "a.jpg" give
        // "/data/data/pkg/cache/attachment/a.jpg".
        return new StringBuilder(attachmentDir)
            .append(File.separator)
            .append(fileName)
            .toString();
    }

    /**
     * create attachment URI
     *
     * @param context   context
     * @param fileName  fileName
     * @return          URI in public space
     */
    public static Uri createDownloadUri(@NonNull Context context, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        Uri uri;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            String downloadPath;
            try {
                downloadPath = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS).getCanonicalPath() + File.separator +
                        "attachment";
            } catch (IOException e) {
                return null;
            }
            File file = new File(downloadPath);
            if (!file.exists() && !file.mkdirs()) {
                ToastUtil.getInstance().showLongText(context, context.getString(R.string.download_file_exists));
                return null;
            }
            uri = Uri.fromFile(new File(downloadPath + File.separator + fileName));
        } else {
            // On later releases a new Downloads row is inserted with the attachment subfolder as
            // relative path; insert may return null, and that null is passed straight back to the
            // caller.
            ContentResolver resolver = context.getContentResolver();
            Uri collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
            ContentValues values = new ContentValues();
            values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS +
                File.separator + "attachment");
            values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
            uri = resolver.insert(collection, values);
        }
        return uri;
    }

    /**
     * create picture URI
     *
     * @param context   context
     * @param subDir    subDir in directory Pictures
     * @param fileName  fileName
     * @return          URI in public space
     */
    public static Uri createPictureUri(@NonNull Context context, String subDir, String fileName) {
        // Both subDir and fileName are required; subDir becomes a folder under Pictures on every
        // release.
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(subDir)) {
            return null;
        }
        Uri uri;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            String downloadPath;
            try {
                downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        .getCanonicalPath() + File.separator + subDir;
            } catch (IOException e) {
                return null;
            }
            File file = new File(downloadPath);
            if (!file.exists() && !file.mkdirs()) {
                ToastUtil.getInstance().showLongText(context, context.getString(R.string.pictures_file_exists));
                return null;
            }
            // The file itself is not created here; the URI only names the target that
            // copyFileToUri later writes.
            uri = Uri.fromFile(new File(downloadPath + File.separator + fileName));
        } else {
            ContentResolver resolver = context.getContentResolver();
            Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES +
                File.separator + subDir);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            // Inserts into the images collection, so the copied file appears among the device's
            // images once written.
            uri = resolver.insert(collection, values);
        }
        return uri;
    }

    /**
     * Reads the DATA column of the first row the URI resolves to; returns null when the query
     * yields no cursor.
     */
    public static String getFilePathFromUri(Uri uri, ContentResolver contentResolver) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = contentResolver.query(uri, projection, null, null, null);
        String filePath = null;
        if (cursor != null) {
            cursor.moveToFirst();
            int columnIdx = cursor.getColumnIndex(projection[0]);
            filePath = cursor.getString(columnIdx);
            cursor.close();
        }
        return filePath;
    }

    public static String getMimeType(String extension) {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put(".png", "image/*");
        arrayMap.put(".jpg", "image/*");
        arrayMap.put(".jpeg", "image/*");
        arrayMap.put(".gif", "image/*");

        arrayMap.put(".PNG", "image/*");
        arrayMap.put(".JPG", "image/*");
        arrayMap.put(".JPEG", "image/*");
        arrayMap.put(".GIF", "image/*");
        arrayMap.put(".txt", "text/*");
        arrayMap.put(".html", "text/*");
        arrayMap.put(".xml", "text/*");
        arrayMap.put(".log", "text/*");

        arrayMap.put(".doc", "application/msword");
        // docx and pptx share the older Office types with doc and ppt.
        arrayMap.put(".docx", "application/msword");
        arrayMap.put(".ppt", "application/vnd.ms-powerpoint");
        arrayMap.put(".pptx", "application/vnd.ms-powerpoint");
        arrayMap.put(".pdf", "application/pdf");
        arrayMap.put(".zip", "application/zip");
        arrayMap.put(".rar", "application/rar");
        return arrayMap.get(extension);
    }

    /**
     * open file with appropriate app
     *
     * @param context   context
     * @param filePath  file private path
     */
    public static void openFile(Context context, String filePath) {
        // filePath must not be null, since it is dereferenced before any check.
        final int indexOfDot = filePath.lastIndexOf(".");
        String mimeType = null;
        // The extension is everything after the last dot in the whole path, e.g. "/x/report.pdf"
        // gives ".pdf" and "application/pdf", but "/a.b/file" gives ".b/file", which maps to null
        // and shows the toast.
        if (new File(filePath).isFile() && indexOfDot != -1) {
            mimeType = getMimeType(filePath.substring(indexOfDot));
        }
        if (TextUtils.isEmpty(mimeType)) {
            ToastUtil.getInstance().showShortStringRes(context, R.string.unable_to_open_this_file);
        } else {
            openFileWithApp(context, filePath, mimeType);
        }
    }

    public static void openFileWithApp(Context context, String filePath, String mimeType) {
        // Sends a view intent for a content URI from this app's FileProvider.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets the intent start from a non-Activity context, and the read grant lets the
        // receiving app open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = null;
        String authority = context.getPackageName() + ".provider";
        try {
            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured paths; then nothing is launched.
            uri = FileProvider.getUriForFile(context, authority, new File(filePath));
        } catch (IllegalArgumentException e) {
            AlianceAppLog.logDebug(TAG, "FileProvider open file fail.");
            return;
        }
        intent.setDataAndType(uri, mimeType);
        // Restricting the intent to one package means only that app can handle it.
        intent.setPackage(HI_DISK_EDITOR_PACKAGE);
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            List<ResolveInfo> activities = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
            int size = activities.size();
            // The activity is started only when that package resolves the intent; otherwise the
            // call returns silently with no toast.
            if (size > 0) {
                IntentUtils.safeStartActivity(context, intent);
            }
        }
    }
}
