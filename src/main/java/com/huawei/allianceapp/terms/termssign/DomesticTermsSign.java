/*
 * Queries and signs a single agreement type for the domestic flow through the open gateway, then
 * stores the outcome in the flags kept by TermsSpUtil. queryAndSign and querySignState each run on
 * an AsyncExec worker and call queryTerms. queryTerms makes the blocking querySign request, stores
 * the signed and update flags from the returned list, then reports to the callback. queryAndSign
 * then passes that list to signTerms, while querySignState reads the stored flags back through
 * notifySignState. signTerms uses the inherited signing flag, so a call made while it is true is
 * refused with onError(-1).
 */
package com.huawei.allianceapp.terms.termssign;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.CollectionUtils;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.beans.http.DeveloperQuerySignInfoReq;
import com.huawei.allianceapp.beans.http.DeveloperQuerySignInfoRsp;
import com.huawei.allianceapp.beans.http.DeveloperSignInfoReq;
import com.huawei.allianceapp.beans.http.DeveloperSignInfoRsp;
import com.huawei.allianceapp.beans.metadata.DeveloperQuerySignInfo;
import com.huawei.allianceapp.beans.metadata.QuerySignInfo;
import com.huawei.allianceapp.beans.metadata.SignInfo;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.processor.interfaces.Callback;
import com.huawei.allianceapp.terms.TermsListener;
import com.huawei.allianceapp.terms.TermsSpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Lazily created singleton; every caller shares the one instance and its inherited signing flag.
 */
public class DomesticTermsSign extends TermsSign {
    /**
     * Private so that instances come only from getInstance.
     */
    private DomesticTermsSign() {
    }

    /**
     * Delegates to getInstance, so both accessors return the same object.
     */
    public static DomesticTermsSign getSharedInstance() {
        return getInstance();
    }

    public static DomesticTermsSign instance;

    public static final Object lock = new Object();

