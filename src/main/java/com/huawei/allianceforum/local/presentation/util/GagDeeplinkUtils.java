/*
 * Opens a complaint page in a separate app through a deep link that carries the given JSON. The
 * JSON has to parse as an object with both sceneId and subSceneId keys; otherwise nothing is
 * launched.
 */
package com.huawei.allianceforum.local.presentation.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.allianceapp.ha.ReportHelper;
import com.huawei.allianceapp.ha.constant.TagType;
import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class GagDeeplinkUtils {
    public static void openGagDeeplink(Context context, String json) {
        // The click event is reported before any check, so a null context or invalid JSON still
        // counts as a click.
        ReportHelper.getInstance().onEventData("complain.click", TagType.OTHER);
        if (context == null || !isValidComplainJson(json)) {
            return;
        }
        try {
            // The JSON is URL-encoded as UTF-8 so that quotes and braces survive as a single
            // query-parameter value.
            String deeplinkBuilder =
                "hwallianceapp://gagweb?complainAddInfoJson=" + URLEncoder.encode(json, "UTF-8");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkBuilder));
            // Setting the package limits the intent to one app instead of any handler of the
            // scheme.
            intent.setPackage("com.huawei.allianceapp");
            IntentUtils.safeStartActivity(context, intent);
        } catch (UnsupportedEncodingException ex) {
            AllianceAppForumLog.logError("GagDeeplinkUtils jumpDeeplinkGag UnsupportedEncodingException");
        }
    }

    public static boolean isValidComplainJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject complainJson = new JSONObject(json);
                // JSONObject.get throws JSONException for a missing key, so these logs also act as
                // checks: {"sceneId":1} fails because subSceneId is absent.
                AllianceAppForumLog.logFormatted("complainAddInfo sceneId: %s", complainJson.get("sceneId"));
                AllianceAppForumLog.logFormatted("complainAddInfo subSceneId: %s", complainJson.get("subSceneId"));
            } catch (JSONException ex) {
                AllianceAppForumLog.logWtf("complainAddInfo is not json");
                return false;
            }
            return true;
        }
        return false;
    }
}
