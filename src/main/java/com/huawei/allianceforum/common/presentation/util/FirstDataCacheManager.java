/*
 * Caches lists as JSON files in internal storage, keyed by app version, install update time and,
 * optionally, the logged-in account. Saving wraps the Gson-serialized data in a CacheRecord
 * holding a timestamp and a time-to-live, and writes that record as JSON. Reading rebuilds the
 * same key, parses the record, drops it once its age reaches the TTL, and deserializes the data
 * into an array that is then copied into a mutable list. Because the version and update time are
 * part of every key, files written before an app update are never found again.
 */
package com.huawei.allianceforum.common.presentation.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.allianceforum.common.data.source.local.file.InternalFileHelper;
import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

/**
 * 首次数据缓存管理器
 */
public class FirstDataCacheManager {
    /**
     * Used to reach package info for the key prefix and to read and write the cache files.
     */
    public final Context context;

    /**
     * Gives the account id that prefixes user-scoped keys.
     */
    public final LoginManager loginManager;

    public FirstDataCacheManager(Context context, LoginManager loginManager) {
        this.context = context;
        this.loginManager = loginManager;
    }

    /**
     * 保存列表数据
     *
     * @param key 关键
     * @param modelList 模型列表
     * @param <T> <T>
     */
    public <T> void saveList(String key, List<T> modelList) {
        // A shared record with a TTL of Long.MAX_VALUE, so in practice it never expires by age.
        saveRecord(key, modelList, CacheOptions.forShared(Long.MAX_VALUE));
    }

    /**
     * 保存记录
     *
     * @param key 关键
     * @param data 数据
     * @param options 选项
     * @param <T> <T>
     */
    public final <T> void saveRecord(String key, T data, CacheOptions options) {
        CacheRecord record = new CacheRecord();
        CacheRecord.setTtlMillis(record, options.maxAgeMillis);
        CacheRecord.setTimestamp(record, System.currentTimeMillis());
        // Data is stored as a JSON string inside the JSON record, so it is serialized twice and
        // must be parsed twice when read back.
        CacheRecord.setData(record, new Gson().toJson(data));
        String cacheKey = buildCacheKey(key, options.userScoped);
        // Writing under an existing key overwrites the earlier record.
        InternalFileHelper.writeCacheFile(context, cacheKey, new Gson().toJson(record));
    }

    /**
     * 构建缓存键
     *
     * @param key 关键
     * @param userScoped 用户范围
     * @return { @link String }
     */
    public final String buildCacheKey(String key, boolean userScoped) {
        if (userScoped) {
            // With no logged-in account, String.format writes "null" in place of the id, so all
            // such users share one prefix.
            key = String.format(Locale.ENGLISH, "%s_%s", loginManager.getAccountId(), key);
        }
        String versionCode = getAppVersion(context);
        String update = getAppLastUpdateTime(context);
        // For example, version 105, update time 123456 and key "feed" give "105_123456_feed". If
        // the update time cannot be read, it is an empty string, giving "105__feed".
        return String.format(Locale.ENGLISH, "%s_%s_%s", versionCode, update, key);
    }

    /**
     * 读取记录
     *
     * @param key 关键
     * @param options 选项
     * @return { @link Optional }<{ @link CacheRecord }>
     */
    public final Optional<CacheRecord> readRecord(String key, CacheOptions options) {
        try {
            String cacheKey = buildCacheKey(key, options.userScoped);
            // A missing file gives empty. The map runs inside the try, so malformed JSON in the
            // file is caught below and also gives empty.
            return InternalFileHelper.readCacheFile(context, cacheKey)
                    .map(data -> parseCacheRecord(data));
        } catch (JsonSyntaxException e) {
            AllianceAppForumLog.logDebug("readCacheRecord JsonSyntaxException");
            return Optional.empty();
        }
    }

    /**
     * 解析缓存记录
     *
     * @param value 值
     * @return { @link CacheRecord }
     */
    public static CacheRecord parseCacheRecord(String value) {
        return new Gson().fromJson(value, CacheRecord.class);
    }

    /**
     * 读取用户列表
     *
     * @param key 关键
     * @param className 类名
     * @return { @link List }<{ @link T }>
     */
    public <T> List<T> readUserList(String key, Class<T[]> className) {
        try {
            // A record is kept only if it is still valid; its data string is parsed into an array,
            // and the fixed-size list from Arrays.asList is copied into a mutable ArrayList. Any
            // failure, including parse errors in the data, gives an empty list instead of an
            // exception.
            return readRecord(key, CacheOptions.forUser(Long.MAX_VALUE)).filter(CacheRecord::isRecordValid)
                    .map(CacheRecord::getData).map(data -> parseArray(className, data))
                    .filter(Objects::nonNull).map(ArrayList::new).orElseGet(ArrayList::new);
        } catch (Throwable error) {
            return new ArrayList<>();
        }
    }

