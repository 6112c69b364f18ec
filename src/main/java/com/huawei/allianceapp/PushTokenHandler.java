/*
 * Registers or removes the device push token on the server for the signed-in account. Both public
 * actions go through callApi, which reads the stored token and session credentials on the calling
 * thread. callApi then sends the request from a pooled thread via postPushToken. Server results
 * are only logged, so callers learn no outcome.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.beans.http.PushTokenReq;
import com.huawei.allianceapp.beans.http.PushTokenRsp;
import com.huawei.allianceapp.handlers.OpenGwHandler;

import org.json.JSONException;

import java.util.Map;

public final class PushTokenHandler {
    private static final String TAG = "PushTokenHandler";

    /**
     * Deletes the push token on the server and the locally stored push data.
     *
     * @param context application/activity context
     */
    public static void deletePushToken(Context context) {
        AppLog.logInfo(TAG, "deletePushToken");
        PushUtil.getInstance().setPushEnabled(false);
        // This must run before clearPushToken: callApi reads the token synchronously, so the
        // background request still has it after the local copy is cleared.
        callApi(context, "OpenCommon.DelegateTm.OpenMessage_Server4User_deletePushToken");
        AccountManager2.clearPushToken(context);
        PushUtil.getInstance().deleteTokenAsync(context);
    }

    public static void callApi(Context context, String methodName) {
        String pushToken = AccountManager2.getPushToken(context);
        // Without a stored token there is nothing to register or delete, so no request is sent.
        if (TextUtils.isEmpty(pushToken)) {
            AppLog.logInfo(TAG, "callApi PushToken is null, return");
            return;
        }
        // Credentials are captured now, so a later change to the session does not affect the
        // queued request.
        String authInfo = AccountManager2.getUserSession().getCookie().getAuthInfo();
        String csrfToken = AccountManager2.getUserSession().getCookie().getCsrfToken();
        ThreadPools2.execute(() -> invokeApi(pushToken, authInfo, csrfToken, methodName, context));
    }

    public static void invokeApi(String pushToken, String authInfo, String csrfToken, String methodName, Context context) {
        postPushToken(pushToken, authInfo, csrfToken, methodName, context);
    }

    public static void postPushToken(String pushToken, String authInfo, String csrfToken, String methodName, Context context) {
        TeamBean selectTeam = AccountUtils.getCurSelectTeam(context);
        Map<String, Object> param = new ArrayMap<>(1);
        PushTokenReq req = new PushTokenReq();
        // The user ID is set only when a selected team exists, its id has text, and the team is
        // not owned by the user. Otherwise the server receives just the token.
        if (selectTeam != null && StringUtils3.hasText(selectTeam.getId()) &&
                AccountUtils.isTeamNotOwnedByUser(context)) {
            req.setUserID(selectTeam.getId());
        }
        req.setPushToken(pushToken);
        // The request body is a JSON object with one key, "req", that holds the token request.
        param.put("req", req);
        try {
            PushTokenRsp rsp = OpenGwHandler.requestApi(authInfo, methodName, JsonUtils.toJson(param), csrfToken,
                    PushTokenRsp.class, context);
            AppLog.logInfo(TAG, "rsp.getErrorCode() = " + rsp.getErrorCode());
            AppLog.logInfo(TAG, "rsp.getRetCode() = " + rsp.getRetCode());
        } catch (JSONException e) {
            AppLog.logDebug(TAG, "Json exception");
        } catch (AllianceAppException e) {
            AppLog.logDebug(TAG, "AllianceAppException");
        }
    }

    /**
     * this method will push local token to server.
     *
     * @param context application/activity context.
     */
    public static void savePushToken(Context context) {
        AppLog.logInfo(TAG, "savePushToken");
        callApi(context, "OpenCommon.DelegateTm.OpenMessage_Server4User_savePushToken");
    }
}
