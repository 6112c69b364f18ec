/*
 * Queries the gateway for the user's term records and turns the reply into persisted flags and
 * versions. queryAndSign and querySignState both run on ThreadPools. Each calls queryAgreement,
 * then passes a reply whose error code is "0" to handleQueryResult. After that, queryAndSign goes
 * on to signTerms, while querySignState reports through the inherited checkSignStatus. A single
 * instance is handed out under LOCK, and the same lock guards the signing check so that only one
 * sign task is scheduled at a time.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.beans.http.QuerySignInfoReq;
import com.huawei.allianceapp.beans.http.QuerySignInfoRsp;
import com.huawei.allianceapp.beans.http.SignAgreementReq;
import com.huawei.allianceapp.beans.metadata.DetailSignatureInfo;
import com.huawei.allianceapp.beans.metadata.QuerySignInfo;
import com.huawei.allianceapp.beans.metadata.SignatureVersionInfo;
import com.huawei.allianceapp.beans.metadata.TermsSignatureInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.terms.TermsSpUtil;
import com.huawei.allianceapp.terms.SignStatus;

/**
 * Queries and signs terms of types 1000 and 1006 for the current region, and mirrors the server's
 * sign state into TermsSpUtil.
 */
public class DialogGuardCn extends SignStatusChecker {
    private static final String TAG = "OverseaTermsSign";

    /**
     * Guards both the lazy creation of the instance and the check-and-set of the inherited signing
     * flag.
     */
    private static final Object LOCK = new Object();

    private static DialogGuardCn instance;

    private DialogGuardCn() {
    }

    /**
     * get the instance of DialogGuardCn.
     *
     * @return DialogGuardCn.
     */
    public static DialogGuardCn getDefault() {
        return getInstance();
    }

    /**
     * get the instance of DialogGuardCn.
     *
     * @return DialogGuardCn.
     */
    public static DialogGuardCn getInstance() {
        // Creation happens under LOCK, so concurrent first callers all receive the same instance.
        synchronized (LOCK) {
            if (instance == null) {
                instance = new DialogGuardCn();
            }
            return instance;
        }
    }

    private static final String TERMS_LANGUAGE_RU = "ru_ru";

    private static final String TERMS_LANGUAGE_CN = "zh_cn";

    private static final String TERMS_LANGUAGE_EN = "en_us";

    /**
     * Chooses the terms language. Overseas with country "ru" (any case) gives ru_ru, any other
     * overseas country gives en_us, and the home region gives zh_cn. For example, overseas with
     * "DE" yields en_us.
     */
    private String getLanguageTag() {
        RegionManager regionManager = RegionManager.getInstance();
        String tag = "";
        if (regionManager.isOverseas() && "ru".equalsIgnoreCase(regionManager.getCountryCode())) {
            tag = TERMS_LANGUAGE_RU;
        } else if (regionManager.isOverseas()) {
            tag = TERMS_LANGUAGE_EN;
        } else {
            tag = TERMS_LANGUAGE_CN;
        }
        return tag;
    }

