package com.huawei.allianceapp;

import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.allianceapp.handlers.OpenGwHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login chain step that reports the login to the user profile service in the background (not on
 * the overseas sites) and goes on at once: the report never fails the chain.
 */
public class ProfileSyncStep extends LoginStep {
    private static final String TAG = "ProfileSyncStep";

    @Override
    public void execute(ApiCallback callback) {
        this.callback = callback;
        reportLogin();
        proceed();
    }

    private void reportLogin() {
        if (RegionManager.getInstance().isOverseas()) {
            AppLog.logInfo(TAG, "skip login report");
            return;
        }
        Map<String, Object> loginInfo = new HashMap<>(1);
        loginInfo.put("loginChannel", "89000037");
        Map<String, Object> body = new HashMap<>(1);
        // Request body is {"req": {"loginChannel": "89000037"}}.
        body.put("req", loginInfo);
        ThreadPools2.execute(() -> sendReport(body));
    }

    private static void sendReport(Map<String, Object> body) {
        try {
            JSONObject res = OpenGwHandler.callGatewayWithMap(AllianceApplication.getInstance().getApplicationContext(),
                "OpenCommon.DelegateTm.OpenUP_Server4User_addNotRealName", body);
            AppLog.logInfo(TAG, "login report resultCode:" + (res == null ? -1 : res.optInt("resultCode", -1)));
        } catch (JSONException | AllianceAppException e) {
            AppLog.logDebug(TAG, "login report failed");
        }
    }
}
