/*
 * Loads images into ImageViews or callbacks through Glide, building RequestOptions that combine no
 * animation, a fixed encode quality, a disk-cache strategy, optional rounded-corner transforms,
 * and placeholder or error images. Most static loaders first check the view and URL, log and
 * return on bad input, then start a Glide chain inside try/catch, so a failure to start a request
 * only produces a debug log. The buildOptions helpers start from defaultOptions and add a
 * MediaStoreSignature built from the URL string. The instance methods implement IImageLoader, and
 * loadToHolder reads the mutable placeholderResId field.
 */
package com.huawei.allianceapp;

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

/**
 * 图片加载工具类
 */
public class ImageLoader implements IImageLoader {
    private static final String TAG = "ImageLoader";

    /**
     * Encode quality passed to encodeQuality by every options builder in this class except
     * loadToHolder.
     */
    private static final int QUALITY_PERCENTAGE = 90;

    /**
     * Public and set by callers; only loadToHolder reads it, as its placeholder image, and it
     * stays 0 if never assigned.
     */
    public int placeholderResId;

    /**
     * 默认加载参数
     *
     * @return RequestOptions 配置
     */
    public static RequestOptions defaultOptions(int res) {
        // Returns a new RequestOptions on each call, so callers can chain further settings without
        // affecting other requests.
        return new RequestOptions()
                .dontAnimate()
                .encodeQuality(QUALITY_PERCENTAGE);
    }

    public static void loadInto(ImageView view, String url, RequestOptions specifyRequestOptions) {
        // Decodes the URL as a Bitmap and sets it into the view. Exceptions thrown while starting
        // the request are logged and swallowed; failures during the asynchronous load are handled
        // by Glide, using any error image set in the options.
        try {
            Glide.with(view.getContext())
                    .asBitmap()
                    .load(url)
                    .apply(specifyRequestOptions)
                    .into(view);
        } catch (RuntimeException e) {
            Logger.logDebug(TAG, "load RuntimeException");
        } catch (Exception ignore) {
            Logger.logDebug(TAG, "load Exception");
        }
    }

    //根据资源加载
    public static void loadResourceInto(ImageView view, int resourceId, RequestOptions specifyRequestOptions) {
        // The view is needed for getContext(), so a null view is logged and ignored.
        if (view == null) {
            Logger.logDebug(TAG, "load image view is null");
            return;
        }
        try {
            Glide.with(view.getContext())
                    .asBitmap()
                    .load(resourceId)
                    .apply(specifyRequestOptions)
                    .into(view);
        } catch (RuntimeException e) {
            Logger.logDebug(TAG, "load RuntimeException");
        } catch (Exception ignore) {
            Logger.logDebug(TAG, "load Exception");
        }
    }

    /**
     * 加载圆角图片，可设置失败时的替换图
     *
     * @param view   控件
     * @param imgUrl url
     * @param radius 圆角角度
     * @param crop   居中裁剪
     * @param res    失败时替换图
     */
    public static void loadWithOptions(ImageView view, String imgUrl, int radius, boolean crop, int res) {
        if (view == null) {
            Logger.logDebug(TAG, "view is null");
            return;
        }
        // transform's return value is discarded; Glide's RequestOptions change in place, so the
        // transform still applies to requestOptions.
        RequestOptions requestOptions = new RequestOptions();
        // crop true applies CenterCrop and then RoundedCorners, false applies FitCenter and then
        // RoundedCorners. The image is sized first, so the corners are rounded on its final shape.
        if (crop) {
            requestOptions.transform(new CenterCrop(), new RoundedCorners(radius));
        } else {
            requestOptions.transform(new FitCenter(), new RoundedCorners(radius));
        }
        // With an empty URL, res is loaded as the image itself, but only when it is nonzero;
        // otherwise the view is left unchanged. For example, ("", 8, true, R) loads resource R
        // center-cropped with 8-pixel corners.
        if (TextUtils.isEmpty(imgUrl)) {
            if (res != 0) {
                loadResourceInto(view, res, requestOptions.dontAnimate()
                        .encodeQuality(QUALITY_PERCENTAGE)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                );
            }
        } else {
            RequestOptions tmpRequestOptions = requestOptions.dontAnimate()
                    .encodeQuality(QUALITY_PERCENTAGE)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            // With a URL, a nonzero res becomes the error image that is shown if the load fails; 0
            // means no error image is set.
            if (res != 0) {
                tmpRequestOptions.error(res);
            }
            loadInto(view, imgUrl, tmpRequestOptions);
        }
    }

    /**
     * 使用圆角加载
     *
     * @param view      控件
     * @param imgUrl    url
     * @param radius    圆角角度
     * @param fitCenter 居中裁剪
     */
    public static void loadTransformed(ImageView view, String imgUrl, int radius, boolean fitCenter) {
        // Unlike loadWithOptions, there is no fallback resource: an empty URL or null view only
        // logs and returns.
        if (TextUtils.isEmpty(imgUrl) || view == null) {
            Logger.logDebug(TAG, "load image url is empty or view is null");
            return;
        }
        RequestOptions requestOptions = new RequestOptions()
                .dontAnimate()
                .encodeQuality(QUALITY_PERCENTAGE)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // Here true selects CenterCrop and false selects FitCenter, the same mapping as the crop
        // flag in loadWithOptions.
        if (fitCenter) {
            requestOptions.transform(new CenterCrop(), new RoundedCorners(radius));
        } else {
            requestOptions.transform(new FitCenter(), new RoundedCorners(radius));
        }
        loadInto(view, imgUrl, requestOptions);
    }