    /**
     * Handle the query result of terms.
     *
     * @param signInfoList list
     * @param isLogin      isLogin
     * @param sign         true for sign the terms, false for update the status
     */
    private void handleQueryResult(List<DetailSignatureInfo> signInfoList, boolean isLogin,
                                   boolean sign) {
        AppLog.logInfo(TAG, "isLogin: " + isLogin + ", needSign: " + sign);
        // A null list leaves all stored state as it was and signs nothing.
        if (signInfoList == null) {
            AppLog.logWarning(TAG, "handleTermsQueryResult signInfoList is null");
            return;
        }

        // A list of more than 50 entries is rejected whole, with the same effect as a null list.
        if (signInfoList.size() > 50) {
            AppLog.logWarning(TAG, "handleTermsQueryResult signInfoList size is:"
                + signInfoList.size());
            return;
        }

        // agreement and privacy status
        long agreementVersion = 0L;
        long privacyVersion = 0L;
        long privacySignInVersion = 0L;

        int agreementSignStatus = 0;
        boolean forceAgreement = false;
        int privacySignStatus = 0;
        boolean forcePrivacy = false;

        for (DetailSignatureInfo signatureInfo : signInfoList) {
            short type = signatureInfo.getAgrType();
            // 1000: agreement, 1006: privacy
            if (1000 == type) {
                agreementVersion = signatureInfo.getLatestVersion();
                agreementSignStatus = signatureInfo.getSignStatus();
                // The forced flag is read only for the old-version status; for any other status it
                // stays false.
                if (agreementSignStatus == SignStatus.SIGN_STATUS_OLD_VERISON.getValue()) {
                    forceAgreement = signatureInfo.isForcedSign();
                }
            } else if (1006 == type) {
                privacyVersion = signatureInfo.getLatestVersion();
                privacySignStatus = signatureInfo.getSignStatus();
                if (privacySignStatus == SignStatus.SIGN_STATUS_OLD_VERISON.getValue()) {
                    forcePrivacy = signatureInfo.isForcedSign();
                }

                List<SignatureVersionInfo> versionInfoList = signatureInfo.getVersionInfoList();
                // Only the first element of versionInfoList is taken as the signed-in privacy
                // version. A null or empty list leaves 0.
                if (versionInfoList != null && versionInfoList.size() > 0) {
                    privacySignInVersion = versionInfoList.get(0).getVersion();
                }
            } else {
                // Entries of any other type are logged and do not affect the stored state.
                AppLog.logWarning(TAG, "handleSignAgreementInfos invalid type: " + type);
            }
        }
        AppLog.logInfo(TAG,
            "handleTermsQueryResult sign status: " + agreementSignStatus + ", " + privacySignStatus);
        AppLog.logInfo(TAG,
            "handleTermsQueryResult, latestAgreementVersion: " + agreementVersion
                + ", latestPrivacyVersion: " + privacyVersion);
        // The state must be persisted before signTerms, because signTerms reads the latest
        // versions back from TermsSpUtil.
        updateSignStates(agreementSignStatus, agreementVersion, forceAgreement, privacySignStatus,
            privacyVersion, forcePrivacy, privacySignInVersion);
        // querySignState passes false, so it only persists the reply and never signs.
        if (sign) {
            signTerms();
        }
    }

    /**
     * Runs only on the worker thread after a "0" sign reply. It marks the upload and the signed
     * state, and raises the stored signed-in privacy version.
     */
    private void onSignSuccess(long agreementVersion, long privacyVersion) {
        // signed successfully
        TermsSpUtil.setTermsSignUpload(true);
        TermsSpUtil.setTermsSigned(true);
        refreshPrivacyVersion();

        // The update flag is cleared only if the versions just signed still equal the stored
        // latest ones. If a query stored newer versions while signing ran, the update stays
        // pending.
        if (agreementVersion == TermsSpUtil.getAgreementLatestVersion()
            && privacyVersion == TermsSpUtil.getPrivacyLatestVersion()) {
            TermsSpUtil.setTermsSignUpdate(false);
        }
    }

    private boolean isSupportedRegion(String countryCode) {
        // Case-insensitive match against three country codes. A null code also fails, since
        // equalsIgnoreCase(null) returns false.
        return "RU".equalsIgnoreCase(countryCode) || "US".equalsIgnoreCase(countryCode) || "CN".equalsIgnoreCase(countryCode);
    }

    private QuerySignInfoRsp queryAgreement() {
        QuerySignInfoReq query = new QuerySignInfoReq();
        RegionManager regionManager = RegionManager.getInstance();
        String countryCode = regionManager.getCountryCode();
        // An unsupported code is replaced by "ove"; for example "de" becomes "ove". A code such as
        // "cn" passes unchanged and, further down, selects the CN gateway method.
        if (!isSupportedRegion(countryCode)) {
            countryCode = "ove";
        }
        QuerySignInfo info1 = new QuerySignInfo(1000,
            countryCode);
        QuerySignInfo info2 = new QuerySignInfo(1006,
            countryCode);
        query.addSignInfo(info1);
        query.addSignInfo(info2);

        // The gateway payload is a single-entry map whose "req" key holds the request bean.
        Map<String, Object> map = new HashMap<>(1);
        map.put("req", query);

        String methodName;
        // The CN region uses its own gateway method, and signAgreement picks between the same two
        // variants in the same way.
        if ("CN".equalsIgnoreCase(countryCode)) {
            methodName = "OpenCommon.DelegateTm.COpenAgreement_Server4User_queryAgreement";
        } else {
            methodName = "OpenCommon.DelegateTm.OpenAgreement_Server4User_queryAgreement";
        }
        Context context = AllianceApplication.getInstance().getApplicationContext();
        // This is a blocking network call, so it must run off the main thread; both callers invoke
        // it inside ThreadPools tasks.
        return OpenGwHandler.requestSyncDetailed(context, methodName, map,
            QuerySignInfoRsp.class);
    }

