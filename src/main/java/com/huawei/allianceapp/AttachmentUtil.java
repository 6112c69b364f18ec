/*
 * Copies attachment files from a per-app cache directory into shared Downloads or Pictures
 * storage, and opens local files in a viewer. A caller gets a cache path from getAttachmentPath
 * and a destination Uri from createDownloadUri or createPictureUri, then passes both to copyAsync.
 * copyAsync copies on the IO thread pool and reports either the shared-storage path or status -1
 * to the listener on the main thread. Above API 29 destinations are MediaStore rows whose path is
 * read back from the DATA column; at or below it, a file Uri under the public Downloads directory
 * is built directly.
 */
package com.huawei.allianceapp;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import com.huawei.secure.android.common.intent.IntentUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AttachmentUtil implements SizeLimitChecker {

    /**
     * Subdirectory name used in three places: under the cache dir, under the public Downloads dir,
     * and in the Downloads relative path for MediaStore, so renaming it moves all three.
     */
    private static final String attachmentPath = "attachment";

    private static final String TAG = "AttachmentUtil";

    /**
     * Returns false on an empty path, a null Uri or any copy failure, and true only after every
     * byte was written.
     */
    public static boolean copyAttachment(Context context, String path, Uri uri) {

        return copyFileToUri(context, path, uri);

    }

    /**
     * Streams the file at path into externalUri through the ContentResolver in 1024-byte chunks.
     * Returns false when the output stream is null, the source file is missing or anything throws.
     */
    public static boolean copyFileToUri(Context context, String path, Uri externalUri) {

        if (TextUtils.isEmpty(path)) {

            return false;

        }

        if (externalUri == null) {

            return false;

        }

        ContentResolver resolver = context.getContentResolver();
        OutputStream outPutStream = null;
        InputStream inputStream = null;
        try {

            // The output stream is opened before the source file is checked, so the finally block
            // has to close it even on the early false return.
            outPutStream = resolver.openOutputStream(externalUri);
            File sandboxFile = new File(path);
            if (outPutStream == null || !sandboxFile.exists()) {

                return false;

            }

            inputStream = new FileInputStream(sandboxFile);
            byte[] buffer = new byte[1024];
            int index;
            while ((index = inputStream.read(buffer)) != -1) {

                outPutStream.write(buffer, 0, index);
                outPutStream.flush();

            }

            return true;

        } catch (Exception e) {

            AppLog.logDebug(TAG, "copy SandFile To ExternalUri error");
            return false;

        } finally {

            // The nested try/finally closes the input even when closing the output throws. A close
            // failure is only logged and never changes the value already being returned.
            try {

                try {

                    if (outPutStream != null) {

                        outPutStream.close();

                    }

                } finally {

                    if (inputStream != null) {

                        inputStream.close();

                    }

                }

                AppLog.logVerbose(TAG, " input stream and output stream close successful.");

            } catch (Exception e) {

                AppLog.logDebug(TAG, " input stream and output stream close fail.");

            }

        }

    }

    /**
     * Runs copyAttachment on the IO executor; onPostExecute then runs on the main thread. A null
     * listener still copies but reports nothing. Otherwise onValue gets the destination path on
     * success, and onStatus(-1) is sent when the copy failed or no path could be found.
     */
    public static void copyAsync(@NonNull Context context, String path, Uri uri, ValueSink<String> listener) {

        AsyncTask<Void, Void, Boolean> asyncTask = new AsyncTask<Void, Void, Boolean>() {

            @Override
            public Boolean doInBackground(Void... voids) {

                return copyAttachment(context, path, uri);

            }

            @Override
            public void onPostExecute(Boolean result) {

                if (listener != null) {

                    if (result) {

                        String destFilePath = null;
                        // Above API 29 the Uri is a MediaStore row, so the real path is queried.
                        // Otherwise the path is rebuilt from the source name: a path ending in
                        // a.pdf gives <public Downloads>/attachment/a.pdf. That matches
                        // createDownloadUri's Uri only if it was created with the same file name.
                        if (Build.VERSION.SDK_INT > 29) {

                            destFilePath = getFilePath(uri, context.getContentResolver());

                        } else {

                            try {

                                File file = new File(path);
                                destFilePath = Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_DOWNLOADS).getCanonicalPath() + File.separator
                                        + attachmentPath + File.separator + file.getName();

                            } catch (IOException ioException) {

                                // do nothing

                            }

                        }

                        // An empty result covers both a canonical-path IOException and a null from
                        // getFilePath.
                        if (!TextUtils.isEmpty(destFilePath)) {

                            listener.onValue(destFilePath);
                            return;

                        } else {

                            AppLog.logDebug(TAG, "destFilePath is empty");

                        }

                    }

                    // Reached both when the copy failed and when the destination path came out
                    // empty.
                    listener.onStatus(-1);

                }

            }
        };

        asyncTask.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.IO));

    }

    /**
     * Does nothing for an empty path or a file that does not exist at call time. Otherwise
     * deletion is queued on ThreadPools, so the file may still exist when this returns.
     */
    public static void deleteFile(String path) {

        if (TextUtils.isEmpty(path)) {

            return;

        }

        final File targetFile = new File(path);
        if (!targetFile.exists()) {

            return;

        }

        ThreadPools.execute(new Runnable() {

            @Override
            public void run() {

                FileUtil2.deleteFileOrDirectory(targetFile);

            }

        });

    }

    /**
     * Returns the canonical path of <cacheDir>/attachment, creating it if needed. Returns null
     * when creation fails or canonicalization throws.
     */
    public static String getAttachmentDir(Context context) {

        StringBuilder sandBoxPath = new StringBuilder();
        try {

            sandBoxPath.append(context.getCacheDir().getCanonicalPath()).append(File.separator).append(attachmentPath);
            File sandBoxDir = new File(sandBoxPath.toString());
            // The exists() check has to come first: mkdirs() also returns false for a directory
            // that already exists, which would otherwise be reported as a failure.
            if (!sandBoxDir.exists() && !sandBoxDir.mkdirs()) {

                AppLog.logDebug(TAG, "mkdir failed");
                return null;

            }

            return sandBoxDir.getCanonicalPath();

        } catch (IOException e) {

            AppLog.logDebug(TAG, "invalid file path");
            return null;

        }

    }

    /**
     * Joins the attachment dir and fileName with a separator, for example
     * <cache>/attachment/a.pdf. Returns null if either is empty; fileName is not checked beyond
     * that.
     */
    public static String getAttachmentPath(Context context, String fileName) {

        String path = getAttachmentDir(context);
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(path)) {

            return null;

        }

        StringBuilder ans = new StringBuilder(path);
        return ans.append(File.separator).append(fileName).toString();

    }

    /**
     * Above API 29 this inserts a Downloads row at Download/attachment with the given display name
     * and returns its Uri, which is null if the insert fails. Otherwise it makes sure the public
     * Download/attachment directory exists and returns a file Uri for the name inside it, without
     * creating the file. Returns null on an IOException or when the directory cannot be made.
     */
    public static Uri createDownloadUri(@NonNull final Context context, final String fileName) {

        if (TextUtils.isEmpty(fileName)) {

            return null;

        }

        String filePath = null;
        if (Build.VERSION.SDK_INT > 29) {

            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Downloads.RELATIVE_PATH,
                    Environment.DIRECTORY_DOWNLOADS + File.separator + attachmentPath);
            contentValues.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
            ContentResolver resolver = context.getContentResolver();
            Uri mImageUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
            return mImageUri;

        } else {

            try {

                filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getCanonicalPath()
                        + File.separator + attachmentPath;

            } catch (IOException ioException) {

                return null;

            }

            File destFile = new File(filePath);
            if (!destFile.exists() && !destFile.mkdirs()) {

                // Shown only when the directory is missing and mkdirs fails, just before null is
                // returned.
                ToastManager.getInstance().showToastText(context, context.getString(StringResIds.download_file_exists));
                return null;

            }

            return Uri.fromFile(new File(filePath + File.separator + fileName));

        }

    }

    /**
     * Same flow as createDownloadUri, but it targets Pictures/<dirName> or the Images collection
     * and needs both dirName and fileName to be non-empty.
     */
    public static Uri createPictureUri(@NonNull final Context context, final String dirName, final String fileName) {

        if (TextUtils.isEmpty(fileName)) {

            return null;

        }

        if (TextUtils.isEmpty(dirName)) {

            return null;

        }

        String filePath = null;
        if (Build.VERSION.SDK_INT > 29) {

            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + File.separator + dirName);
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            ContentResolver resolver = context.getContentResolver();
            Uri mImageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            return mImageUri;

        } else {

            try {

                filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getCanonicalPath()
                        + File.separator + dirName;

            } catch (IOException ioException) {

                return null;

            }

            File destFile = new File(filePath);
            if (!destFile.exists() && !destFile.mkdirs()) {

                ToastManager.getInstance().showToastText(context, context.getString(StringResIds.pictures_file_exists));
                return null;

            }

            return Uri.fromFile(new File(filePath + File.separator + fileName));

        }

    }

    /**
     * Reads the DATA column from the first row of the query on fileUri. Returns null when the
     * resolver returns no cursor.
     */
    public static String getFilePath(Uri fileUri, ContentResolver resolver) {

        final String[] imageProjection = {MediaStore.Images.Media.DATA};
        Cursor cursor = resolver.query(fileUri, imageProjection, null, null, null);
        String path = null;
        if (cursor != null) {

            cursor.moveToFirst();
            int pathIndex = cursor.getColumnIndex(imageProjection[0]);
            path = cursor.getString(pathIndex);
            cursor.close();

        }

        return path;

    }

    public static String getMimeType(String type) {

        ArrayMap<String, String> mimeMap = new ArrayMap<>();
        mimeMap.put(".png", "image/*");
        mimeMap.put(".jpg", "image/*");
        mimeMap.put(".jpeg", "image/*");
        mimeMap.put(".gif", "image/*");
        mimeMap.put(".PNG", "image/*");
        mimeMap.put(".JPG", "image/*");
        mimeMap.put(".JPEG", "image/*");
        mimeMap.put(".GIF", "image/*");
        mimeMap.put(".txt", "text/*");
        mimeMap.put(".html", "text/*");
        mimeMap.put(".xml", "text/*");
        mimeMap.put(".log", "text/*");
        mimeMap.put(".doc", "application/msword");
        mimeMap.put(".docx", "application/msword");
        mimeMap.put(".ppt", "application/vnd.ms-powerpoint");
        mimeMap.put(".pptx", "application/vnd.ms-powerpoint");
        mimeMap.put(".pdf", "application/pdf");
        mimeMap.put(".zip", "application/zip");
        mimeMap.put(".rar", "application/rar");
        String mimeType = mimeMap.get(type);
        return mimeType;

    }

    /**
     * The extension is taken from the last dot, so report.v2.pdf gives ".pdf". A toast is shown
     * when the path is not a regular file, has no dot, or has an unmapped extension. file must be
     * non-null.
     */
    public static void openFile(Context context, String file) {

        String mimeType = null;
        int index = file.lastIndexOf(".");
        if (new File(file).isFile() && index != -1) {

            mimeType = getMimeType(file.substring(index));

        }

        if (TextUtils.isEmpty(mimeType)) {
            ToastManager.getInstance().showToast(context, StringResIds.unable_to_open_this_file);
        } else {

            openFileWithType(context, file, mimeType);

        }

    }

    /**
     * Builds an ACTION_VIEW intent holding a FileProvider content Uri under the authority
     * <package>.provider, with read permission granted to the receiver. FileProvider throws
     * IllegalArgumentException for files outside its configured paths; that case is logged and the
     * method returns.
     */
    public static void openFileWithType(Context context, String file, String mimeType) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String authority = context.getPackageName() + ".provider";
        Uri fileUri;
        try {

            fileUri = FileProvider.getUriForFile(context, authority, new File(file));

        } catch (IllegalArgumentException e) {

            AppLog.logDebug(TAG, "FileProvider open file fail.");
            return;

        }

        try {

            intent.setDataAndType(fileUri, mimeType);
            intent.setPackage("com.huawei.hidisk");
            PackageManager packageManager = context.getPackageManager();
            // The intent is limited to one fixed package and started only when that package
            // resolves an activity for it. Otherwise the method returns without any message to the
            // user.
            boolean valid = packageManager != null && packageManager.queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY).size() > 0;

            if (valid) {

                IntentUtils.safeStartActivity(context, intent);

            }

        } catch (Exception e) {

            AppLog.logDebug(TAG, "start hi_disk fail.");

        }

    }

    /**
     * 209715200 = 200 × 1024 × 1024 bytes, and the check uses >=, so a file of exactly 200 MiB
     * already counts as over the limit.
     */
    @Override
    public boolean isOverSizeLimit(long fileSize) {

        return fileSize >= 209715200;

    }

}
