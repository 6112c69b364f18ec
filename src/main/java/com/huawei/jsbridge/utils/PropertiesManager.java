package com.huawei.jsbridge.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads the JS bridge route tables from the app assets ("MODULE.prop" maps page aliases to
 * activity classes, "MODULE.properties" maps method aliases to "class.method"). Each file is read
 * once; a missing file gives an empty table, so the handler answers "no match".
 */
public final class PropertiesManager {
    private static final PropertiesManager INSTANCE = new PropertiesManager();

    private final Map<String, Properties> cache = new ConcurrentHashMap<>();

    private PropertiesManager() {
    }

    public static PropertiesManager getInstance() {
        return INSTANCE;
    }

    public Properties loadProperties(Context context, String fileName) {
        return cache.computeIfAbsent(fileName, name -> {
            Properties properties = new Properties();
            try (InputStream inputStream = context.getAssets().open(name)) {
                properties.load(inputStream);
            } catch (IOException e) {
                Timber.warn("no route table " + name);
            }
            return properties;
        });
    }
}
