/*
 * Handles scans whose text is a JSON object with exactly two keys, id and signId, both non-empty.
 * matches parses the raw text and treats any parse error or missing key as no match. execute asks
 * for app login and, on success, opens the check-in screen with the whole raw JSON text as its
 * attendActivityId extra. A failed login is only logged.
 */
package com.huawei.allianceapp.hmsscan.processor;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.oauth.Callback;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.features.activities.personal.CheckInActivity;
import com.huawei.allianceapp.hmsscan.HmsScanKitWrapper;
import com.huawei.secure.android.common.intent.IntentUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * judge whether current processor is check in processor or not
 */
public class CheckInProcessor extends AbsScanProcessor {
    public CheckInProcessor(AbsScanProcessor nextProcessor) {
        setNextProcessor(nextProcessor);
    }

    /**
     * judge wheter scan result matches check in activity or not
     *
     * @param scanResultWrapper scan result
     * @return true if matched, otherwise false
     */
    @Override
    public boolean matches(HmsScanKitWrapper.HmsScanResultWrapper scanResultWrapper) {
        String text = scanResultWrapper.getOriginalValue();
        try {
            JSONObject originalJson = new JSONObject(text);
            // getString throws JSONException when a key is absent, and the catch turns that into
            // false. For example, {"id":"7","signId":"a"} matches, while adding a third key fails
            // the length check on the next line.
            boolean hasRequiredField = !TextUtils.isEmpty(originalJson.getString("id")) &&
                    !TextUtils.isEmpty(originalJson.getString("signId"));
            return originalJson.length() == 2 && hasRequiredField;

        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * start check in activity
     *
     * @param activity activity
     * @param scanResultWrapper scan result
     */
    @Override
    public void execute(Activity activity, HmsScanKitWrapper.HmsScanResultWrapper scanResultWrapper) {
        // The full JSON text is passed, not the id field alone.
        startAfterLogin(activity, CheckInActivity.class, scanResultWrapper.getOriginalValue());
    }

    public final void startAfterLogin(Activity activity, Class cls, String attendActivityId) {
        UserAuthManager.getInstance().loginWithApp(activity, 1, new Callback() {
            @Override
            public void onSuccess() {
                // The intent is built only in onSuccess, so a failed login never opens the
                // check-in screen.
                Intent intent = new Intent(activity, cls);
                intent.putExtra("attendActivityId", attendActivityId);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                IntentUtils.safeStartActivity(activity, intent);
            }

            @Override
            public void onFailure(int code) {
                AlianceAppLog.logVerbose("CheckInProcessor", "login failed");
            }
        });
    }
}
