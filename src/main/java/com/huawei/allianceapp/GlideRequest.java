/*
 * Gives a Glide RequestBuilder a self-typed API. Every override except getDownloadOnlyRequest
 * calls the matching superclass method and casts the result back to GlideRequest. That way a chain
 * such as load(url).placeholder(id).centerCrop() keeps this type at each step, with no cast at the
 * call site. getDownloadOnlyRequest instead builds a new File-typed request from this one.
 * Builders start either from a Glide instance, RequestManager, target class and Context, or as a
 * copy of another builder's state for a new transcode class.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Copies the other builder's state into a new builder for transcodeClass.
     * getDownloadOnlyRequest relies on this to turn the current request into a File request.
     */
    public GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Each load overload sets the model the request fetches. The cast only narrows the inherited
     * return type and adds no work.
     */
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (GlideRequest) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest) super.load(file);
    }

    /**
     * The annotations allow both drawable and raw resource ids.
     */
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest) super.load(resourceId);
    }

    /**
     * Catch-all overload. Java picks the more specific overloads here at compile time for Bitmap,
     * String, Uri and the other listed types, so this one runs only for other static types.
     */
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        return (GlideRequest) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        return (GlideRequest) super.load(string);
    }

    @Deprecated
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return (GlideRequest) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        return (GlideRequest) super.load(model);
    }

    @NonNull
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> lock() {
        return (GlideRequest) super.lock();
    }

    /**
     * With true, the request fails instead of fetching from the source when the resource is not
     * already cached.
     */
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideRequest) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * The optional variants apply their transformation only to resource types that have a matching
     * one, and skip the others instead of failing. centerCrop and the related methods below are
     * the required forms.
     */
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest) super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest) super.optionalTransform(transformation);
    }

    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> cls, @NonNull Transformation<Y> transformation) {
        return (GlideRequest) super.optionalTransform(cls, transformation);
    }

    /**
     * A single size sets both dimensions, so override(300) asks for a 300 by 300 target, the same
     * as override(300, 300).
     */
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> override(int width) {
        return (GlideRequest) super.override(width);
    }

    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest) super.override(width, height);
    }

    /**
     * Shown while the load is in progress: the int form takes a drawable resource id, the other a
     * Drawable instance.
     */
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (GlideRequest) super.placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (GlideRequest) super.placeholder(drawable);
    }

    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest) super.priority(priority);
    }

    /**
     * Stores a typed value under the given Option key, for decoders and encoders that read that
     * option.
     */
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y y) {
        return (GlideRequest) super.set(option, y);
    }

    /**
     * The key becomes part of the cache key, so changing it makes the same model count as a
     * different cache entry.
     */
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
        return (GlideRequest) super.signature(signature);
    }

    /**
     * Scales the target size by a factor between 0 and 1. For example, 0.5 on a 400 by 200 target
     * loads at 200 by 100.
     */
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0d, to = 1.0d) float sizeMultiplier) {
        return (GlideRequest) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * With true, the memory cache is neither read nor written for this request, while disk caching
     * follows diskCacheStrategy.
     */
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequest) super.skipMemoryCache(skipMemoryCache);
    }

    /**
     * Appends to any listeners already set, whereas listener() below replaces them with the single
     * one given.
     */
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> listener) {
        return (GlideRequest) super.addListener(listener);
    }

    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (GlideRequest) super.theme(theme);
    }

    /**
     * Merges the given options into this builder's. Values set in requestOptions take over
     * matching ones already present.
     */
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        return (GlideRequest) super.apply(requestOptions);
    }

    @Deprecated
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        return (GlideRequest) super.thumbnail(sizeMultiplier);
    }

    /**
     * After this call, changing options on a locked builder works on a copy instead of failing.
     */
    @NonNull
    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public GlideRequest<TranscodeType> autoClone() {
        return (GlideRequest) super.autoClone();
    }

    /**
     * Runs the given request alongside the main one as a preview, shown until the main result
     * arrives.
     */
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequest) super.thumbnail(thumbnailRequest);
    }

    /**
     * Required form: the transformation is marked as needed, so a resource type it cannot handle
     * fails the load rather than being skipped.
     */
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest) super.centerCrop();
    }

    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> thumbnails) {
        return (GlideRequest) super.thumbnail(thumbnails);
    }

    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest) super.centerInside();
    }

    @SafeVarargs
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnails) {
        return (GlideRequest) super.thumbnail(thumbnails);
    }

    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest) super.circleCrop();
    }

    /**
     * The annotation rules out negative timeouts.
     */
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> timeout(@IntRange(from = 0) int timeout) {
        return (GlideRequest) super.timeout(timeout);
    }

    /**
     * Returns a separate builder, so options changed on the copy leave this one as it was. Reusing
     * a base request this way avoids sharing changes.
     */
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest) super.clone();
    }

    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest) super.transform(transformation);
    }

    /**
     * Sets the resource class to decode into, which can differ from TranscodeType.
     */
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> cls) {
        return (GlideRequest) super.decode(cls);
    }

    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> cls, @NonNull Transformation<Y> transformation) {
        return (GlideRequest) super.transform(cls, transformation);
    }

    /**
     * Keeps decoded bitmaps out of the hardware config, for code that must read or change their
     * pixels.
     */
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        return (GlideRequest) super.disallowHardwareConfig();
    }

    /**
     * Combines several transformations and applies them in the order given. For example, a crop
     * followed by a rounding gives a cropped image with rounded corners.
     */
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest) super.transform(transformations);
    }

    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequest) super.diskCacheStrategy(strategy);
    }

    /**
     * Deprecated twin of the varargs transform above, with the same delegation.
     */
    @Deprecated
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest) super.transforms(transformations);
    }

    /**
     * Shows the resource without the transition animation.
     */
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest) super.dontAnimate();
    }

    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> options) {
        return (GlideRequest) super.transition(options);
    }

    /**
     * Removes all transformations, including defaults that could otherwise be added for the
     * target's scale type.
     */
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public GlideRequest<TranscodeType> dontTransform() {
        return (GlideRequest) super.dontTransform();
    }

    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public GlideRequest<TranscodeType> useAnimationPool(boolean useAnimationPool) {
        return (GlideRequest) super.useAnimationPool(useAnimationPool);
    }

    /**
     * Picks how the source is scaled down during decoding before any transformation runs.
     */
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest) super.downsample(strategy);
    }

    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequest) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequest) super.encodeFormat(format);
    }

    /**
     * Compression quality from 0 to 100, used when bitmaps are encoded for the disk cache.
     */
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public GlideRequest<TranscodeType> encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        return (GlideRequest) super.encodeQuality(quality);
    }

    /**
     * The error overloads give what appears when the load fails: a drawable resource, a Drawable,
     * a whole fallback request, or a request for the given model.
     */
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        return (GlideRequest) super.error(resourceId);
    }

    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
        return (GlideRequest) super.error(drawable);
    }

    @NonNull
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> builder) {
        return (GlideRequest) super.error(builder);
    }

    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> error(Object resourceId) {
        return (GlideRequest) super.error(resourceId);
    }

    /**
     * Shown when the model is null, as distinct from error, which covers a load that was attempted
     * and failed.
     */
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public GlideRequest<TranscodeType> fallback(@DrawableRes int fallbackId) {
        return (GlideRequest) super.fallback(fallbackId);
    }

    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable fallbackDrawable) {
        return (GlideRequest) super.fallback(fallbackDrawable);
    }

    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest) super.fitCenter();
    }

    /**
     * Chooses the bitmap decode format, trading memory per pixel against colour depth.
     */
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        return (GlideRequest) super.format(format);
    }

    /**
     * Picks the video frame at this time in microseconds. For example, 2000000 selects the frame
     * at two seconds.
     */
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder, com.bumptech.glide.request.BaseRequestOptions
    public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long frameTimeMicros) {
        return (GlideRequest) super.frame(frameTimeMicros);
    }

    /**
     * Builds a new File-typed builder from this one's state and applies the download-only options,
     * so the result is a cached file rather than a decoded image.
     */
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<File> getDownloadOnlyRequest() {
        return new GlideRequest<>(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Replaces any listeners set earlier with this single one; a null argument leaves none.
     */
    @NonNull
    @CheckResult
    @Override // com.bumptech.glide.RequestBuilder
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest) super.listener(requestListener);
    }

    /**
     * Starts a builder with no model for the given target class, tied to the given Glide instance,
     * RequestManager and Context.
     */
    public GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> cls, @NonNull Context context) {
        super(glide, requestManager, cls, context);
    }
}
