/*
 * Registers or removes the device's push token on the server. savePushToken and deletePushToken
 * each pass an API name to callPushTokenApi. That method reads the stored token, stops if it is
 * empty, takes the auth and CSRF values from the login cookie and moves the rest to a network
 * thread. There sendPushToken wraps the token in a body keyed "req", adding the team id when the
 * user is working in another team. It sends the body through OpenGwHandler and only logs the
 * result codes; JSON and AllianceAppException failures are logged and dropped.
 */
package com.huawei.allianceapp.handlers;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.JsonUtil;
import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.beans.http.PushTokenReq;
import com.huawei.allianceapp.beans.http.PushTokenRsp;
import com.huawei.allianceapp.push.PushUtil;

import org.json.JSONException;

/**
 * 推送的token管理类
 */
public final class PushTokenHandler {

    /**
     * 保存token
     *
     * @param context
     *            上下文
     */
    public static void savePushToken(Context context) {
        AlianceAppLog.logError("PushTokenHandler", "savePushToken");
        callPushTokenApi(context, "OpenCommon.DelegateTm.OpenMessage_Server4User_savePushToken");
    }

    /**
     * 删除token
     *
     * @param context
     *            上下文
     */
    public static void deletePushToken(Context context) {
        AlianceAppLog.logError("PushTokenHandler", "deletePushToken");
        PushUtil.getInstance().setPushEnabled(false);
        // Order matters here: callPushTokenApi reads the stored token synchronously, so it must
        // run before clearPushToken; with the two swapped the token would already be empty and no
        // delete request would be sent.
        callPushTokenApi(context, "OpenCommon.DelegateTm.OpenMessage_Server4User_deletePushToken");
        UserAuthManager.clearPushToken(context);
        PushUtil.getInstance().deleteTokenAsync(context);
    }

    /**
     * 调用接口上报或删除Token
     *
     * @param context
     *            上下文
     */
    public static void callPushTokenApi(Context context, String uri) {
        String token = UserAuthManager.getPushToken(context);
        if (TextUtils.isEmpty(token)) {
            AlianceAppLog.logError("PushTokenHandler", "callApi PushToken is null, return");
            return;
        }

        // Both cookie values are read on the calling thread and captured, so the later request
        // carries the login state as it was at call time.
        final String authInfo = UserAuthManager.getLoginInfo().getCookie().getAuthInfo();
        final String csrfToken = UserAuthManager.getLoginInfo().getCookie().getCsrfToken();
        AsyncExec.executeNetwork(() -> runPushTokenRequest(token, authInfo, csrfToken, uri, context));
    }

    public static void runPushTokenRequest(String token, String authInfo, String csrfToken,
                                           String uri, Context context) {
        sendPushToken(token, authInfo, csrfToken, uri, context);
    }

    public static void sendPushToken(String token, String authInfo, String csrfToken,
                                     String uri, Context context) {
        TeamBean teamBean = TeamInfoHandler.getCurrentTeam(context);
        ArrayMap<String, PushTokenReq> params = new ArrayMap<>(1);
        PushTokenReq pushTokenReq = new PushTokenReq();
        // userID is filled only when a current team with a non-empty id exists and isOtherTeamUser
        // reports it differs from the logged-in user; otherwise the request carries the token
        // alone.
        if (teamBean != null && StringUtils.isNotNullText(teamBean.getId())
                && TeamInfoHandler.isOtherTeamUser(context)) {
            pushTokenReq.setUserID(teamBean.getId());
        }
        pushTokenReq.setPushToken(token);
        params.put("req", pushTokenReq);
        try {
            PushTokenRsp rsp = OpenGwHandler.requestApi(authInfo, uri,
                    JsonUtil.toJson(params), csrfToken, PushTokenRsp.class, context);
            AlianceAppLog.logError("PushTokenHandler", "rsp.getErrorCode() = " + rsp.getErrorCode());
            AlianceAppLog.logError("PushTokenHandler", "rsp.getRetCode() = " + rsp.getRetCode());
        } catch (JSONException e) {
            AlianceAppLog.logDebug("PushTokenHandler", "Json exception");
        } catch (AllianceAppException e) {
            AlianceAppLog.logDebug("PushTokenHandler", "AllianceAppException");
        }
    }

}
