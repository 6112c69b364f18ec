/*
 * Handles photo input and output for screens: it starts the system gallery picker or a camera
 * capture, loads the picked or captured image into an ImageView through Glide, and saves bitmaps
 * to the shared Pictures collection. A capture goes through dispatchTakePictureIntent,
 * createImageFile and getUriForFile, and hands the caller a file path that later goes to
 * showImageFile. A pick returns a content URI, which showPickedImage turns into a path with
 * getRealFilePath. Both display paths end in loadBitmapInto, which reports through
 * ResultCallback4.
 */
package com.huawei.allianceapp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraUtil {
    /**
     * The result returns to the activity's onActivityResult under requestCode; a missing picker
     * app or any other launch error is only logged, so the caller gets no signal and should not
     * wait for a result.
     */
    public static void pickImageFromGallery(Activity activity, int requestCode) {
        try {
            Intent startIntent = new Intent("android.intent.action.PICK");
            startIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(startIntent, requestCode);
        } catch (ActivityNotFoundException e) {
            AppLog.logInfo("CameraUtil", "choosePhotoIntent ActivityNotFoundException");
        } catch (Exception e) {
            AppLog.logInfo("CameraUtil", "Exception:" + e.getClass().getSimpleName());
        }
    }

    /**
     * Same pick as pickImageFromGallery, but started from the fragment so that its own
     * onActivityResult receives the URI.
     */
    public static void pickImageFromFragment(Fragment fragment, int requestCode) {
        try {
            Intent startIntent = new Intent("android.intent.action.PICK");
            startIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            fragment.startActivityForResult(startIntent, requestCode);
        } catch (ActivityNotFoundException e) {
            AppLog.logInfo("CameraUtil", "choosePhotoIntent ActivityNotFoundException");
        } catch (Exception e) {
            AppLog.logInfo("CameraUtil", "Exception:" + e.getClass().getSimpleName());
        }
    }

    /**
     * Files go under cacheDir/allianceAppCameraCache with a prefix of JPEG_, the yyyyMMdd_HHmmss
     * time and an underscore; createTempFile adds a unique part, so two captures in the same
     * second still get different files. The empty file already exists on return. If the folder
     * cannot be made or the file cannot be created, the IOException turns into null.
     */
    public static File createImageFile() {
        String prefix = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        Context applicationContext = AllianceApplication.getInstance();
        File file = new File(applicationContext.getCacheDir(), "allianceAppCameraCache");
        if (!file.exists()) {
            file.mkdirs();
        }
        try {
            return File.createTempFile(prefix, ".jpg", file);
        } catch (IOException e) {
            AppLog.logDebug("CameraUtil", "createImageFile failed.");
            return null;
        }
    }

    public static String takePhoto(Activity activity, int requestCode) {
        return dispatchTakePictureIntent(activity, null, requestCode);
    }

    /**
     * Returns an empty string when the fragment is not attached, but null when
     * dispatchTakePictureIntent fails, so callers must treat both as no photo.
     */
    public static String takePhotoFromFragment(Fragment fragment, int requestCode) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            return dispatchTakePictureIntent(activity, fragment, requestCode);
        }
        return "";
    }

    /**
     * The authority must match the app's declared FileProvider and the file must lie inside one of
     * its configured paths; otherwise the IllegalArgumentException is caught and null comes back.
     */
    public static Uri getUriForFile(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, "com.huawei.allianceapp.provider", file);
        } catch (IllegalArgumentException e) {
            AppLog.logDebug("CameraUtil", "getUriForFile >= N failed.");
            return null;
        }
    }

    /**
     * Picks the path by scheme: no scheme or file gives uri.getPath(), content reads the _data
     * column of the first row, and any other scheme gives null. A content query with no rows or
     * any exception also ends in null, and the cursor is closed in every case.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            AppLog.logDebug("CameraUtil", "getRealFilePath uri is null");
            return null;
        }
        String scheme = uri.getScheme();
        String filePath = null;
        if (scheme == null) {
            filePath = uri.getPath();
        } else if ("file".equals(scheme)) {
            filePath = uri.getPath();
        } else if ("content".equals(scheme)) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow("_data");
                    if (columnIndex > -1) {
                        filePath = cursor.getString(columnIndex);
                    }
                }
            } catch (IllegalArgumentException e) {
                AppLog.logDebug("CameraUtil", "getRealFilePath IllegalArgumentException");
            } catch (Exception e) {
                AppLog.logDebug("CameraUtil", "getRealFilePath Exception");
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            AppLog.logInfo("CameraUtil", "unKnow scheme");
        }
        return filePath;
    }

    /**
     * Returns without calling the callback when any argument or the intent data is null; because
     * isFromDevice is true, success calls onResult with the resolved path string.
     */
    public static void showPickedImage(Activity activity, ImageView imageView, Intent intent, ResultCallback4 callback) {
        if (activity == null || imageView == null || intent == null || intent.getData() == null) {
            return;
        }
        String filePath = getRealFilePath(activity, intent.getData());
        // DiskCacheStrategy.NONE keeps this image out of Glide's disk cache.
        loadBitmapInto(activity, imageView, filePath, callback, ImageLoader.buildOptionsWithSignature(filePath, DiskCacheStrategy.NONE), true);
    }

    /**
     * Like showPickedImage, but width and isOriResize go to ImageLoader.buildTransformedOptions to
     * shape the loaded bitmap.
     */
    public static void showPickedImageResized(Activity activity, ImageView imageView, Intent intent, ResultCallback4 callback, int width, boolean isOriResize) {
        if (activity == null || imageView == null || intent == null || intent.getData() == null) {
            return;
        }
        String filePath = getRealFilePath(activity, intent.getData());
        loadBitmapInto(activity, imageView, filePath, callback, ImageLoader.buildTransformedOptions(filePath, DiskCacheStrategy.NONE, width, isOriResize), true);
    }

    /**
     * The output file and its content URI must exist before the intent is built, and if either
     * fails, null is returned without launching anything. The intent is started only when
     * resolveActivity finds a handler, so a pinned package with no matching app installed also
     * gives null.
     */
    public static String dispatchTakePictureIntent(Activity activity, Fragment fragment, int requestCode) {
        File photoFile = createImageFile();
        if (photoFile == null) {
            return null;
        }
        Uri uri = getUriForFile(activity, photoFile);
        if (uri == null) {
            return null;
        }
        Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        // When DeviceUtil2.isHuawei() is true, only the package named on the next line may handle
        // the capture.
        if (DeviceUtil2.isHuawei()) {
            takePictureIntent.setPackage("com.huawei.camera");
        }
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            takePictureIntent.putExtra("orientation", 0);
            // The output extra makes the camera write the full image into photoFile through the
            // FileProvider URI.
            takePictureIntent.putExtra("output", uri);
            try {
                if (fragment == null) {
                    activity.startActivityForResult(takePictureIntent, requestCode);
                } else {
                    fragment.startActivityForResult(takePictureIntent, requestCode);
                }
            } catch (ActivityNotFoundException e) {
                AppLog.logInfo("CameraUtil", "realDispatchTakePictureIntent ActivityNotFoundException");
            } catch (Exception e) {
                AppLog.logInfo("CameraUtil", "Exception:" + e.getClass().getSimpleName());
            }
            // The path is returned even when the launch above threw and was only logged, so a
            // non-null result does not prove the camera opened.
            try {
                return photoFile.getCanonicalPath();
            } catch (IOException e) {
                AppLog.logDebug("CameraUtil", "dispatchTakePictureIntent IOException");
            }
        }
        return null;
    }

    /**
     * On API level Q and later the image is inserted through MediaStore; older versions write the
     * file directly.
     */
    public static Uri saveBitmapToGallery(Context context, Bitmap bitmap, String filename) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return saveBitmapToMediaStore(context, bitmap, filename);
        }
        return saveBitmapToLegacyStorage(context, bitmap, filename);
    }

    /**
     * Writes filename plus .jpg into the public Pictures folder at JPEG quality 100, replacing any
     * file with that name, then asks the media scanner to index it. The URI comes from
     * getUriForFile, so it is null when that folder is outside the FileProvider paths.
     */
    public static Uri saveBitmapToLegacyStorage(Context context, Bitmap bitmap, String filename) {
        String jpgName = filename + ".jpg";
        File targetDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(targetDir, jpgName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            AppLog.logDebug("CameraUtil", "save file failed");
            return null;
        }

        Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file));
        context.sendBroadcast(scanIntent);
        return getUriForFile(context, file);
    }

    /**
     * Inserts a row named filename.jpg, typed image/jpeg, under Pictures, then streams the JPEG
     * into it. A failed insert gives null, and so does an IOException while writing.
     */
    public static Uri saveBitmapToMediaStore(Context context, Bitmap bitmap, String filename) {
        Uri imageUri = null;
        ContentValues values = new ContentValues();
        values.put("_display_name", filename + ".jpg");
        values.put("mime_type", "image/jpeg");
        values.put("relative_path", Environment.DIRECTORY_PICTURES);

        try {
            imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            AppLog.logDebug("CameraUtil", "get EXTERNAL_CONTENT_URI failed");
        }

        if (imageUri == null) {
            AppLog.logDebug("CameraUtil", "get uri failed");
            return null;
        }

        try (OutputStream out = context.getContentResolver().openOutputStream(imageUri)) {
            if (out != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (IOException e) {
            AppLog.logDebug("CameraUtil", "save file failed");
            return null;
        }
        return imageUri;
    }

    /**
     * On a non-null bitmap, the callback gets onResult(model) when isFromDevice is true and
     * onComplete() otherwise. A failed load gives onError(-1). The callback may be null.
     */
    public static <T> void loadBitmapInto(Activity activity, ImageView imageView, T model, ResultCallback4 callback, RequestOptions options, boolean isFromDevice) {
        // Glide.with(activity) ties the request to the activity's lifecycle, and asBitmap makes
        // the target receive a decoded Bitmap.
        Glide.with(activity).asBitmap().load(model).apply(options).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void setResource(@Nullable Bitmap resource) {
                // Glide also passes null here when a load starts, fails or is cleared, so
                // errors are reported from onLoadFailed instead.
                if (resource != null) {
                    imageView.setImageBitmap(resource);
                    if (callback != null) {
                        if (isFromDevice) {
                            callback.onResult(model);
                        } else {
                            callback.onComplete();
                        }
                    }
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // The parent call shows the error drawable in the view before the callback hears
                // of the failure.
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onError(-1);
                }
            }
        });
    }

    /**
     * Does nothing and calls no callback unless path names an existing regular file of at least
     * one byte; a capture that never wrote anything leaves the empty file from createTempFile, and
     * this check skips it.
     */
    public static void showImageFile(Activity activity, ImageView imageView, String path, ResultCallback4 callback) {
        if (activity == null || imageView == null || TextUtils.isEmpty(path)) {
            AppLog.logDebug("CameraUtil", "takeShowImage invalid input param");
            return;
        }
        File file = new File(path);
        if (file.exists() && file.isFile() && file.length() > 0) {
            // isFromDevice is false here, so success calls onComplete instead of onResult.
            loadBitmapInto(activity, imageView, file, callback, ImageLoader.buildOptionsWithSignature(path, DiskCacheStrategy.NONE), false);
        }
    }

    /**
     * Same checks as showImageFile, with width and isOriResize passed to
     * ImageLoader.buildTransformedOptions.
     */
    public static void showImageFileResized(Activity activity, ImageView imageView, String path, ResultCallback4 callback, int width, boolean isOriResize) {
        if (activity == null || imageView == null || TextUtils.isEmpty(path)) {
            AppLog.logDebug("CameraUtil", "takeShowImage invalid input param");
            return;
        }
        File file = new File(path);
        if (file.exists() && file.isFile() && file.length() > 0) {
            loadBitmapInto(activity, imageView, file, callback, ImageLoader.buildTransformedOptions(path, DiskCacheStrategy.NONE, width, isOriResize), false);
        }
    }
}
