/*
 * Wraps the AGConnect remote configuration instance so that defaults come from
 * R.xml.remote_config. When the country code is "cn", fetched values are layered on top:
 * reloadConfig fetches them remotely, while loadLocalConfig uses the last fetched set. For any
 * other country code, everything applied earlier is cleared and only the defaults remain. The
 * country code is read on each call, so calling either method again after it changes switches the
 * behaviour. Values are read as strings, and getH5LinkUrl treats one of them as a JSON object of
 * key-to-URL pairs.
 */
package com.huawei.allianceapp.business.common.growth;

import android.content.Context;

import com.huawei.agconnect.remoteconfig.AGConnectConfig;
import com.huawei.agconnect.remoteconfig.ConfigValues;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.countryconfig.CountryConfig;
import com.huawei.alliance.business.common.R;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigManager {
    private static final String TAG = "RemoteConfigManager";

    /**
     * singleton holder
     */
    public static class InstanceHolder {
        public static final RemoteConfigManager INSTANCE = new RemoteConfigManager();
    }

    private RemoteConfigManager() {
        // Constructor
    }

    public static RemoteConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * runtime load remote config
     *  cn : apply defaults and fetch from remote
     *  others : clearAll() and apply defaults
     */
    public void reloadConfig() {
        String country = CountryConfig.getInstance().getCountryCode();
        AlianceAppLog.logError(TAG, "RemoteConfig reload: " + country);
        if ("cn".equals(country)) {
            // Defaults are applied before the asynchronous fetch so that values are readable while
            // it runs. If the fetch fails, the defaults and anything applied earlier stay in place
            // and the failure is only logged.
            getConfig().applyDefault(R.xml.remote_config);
            getConfig().fetch()
                .addOnSuccessListener(this::applyConfigValues)
                .addOnFailureListener(RemoteConfigManager::onFetchFailed);
        } else {
            // Clearing first drops values applied earlier under "cn", so after a country change
            // only the defaults are left.
            getConfig().clearAll();
            getConfig().applyDefault(R.xml.remote_config);
        }
    }

    /**
     * load local config
     *  cn : apply defaults and the last fetched values
     *  others : clearAll() and apply defaults
     */
    public void loadLocalConfig() {
        String country = CountryConfig.getInstance().getCountryCode();
        AlianceAppLog.logError(TAG, "RemoteConfig loadLocal: " + country);
        if ("cn".equals(country)) {
            getConfig().applyDefault(R.xml.remote_config);
            // loadLastFetched gives the values from an earlier successful fetch without any
            // network call, and apply layers them over the defaults set just above.
            getConfig().apply(getConfig().loadLastFetched());
        } else {
            getConfig().clearAll();
            getConfig().applyDefault(R.xml.remote_config);
        }
    }

    /**
     * Asks AGConnectConfig for its instance on every call; nothing is cached here.
     */
    public final AGConnectConfig getConfig() {
        return AGConnectConfig.getInstance();
    }

    /**
     * Runs as the fetch success listener; fetched values have no effect until they are applied
     * here.
     */
    private void applyConfigValues(ConfigValues configValues) {
        getConfig().apply(configValues);
        AlianceAppLog.logError(TAG, "RemoteConfig fetch and apply ok");
    }

    public static void onFetchFailed(Exception e) {
        AlianceAppLog.logDebug(TAG, "RemoteConfig fetch failed: " + e.getMessage());
    }

    /**
     * get value as string
     * @param key key
     * @return string value
     */
    public String getConfigValue(String key) {
        return getConfig().getValueAsString(key);
    }

    /**
     * get h5 url with key from json
     * @param key key string
     * @return h5 url
     */
    public String getH5LinkUrl(Context context, String key) {
        // Returns "" when the config value isn't valid JSON or lacks the key. For example, with
        // the value {"a":"x"} and key "b", getString throws JSONException and the result stays "".
        String linkUrl = "";
        String urlJson = getConfigValue("agc_app_h5_link_url");
        try {
            JSONObject jsonUrl = new JSONObject(urlJson);
            linkUrl = jsonUrl.getString(key);
        } catch (JSONException e) {
            AlianceAppLog.logVerbose(TAG, "get path from local failed. key " + key);
        }
        return linkUrl;
    }
}
