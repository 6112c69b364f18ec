/*
 * Configures the app-wide Glide instance. Images decode to ARGB_8888 and are cached on disk up to
 * 500 MiB in the directory from GlideCacheDirectoryGetter. They are also held in an in-memory
 * cache of one eighth of the maximum heap and a 4 MiB bitmap pool. GlideUrl loads are fetched
 * through a NetworkKit HttpClient instead of Glide's default network loader.
 */
package com.huawei.allianceapp;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.hms.framework.network.integration.NetworkKitUrlLoader;
import com.huawei.hms.network.httpclient.HttpClient;

import java.io.InputStream;

@GlideModule
public final class AllianceGlideModule extends AppGlideModule {
    private static final String LOG_TAG = "AllianceGlideModule";

    /**
     * 500 MiB: 500 × 1024 × 1024 = 524288000 bytes.
     */
    private static final long DISK_CACHE_SIZE = 524288000L;
    /**
     * Timeouts are in milliseconds: 15 s to connect and 60 s to read.
     */
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 60000;
    private static final int RETRY_TIMES = 3;
    /**
     * Divisor of Runtime.maxMemory() for the memory cache size.
     */
    private static final int MEMORY_SIZE = 8;
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        Logger.logInfo(LOG_TAG, "applyOptions");
        RequestOptions options = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888);
        builder.setDefaultRequestOptions(options);
        GlideCacheDirectoryGetter factory = new GlideCacheDirectoryGetter();
        // The directory must be prepared before the factory is passed on, because
        // DiskLruCacheFactory asks it for the directory when the disk cache is built.
        factory.initCacheDir(context);
        builder.setDiskCache(new DiskLruCacheFactory(factory, DISK_CACHE_SIZE));
        // For example, a 256 MiB maximum heap gives 256 / 8 = 32 MiB of cached resources.
        builder.setMemoryCache(new LruResourceCache(Math.round((float) Runtime.getRuntime().maxMemory() / MEMORY_SIZE)));
        builder.setBitmapPool(new LruBitmapPool(4194304L));
    }
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Logger.logInfo(LOG_TAG, "applyOptions");
        HttpClient.Builder requestService = new HttpClient.Builder().retryTimeOnConnectionFailure(RETRY_TIMES)
            .connectTimeout(CONNECT_TIMEOUT)
            .readTimeout(READ_TIMEOUT);
        // Applies the app's SSL and hostname-verifier settings to the builder before build(), so
        // image requests use the same TLS configuration as Retrofit.
        AllianceRetrofit.setSSlAndHostNameVerifier(context, requestService);
        // replace rather than append, so every GlideUrl to InputStream load goes through this
        // client.
        registry.replace(GlideUrl.class, InputStream.class, new NetworkKitUrlLoader.Factory(requestService.build()));
    }
}