    /**
     * 解析数组
     *
     * @param className 类名
     * @param json json
     * @return { @link List }<{ @link T }>
     */
    public static <T> List<T> parseArray(Class<T[]> className, String json) {
        // className must be an array type such as Item[].class, since Gson builds an array that
        // Arrays.asList then wraps.
        return Arrays.asList(new Gson().fromJson(json, className));
    }

    /**
     * 读列表
     *
     * @param key 关键
     * @param className 类名
     * @return { @link List }<{ @link T }>
     */
    public <T> List<T> readList(String key, Class<T[]> className) {
        try {
            // Same pipeline as readUserList, but with a shared key that has no account prefix.
            return readRecord(key, CacheOptions.forShared(Long.MAX_VALUE)).filter(
                    CacheRecord::isRecordValid)
                    .map(CacheRecord::getData)
                    .map(data -> parseArray(className, data))
                    .filter(Objects::nonNull)
                    .map(ArrayList::new)
                    .orElseGet(ArrayList::new);
        } catch (Throwable error) {
            return new ArrayList<>();
        }
    }

    /**
     * 保存用户列表
     *
     * @param key 关键
     * @param modelList 模型列表
     */
    public <T> void saveUserList(String key, List<T> modelList) {
        // The key carries the current account id, so the list can be read back only while the same
        // account is logged in.
        saveRecord(key, modelList, CacheOptions.forUser(Long.MAX_VALUE));
    }

    /**
     * 获取系统更新时间
     *
     * @param context 上下文
     * @return 更新时间
     */
    public static String getAppLastUpdateTime(Context context) {
        String lastUpdateTime = "";
        try {
            // lastUpdateTime is in epoch milliseconds; it changes whenever the app is reinstalled
            // or updated.
            long updatetime = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS).lastUpdateTime;
            AllianceAppForumLog.logInfo("apk lastUpdateTime: %s", String.valueOf(updatetime));
            lastUpdateTime = String.valueOf(updatetime);
        } catch (PackageManager.NameNotFoundException e) {
            // ignore exception when name not found
        }
        return lastUpdateTime;
    }

    public static Optional<PackageInfo> findPackageInfo(@NonNull Context context) {
        try {
            // Runtime errors from the package manager are caught as well, so callers only ever see
            // an empty Optional.
            return Optional.ofNullable(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return Optional.empty();
        }
    }

    @NonNull
    public static String getAppVersion(@NonNull Context context) {
        // If package info cannot be read, a fresh random UUID is used. Keys then differ on every
        // call, and nothing saved can be read back.
        return findPackageInfo(context).filter(Objects::nonNull)
                .map(FirstDataCacheManager::getVersionCode)
                .orElseGet(FirstDataCacheManager::generateUuid);
    }

    public static String getVersionCode(PackageInfo packageInfo) {
        // From API 28, the long version code is used; older releases read the int versionCode
        // field.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? String.valueOf(
                packageInfo.getLongVersionCode()) : String.valueOf(packageInfo.versionCode);
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * The JSON shape written to each cache file: TTL and save time in milliseconds, plus the data
     * as a JSON string.
     */
    public static class CacheRecord {
        public long ttlMillis;

        public long timestamp;

        public String data;

        /**
         * The setters are static, take the record as their first argument and return the value
         * they set.
         */
        public static long setTtlMillis(CacheRecord record, long ttlMillis) {
            record.ttlMillis = ttlMillis;
            return ttlMillis;
        }

        public static long setTimestamp(CacheRecord record, long timestamp) {
            record.timestamp = timestamp;
            return timestamp;
        }

        public static String getData(CacheRecord record) {
            return record.data;
        }

        public static String setData(CacheRecord record, String data) {
            record.data = data;
            return data;
        }

        public static boolean isRecordValid(CacheRecord record) {
            return record.isValid();
        }

        public final boolean isValid() {
            // Age is measured by the wall clock, so a record is valid while now minus timestamp is
            // below ttlMillis. For example, with a TTL of 60000 and a save 30000 ms ago, the
            // record is valid. A TTL of 0 is never valid, and a timestamp in the future gives a
            // negative age, which counts as valid.
            return System.currentTimeMillis() - timestamp < ttlMillis;
        }

        /**
         * Outside this class, records come only from saveRecord here or from Gson in
         * parseCacheRecord.
         */
        private CacheRecord() {
        }
    }

    /**
     * Carries the TTL given to a new record and whether its key is prefixed with the account id.
     */
    public static class CacheOptions {
        public long maxAgeMillis;

        public boolean userScoped;

        public CacheOptions(long maxAgeMillis, boolean userScoped) {
            this.maxAgeMillis = maxAgeMillis;
            this.userScoped = userScoped;
        }

        public static CacheOptions forUser(long maxAgeMillis) {
            return new CacheOptions(maxAgeMillis, true);
        }

        public static CacheOptions forShared(long maxAgeMillis) {
            return new CacheOptions(maxAgeMillis, false);
        }
    }
}
