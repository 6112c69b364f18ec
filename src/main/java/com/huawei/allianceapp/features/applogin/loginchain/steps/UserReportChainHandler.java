/*
 * Login step that, outside overseas regions, reports the login to a gateway service on a
 * background thread and passes on at once. The report's outcome is only logged: exceptions are
 * caught, a missing resultCode logs as -1, and nothing flows back into the chain.
 */
package com.huawei.allianceapp.features.applogin.loginchain.steps;

import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.countryconfig.CountryConfig;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.alliance.oauth.Callback;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.features.applogin.loginchain.LoginChainHandler;
import com.huawei.allianceapp.handlers.OpenGwHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserReportChainHandler extends LoginChainHandler {
    public static final String TAG = "UserReportChainHandler";

    @Override
    public void start(Callback callback) {
        this.callback = callback;
        doUserLoginReport();
        // The step proceeds without waiting for the report, and also when the report was skipped.
        proceed();
    }

    public static void reportUserLogin(Map bodyParam) {
        JSONObject res = null;
        try {
            res = OpenGwHandler.callGatewayWithMap(AllianceApplication.getInstance().getApplicationContext(),
                "OpenCommon.DelegateTm.OpenUP_Server4User_addNotRealName", bodyParam);
        } catch (JSONException | AllianceAppException e) {
            // A failed call is logged and dropped, so it never fails the login.
            AlianceAppLog.logDebug(TAG, "userLoginReport callFacadeServerAPI exception");
            return;
        }
        if (res != null) {
            AlianceAppLog.logError(TAG, "userLoginReport resultCode:" + res.optInt("resultCode", -1));
        } else {
            AlianceAppLog.logDebug(TAG, "userLoginReport rsp null");
        }
    }

    public final void doUserLoginReport() {
        if (CountryConfig.getInstance().isOverseas()) {
            AlianceAppLog.logError(TAG, "skip doUserLoginReport");
            return;
        }

        // The body is a map whose "req" entry holds a single fixed loginChannel value.
        Map loginInfo = new HashMap(1);
        loginInfo.put("loginChannel", "89000037");
        Map bodyParam = new HashMap(1);
        bodyParam.put("req", loginInfo);
        AsyncExec.execute(() -> reportUserLogin(bodyParam));
    }
}
