/*
 * Loads drawables from three kinds of path chosen by prefix: a resource id after the RES scheme,
 * an asset path after the ASSET scheme, and anything else as a file path. Each loader sniffs the
 * stream header with getImageType and returns a GifDrawable for type 1 and a BitmapDrawable
 * otherwise. decodeImage stores each success in ImageCache under the SHA-256 hex of the full path,
 * which loadFromCache reads back. loadImageAsync combines the two off the calling thread and
 * reports to a listener; failures are logged and come back as null.
 */
package com.huawei.openplatform.abl.image;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.huawei.openplatform.abl.constant.Scheme;
import com.huawei.openplatform.abl.image.gif.GifDrawable;
import com.huawei.openplatform.abl.log.AblLogger;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.openplatform.abl.util.FileUtil;
import com.huawei.openplatform.abl.util.Sha256Util;
import com.huawei.openplatform.abl.util.StreamUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {

    public static final String TAG = "ImageUtil";

    public static Drawable getCachedImage(final String imagePath) {
        return loadFromCache(imagePath);
    }

    /**
     * Always decodes and skips the cache lookup, though decodeImage still caches the result.
     */
    public static Drawable loadImage(final Context context, final String imagePath) {
        return decodeImage(context, imagePath);
    }

    /**
     * Returns 1 when the header hex equals the constant, 2 when some other header was read, and 0
     * when none was read or the resource is missing. Reading the header advances the stream, which
     * is why the loaders reopen it before decoding.
     */
    public static int getImageType(final InputStream instream) {
        int result;
        String head = "";
        try {
            head = FileUtil.readHeaderHex(instream);
            if ("47494638".equals(head)) {
                result = 1;
            } else {
                // 没法根据头部信息判断的是静态图片
                result = (head != null) ? 2 : 0;
            }
        } catch (Resources.NotFoundException exception) {
            result = 0;
            AblLogger.error(TAG, "resId is not found");
        }
        return result;
    }

    public static Drawable loadAssetImage(BitmapFactory.Options options, final String imagePath, Context context) {
        // Strips the scheme prefix, so the prefix followed by img/a.png opens img/a.png from the
        // assets.
        String assetRelativePath = imagePath.substring(Scheme.ASSET.toString().length());
        InputStream assetImg = null;
        try {
            assetImg = context.getAssets().open(assetRelativePath);
            if (getImageType(assetImg) == 1) {
                // The GIF is built from the full path, scheme included, rather than from the
                // opened stream.
                return new GifDrawable(context, imagePath);
            } else {
                // The header read consumed bytes, so the stream is closed and reopened to decode
                // from the start.
                StreamUtil.closeQuietly(assetImg);
                assetImg = context.getAssets().open(assetRelativePath);
                Bitmap bitmap = BitmapFactory.decodeStream(assetImg, null, options);
                return new BitmapDrawable(context.getResources(), bitmap);
            }
        } catch (IOException exception) {
            AblLogger.warn(TAG, "loadAssetImg IOException");
        } finally {
            StreamUtil.closeQuietly(assetImg);
        }
        return null;
    }

    public static Drawable loadFileImage(BitmapFactory.Options options, final String imagePath, Context context) {
        InputStream imageStream = null;
        InputStream imgStream = null;
        try {
            File imageFile = FileUtil.fileFromPath(imagePath);
            // A path that FileUtil cannot turn into a File yields null before any stream is
            // opened.
            if (imageFile == null) {
                return null;
            }
            Uri imageFileUri = Uri.fromFile(imageFile);
            ContentResolver contentResolver = context.getContentResolver();
            imgStream = contentResolver.openInputStream(imageFileUri);
            if (getImageType(imgStream) == 1) {
                return new GifDrawable(context, imageFile.getCanonicalPath());
            }
            // A fresh stream, because the first one was advanced by the header check; both are
            // closed in finally.
            imageStream = contentResolver.openInputStream(imageFileUri);
            Bitmap bitmap = BitmapFactory.decodeStream(imageStream, null, options);
            if (bitmap == null) {
                return null;
            }
            return new BitmapDrawable(context.getResources(), bitmap);
        } catch (FileNotFoundException exception) {
            AblLogger.warn(TAG, "lfP " + exception.getClass().getSimpleName());
        } catch (Throwable e) {
            AblLogger.warn(TAG, "lfP " + e.getClass().getSimpleName());
        } finally {
            StreamUtil.closeQuietly(imgStream);
            StreamUtil.closeQuietly(imageStream);
        }
        return null;
    }

    public static void loadImageAsync(final Context context, final String imagePath,
        final OnImageDecodeListener decodeListener) {
        // Checks the cache first and decodes only on a miss; the listener runs on the thread
        // AsyncExec uses, and with a null listener the image is still decoded and cached.
        AsyncExec.execute(new Runnable() {
            @Override
            public void run() {
                Drawable drawable = getCachedImage(imagePath);
                if (drawable == null) {
                    drawable = loadImage(context, imagePath);
                }
                if (decodeListener != null) {
                    if (drawable == null) {
                        decodeListener.onDecodeFailed();
                    } else {
                        decodeListener.onDecodeSuccess(imagePath, drawable);
                    }
                }
            }
        });
    }

    public static Drawable loadFromCache(String imagePath) {
        // The key matches the one decodeImage stores under, so only an identical path string hits,
        // e.g. a file path and its canonical form are separate entries.
        return ImageCache.getInstance().get(Sha256Util.sha256Hex(imagePath));
    }

    public static Drawable loadResourceImage(BitmapFactory.Options options, final String imagePath, Context context) {
        Resources resources = context.getResources();
        InputStream resStream = null;
        // The rest of the path must be a decimal id: the prefix plus 2131230720 opens that
        // resource, while a non-numeric suffix reaches the NumberFormatException branch and
        // returns null.
        String resIdStr = imagePath.substring(Scheme.RES.toString().length());
        try {
            int resId = Integer.parseInt(resIdStr);
            resStream = resources.openRawResource(resId);
            // The raw stream serves only the header check; decodeResource below opens the resource
            // again by id.
            if (getImageType(resStream) == 1) {
                return new GifDrawable(context, imagePath);
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
                return new BitmapDrawable(context.getResources(), bitmap);
            }
        } catch (NumberFormatException exception) {
            AblLogger.warn(TAG, "loadImage NumberFormatException");
        } catch (Resources.NotFoundException exception) {
            AblLogger.warn(TAG, "loadImage NotFoundException");
        } finally {
            StreamUtil.closeQuietly(resStream);
        }
        return null;
    }

    public static Drawable decodeImage(Context context, final String imagePath) {
        Drawable drawable = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            options.inJustDecodeBounds = false;
            // RES is tested before ASSET, and every other path falls through to the file loader.
            if (imagePath.startsWith(Scheme.RES.toString())) {
                drawable = loadResourceImage(options, imagePath, context);
            } else if (imagePath.startsWith(Scheme.ASSET.toString())) {
                drawable = loadAssetImage(options, imagePath, context);
            } else {
                drawable = loadFileImage(options, imagePath, context);
            }
        } catch (OutOfMemoryError error) {
            AblLogger.warn(TAG, "OutOfMemoryError when read image");
        } catch (Throwable throwable) {
            AblLogger.warn(TAG, "loadImage " + throwable.getClass().getSimpleName());
        }

        // Only successes are cached, so a failed path is decoded again on the next request.
        if (drawable != null) {
            ImageCache.getInstance()
                .put(Sha256Util.sha256Hex(imagePath), drawable);
        }
        return drawable;
    }

    /**
     * When a listener is given, each loadImageAsync call invokes exactly one of these.
     */
    public interface OnImageDecodeListener {
        void onDecodeFailed();

        void onDecodeSuccess(String imagePath, Drawable drawable);
    }
}