    /**
     * 带占位图的加载
     *
     * @param view             控件
     * @param imgUrl           url
     * @param placeHolderResId 占位图及失败图
     * @param cacheable        是否缓存
     */
    public static void loadWithPlaceholder(ImageView view, String imgUrl, int placeHolderResId, boolean cacheable) {
        if (TextUtils.isEmpty(imgUrl) || view == null) {
            Logger.logDebug(TAG, "load image url is empty or view is null");
            return;
        }
        // NONE keeps this image out of the disk cache entirely; cacheable switches to AUTOMATIC.
        DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.NONE;
        if (cacheable) {
            diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
        }
        try {
            Glide.with(view.getContext())
                    .asBitmap()
                    .load(imgUrl)
                    .apply(buildOptionsWithPlaceholder(imgUrl, placeHolderResId, diskCacheStrategy))
                    .into(view);
        } catch (RuntimeException e) {
            Logger.logDebug(TAG, "load RuntimeException");
        } catch (Exception ignore) {
            Logger.logDebug(TAG, "load Exception");
        }
    }

    /**
     * 使用加载策略加载
     *
     * @param view      控件
     * @param imgUrl    url
     * @param cacheable 是否缓存
     */
    public static void loadWithCache(ImageView view, String imgUrl, boolean cacheable) {
        if (TextUtils.isEmpty(imgUrl) || view == null) {
            Logger.logDebug(TAG, "load image url is empty or view is null");
            return;
        }
        DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.NONE;
        if (cacheable) {
            diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
        }
        try {
            Glide.with(view.getContext())
                    .asBitmap()
                    .load(imgUrl)
                    .apply(buildOptionsWithSignature(imgUrl, diskCacheStrategy))
                    .into(view);
        } catch (RuntimeException e) {
            Logger.logDebug(TAG, "load RuntimeException");
        } catch (Exception ignore) {
            Logger.logDebug(TAG, "load Exception");
        }
    }

    /**
     * 根据资源id加载图片
     *
     * @param imageView  控件
     * @param resourceId 图片资源ID
     */
    public static void loadResourceBitmap(final ImageView imageView, int resourceId) {
        if (imageView == null) {
            Logger.logDebug(TAG, "loadAndCheckImg imageView is null");
            return;
        }
        // Android never assigns resource id 0, so it is rejected before Glide is called.
        if (resourceId == 0) {
            Logger.logDebug(TAG, "loadAndCheckImg resourceId is 0");
            return;
        }
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(resourceId)
                .apply(ImageLoader.defaultOptions(resourceId))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    public static void loadAsBitmap(Context context, final String imgUrl, final PhotoCallback<Bitmap> callback) {
        // A null context returns without calling the callback at all, while an empty URL reports
        // onFailure("").
        if (context == null) {
            Logger.logDebug(TAG, "asBitmapCallBack context is null");
            return;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            Logger.logDebug(TAG, "asBitmapCallBack imgUrl is empty");
            if (callback != null) {
                callback.onFailure("");
            }
            return;
        }
        // The application context ties the request to the application's lifecycle rather than to
        // an activity, and NONE skips the disk cache. Every callback use checks for null, because
        // the callback is optional.
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(imgUrl)
                .apply(buildOptionsWithSignature(imgUrl, DiskCacheStrategy.NONE))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (callback != null) {
                            callback.onSuccess(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // The base behaviour runs first, then the failure is reported with an
                        // empty message, the same as for an empty URL.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onFailure("");
                        }
                    }
                });
    }

    public static RequestOptions buildOptionsWithSignature(String filename, DiskCacheStrategy strategy) {
        // The URL enters the cache key through MediaStoreSignature with zero date and orientation,
        // so the key varies only with filename.
        return defaultOptions(0)
                .signature(new MediaStoreSignature(filename, 0, 0))
                .diskCacheStrategy(strategy);
    }

    public static RequestOptions buildTransformedOptions(String filename,
                                                         DiskCacheStrategy strategy, int radius, boolean fitCenter) {
        RequestOptions requestOptions = defaultOptions(0)
                .signature(new MediaStoreSignature(filename, 0, 0))
                .diskCacheStrategy(strategy);
        // true returns CenterCrop plus RoundedCorners, false returns FitCenter plus
        // RoundedCorners; the options returned are the ones transform produced.
        if (fitCenter) {
            return requestOptions.transform(new CenterCrop(), new RoundedCorners(radius));
        }
        return requestOptions.transform(new FitCenter(), new RoundedCorners(radius));
    }

    public static RequestOptions buildOptionsWithPlaceholder(String filename, int holder, DiskCacheStrategy strategy) {
        // holder is used for both the loading placeholder and the error image.
        return defaultOptions(0).signature(new MediaStoreSignature(filename, 0, 0))
                .placeholder(holder)
                .error(holder)
                .diskCacheStrategy(strategy);
    }

    @Override
    public void loadImage(ImageView view, String imgUrl, String label, int resId) {
        // Builds the no-animation, fixed-quality options inline with AUTOMATIC disk caching and
        // delegates to loadInto, so start-up exceptions are logged the same way.
        loadInto(view, imgUrl, new RequestOptions()
                .dontAnimate()
                .encodeQuality(QUALITY_PERCENTAGE)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC));
    }

    @Override
    public void loadToHolder(ImageViewHolder holder, String imgUrl) {
        // placeholderResId is read at call time. The load stays a Drawable (no asBitmap) and goes
        // into a HolderTarget wrapping the holder. There is no try/catch here, so exceptions
        // raised while starting the request reach the caller.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(placeholderResId);
        Glide.with(holder.getView().getContext())
                .load(imgUrl)
                .apply(requestOptions)
                .into(new HolderTarget(holder));
    }
}