    private void signTerms() {
        // Skips the call while a previous sign request is still running. The signing flag is cleared
        // at the end of the worker.
        synchronized (LOCK) {
            if (isSigning()) {
                return;
            }

            signing = true;
        }

        ThreadPools.execute(new Runnable() {
            @Override
            public void run() {
                // The versions are read when the task runs, not when it is scheduled, so the
                // values signed are whatever updateSignStates last stored.
                long agreementVersion = TermsSpUtil.getAgreementLatestVersion();
                long privacyVersion = TermsSpUtil.getPrivacyLatestVersion();

                AppLog.logInfo(TAG, "signTerms notification=, agreement=" + agreementVersion
                    + ", privacy=" + privacyVersion);

                BaseRsp rsp =
                    DialogGuardCn.this.signAgreement(agreementVersion, privacyVersion);
                String errCode = rsp.getErrorCode();
                // Success requires the error code to be exactly "0". Any other code only marks the
                // upload as false and leaves the signed and update flags as updateSignStates set
                // them.
                if (!TextUtils.isEmpty(errCode) && "0".equals(errCode)) {
                    DialogGuardCn.this.onSignSuccess(agreementVersion, privacyVersion);
                } else {
                    TermsSpUtil.setTermsSignUpload(false);
                    AppLog.logWarning(TAG, "signTerms Fail errCode=" + errCode);
                }
                DialogGuardCn.this.signing = false;
            }
        });
    }

