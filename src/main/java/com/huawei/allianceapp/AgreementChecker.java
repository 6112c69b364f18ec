/*
 * Checks whether the selected team still has agreements to sign and reports the outcome through
 * AgreementListener. checkTeamAgreementWithCode validates the team id and mapped country, then
 * reads agreement types from remote config and goes on only if 1051 is among them. It builds one
 * query per type, sends them on the network executor, and on the main thread records the result in
 * the AgreementSignStatus singleton. After the config check, each path calls onCheckDone with the
 * caller's resultCode, except when unsigned agreements remain, where onSignRequired is called
 * instead.
 */
package com.huawei.allianceapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.agreement.AgreementSignStatus;
import com.huawei.allianceapp.beans.http.AgreementQueryRep;
import com.huawei.allianceapp.beans.http.AgreementQueryReqInfo;
import com.huawei.allianceapp.beans.http.DetailSignInfo;
import com.huawei.allianceapp.handlers.AgcHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Handles the teams agreement check
 *
 */
public class AgreementChecker {
    /**
     * Read when a result arrives, not when the check starts, so clearing or replacing it before
     * the task finishes changes who is notified.
     */
    public AgreementListener listener;

    /**
     * AgreementChecker Constructor
     *
     * @param listener AgreementListener
     */
    public AgreementChecker(AgreementListener listener) {
        this.listener = listener;
    }

    /**
     * Builds one query per agreement type in the given order, each with the country from
     * resolveCountry; an empty type list gives no queries.
     */
    public final List<AgreementQueryReqInfo> buildAgreementQueries(Context context, String teamCountryCode,
            List<Integer> agrTypes) {
        List<AgreementQueryReqInfo> queries = new ArrayList<>(10);
        for (Integer agrType : agrTypes) {
            String country = resolveCountry(context, agrType, teamCountryCode);
            queries.add(new AgreementQueryReqInfo(agrType, country, 1));
        }
        return queries;
    }

    /**
     * True when either the team id or the mapped country is empty.
     */
    public final boolean isAnyEmpty(String teamId, String teamCountryCode) {
        return TextUtils.isEmpty(teamId) || TextUtils.isEmpty(teamCountryCode);
    }

    /**
     * checkTeamAgreement
     *
     * @param context Context
     * @param teamBean team
     */
    public void checkTeamAgreement(Context context, TeamBean teamBean) {
        // Runs the check with result code 0, which is handed back through onCheckDone.
        checkTeamAgreementWithCode(context, teamBean, 0);
    }

