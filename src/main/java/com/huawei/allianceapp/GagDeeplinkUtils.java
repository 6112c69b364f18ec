/*
 * Opens the complaint page through a custom-scheme deep link. jumpDeeplinkGag first reports a
 * click event, then uses isComplainInfoJson to check the input. Only when the context is non-null
 * and that check passes does it URL-encode the JSON into the link's query and start a VIEW intent
 * limited to the app's own package.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.secure.android.common.intent.IntentUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GagDeeplinkUtils
 *
 */

public class GagDeeplinkUtils {
    /**
     * Returns true only for a non-empty string that parses as a JSON object holding both sceneId
     * and subSceneId, because JSONObject.get throws JSONException when a key is absent; null or
     * empty input returns false without parsing.
     */
    public static boolean isComplainInfoJson(String complainInfoJson) {
        boolean result = false;
        if (!TextUtils.isEmpty(complainInfoJson)) {
            try {
                JSONObject jsonObject = new JSONObject(complainInfoJson);
                ForumLogger2.error("complainAddInfo sceneId:" + jsonObject.get("sceneId"));
                ForumLogger2.error("complainAddInfo subSceneId:" + jsonObject.get("subSceneId"));
                result = true;
            } catch (JSONException e) {
                ForumLogger2.fatal("complainAddInfo is not json");
            }
        }
        return result;
    }

    /**
     * Jump deeplink to complaint grape page.
     *
     * @param context          context
     * @param complainInfoJson complainInfoJson
     */
    public static void jumpDeeplinkGag(Context context, String complainInfoJson) {
        // The event is reported before any check, so it is counted even when no page opens.
        ReportHelper.getInstance().onEvent("complain.click", AppPageType.OTHER);
        if (context != null && isComplainInfoJson(complainInfoJson)) {
            try {
                // Encoding keeps characters such as braces, quotes and ampersands in the JSON from
                // breaking the query string of the link.
                String url = "hwallianceapp://gagweb?complainAddInfoJson=" +
                        URLEncoder.encode(complainInfoJson, "UTF-8");
                Intent urlIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                urlIntent.setPackage("com.huawei.allianceapp");
                IntentUtils.safeStartActivity(context, urlIntent);
            } catch (UnsupportedEncodingException e) {
                ForumLogger2.error("GagDeeplinkUtils jumpDeeplinkGag UnsupportedEncodingException");
            }
        }
    }
}