    /**
     * Query and sign the terms.
     *
     * @param isLogin  true for loggedIn
     * @param callback callback
     */
    public void queryAndSign(boolean isLogin, ResultCallback4 callback) {
        AppLog.logInfo(TAG, "queryAndSign");
        // When the user is not logged in, this returns at once: there is no query, and the
        // callback is never called.
        if (!isLogin) {
            AppLog.logWarning(TAG, "queryUserSignInfo, user is not login");
            return;
        }

        ThreadPools.execute(new Runnable() {
            @Override
            public void run() {
                QuerySignInfoRsp queryRsp = queryAgreement();
                String errCode = queryRsp.getErrorCode();
                // Succeeds for the same "0" code as signTerms; contentEquals compares the same
                // characters as equals here.
                if (!TextUtils.isEmpty(errCode) && "0".contentEquals(errCode)) {
                    handleQueryResult(queryRsp.getQuerySignInfoList(), true, true);
                } else {
                    AppLog.logWarning(TAG, "queryAndSign Fail errCode=" + errCode);
                }

                // The callback fires whether the query succeeded or not. It also fires right after
                // signTerms has only scheduled its own task, so a sign request may still be in
                // flight when onComplete runs.
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * Signs both types at the given versions, with the same country fallback as queryAgreement.
     * Like queryAgreement, it blocks while it waits for the gateway.
     */
    private BaseRsp signAgreement(long agreementVersion, long privacyVersion) {
        SignAgreementReq signAgreementReq = new SignAgreementReq();

        RegionManager regionManager = RegionManager.getInstance();
        String countryCode = regionManager.getCountryCode();
        if (!isSupportedRegion(countryCode)) {
            countryCode = "ove";
        }
        // The language comes from RegionManager.isOverseas, separately from the country fallback.
        // An overseas "de" user therefore sends country "ove" with language en_us.
        String termsLanguage = getLanguageTag();
        TermsSignatureInfo agreementInfo =
            new TermsSignatureInfo(1000, countryCode,
                termsLanguage, agreementVersion);
        TermsSignatureInfo privacyInfo =
            new TermsSignatureInfo(1006, countryCode,
                termsLanguage, privacyVersion);
        signAgreementReq.addSignature(agreementInfo);
        signAgreementReq.addSignature(privacyInfo);

        Map<String, Object> map = new HashMap<>(1);
        map.put("req", signAgreementReq);

        String methodName;
        if ("CN".equalsIgnoreCase(countryCode)) {
            methodName = "OpenCommon.DelegateTm.COpenAgreement_Server4User_signAgreement";
        } else {
            methodName = "OpenCommon.DelegateTm.OpenAgreement_Server4User_signAgreement";
        }
        Context context = AllianceApplication.getInstance().getApplicationContext();
        return OpenGwHandler.requestSyncDetailed(context, methodName, map, BaseRsp.class);
    }

    /**
     * Query the sign status of terms.
     *
     * @param callback callback
     */
    public void querySignState(StateListener callback) {
        AppLog.logInfo(TAG, "querySignState");
        ThreadPools.execute(new Runnable() {
            @Override
            public void run() {
                QuerySignInfoRsp queryRsp = queryAgreement();

                String errCode = queryRsp.getErrorCode();
                if (!TextUtils.isEmpty(errCode) && "0".contentEquals(errCode)) {
                    handleQueryResult(queryRsp.getQuerySignInfoList(), true, false);
                } else {
                    AppLog.logWarning(TAG, "querySignState Fail errCode=" + errCode);
                }
                // Runs even when the query fails. In that case TermsSpUtil still holds the values
                // from the last successful handleQueryResult.
                checkSignStatus(callback);
            }
        });
    }

    /**
     * Stores all versions and statuses, then derives the two flags. A not-done status on either
     * type outranks an old-version status on the other. For example, agreement old-version with
     * privacy not-done gives signed false and update false. Old-version on either type without any
     * not-done gives signed true and update true; anything else gives signed true and update
     * false.
     */
    private void updateSignStates(int agreementStatus, long agreementVersion,
                                  boolean forceAgreement, int privacyStatus, long privacyVersion, boolean forcePrivacy,
                                  long privacyVersionSignIn) {
        TermsSpUtil.setAgreementLatestVersion(agreementVersion);
        TermsSpUtil.setPrivacyLatestVersion(privacyVersion);
        TermsSpUtil.setPrivacySignInVersion(privacyVersionSignIn);

        TermsSpUtil.setAgreementSignStatus(agreementStatus);
        TermsSpUtil.setPrivacySignStatus(privacyStatus);

        if (agreementStatus == SignStatus.SIGN_STATUS_NOT_DO.getValue()
            || privacyStatus == SignStatus.SIGN_STATUS_NOT_DO.getValue()) {
            TermsSpUtil.setTermsSigned(false);
            TermsSpUtil.setTermsSignUpdate(false);
        } else if (agreementStatus == SignStatus.SIGN_STATUS_OLD_VERISON.getValue()
            || privacyStatus == SignStatus.SIGN_STATUS_OLD_VERISON.getValue()) {
            TermsSpUtil.setTermsSignUpdate(true);
            TermsSpUtil.setTermsSigned(true);
        } else {
            TermsSpUtil.setTermsSignUpdate(false);
            TermsSpUtil.setTermsSigned(true);
        }
    }

    /**
     * refresh privacy status.
     */
    public void refreshPrivacyVersion() {
        Context context = AllianceApplication.getInstance().getApplicationContext();
        // Both keys are read as Long and default to 0 when absent, so each stored value must be a
        // Long for the cast to work.
        long latestPrivacyVersion = (long) SpUtils.getAppData(context,
            "terms_privacy_latest_version", 0L);
        long signInPrivacyVersion = (long) SpUtils.getAppData(context,
            "terms_privacy_signin_version", 0L);
        // The signed-in version is only ever raised to the latest. For example, latest 5 and
        // signed-in 3 writes 5, while latest 3 and signed-in 5 writes nothing.
        if (signInPrivacyVersion < latestPrivacyVersion) {
            SpUtils.putAppData(context, "terms_privacy_signin_version", latestPrivacyVersion);
        }
    }
}