    /**
     * checkTeamAgreement
     *
     * @param context Context
     * @param teamBean team
     * @param resultCode int
     */
    public void checkTeamAgreementWithCode(final Context context, TeamBean teamBean, final int resultCode) {
        AppLog.logInfo("AgreementToSignServer", "Enter team protocol checkAgreementSign");
        // A null team or context, or an empty id or mapped country below, returns without any
        // listener call.
        if (teamBean == null) {
            return;
        }
        if (context == null) {
            return;
        }
        final String teamId = teamBean.getId();
        // The team's country is mapped by AgreementUtil.getAgreementCountry before any check uses
        // it.
        final String teamCountryCode = AgreementUtil.getAgreementCountry(teamBean.getCountryCode());
        if (isAnyEmpty(teamId, teamCountryCode)) {
            AppLog.logDebug("AgreementToSignServer", "uid or teamId or teamCountryCode is empty");
            return;
        }
        // Types are read from remote config on each call.
        final List<Integer> agrTypes = getAgreementTypes(context);
        // Fails when 1051 is not among the configured types; the listener then gets onCheckDone
        // with resultCode, and no request is made.
        if (!areParamsValid(teamId, teamCountryCode, agrTypes)) {
            AppLog.logDebug("AgreementToSignServer", "params is not valid");
            if (listener != null) {
                listener.onCheckDone(resultCode);
            }
            return;
        }
        new AsyncTask<Map<String, Object>, Void, AgreementQueryRep>() {
            @Override
            public AgreementQueryRep doInBackground(Map<String, Object>... maps) {

                List<AgreementQueryReqInfo> agreementQueries;
                try {
                    // Queries are built inside the background task and sent for the team id. An
                    // IOException or AllianceAppException is logged and gives null.
                    agreementQueries = buildAgreementQueries(context, teamCountryCode, agrTypes);
                    return AgcHandler.queryAgreement(context, teamId, agreementQueries);
                } catch (IOException | AllianceAppException e) {
                    AppLog.logDebug("AgreementToSignServer", "response server http failed");
                }
                return null;
            }

            @SuppressLint("StaticFieldLeak")
            @Override
            public void onPostExecute(AgreementQueryRep teamAgreementRsp) {
                // A failed request marks the status both failed and signed, the same state as an
                // empty or mismatched reply below, then reports done.
                if (teamAgreementRsp == null) {
                    AgreementSignStatus.getInstance().setFailed(true);
                    AgreementSignStatus.getInstance().setSigned(true);
                    AppLog.logDebug("AgreementToSignServer", "task.getResult() is null");
                    if (listener != null) {
                        listener.onCheckDone(resultCode);
                    }
                    return;
                }

                List<DetailSignInfo> listAgreementInfoList = teamAgreementRsp.getSignInfoList();
                // Example: configured types [1051] and a reply listing 1051 and 1052 count as
                // mismatched, because 1052 was not requested.
                if (CollectionUtils.isEmpty(listAgreementInfoList) || hasUnmatchedAgreement(listAgreementInfoList,
                        agrTypes)) {
                    AppLog.logDebug("AgreementToSignServer", "getSignInfoList is empty or invalid.");
                    AgreementSignStatus.getInstance().setFailed(true);
                    AgreementSignStatus.getInstance().setSigned(true);
                    if (listener != null) {
                        listener.onCheckDone(resultCode);
                    }
                    return;
                }

                List<Integer> unsignedAgrTypes = new ArrayList<>();
                for (DetailSignInfo agreementDetails : listAgreementInfoList) {
                    AppLog.logInfo("AgreementToSignServer",
                            "agc service SignStatus = " + agreementDetails.getSignStatus());
                    // Only agreements for which isSignRequired is true are collected as unsigned.
                    if (!isSignRequired(agreementDetails)) {
                        continue;
                    }
                    int agrType = agreementDetails.getAgrType();
                    unsignedAgrTypes.add(agrType);
                }
                // Nothing is left to sign, so the status is signed and not failed, then done is
                // reported.
                if (unsignedAgrTypes.size() == 0) {
                    AgreementSignStatus.getInstance().setSigned(true);
                    AgreementSignStatus.getInstance().setFailed(false);
                    AppLog.logInfo("AgreementToSignServer", "checkAgreement, has signed.");
                    if (listener != null) {
                        listener.onCheckDone(resultCode);
                    }
                    return;
                }

                // The status is updated even with no listener, but the report event and
                // onSignRequired are sent only when a listener is set. onCheckDone is not called
                // on this path.
                AgreementSignStatus.getInstance().setSigned(false);
                AgreementSignStatus.getInstance().setAgreementTypes(unsignedAgrTypes);
                AgreementSignStatus.getInstance().setFailed(false);
                if (listener != null) {
                    ReportHelper.getInstance().onEvent("consoleNotSigned1051Service", AppPageType.AGC);
                    listener.onSignRequired();
                }
            }
        }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ExecutorType.NETWORK), new Map[]{});
    }

    /**
     * Checks the team id, then the country, then whether 1051 is present, logging the first
     * failure. agrIds must be non-null.
     */
    public final boolean areParamsValid(String teamId, String teamCountryCode, List<Integer> agrIds) {
        if (TextUtils.isEmpty(teamId)) {
            AppLog.logInfo("AgreementToSignServer", "teamId is empty");
            return false;
        } else if (TextUtils.isEmpty(teamCountryCode)) {
            AppLog.logInfo("AgreementToSignServer", "homeCountry is empty");
            return false;
        } else if (!agrIds.contains(1051)) {
            AppLog.logVerbose("AgreementToSignServer", "agrType is invalid");
            return false;
        }
        return true;
    }

    /**
     * clearListener
     */
    public void clearListener() {
        // Pending tasks read the field when they finish, so after this they update
        // AgreementSignStatus but call no listener.
        listener = null;
    }

    /**
     * Reads a comma-separated list such as "1051,1052". Each entry is trimmed; entries that are
     * not integers are skipped, and an empty config string splits into one empty entry.
     */
    public final List<Integer> getAgreementTypes(Context context) {
        // Example: "1051, x,1052" gives [1051, 1052]. The context is not used.
        List<String> agrIds = Arrays
                .asList(RemoteConfigManager.getInstance().getConfigString("agc_app_check_agreement_types").split(","));
        List<Integer> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(agrIds)) {
            for (String agrId : agrIds) {
                try {
                    list.add(Integer.parseInt(agrId.trim()));
                } catch (NumberFormatException e) {
                    AppLog.logDebug("AgreementToSignServer", "agrType is not a number");
                }
            }
        }
        return list;
    }

    public final String resolveCountry(Context context, int agrId, String teamCountryCode) {
        // Only type 1051 for a US team, matched in any case, whose signed-in user has user type 1
        // gets another country: the configured agc_app_us_personal_country, or "US" if that is
        // empty. Example: "us" with such a user and no config gives "US". Every other case returns
        // teamCountryCode unchanged.
        if (agrId == 1051) {
            String uscountry = "US";
            if ("US".equalsIgnoreCase(teamCountryCode)) {
                UserInfo userInfo = AccountManager2.getUserInfo(context);
                if (userInfo != null && userInfo.getUserType() == 1) {
                    String configCountry = RemoteConfigManager.getInstance()
                            .getConfigString("agc_app_us_personal_country");
                    if (!TextUtils.isEmpty(configCountry)) {
                        return configCountry;
                    } else {
                        return uscountry;
                    }
                }
            }
        }
        return teamCountryCode;
    }

    public final boolean isSignRequired(DetailSignInfo agrInfo) {
        // Status 3 always needs signing, status 2 only when the agreement is forced, and every
        // other status does not.
        return (agrInfo.getSignStatus() == 2 && agrInfo.isForcedSign()) || agrInfo.getSignStatus() == 3;
    }

    public final boolean hasUnmatchedAgreement(List<DetailSignInfo> listAgreementInfoList, List<Integer> agrTypes) {
        // Returns true at the first reply entry whose type was not requested; an empty reply gives
        // false.
        for (DetailSignInfo signInfo : listAgreementInfoList) {
            int agrType = signInfo.getAgrType();
            if (!agrTypes.contains(agrType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Notifies if agreements need to be signed
     *
     */
    public interface AgreementListener {

        /**
         * Updates the UI to sign the agreements.
         */
        void onSignRequired();

        /**
         * Notifies if agreements check is done
         *
         * @param resultCode resultCode
         */
        void onCheckDone(int resultCode);
    }
}
