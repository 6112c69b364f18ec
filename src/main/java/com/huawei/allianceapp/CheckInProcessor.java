/*
 * Handles shared requests whose content is a JSON check-in object. validate accepts only objects
 * with exactly two keys, id and signId, both non-empty. startCheckIn asks the account manager to
 * log in and, on success, opens the check-in screen. The constructor links this processor to the
 * next one in the chain.
 */
package com.huawei.allianceapp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.allianceapp.features.activities.personal.CheckInActivity;
import com.huawei.secure.android.common.intent.IntentUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckInProcessor extends BaseProcessor {

    public CheckInProcessor(BaseProcessor processor) {
        setNext(processor);
    }

    @Override
    public boolean validate(ActionRouter.ShareRequestItem info) {
        String str = info.getContent();
        try {
            JSONObject jsonObject = new JSONObject(str);
            boolean isId = !TextUtils.isEmpty(jsonObject.getString("id"));
            boolean isSignId = !TextUtils.isEmpty(jsonObject.getString("signId"));
            // For example, {"id":"a","signId":"b"} passes, while the same object with a third key
            // fails the length check.
            return (jsonObject.length() == 2 && isId)
                    && isSignId;
        } catch (JSONException e) {
            // Content that isn't JSON, or that lacks either key, makes getString or the parser
            // throw and ends up here.
            return false;
        }
    }

    @Override
    public void startCheckIn(Activity activity, ActionRouter.ShareRequestItem item) {
        // The whole content string is passed on, so the extra holds the JSON text rather than the
        // id alone.
        loginAndStart(activity, CheckInActivity.class, item.getContent());
    }

    public final void loginAndStart(Activity activity, Class cls, String id) {
        AccountManager2.getInstance().login(activity, 1, new ApiCallback() {
            @Override
            public void onFailure(int i) {
                // A failed login only logs the failure; no screen is opened.
                AppLog.logVerbose("CheckInProcessor", "login failed");
            }

            @Override
            public void onSuccess() {
                Intent intent = new Intent(activity, cls);
                intent.putExtra("attendActivityId", id);
                intent.setFlags(65536);
                IntentUtils.safeStartActivity(activity, intent);
            }
        });
    }
}
