/*
 * Loads images with Glide into ImageViews, callbacks or IDrawableSetter targets, and builds the
 * RequestOptions those loads use. Remote URLs are mostly wrapped in FilteredGlideUrl so that its
 * trimmed cache key is used. Many option sets also carry a MediaStoreSignature built from the URL
 * or that key, which further separates cache entries. Most loaders return early with a debug log
 * on a null view or an empty URL. Several of them catch exceptions thrown while setting up Glide
 * and turn them into a log line.
 */
package com.huawei.allianceapp.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.MediaStoreSignature;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.processor.interfaces.Callback;
import com.huawei.openplatform.abl.dynamictemplate.IDrawableSetter;
import com.huawei.openplatform.abl.dynamictemplate.IImageLoader;

public class ImageLoader implements IImageLoader {

    private static final String TAG = "ImageLoader";

    /**
     * Used by loadDrawable as its placeholder; it stays 0 unless a caller sets it.
     */
    public int placeholderResId;

    /**
     * Uses the application context, so the request is not tied to the caller's lifecycle, and disk
     * caching is off. A null context returns without touching the callback. An empty URL reports
     * onFailure with an empty message.
     */
    public static void loadBitmap(Context context, String imgUrl, final Callback<Bitmap> callback) {
        if (context == null) {
            AlianceAppLog.logDebug(TAG, "asBitmapCallBack context is null");
            return;
        }

        if (TextUtils.isEmpty(imgUrl)) {
            AlianceAppLog.logDebug(TAG, "asBitmapCallBack imgUrl is empty");
            if (callback != null) {
                callback.onFailure("");
            }
            return;
        }

        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(imgUrl)
                .apply(createOptions(imgUrl, DiskCacheStrategy.NONE))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (callback != null) {
                            callback.onSuccess(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onFailure("");
                        }
                    }
                });
    }


    @Override
    public void loadImageUrl(ImageView imageView, String imgUrl, String name, int width) {
        // Goes through loadUrlIntoView with automatic disk caching and no signature, so the
        // FilteredGlideUrl cache key alone identifies the cache entry.
        loadUrlIntoView(imageView, imgUrl,
                new RequestOptions().dontAnimate()
                .encodeQuality(90).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC));
    }

    @Override
    public void loadDrawable(IDrawableSetter drawableSetter, String url) {
        // The context comes from the setter's view. DrawableTarget forwards the result to the
        // setter rather than to the view.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(placeholderResId);
        FilteredGlideUrl glideUrl = new FilteredGlideUrl(url);
        Glide.with(drawableSetter.getView().getContext())
                .load(glideUrl)
                .apply(options)
                .into(new DrawableTarget(drawableSetter));
    }

    public static RequestOptions defaultOptions(int placeholderResId) {
        return new RequestOptions()
                .dontAnimate()
                .encodeQuality(90);
    }

    /**
     * Because the name is the signature key, loading the same URL under two different names
     * creates two cache entries. The placeholder also serves as the error image.
     */
    public static RequestOptions createPlaceholderOptions(String name, int placeholderResId,
                                                          DiskCacheStrategy diskCacheStrategy) {
        return new RequestOptions()
                .dontAnimate()
                .encodeQuality(90)
                .signature(new MediaStoreSignature(name, 0, 0))
                .diskCacheStrategy(diskCacheStrategy)
                .placeholder(placeholderResId)
                .error(placeholderResId);
    }

    /**
     * Same options as createPlaceholderOptions but with no placeholder or error image. loadBitmap
     * and loadImage use it.
     */
    public static RequestOptions createOptions(String name, DiskCacheStrategy diskCacheStrategy) {
        return new RequestOptions()
                .dontAnimate()
                .encodeQuality(90)
                .signature(new MediaStoreSignature(name, 0, 0))
                .diskCacheStrategy(diskCacheStrategy);
    }

    /**
     * The scaling step runs before RoundedCorners, so the corners are cut on the already cropped
     * or fitted bitmap. Center-crop fills the view; fit-center keeps the whole image visible.
     */
    public static RequestOptions createTransformOptions(String name, DiskCacheStrategy diskCacheStrategy, int radius,
                                                        boolean isCenterCrop) {
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .encodeQuality(90)
                .signature(new MediaStoreSignature(name, 0, 0))
                .diskCacheStrategy(diskCacheStrategy);
        if (isCenterCrop) {
            return options.transform(new CenterCrop(), new RoundedCorners(radius));
        } else {
            return options.transform(new FitCenter(), new RoundedCorners(radius));
        }
    }

    public static void loadResourceIntoView(ImageView imageView, int resId, RequestOptions options) {
        if (imageView == null) {
            AlianceAppLog.logDebug(TAG, "load image view is null");
            return;
        }

        try {
            Glide.with(imageView.getContext())
                    .asBitmap()
                    .load(resId)
                    .apply(options)
                    .into(imageView);
        } catch (RuntimeException e) {
            AlianceAppLog.logDebug(TAG, "load RuntimeException");
        } catch (Exception e) {
            AlianceAppLog.logDebug(TAG, "load Exception");
        }
    }

    /**
     * Has no argument checks of its own. A null imageView raises NullPointerException inside the
     * try, and the RuntimeException branch logs it.
     */
    public static void loadUrlIntoView(ImageView imageView, String url, RequestOptions options) {
        try {
            Glide.with(imageView.getContext())
                    .asBitmap()
                    .load(new FilteredGlideUrl(url))
                    .apply(options)
                    .into(imageView);
        } catch (RuntimeException e) {
            AlianceAppLog.logDebug(TAG, "load RuntimeException");
        } catch (Exception e) {
            AlianceAppLog.logDebug(TAG, "load Exception");
        }
    }

    public static void loadImage(ImageView imageView, String url, boolean isCache) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            AlianceAppLog.logDebug(TAG, "load image url is empty or view is null");
            return;
        }
        // NONE by default; isCache true switches to AUTOMATIC.
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.NONE;
        if (isCache) {
            cacheStrategy = DiskCacheStrategy.AUTOMATIC;
        }
        try {
            Glide.with(imageView.getContext())
                    .asBitmap()
                    .load(new FilteredGlideUrl(url))
                    .apply(createOptions(url, cacheStrategy))
                    .into(imageView);
        } catch (RuntimeException e) {
            AlianceAppLog.logDebug(TAG, "load RuntimeException");
        } catch (Exception e) {
            AlianceAppLog.logDebug(TAG, "load Exception");
        }
    }


    /**
     * Same flow as loadImage, but placeholderResId shows while loading and again if the load
     * fails.
     */
    public static void loadImageWithPlaceholder(ImageView imageView, String url, int placeholderResId,
                                                boolean isCache) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            AlianceAppLog.logDebug(TAG, "load image url is empty or view is null");
            return;
        }
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.NONE;
        if (isCache) {
            cacheStrategy = DiskCacheStrategy.AUTOMATIC;
        }
        try {
            Glide.with(imageView.getContext())
                    .asBitmap()
                    .load(new FilteredGlideUrl(url))
                    .apply(createPlaceholderOptions(url, placeholderResId, cacheStrategy))
                    .into(imageView);
        } catch (RuntimeException e) {
            AlianceAppLog.logDebug(TAG, "load RuntimeException");
        } catch (Exception e) {
            AlianceAppLog.logDebug(TAG, "load Exception");
        }
    }

    public static void loadResourceImage(final ImageView imageView, int resourceId) {
        if (imageView == null) {
            AlianceAppLog.logDebug(TAG, "loadAndCheckImg imageView is null");
            return;
        }
        // 0 is never a valid Android resource ID, so the method returns early.
        if (resourceId == 0) {
            AlianceAppLog.logDebug(TAG, "loadAndCheckImg resourceId is 0");
            return;
        }
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(resourceId)
                .apply(defaultOptions(resourceId))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    public static void loadImageWithTransform(ImageView imageView, String url, int radius, boolean isCenterCrop) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            AlianceAppLog.logDebug(TAG, "load image url is empty or view is null");
            return;
        }
        // Disk caching is always AUTOMATIC here, whatever the caller wants.
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.AUTOMATIC;
        FilteredGlideUrl glideUrl = new FilteredGlideUrl(url);
        // The signature uses the FilteredGlideUrl cache key, not the raw URL that
        // createTransformOptions would use. URLs that differ only in the trimmed segment therefore
        // share one entry.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .encodeQuality(90)
                .signature(new MediaStoreSignature(glideUrl.getCacheKey(), 0, 0))
                .diskCacheStrategy(cacheStrategy);
        if (isCenterCrop) {
            options = options.transform(new CenterCrop(), new RoundedCorners(radius));
        } else {
            options = options.transform(new FitCenter(), new RoundedCorners(radius));
        }
        loadUrlIntoView(imageView, url, options);
    }

    public static void loadImageWithTransformAndError(ImageView imageView, String url, int radius,
                                                      boolean isCenterCrop, int errorHolderResId) {
        if (imageView == null) {
            AlianceAppLog.logDebug(TAG, "view is null");
            return;
        }

        // The transform is set first so that both branches below carry it, including the path that
        // loads only the resource.
        RequestOptions options = new RequestOptions();
        if (isCenterCrop) {
            options = options.transform(new CenterCrop(), new RoundedCorners(radius));
        } else {
            options = options.transform(new FitCenter(), new RoundedCorners(radius));
        }
        if (!TextUtils.isEmpty(url)) {
            FilteredGlideUrl glideUrl = new FilteredGlideUrl(url);
            DiskCacheStrategy cacheStrategy = DiskCacheStrategy.AUTOMATIC;
            options = options.dontAnimate()
                    .encodeQuality(90)
                    .signature(new MediaStoreSignature(glideUrl.getCacheKey(), 0, 0))
                    .diskCacheStrategy(cacheStrategy);
            if (errorHolderResId != 0) {
                // The error image appears only if the URL load fails.
                options = options.error(errorHolderResId);
            }
            loadUrlIntoView(imageView, url, options);
        } else {
            // With an empty URL and errorHolderResId 0, nothing is loaded and the view is left as
            // it is.
            if (errorHolderResId != 0) {
                DiskCacheStrategy cacheStrategy = DiskCacheStrategy.AUTOMATIC;
                options = options.dontAnimate()
                        .encodeQuality(90)
                        .diskCacheStrategy(cacheStrategy);
                loadResourceIntoView(imageView, errorHolderResId, options);
            }
        }
    }
}
