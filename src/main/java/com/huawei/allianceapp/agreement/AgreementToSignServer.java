/*
 * Checks whether a team has agreements it still has to sign. The agreement types come from a
 * remote config list that must contain 1051. One query entry per type is sent on a network
 * executor. The reply updates the shared AgreementSignStatus and then calls onSignRequired when
 * something is unsigned, or onError with the caller's code in every other outcome. Query failures
 * and rejected replies set both failed and signed.
 */
package com.huawei.allianceapp.agreement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.CollectionUtils;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.beans.http.AgreementQueryRep;
import com.huawei.allianceapp.beans.http.AgreementQueryReqInfo;
import com.huawei.allianceapp.beans.http.DetailSignInfo;
import com.huawei.allianceapp.business.common.growth.RemoteConfigManager;
import com.huawei.allianceapp.ha.ReportHelper;
import com.huawei.allianceapp.ha.constant.TagType;
import com.huawei.allianceapp.handlers.AgcHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AgreementToSignServer {

    private static final String TAG = "AgreementToSignServer";

    /**
     * clearCallback can null this while a query is running. Every use checks for null, so a
     * cleared callback gets no result, but the shared status is still updated.
     */
    public AgreementToSignCallback callback;

    public AgreementToSignServer(AgreementToSignCallback callback) {
        this.callback = callback;
    }

    public void clearCallback() {
        this.callback = null;
    }

    /**
     * True when either string is null or empty.
     */
    public final boolean eitherEmpty(String teamId, String teamCountryCode) {
        if (TextUtils.isEmpty(teamId) || TextUtils.isEmpty(teamCountryCode)) {
            return true;
        }
        return false;
    }

    public void checkAgreementSign(Context context, TeamBean teamBean) {
        // Passes 0 as the code that any onError call will report.
        checkAgreementSignWithCode(context, teamBean, 0);
    }

    /**
     * errCode is never inspected here. It is handed back unchanged to each onError call. A null
     * team or context returns without any callback.
     */
    public void checkAgreementSignWithCode(Context context, TeamBean teamBean, int errCode) {
        AlianceAppLog.logError(TAG, "Enter team protocol checkAgreementSign");
        if (teamBean == null || context == null) {
            return;
        }
        String teamId = teamBean.getId();
        // AgreementUtil keeps CN, RU and US, maps any other code to "OVE", and maps null to "",
        // which makes eitherEmpty true.
        String teamCountryCode = AgreementUtil.getAgreementCountry(teamBean.getCountryCode());
        // Unlike the isParamsValid failure below, this early return does not call back.
        if (eitherEmpty(teamId, teamCountryCode)) {
            AlianceAppLog.logDebug(TAG, "uid or teamId or teamCountryCode is empty");
            return;
        }
        final List<Integer> agreementTypes = loadAgreementTypes(context);
        if (!isParamsValid(teamId, teamCountryCode, agreementTypes)) {
            AlianceAppLog.logDebug(TAG, "params is not valid");
            if (callback != null) {
                callback.onError(errCode);
            }
            return;
        }
        // doInBackground runs on the network executor and onPostExecute runs on the main thread.
        // Both use the captured effectively-final locals.
        new AsyncTask<Map<String, Object>, Void, AgreementQueryRep>() {
            @Override
            public AgreementQueryRep doInBackground(Map<String, Object>... maps) {
                try {
                    List<AgreementQueryReqInfo> reqInfos = createQueryRequests(context, teamCountryCode, agreementTypes);
                    // An IOException or AllianceAppException leads to a null result, which
                    // onPostExecute treats as a failure.
                    return AgcHandler.queryAgreement(context, teamId, reqInfos);
                } catch (IOException | AllianceAppException e) {
                    AlianceAppLog.logDebug(TAG, "response server http failed");
                }
                return null;
            }

            @Override
            @SuppressLint("StaticFieldLeak")
            public void onPostExecute(AgreementQueryRep queryRep) {
                if (queryRep == null) {
                    AgreementSignStatus.getInstance().setFailed(true);
                    AgreementSignStatus.getInstance().setSigned(true);
                    AlianceAppLog.logDebug(TAG, "task.getResult() is null");
                    if (callback != null) {
                        callback.onError(errCode);
                    }
                    return;
                }
                List<DetailSignInfo> signInfoList = queryRep.getSignInfoList();
                // The reply is rejected when it is empty or contains an agreement type that was
                // not requested.
                if (CollectionUtils.isEmpty(signInfoList) || hasUnlistedType(signInfoList, agreementTypes)) {
                    AlianceAppLog.logDebug(TAG, "getSignInfoList is empty or invalid.");
                    AgreementSignStatus.getInstance().setFailed(true);
                    AgreementSignStatus.getInstance().setSigned(true);
                    if (callback != null) {
                        callback.onError(errCode);
                    }
                } else {
                    List<Integer> unSignedAgreementTypes = new ArrayList<>();
                    for (DetailSignInfo signInfo : signInfoList) {
                        AlianceAppLog.logError(TAG, "agc service SignStatus = " + signInfo.getSignStatus());
                        if (isSignRequired(signInfo)) {
                            unSignedAgreementTypes.add(signInfo.getAgrType());
                        }
                    }
                    // When everything is signed, the status is set to signed and not failed, and
                    // the callback still receives onError with errCode, not a separate success
                    // call.
                    if (unSignedAgreementTypes.size() == 0) {
                        AgreementSignStatus.getInstance().setSigned(true);
                        AgreementSignStatus.getInstance().setFailed(false);
                        AlianceAppLog.logError(TAG, "checkAgreement, has signed.");
                        if (callback != null) {
                            callback.onError(errCode);
                        }
                        return;
                    }
                    // Keeps the pending types in the shared status so later code can read which
                    // agreements to present.
                    AgreementSignStatus.getInstance().setSigned(false);
                    AgreementSignStatus.getInstance().setAgreementTypes(unSignedAgreementTypes);
                    AgreementSignStatus.getInstance().setFailed(false);
                    if (callback != null) {
                        // The report event fires only when a callback is still registered.
                        ReportHelper.getInstance().onEventData("consoleNotSigned1051Service", TagType.AGC);
                        callback.onSignRequired();
                    }
                }
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK));
    }

    /**
     * teamId and country were already checked by eitherEmpty. The new rule is that the type list
     * must contain 1051, so an empty list fails.
     */
    public final boolean isParamsValid(String teamId, String teamCountryCode, List<Integer> agreementTypes) {
        if (TextUtils.isEmpty(teamId)) {
            AlianceAppLog.logError(TAG, "teamId is empty");
            return false;
        }
        if (TextUtils.isEmpty(teamCountryCode)) {
            AlianceAppLog.logError(TAG, "homeCountry is empty");
            return false;
        }
        if (!agreementTypes.contains(1051)) {
            AlianceAppLog.logVerbose(TAG, "agrType is invalid");
            return false;
        }
        return true;
    }

    public final List<AgreementQueryReqInfo> createQueryRequests(Context context, String teamCountryCode, List<Integer> agreementTypes) {
        // Builds one request per type, in config order, each with its own country from
        // getAgreementCountry.
        List<AgreementQueryReqInfo> reqInfos = new ArrayList<>(10);
        for (Integer agreementType : agreementTypes) {
            String agreementCountry = getAgreementCountry(context, agreementType, teamCountryCode);
            reqInfos.add(new AgreementQueryReqInfo(agreementType.intValue(), agreementCountry, 1));
        }
        return reqInfos;
    }

    /**
     * Splits the config on commas, trims each part and drops non-numeric parts. For example,
     * "1051,abc, 1052" gives [1051, 1052], and "" gives an empty list.
     */
    public final List<Integer> loadAgreementTypes(Context context) {
        String agreementTypesStr = RemoteConfigManager.getInstance().getConfigValue("agc_app_check_agreement_types");
        String[] agreementTypeArr = agreementTypesStr.split(",");
        List<String> agreementTypes = Arrays.asList(agreementTypeArr);
        List<Integer> agreementTypeList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(agreementTypes)) {
            for (String agreementType : agreementTypes) {
                try {
                    agreementTypeList.add(Integer.parseInt(agreementType.trim()));
                } catch (NumberFormatException e) {
                    AlianceAppLog.logDebug(TAG, "agreementType is not a number");
                }
            }
        }
        return agreementTypeList;
    }

    /**
     * Only type 1051 with a US team can change. When developer info exists and its user type is 1,
     * the result is the agc_app_us_personal_country config value, or "US" if that value is empty.
     * In all other cases the team country is returned unchanged.
     */
    public final String getAgreementCountry(Context context, int agreementType, String teamCountryCode) {
        String targetCountry = teamCountryCode;
        if (agreementType == 1051 && "US".equalsIgnoreCase(targetCountry)) {
            UserInfo userInfo = UserAuthManager.getDevInfo(context);
            if (userInfo == null || userInfo.getUserType() != 1) {
                return targetCountry;
            }
            String countryItemValue = RemoteConfigManager.getInstance().getConfigValue("agc_app_us_personal_country");
            targetCountry = !TextUtils.isEmpty(countryItemValue) ? countryItemValue : "US";
        }
        return targetCountry;
    }

    public final boolean isSignRequired(DetailSignInfo signInfo) {
        // Status 3 always requires signing. Status 2 requires it only when forced signing is set,
        // and any other status never does.
        if ((signInfo.getSignStatus() == 2 && signInfo.isForcedSign()) || signInfo.getSignStatus() == 3) {
            return true;
        }
        return false;
    }

    /**
     * Returns true at the first reply entry whose type is not in the requested list.
     */
    public final boolean hasUnlistedType(List<DetailSignInfo> signInfoList, List<Integer> agreementTypes) {
        for (DetailSignInfo signInfo : signInfoList) {
            if (!agreementTypes.contains(signInfo.getAgrType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * onError receives the errCode given to checkAgreementSignWithCode.
     */
    public interface AgreementToSignCallback {
        void onError(int i);

        void onSignRequired();
    }
}
