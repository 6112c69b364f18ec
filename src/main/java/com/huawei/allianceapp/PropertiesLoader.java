/*
 * Loads Properties files from the app's assets and caches them by file name. getProperties returns
 * a cached entry when present; otherwise it reads the asset, which also stores the result in the
 * cache.
 */
package com.huawei.allianceapp;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;
import java.util.Properties;
import java.util.WeakHashMap;

/**
 * 资源配置文件
 *
 */
public class PropertiesLoader {
    public static final PropertiesLoader instance = new PropertiesLoader();

    /**
     * WeakHashMap holds keys weakly, so an entry can vanish once its file-name string is no longer
     * strongly referenced, and the file is then read again.
     */
    public WeakHashMap<String, Properties> cache = new WeakHashMap<>();

    /**
     * 获取资源按文件实例
     *
     * @return PropertiesLoader
     */
    public static PropertiesLoader getInstance() {
        return instance;
    }

    public final Properties readPropertiesFile(Context context, String filename) {
        Properties props = new Properties();
        try (InputStream inputStream = context.getAssets().open(filename)) {
            props.load(inputStream);
        } catch (IOException e) {
            FormatLogger.logFormat("load properties file failure. error: %s", e.getClass().getSimpleName());
        }

        cache.put(filename, props);
        return props;
    }

    public final Properties openProperties(Context context, String name) {
        return readPropertiesFile(context, name);
    }

    /**
     * 获取配置文件
     *
     * @param context 上下文
     * @param filename 文件名称
     * @return Properties
     */
    public Properties getProperties(Context context, String filename) {
        return Optional
                .ofNullable(cache.get(filename))
                .orElseGet(() -> openProperties(context, filename));
    }
}
