/*
 * Starts gallery picks and camera captures, then shows the resulting images. A capture goes
 * through dispatchTakePictureIntent, which creates an empty temporary JPEG under the cache folder
 * "allianceAppCameraCache" and exposes it through FileProvider as the camera's output. It returns
 * that file's path, which the caller later passes to showImageFromPath or
 * showImageFromPathWithSize. A gallery result arrives as an Intent whose data URI getRealFilePath
 * turns into a file path for showImageFromIntent or its sized variant. Every display method ends
 * in loadImageInto, which loads a Bitmap with Glide and reports to the optional Callback.
 */
package com.huawei.allianceapp.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.imageloader.ImageLoader;
import com.huawei.allianceapp.processor.interfaces.Callback;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraUtil {

    private static final String TAG = "CameraUtil";

    /**
     * Subfolder of the internal cache directory that holds camera output. CacheUtil passes the
     * same name to CleanAppDataManager.deleteCacheFile at the end of each cache check.
     */
    private static final String POST_IMAGE_DIR = "allianceAppCameraCache";

    /**
     * The timestamp has one-second resolution, so two captures in the same second share a prefix;
     * createTempFile still keeps their names apart.
     */
    private static final String FILE_DATE_FORMAT = "yyyyMMdd_HHmmss";

    /**
     * 拉取相册图片
     *
     * @param activity 调用拉取相册图片的Activity
     * @param code 返回的请求码
     */
    public static void choosePhotoFromActivity(Activity activity, int code) {
        try {
            final Intent intentPhoto = new Intent(Intent.ACTION_PICK);
            intentPhoto.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(intentPhoto, code);
        } catch (ActivityNotFoundException e) {
            // If no gallery app handles the intent, nothing starts and no result will arrive; the
            // caller gets no signal from this method.
            AlianceAppLog.logInfo(TAG, "choosePhotoIntent ActivityNotFoundException");
        } catch (Exception e) {
            AlianceAppLog.logInfo(TAG, "Exception:" + e.getClass().getSimpleName());
        }
    }

    /**
     * 拉取相册图片
     *
     * @param fragment 调用拉取相册图片的Fragment
     * @param code 返回的请求码
     */
    public static void choosePhotoFromFragment(Fragment fragment, int code) {
        try {
            final Intent intentPhoto = new Intent(Intent.ACTION_PICK);
            intentPhoto.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // The fragment variant delivers the result to the fragment's onActivityResult instead
            // of the activity's.
            fragment.startActivityForResult(intentPhoto, code);
        } catch (ActivityNotFoundException e) {
            AlianceAppLog.logInfo(TAG, "choosePhotoIntent ActivityNotFoundException");
        } catch (Exception e) {
            AlianceAppLog.logInfo(TAG, "Exception:" + e.getClass().getSimpleName());
        }
    }

    /**
     * 拍摄照片
     *
     * @param activity 调用拍摄照片的Activity
     * @param code 返回的请求码
     * @return 返回拍摄照片的path，失败则为null
     */
    public static String takePhotoFromActivity(Activity activity, int code) {
        // A null fragment makes dispatchTakePictureIntent start the camera from the activity
        // itself.
        return dispatchTakePictureIntent(activity, null, code);
    }

    /**
     * 拍摄照片
     *
     * @param fragment 调用拍摄照片的Fragment
     * @param code 返回的请求码
     * @return 返回拍摄照片的path，失败则为null
     */
    public static String takePhotoFromFragment(Fragment fragment, int code) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            return dispatchTakePictureIntent(activity, fragment, code);
        }
        // A fragment with no activity gives an empty string, while every other failure gives null,
        // so callers should test with TextUtils.isEmpty rather than a null check.
        return "";
    }

    /**
     * 在缓存目录中创建图片文件
     *
     * @return 图片的存储File路径
     */
    public static File createImageFile() {
        // 创建一个图片文件名
        String timeStamp = new SimpleDateFormat(FILE_DATE_FORMAT).format(new Date());
        // createTempFile inserts random digits between this prefix and ".jpg", so the final name
        // is "JPEG_" followed by the timestamp, an underscore, the digits and ".jpg".
        String imageFileName = "JPEG_" + timeStamp + "_";
        // 创建存储图片的文件夹
        Context mContext = AllianceApplication.getInstance();
        // The application context is always used, so the folder sits in the internal cache
        // directory no matter which activity asked.
        File dir = new File(mContext.getCacheDir(), POST_IMAGE_DIR);
        if (!dir.exists()) {
            // The result of mkdirs is not checked. If the folder cannot be created, createTempFile
            // throws IOException and the method returns null.
            dir.mkdirs();
        }
        try {
            // 创建一个图片文件
            return File.createTempFile(imageFileName, ".jpg", dir);
        } catch (IOException e) {
            AlianceAppLog.logError(TAG, "createImageFile failed.");
            return null;
        }
    }

    /**
     * Get file uri.
     *
     * @param context the context
     * @param file the file
     * @return the uri for file
     */
    public static Uri getUriForFile(Context context, File file) {
        try {
            // FileProvider throws IllegalArgumentException when this authority or the file's
            // location is not covered by its configuration; that case returns null here.
            return FileProvider.getUriForFile(context, "com.huawei.allianceapp.provider", file);
        } catch (IllegalArgumentException e) {
            AlianceAppLog.logError(TAG, "getUriForFile >= N failed.");
            return null;
        }
    }

    /**
     * 用于将相册Intent返回的data转换为本地路径
     * 因为返回的data有可能是content也有可能直接是本地路径
     *
     * @param context 上下文
     * @param uri Intent返回的data
     * @return 本地路径
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) {
            AlianceAppLog.logError(TAG, "getRealFilePath uri is null");
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        // A URI without a scheme is treated as a plain path, the same as a file URI.
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = null;
            try {
                // Asks the provider for the media store DATA column, which holds the file path. A
                // provider without that column makes getColumnIndexOrThrow throw
                // IllegalArgumentException, which is logged and leaves data null.
                cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
                if (null != cursor && cursor.moveToFirst()) {
                    final int index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
            } catch (IllegalArgumentException e) {
                AlianceAppLog.logError(TAG, "getRealFilePath IllegalArgumentException");
            } catch (Exception e) {
                AlianceAppLog.logError(TAG, "getRealFilePath Exception");
            } finally {
                // The cursor is closed on every outcome, including after an exception.
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            // Any other scheme, such as http, returns null.
            AlianceAppLog.logInfo(TAG, "unKnow scheme");
        }
        return data;
    }

    /**
     * 在一个Activity中显示从相册选择返回的图片
     *
     * @param activity 调用拉取相册图片的Activity
     * @param mImageView 显示图片的View
     * @param data Intent返回的data
     */
    public static void showImageFromIntent(Activity activity, final ImageView mImageView, Intent data,
        final Callback callback) {
        // Returns silently, without calling the callback, when any argument or the picked URI is
        // missing.
        if (activity == null || mImageView == null || data == null || data.getData() == null) {
            return;
        }
        // imagePath is null if the URI could not be resolved, and it is passed on to both
        // ImageLoader.createOptions and loadImageInto.
        String imagePath = getRealFilePath(activity, data.getData());
        // DiskCacheStrategy.NONE keeps Glide from writing the decoded image to its disk cache, so
        // a path that is reused is always read from the file again.
        RequestOptions requestOptions = ImageLoader.createOptions(imagePath, DiskCacheStrategy.NONE);
        loadImageInto(activity, mImageView, imagePath, callback, requestOptions);
    }

    /**
     * 在一个Activity中显示从相册选择返回的图片，并压缩至指定大小
     *
     * @param activity     调用拉取相册图片的Activity
     * @param mImageView   显示图片的View
     * @param data         Intent返回的data
     * @param callback     回调对象
     * @param targetSize   压缩后图片最大边长
     * @param shouldRotate 是否需要旋转
     */
    public static void showImageFromIntentWithSize(Activity activity, final ImageView mImageView, Intent data,
        final Callback callback, int targetSize, boolean shouldRotate) {
        if (activity == null || mImageView == null || data == null || data.getData() == null) {
            return;
        }
        String imagePath = getRealFilePath(activity, data.getData());
        // Follows the same flow as showImageFromIntent, but ImageLoader.createTransformOptions
        // also receives targetSize and shouldRotate.
        RequestOptions requestOptions = ImageLoader.createTransformOptions(imagePath,
            DiskCacheStrategy.NONE, targetSize, shouldRotate);
        loadImageInto(activity, mImageView, imagePath, callback, requestOptions);
    }

    /**
     * 拍摄照片的真实调用
     *
     * @param activity 调用拍摄照片的Activity
     * @param fragment fragment，为null时由activity发起拍摄
     * @param code 返回的请求码
     * @return 返回拍摄图片的path
     */
    public static String dispatchTakePictureIntent(Activity activity, Fragment fragment, int code) {
        // The steps run in order: create the file, get its content URI, then check that a camera
        // app exists. Any failure returns null before anything is launched, but a file already
        // created stays in the cache folder.
        File imageFile = createImageFile();
        if (imageFile == null) {
            return null;
        }
        Uri photoUri = CameraUtil.getUriForFile(activity, imageFile);
        if (photoUri == null) {
            return null;
        }
        Intent intentTake = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intentTake.resolveActivity(activity.getPackageManager()) == null) {
            return null;
        }
        // 指定输出路径
        intentTake.putExtra("orientation", 0);
        // With EXTRA_OUTPUT the camera writes the full image into the temporary file through
        // photoUri, instead of returning only a thumbnail in the result Intent.
        intentTake.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        try {
            // 准备开启新Activity
            if (fragment == null) {
                activity.startActivityForResult(intentTake, code);
            } else {
                fragment.startActivityForResult(intentTake, code);
            }
        } catch (ActivityNotFoundException e) {
            // Launch failures are only logged. Execution continues, and the path is still returned
            // even though no camera started.
            AlianceAppLog.logInfo(TAG, "realDispatchTakePictureIntent ActivityNotFoundException");
        } catch (Exception e) {
            AlianceAppLog.logInfo(TAG, "Exception:" + e.getClass().getSimpleName());
        }
        try {
            // This canonical path is what the caller keeps until onActivityResult and then hands
            // to showImageFromPath. The file exists but stays empty until the camera writes to it.
            return imageFile.getCanonicalPath();
        } catch (IOException e) {
            AlianceAppLog.logError(TAG, "dispatchTakePictureIntent IOException");
        }
        return null;
    }

    /**
     * The generic model lets callers pass either a path String or a File. Loading as a Bitmap lets
     * the result be set directly with setImageBitmap, and Glide.with ties the request to the
     * activity's lifecycle.
     */
    public static <T> void loadImageInto(Activity activity, final ImageView view,
        T model, final Callback callback, RequestOptions options) {
        Glide.with(activity)
            .asBitmap()
            .load(model)
            .apply(options)
            .into(new ImageViewTarget<Bitmap>(view) {
                @Override
                public void setResource(@Nullable Bitmap resource) {
                    // Glide also calls setResource with null when a load starts, fails or is
                    // cleared, so failures are reported from onLoadFailed instead.
                    if (resource != null) {
                        view.setImageBitmap(resource);
                        // 拍摄后图片加载，回调通知
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // Calling super first lets ImageViewTarget show errorDrawable; the callback
                    // then receives -1 as its failure code.
                    super.onLoadFailed(errorDrawable);
                    if (callback != null) {
                        callback.onFailure(-1);
                    }
                }
            });
    }

    /**
     * 显示拍摄返回的图片，通过拍摄或者相册调用详情页的时候需要显示图片到Imageview
     *
     * @param activity     调用显示图片的Activity
     * @param mImageView   显示图片的View
     * @param path         图片的本地路径
     * @param callback     回调对象
     */
    public static void showImageFromPath(Activity activity, final ImageView mImageView, String path,
            final Callback callback) {
        //CHECKSTYLE:OFF
        if (activity == null
                || mImageView == null
                || TextUtils.isEmpty(path)) {
            AlianceAppLog.logError(TAG, "takeShowImage invalid input param");
            return;
        }
        //CHECKSTYLE:ON
        File file = new File(path);
        // A missing, non-regular or empty file returns silently with no callback. This includes a
        // capture that was cancelled, where the temporary file stays at length 0.
        if (!(file.exists()) || !(file.isFile()) || file.length() <= 0) {
            return;
        }
        RequestOptions requestOptions = ImageLoader.createOptions(path, DiskCacheStrategy.NONE);
        // The File object is the load model, while the options are built from the path string.
        loadImageInto(activity, mImageView, file, callback, requestOptions);
    }

    /**
     * 显示拍摄返回的图片，通过拍摄或者相册调用详情页的时候需要显示图片到Imageview，并压缩至指定大小
     *
     * @param activity     调用显示图片的Activity
     * @param mImageView   显示图片的View
     * @param path         图片的本地路径
     * @param callback     回调对象
     * @param targetSize   压缩后图片最大边长
     * @param shouldRotate 是否需要旋转
     */
    public static void showImageFromPathWithSize(Activity activity, final ImageView mImageView, String path,
            final Callback callback, int targetSize, boolean shouldRotate) {
        //CHECKSTYLE:OFF
        if (activity == null
                || mImageView == null
                || TextUtils.isEmpty(path)) {
            AlianceAppLog.logError(TAG, "takeShowImage invalid input param");
            return;
        }
        //CHECKSTYLE:ON
        File file = new File(path);
        if (!(file.exists()) || !(file.isFile()) || file.length() <= 0) {
            return;
        }
        // Same checks as showImageFromPath, with targetSize and shouldRotate passed to
        // ImageLoader.createTransformOptions.
        RequestOptions requestOptions = ImageLoader.createTransformOptions(path, DiskCacheStrategy.NONE, targetSize,
                shouldRotate);
        loadImageInto(activity, mImageView, file, callback, requestOptions);
    }
}