    /**
     * The null check and the creation both sit inside synchronized(lock), so concurrent first
     * calls still create only one instance.
     */
    public static DomesticTermsSign getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new DomesticTermsSign();
            }
            return instance;
        }
    }

    /**
     * Copies the type, country and language, and always sets agree to true whatever the queried
     * entry's own agree value was.
     */
    public static SignInfo toSignInfo(DeveloperQuerySignInfo signInfo) {
        SignInfo signInfoInner = new SignInfo();
        signInfoInner.setAgrType(signInfo.getAgrType());
        signInfoInner.setCountry(signInfo.getCountry());
        signInfoInner.setLanguage(signInfo.getLanguage());
        signInfoInner.setAgree(true);
        return signInfoInner;
    }

    /**
     * Sends one query entry for AGREEMENT_TYPE_CLOUDKIT in country "cn". Only the entry list, not
     * the request object, goes under "agreementInfoList". The callers in this file run it inside
     * AsyncExec tasks.
     */
    public final DeveloperQuerySignInfoRsp querySignInfo() {
        DeveloperQuerySignInfoReq request = new DeveloperQuerySignInfoReq();
        QuerySignInfo queryInfo = new QuerySignInfo(AGREEMENT_TYPE_CLOUDKIT, "cn");
        request.addSignInfo(queryInfo);

        Map<String, Object> params = new HashMap<>(1);
        params.put("agreementInfoList", request.getAgreementInfoList());
        return OpenGwHandler.requestSyncDetailed(AllianceApplication.getInstance().getApplicationContext(), "querySign", params, DeveloperQuerySignInfoRsp.class);
    }

    /**
     * A null or empty list returns at once and leaves the stored flags as they were.
     */
    public final void updateSignState(List<DeveloperQuerySignInfo> signInfos) {
        if (CollectionUtils.isEmpty(signInfos)) {
            return;
        }
        boolean hasAgreed = true;
        boolean needSign = false;

        // hasAgreed stays true only if every entry agreed, and needSign becomes true if any entry
        // needs signing. Example: (agree, no sign) plus (agree, needs sign) stores signed=true and
        // update=true. If either entry is not agreed, only signed=false is stored and the update
        // flag keeps its old value.
        for (int i = 0; i < signInfos.size(); i++) {
            hasAgreed = hasAgreed && signInfos.get(i).isAgree();
            needSign = needSign || signInfos.get(i).isNeedSign();
        }

        if (hasAgreed) {
            TermsSpUtil.setTermsSigned(true);
            TermsSpUtil.setTermsSignUpdate(needSign);
        } else {
            TermsSpUtil.setTermsSigned(false);
        }
    }

    /**
     * This path treats only "00000" as success. The flags are stored before onResult, so the
     * callback already sees the new state.
     */
    public final void queryTerms(Callback<List<DeveloperQuerySignInfo>> callback) {
        DeveloperQuerySignInfoRsp queryResp = querySignInfo();
        String errCode = queryResp.getCode();
        if ("00000".equals(errCode)) {
            updateSignState(queryResp.getSignInfo());
            if (callback != null) {
                callback.onResult(queryResp.getSignInfo());
            }
        } else {
            // Any other code, including null, is logged and passed unchanged to onFailure.
            AlianceAppLog.logDebug("DomesticTermsSign", "queryTerms Fail errCode=" + errCode);
            if (callback != null) {
                callback.onFailure(errCode);
            }
        }
    }

    /**
     * Static helper that the anonymous callbacks below use to reach queryTerms.
     */
    public static void doQueryTerms(DomesticTermsSign termsSign, Callback<List<DeveloperQuerySignInfo>> callback) {
        termsSign.queryTerms(callback);
    }

    /**
     * signing is set before any work and cleared only at the end, after the callback has run.
     */
    public final void signTerms(List<DeveloperQuerySignInfo> signInfos, Callback callback) {
        if (isSigning()) {
            if (callback != null) {
                callback.onError(-1);
            }
            return;
        }

        signing = true;
        List<SignInfo> signInfoList;
        // A null or empty list is replaced by one default entry: AGREEMENT_TYPE_CLOUDKIT, "cn",
        // "zh_cn", agreed. Otherwise each entry is mapped through toSignInfo.
        if (CollectionUtils.isEmpty(signInfos)) {
            signInfoList = new ArrayList<>();
            SignInfo signInfo = new SignInfo();
            signInfo.setAgrType(AGREEMENT_TYPE_CLOUDKIT);
            signInfo.setCountry("cn");
            signInfo.setLanguage("zh_cn");
            signInfo.setAgree(true);
            signInfoList.add(signInfo);
        } else {
            signInfoList = signInfos.stream()
                .map(DomesticTermsSign::toSignInfo)
                .collect(Collectors.toList());
        }

        DeveloperSignInfoReq signReq = new DeveloperSignInfoReq();
        signReq.setSignInfo(signInfoList);

        Map<String, Object> params = new HashMap<>(1);
        params.put("signInfo", signReq.getSignInfo());
        DeveloperSignInfoRsp signRsp = OpenGwHandler.requestSyncDetailed(
            AllianceApplication.getInstance().getApplicationContext(), "sign", params, DeveloperSignInfoRsp.class);
        String errCode = signRsp.getCode();
        // Unlike queryTerms, success here means the code equals CODE_SUCCESS ("0"). Success marks
        // the terms uploaded and signed, with no update pending.
        if (!TextUtils.isEmpty(errCode) && CODE_SUCCESS.equals(errCode)) {
            TermsSpUtil.setTermsSignUpload(true);
            TermsSpUtil.setTermsSigned(true);
            TermsSpUtil.setTermsSignUpdate(false);
            if (callback != null) {
                callback.onComplete();
            }
        } else {
            TermsSpUtil.setTermsSignUpload(false);
            AlianceAppLog.logDebug("DomesticTermsSign", "signTerms Fail errCode=" + errCode);
            if (callback != null) {
                // A non-numeric or null code becomes -1; for example, "12" becomes 12 and "A1"
                // becomes -1.
                int code;
                try {
                    code = Integer.parseInt(errCode);
                } catch (NumberFormatException e) {
                    code = -1;
                }
                callback.onError(code);
            }
        }
        signing = false;
    }

    public static void doSignTerms(DomesticTermsSign termsSign, final List<DeveloperQuerySignInfo> signInfos, final Callback callback) {
        termsSign.signTerms(signInfos, callback);
    }

    /**
     * If the user is not logged in, the method returns without calling the callback. After a
     * successful query it signs with the returned list whether or not the entries are already
     * agreed. A query failure goes to callback.onFailure.
     */
    public void queryAndSign(boolean isLogin, final Callback callback) {
        AlianceAppLog.logError("DomesticTermsSign", "queryAndSign");
        if (!isLogin) {
            AlianceAppLog.logDebug("DomesticTermsSign", "queryUserSignInfo, user is not login");
            return;
        }
        AsyncExec.execute(new Runnable() {
            @Override
            public void run() {
                doQueryTerms(DomesticTermsSign.this, new Callback<List<DeveloperQuerySignInfo>>() {
                    @Override
                    public void onFailure(String errCode) {
                        if (callback != null) {
                            callback.onFailure(errCode);
                        }
                    }

                    @Override
                    public void onResult(List<DeveloperQuerySignInfo> info) {
                        doSignTerms(DomesticTermsSign.this, info, callback);
                    }
                });
            }
        });
    }

    /**
     * The listener is notified on both outcomes. After a failed query it reflects the flags stored
     * by an earlier run.
     */
    public void querySignState(@NonNull final TermsListener termsListener) {
        AlianceAppLog.logError("DomesticTermsSign", "querySignState");
        AsyncExec.execute(new Runnable() {
            @Override
            public void run() {
                doQueryTerms(DomesticTermsSign.this, new Callback<List<DeveloperQuerySignInfo>>() {
                    @Override
                    public void onFailure(String errCode) {
                        notifySignState(termsListener);
                    }

                    @Override
                    public void onResult(List<DeveloperQuerySignInfo> info) {
                        notifySignState(termsListener);
                    }
                });
            }
        });
    }
}
