/*
 * Wraps the AGConnect remote configuration client behind a lazily created singleton. reload picks
 * a route policy from the current region code and initializes AGConnect. It then applies the
 * bundled defaults and starts an asynchronous fetch, whose success applies cached or fetched
 * values. loadLocal applies the defaults without fetching and keeps the cached values only for
 * region cn. getConfigString, getH5Link and isIdentityDocumentsOversea read whatever values were
 * applied last.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.agconnect.AGCRoutePolicy;
import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.AGConnectOptionsBuilder;
import com.huawei.agconnect.remoteconfig.AGConnectConfig;
import com.huawei.agconnect.remoteconfig.ConfigValues;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigManager {
    private static final String TAG = "RemoteConfigManager";

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily
     * and only once, without explicit locking.
     */
    private static class SingletonHolder {
        private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();
    }

    public static RemoteConfigManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private RemoteConfigManager() {
    }

    public String getConfigString(String key) {
        return getConfig().getValueAsString(key);
    }

    public String getH5Link(Context context, String key) {
        // The config value is parsed as one JSON object and key selects a string field from it. A
        // missing field or unparsable JSON throws JSONException, which is logged and leaves the
        // empty result.
        String json = getConfigString("agc_app_h5_link_url");
        String path = "";
        try {
            path = new JSONObject(json).getString(key);
        } catch (JSONException e) {
            AppLog.logVerbose(TAG, "get path from local failed. key " + key);
        }
        return path;
    }

    private AGConnectConfig getConfig() {
        return AGConnectConfig.getInstance();
    }

    /**
     * 预拉取帮助方法
     *
     * @param configValues
     */
    private void applyFetchedValues(ConfigValues configValues) {
        // Values already stored as last fetched take precedence over the configValues passed in;
        // the newly fetched values are applied only when nothing is stored.
        if (getConfig().loadLastFetched() != null) {
            getConfig().apply(getConfig().loadLastFetched());
        } else {
            getConfig().apply(configValues);
        }
        AppLog.logInfo(TAG, "RemoteConfig fetch and apply ok");
    }

    private static void logFetchFailure(Exception e) {
        AppLog.logDebug(TAG, "RemoteConfig fetch failed: " + e.getMessage());
    }

    /**
     * 加载服务器端配置
     *
     * @param context
     */
    public void reload(Context context) {
        AppLog.logInfo(TAG, "RemoteConfig reload: " + RegionManager.getInstance().getRegionCode());
        AGConnectOptionsBuilder builder = new AGConnectOptionsBuilder();
        // The region codes eu, ru and afl select German, Russian and Singapore routing; cn and any
        // other code fall through to the China policy.
        switch (RegionManager.getInstance().getRegionCode()) {
            case "eu":
                builder.setRoutePolicy(AGCRoutePolicy.GERMANY);
                break;
            case "ru":
                builder.setRoutePolicy(AGCRoutePolicy.RUSSIA);
                break;
            case "afl":
                builder.setRoutePolicy(AGCRoutePolicy.SINGAPORE);
                break;
            default:
                builder.setRoutePolicy(AGCRoutePolicy.CHINA);
        }
        // Initializes AGConnect with the route chosen above before any config is applied or
        // fetched.
        AGConnectInstance.initialize(context, builder);
        // 加载默认配置
        getConfig().applyDefault(R.xml.remote_config);
        // 预下载
        getConfig().fetch()
                .addOnSuccessListener(RemoteConfigManager.this::applyFetchedValues)
                .addOnFailureListener(RemoteConfigManager::logFetchFailure);
    }

    /**
     * 加载本地配置
     */
    public void loadLocal() {
        final String code = RegionManager.getInstance().getRegionCode();
        AppLog.logInfo(TAG, "RemoteConfig loadLocal: " + code);
        // 中国大陆地区，加载默认配置并读取缓存
        if ("cn".equals(code)) {
            //  没有缓存获取默认值
            getConfig().applyDefault(R.xml.remote_config);
            //  获取缓存
            ConfigValues last = getConfig().loadLastFetched();
            // A null result means nothing was fetched before, which leaves only the defaults in
            // effect.
            if (last != null) {
                getConfig().apply(last);
            }
        } else {
            // 全球其他地区，清空所有加载默认配置。
            getConfig().clearAll();
            // 加载默认配置
            getConfig().applyDefault(R.xml.remote_config);
        }
    }

    /**
     * 是否开启证件类型境外相关配置
     *
     * @return true-开启，false-关闭
     */
    public boolean isIdentityDocumentsOversea() {
        // Only the exact string true turns this on; a null value or any other text, including
        // TRUE, counts as off.
        return TextUtils.equals(getConfigString("identity_documents_oversea"), "true");
    }
}
