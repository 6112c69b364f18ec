/*
 * A process-wide singleton that keeps a few device properties, such as a user agent string, in
 * memory and persists them as one JSON string in private SharedPreferences. Reads and writes lock
 * cacheLock and load the stored JSON on first use. Each write saves a copy on a background pool
 * thread, while the in-memory object stays the value that later reads see.
 */
package com.huawei.allianceapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import com.huawei.allianceapp.ThreadPools2;
import com.huawei.allianceapp.JsonUtils;

public class PropertiesCache {
    public static final byte[] instanceLock = new byte[0];

    public static PropertiesCache instance;

    public final byte[] cacheLock = new byte[0];

    public SharedPreferences preferences;

    public CacheData cacheData;

    public PropertiesCache(Context context) {
        preferences = context.getSharedPreferences("alliance_sp_properties_cache", Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's context is used to open the preferences; later calls return the same
     * instance.
     */
    public static PropertiesCache getInstance(Context context) {
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new PropertiesCache(context);
            }

            return instance;
        }
    }

    public String getUserAgent() {
        synchronized (cacheLock) {
            loadCacheData();

            return cacheData.useragent;
        }
    }

    /**
     * Both callers hold cacheLock. A missing or empty stored string, or JSON that JsonUtils turns
     * into null, yields a fresh CacheData with every field null.
     */
    public final void loadCacheData() {
        if (cacheData == null) {
            String jsonText = preferences.getString("cache_data", null);

            CacheData data = (jsonText == null || jsonText.length() <= 0) ? null : JsonUtils.fromJson(jsonText, CacheData.class);
            if (data == null) {
                data = new CacheData();
            }

            cacheData = data;
        }
    }

    public final void saveCacheData(CacheData data) {
        if (data == null) {
            return;
        }

        // The copy is taken before the task is queued, so changes made to the shared object after
        // this call do not alter the JSON written for it.
        final CacheData copy = data.clone();
        ThreadPools2.execute(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("cache_data", JsonUtils.toJson(copy));
                editor.apply();
            }
        });
    }

    public void setUserAgent(String ua) {
        synchronized (cacheLock) {
            loadCacheData();

            cacheData.useragent = ua;
            saveCacheData(cacheData);
        }
    }

    @Keep
    public static final class CacheData implements Cloneable {
        @Keep
        public String useragent;

        @Keep
        public String isHuaweiPhone;

        @Keep
        public String emuiVersionName;

        @Keep
        public String magicuiVersionName;

        @Keep
        public String hmsVersion;

        @Keep
        public String uuid;

        @Override
        public CacheData clone() {
            CacheData copy = new CacheData();
            copy.useragent = useragent;
            copy.isHuaweiPhone = isHuaweiPhone;
            copy.emuiVersionName = emuiVersionName;
            copy.magicuiVersionName = magicuiVersionName;
            copy.hmsVersion = hmsVersion;
            copy.uuid = uuid;

            return copy;
        }
    }
}
