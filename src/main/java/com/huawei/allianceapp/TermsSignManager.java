/*
 * Singleton that queries and submits the user's terms agreements through gateway requests and
 * records the outcome in TermsSpUtil. queryAndSign and querySignState push the work onto
 * ThreadPools2, where a task first runs queryTerms; that saves the signed and update flags from
 * the server list, then a callback either calls signTerms or checkSignStatus. signTerms lets one
 * submission run at a time by setting signing under LOCK, the same lock getInstance uses.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.allianceapp.beans.http.DeveloperQuerySignInfoReq;
import com.huawei.allianceapp.beans.http.DeveloperQuerySignInfoRsp;
import com.huawei.allianceapp.beans.http.DeveloperSignInfoReq;
import com.huawei.allianceapp.beans.http.DeveloperSignInfoRsp;
import com.huawei.allianceapp.beans.metadata.DeveloperQuerySignInfo;
import com.huawei.allianceapp.beans.metadata.QuerySignInfo;
import com.huawei.allianceapp.beans.metadata.SignInfo;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.terms.TermsSpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 国内站条款签署服务
 *
 */
public class TermsSignManager extends SignStatusChecker {

    /**
     * Guards both singleton creation and the check-and-set of signing in signTerms.
     */
    public static final Object LOCK = new Object();

    public static TermsSignManager instance;

