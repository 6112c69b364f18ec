/*
 * Reads a Base64-encoded JSON object from the page URI's webSetting query parameter and drops
 * every key found in a fixed set of blocked names. Each remaining entry is then applied to the
 * view's WebView settings by reflection. Each entry maps a WebSettings method name to a value
 * string of the form value^type. A failure to read the parameter is logged and treated as an empty
 * string, so nothing is applied.
 */
package com.huawei.allianceapp;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.huawei.alliance.base.utils.JsonUtil;
import com.huawei.alliance.base.utils.ReflectAPI;
import com.huawei.allianceapp.mvp.presenter.interfaces.IFrameWebViewPresenter;
import com.huawei.openplatform.abl.mvp.BasePresenter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * WebView settings processor
 *
 */
public class WebSettingHandler extends BasePresenter<WebPageView> implements IFrameWebViewPresenter {
    public static final String TAG = "r81";

    /**
     * These keys are removed from the incoming map before any reflection. Matching is exact and
     * case-sensitive, because it relies on HashSet string equality.
     */
    private static final Set<String> BLOCKED_SETTINGS = new HashSet<>(Arrays.asList(
        "setAllowFileAccess", "setAllowFileAccessFromFileURLs", "setAllowUniversalAccessFromFileURLs",
        "setAllowContentAccess", "setJavaScriptEnabled", "setJavaScriptCanOpenWindowsAutomatically",
        "setMixedContentMode", "setSafeBrowsingEnabled", "setSavePassword", "setGeolocationEnabled"));

    public WebSettingHandler(WebPageView pageView) {
        setView(pageView);
    }

    public final void applySettings(Map<String, String> settings) {
        if (settings != null) {
            // The settings object is fetched once, so getView() must already return a view whose
            // WebView exists when this runs.
            WebSettings webSettings = getView().getWebView().getSettings();
            for (Map.Entry<String, String> entry : settings.entrySet()) {
                String getter = entry.getKey();
                String valWithType = entry.getValue();
                if (!TextUtils.isEmpty(valWithType)) {
                    // value and type are separated by a literal '^'
                    String[] parts = valWithType.split("\\^");
                    // For "true^boolean", parts[0] is "true" and parts[1] is "boolean". A value
                    // without '^', or one like "true^" whose trailing empty part split drops,
                    // yields a single part and is skipped. Any parts after the second are ignored.
                    if (parts.length > 1) {
                        String val = parts[0];
                        String type = parts[1];
                        // The map key is used as the method name, and ReflectAPI receives it
                        // together with the type name and the value string.
                        ReflectAPI.invokeMethod(webSettings, getter, type, val);
                    }
                }
            }
        }
    }

    @Override
    public void setPageUri(Uri uri) {
        String webSettings;
        // Uri throws UnsupportedOperationException for non-hierarchical URIs, so that case is
        // logged separately. Both catch paths fall back to an empty string.
        try {
            webSettings = uri.getQueryParameter("webSetting");
        } catch (UnsupportedOperationException e) {
            AppLog.logInfo(TAG, "getQueryParameter UnsupportedOperationException");
            webSettings = "";
        } catch (Exception e) {
            AppLog.logInfo(TAG, "setPageUri exception:" + e.getClass().getSimpleName());
            webSettings = "";
        }
        if (!TextUtils.isEmpty(webSettings)) {
            String rawSetting = StringUtils2.base64Decode(webSettings);
            Map<String, String> settings = JsonUtil.fromJson(rawSetting, HashMap.class, String.class);
            if (settings != null) {
                // Removing through keySet() deletes the matching entries from the map itself, so
                // blocked names never reach applySettings.
                settings.keySet().removeAll(BLOCKED_SETTINGS);
            }
            // A null parse result is passed on too, and applySettings ignores it.
            applySettings(settings);
        }
    }
}