    /**
     * 获取对象
     *
     * @return TermsSignManager
     */
    public static TermsSignManager getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new TermsSignManager();
            }
            return instance;
        }
    }

    /**
     * Copies agreement type, country and language from a server record and always marks it agreed,
     * whatever the record's own agree value.
     */
    public static SignInfo toSignInfo(DeveloperQuerySignInfo serverSign) {
        SignInfo signInfo = new SignInfo();
        signInfo.setAgrType(serverSign.getAgrType());
        signInfo.setCountry(serverSign.getCountry());
        signInfo.setLanguage(serverSign.getLanguage());
        signInfo.setAgree(true);
        return signInfo;
    }

    /**
     * Signed is true only when every record agrees; the update flag is true when any record needs
     * signing and is stored only in the agreeing case. Example: two agreed records, one needing a
     * sign, give signed true and update true; one disagreeing record gives signed false and leaves
     * the update flag untouched. A null or empty list changes nothing.
     */
    public final void updateSignStatus(List<DeveloperQuerySignInfo> signInfoList) {
        if (CollectionUtils.isEmpty(signInfoList)) {
            return;
        }
        boolean isAgree = true;
        boolean isUpdate = false;
        for (int i = 0; i < signInfoList.size(); i++) {
            isAgree = isAgree && signInfoList.get(i).isAgree();
            isUpdate = isUpdate || signInfoList.get(i).isNeedSign();
        }
        if (isAgree) {
            TermsSpUtil.setTermsSigned(true);
            TermsSpUtil.setTermsSignUpdate(isUpdate);
        } else {
            TermsSpUtil.setTermsSigned(false);
        }
    }

    public final DeveloperQuerySignInfoRsp querySignInfo() {
        DeveloperQuerySignInfoReq req = new DeveloperQuerySignInfoReq();
        // The query asks only about agreement type 800 for country "cn".
        req.addSignInfo(new QuerySignInfo(800, "cn"));
        Map<String, Object> params = new HashMap<>(1);
        params.put("agreementInfoList", req.getAgreementInfoList());
        Context ctx = AllianceApplication.getInstance().getApplicationContext();
        // Runs on the calling thread; queryAndSign and querySignState reach it through tasks run
        // by ThreadPools2.
        return OpenGwHandler.requestSyncDetailed(ctx, "querySign",
                params, DeveloperQuerySignInfoRsp.class);
    }

    public final void queryTerms(ResultCallback4<List<DeveloperQuerySignInfo>> callback) {
        // response is used without a null check, so querySignInfo must return an object.
        DeveloperQuerySignInfoRsp response = querySignInfo();
        String errCode = response.getCode();
        // Only the code "00000" counts as success; the flags are stored before the callback, so a
        // listener already sees them set.
        if ("00000".equals(errCode)) {
            updateSignStatus(response.getSignInfo());
            if (callback != null) {
                callback.onSuccess(response.getSignInfo());
            }
        } else {
            AppLog.logDebug("DomesticTermsSign", "queryTerms Fail errCode=" + errCode);
            if (callback != null) {
                callback.onFailure(errCode);
            }
        }
    }

    public final void signTerms(List<DeveloperQuerySignInfo> signedList, ResultCallback4 callback) {
        // signing is held for the whole request. A call that arrives while it is set gets
        // onError(-1) and sends nothing.
        synchronized (LOCK) {
            if (!isSigning()) {
                signing = true;
            } else {
                if (callback != null) {
                    callback.onError(-1);
                }
                return;
            }
        }
        List<SignInfo> serverSignInfo;
        // With no server records, one default agreement is sent: type 800, country cn, language
        // zh_cn, agreed.
        if (CollectionUtils.isEmpty(signedList)) {
            serverSignInfo = new ArrayList<>();
            SignInfo signInfo = new SignInfo();
            signInfo.setAgrType(800);
            signInfo.setCountry("cn");
            signInfo.setLanguage("zh_cn");
            signInfo.setAgree(true);
            serverSignInfo.add(signInfo);
        } else {
            // Otherwise each queried record becomes one agreed SignInfo that keeps its type,
            // country and language.
            serverSignInfo =
                signedList.stream().map(e -> toSignInfo(e)).collect(Collectors.toList());
        }
        DeveloperSignInfoReq req = new DeveloperSignInfoReq();
        req.setSignInfo(serverSignInfo);
        Map<String, Object> params = new HashMap<>(1);
        params.put("signInfo", req.getSignInfo());
        Context ctx = AllianceApplication.getInstance().getApplicationContext();
        DeveloperSignInfoRsp response =
            OpenGwHandler.requestSyncDetailed(ctx, "sign", params, DeveloperSignInfoRsp.class);
        String errCode = response.getCode();
        // Success here is the code "0", unlike the "00000" used by the query; it marks the terms
        // uploaded and signed and clears the update flag.
        if (!TextUtils.isEmpty(errCode) && "0".equals(errCode)) {
            TermsSpUtil.setTermsSignUpload(true);
            TermsSpUtil.setTermsSigned(true);
            TermsSpUtil.setTermsSignUpdate(false);
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            TermsSpUtil.setTermsSignUpload(false);
            AppLog.logDebug("DomesticTermsSign", "signTerms Fail errCode=" + errCode);
            if (callback != null) {
                int code;
                // A null or non-numeric error code is reported as -1; for example "1002" becomes
                // 1002.
                try {
                    code = Integer.parseInt(errCode);
                } catch (NumberFormatException e) {
                    code = -1;
                }
                callback.onError(code);
            }
        }
        // Cleared only after the callback has run, so a callback that calls signTerms again gets
        // onError(-1).
        signing = false;
    }

    /**
     * 查询用户签署条款数据，并同步签署信息.
     *
     * @param isLogin 登录状态
     * @param outSideCallback    结果回调
     */
    public void queryAndSign(boolean isLogin, ResultCallback4 outSideCallback) {
        AppLog.logInfo("DomesticTermsSign", "queryAndSign");
        // When not logged in nothing runs and outSideCallback is never called.
        if (!isLogin) {
            AppLog.logDebug("DomesticTermsSign", "queryUserSignInfo, user is not login");
            return;
        }
        ThreadPools2.execute(new QueryAndSignTask(this, outSideCallback));
    }

    /**
     * 查询用户签署条款信息.
     *
     * @param callback 结果回调
     */
    public void querySignState(@NonNull StateListener callback) {
        AppLog.logInfo("DomesticTermsSign", "querySignState");
        // Unlike queryAndSign, this runs whatever the login state.
        ThreadPools2.execute(new QuerySignStateTask(this, callback));
    }

}
