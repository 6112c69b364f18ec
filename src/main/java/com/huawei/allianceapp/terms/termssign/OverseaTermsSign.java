/*
 * Handles the agreement and privacy terms for overseas countries and for CN. It queries both types
 * through the open gateway and stores their versions and statuses through TermsSpUtil.
 * querySignState and queryAndSign run a blocking query on an AsyncExec worker and pass a
 * successful list to handleSignInfos. handleSignInfos saves the derived state and, only when
 * called from queryAndSign, starts signTermsAsync. signTermsAsync signs the latest versions that
 * this step stored, and on success updateLocalSignState marks the terms signed and raises the
 * stored privacy sign-in version. The country sent is RU, US or CN; any other country is replaced
 * by "ove".
 */
package com.huawei.allianceapp.terms.termssign;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.storage.SPUtil;
import com.huawei.alliance.base.utils.countryconfig.CountryConfig;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.beans.http.QuerySignInfoReq;
import com.huawei.allianceapp.beans.http.QuerySignInfoRsp;
import com.huawei.allianceapp.beans.http.SignAgreementReq;
import com.huawei.allianceapp.beans.metadata.DetailSignatureInfo;
import com.huawei.allianceapp.beans.metadata.QuerySignInfo;
import com.huawei.allianceapp.beans.metadata.SignatureVersionInfo;
import com.huawei.allianceapp.beans.metadata.TermsSignatureInfo;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.processor.interfaces.Callback;
import com.huawei.allianceapp.terms.SignStatus;
import com.huawei.allianceapp.terms.TermsListener;
import com.huawei.allianceapp.terms.TermsSpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lazily created singleton with its own lock and instance, separate from the domestic signer's.
 */
public class OverseaTermsSign extends TermsSign {
    private OverseaTermsSign() {
    }

    public static OverseaTermsSign getSharedInstance() {
        return getInstance();
    }

    public static OverseaTermsSign instance;

    public static final Object lock = new Object();

    /**
     * Creation happens under lock, so concurrent first calls produce one instance.
     */
    public static OverseaTermsSign getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new OverseaTermsSign();
            }
            return instance;
        }
    }

    /**
     * The language depends on CountryConfig.isOverseas, not on isSupportedCountry: overseas RU
     * gives "ru_ru", any other overseas country gives "en_us", and non-overseas gives "zh_cn".
     */
    public final String getSignLanguage() {
        CountryConfig config = CountryConfig.getInstance();
        if (config.isOverseas()) {
            if ("ru".equalsIgnoreCase(config.getCountryCode())) {
                return "ru_ru";
            }
            return "en_us";
        } else {
            return "zh_cn";
        }
    }

    /**
     * 处理签署信息
     *
     * @param signInfoList 签署信息
     */
    public final void handleSignInfos(List<DetailSignatureInfo> signInfoList, boolean isLogin, boolean needSign) {
        String methodName = "OverseaTermsSign";
        AlianceAppLog.logError(methodName, "isLogin: " + isLogin + ", needSign: " + needSign);

        // A null list, or one with more than 50 entries, is logged and dropped: nothing is saved,
        // needSign is ignored, and the stored flags keep their earlier values.
        if (signInfoList == null || signInfoList.size() > 50) {
            if (signInfoList == null) {
                AlianceAppLog.logDebug(methodName, "handleTermsQueryResult signInfoList is null");
            } else {
                AlianceAppLog.logDebug(methodName, "handleTermsQueryResult signInfoList size is:" + signInfoList.size());
            }

            return;
        }
        // A type missing from the list is saved with status 0 and version 0, and its forced flag
        // stays false.
        long privacyLatestVersion = 0;
        long agreementLatestVersion = 0;
        int agreementSignStatus = 0;
        int privacySignStatus = 0;
        long privacySignInVersion = 0;
        boolean isAgreementForced = false;
        boolean isPrivacyForced = false;
        // Later entries of the same type overwrite earlier ones. The forced flag is read only when
        // the status equals SIGN_STATUS_OLD_VERISON.
        for (DetailSignatureInfo signInfo : signInfoList) {
            short type = signInfo.getAgrType();
            if (AGREEMENT_TYPE_AGREEMENT == type) {
                agreementLatestVersion = signInfo.getLatestVersion();
                agreementSignStatus = signInfo.getSignStatus();
                if (agreementSignStatus == SignStatus.SIGN_STATUS_OLD_VERISON.getValue()) {
                    isAgreementForced = signInfo.isForcedSign();
                }
            } else if (AGREEMENT_TYPE_PRIVACY == type) {
                privacyLatestVersion = signInfo.getLatestVersion();
                privacySignStatus = signInfo.getSignStatus();
                if (privacySignStatus == SignStatus.SIGN_STATUS_OLD_VERISON.getValue()) {
                    isPrivacyForced = signInfo.isForcedSign();
                }
                // The sign-in version comes from the first element of the privacy version list. A
                // null or empty list keeps the previous value.
                List<SignatureVersionInfo> versionInfoList = signInfo.getVersionInfoList();
                if (versionInfoList != null && versionInfoList.size() > 0) {
                    privacySignInVersion = versionInfoList.get(0).getVersion();
                }
            } else {
                // Entries of any other type are logged and ignored.
                AlianceAppLog.logDebug(methodName, "handleSignAgreementInfos invalid type: " + type);
            }
        }

        AlianceAppLog.logError(methodName, "handleTermsQueryResult sign status: " + agreementSignStatus + ", " + privacySignStatus);
        AlianceAppLog.logError(methodName, "handleTermsQueryResult, latestAgreementVersion: " + agreementLatestVersion + ", latestPrivacyVersion: " + privacyLatestVersion);
        saveSignState(agreementSignStatus, agreementLatestVersion, isAgreementForced, privacySignStatus, privacyLatestVersion, isPrivacyForced, privacySignInVersion);

        // isLogin is only logged. needSign is true when called from queryAndSign and false when
        // called from querySignState.
        if (needSign) {
            signTermsAsync();
        }
    }

    public static void doHandleSignInfos(OverseaTermsSign overseaTermsSign, List<DetailSignatureInfo> signInfoList, boolean isLogin, boolean needSign) {
        overseaTermsSign.handleSignInfos(signInfoList, isLogin, needSign);
    }

    /**
     * Reads the stored values directly from SPUtil and only ever raises the sign-in version to the
     * latest one. Example: latest 5, sign-in 3 becomes 5; latest 5, sign-in 7 stays 7.
     */
    public void updateSigninVersion() {
        Context context = AllianceApplication.getInstance().getApplicationContext();
        Long privacyLatestVersion = (Long) SPUtil.getAlianceValue(context, "terms_privacy_latest_version", 0L);
        Long privacySignInVersion = (Long) SPUtil.getAlianceValue(context, "terms_privacy_signin_version", 0L);
        if (privacySignInVersion < privacyLatestVersion) {
            SPUtil.putAlianceValue(context, "terms_privacy_signin_version", privacyLatestVersion);
        }
    }

    /**
     * Stores the versions and statuses, then sets the flags. NOT_DO on either type takes
     * precedence: signed=false, update=false. Otherwise OLD_VERISON on either type gives
     * signed=true, update=true. Any other case gives signed=true, update=false. Example: agreement
     * OLD_VERISON with privacy NOT_DO counts as not signed.
     */
    public final void saveSignState(int agreementSignStatus, long latestAgreementVer, boolean isAgreementForced,
                               int privacySignStatus, long latestPrivacyVer, boolean isPrivacyForced, long privacySignInVersion) {
        TermsSpUtil.setAgreementLatestVersion(latestAgreementVer);
        TermsSpUtil.setPrivacyLatestVersion(latestPrivacyVer);
        TermsSpUtil.setPrivacySignInVersion(privacySignInVersion);

        TermsSpUtil.setAgreementSignStatus(agreementSignStatus);
        TermsSpUtil.setPrivacySignStatus(privacySignStatus);
        if (agreementSignStatus == SignStatus.SIGN_STATUS_NOT_DO.getValue() || privacySignStatus == SignStatus.SIGN_STATUS_NOT_DO.getValue()) {
            TermsSpUtil.setTermsSigned(false);
            TermsSpUtil.setTermsSignUpdate(false);
        } else if (agreementSignStatus == SignStatus.SIGN_STATUS_OLD_VERISON.getValue() || privacySignStatus == SignStatus.SIGN_STATUS_OLD_VERISON.getValue()) {
            TermsSpUtil.setTermsSignUpdate(true);
            TermsSpUtil.setTermsSigned(true);
        } else {
            TermsSpUtil.setTermsSignUpdate(false);
            TermsSpUtil.setTermsSigned(true);
        }
    }

    /**
     * The update flag is cleared only if the signed versions still equal the stored latest ones.
     * If a query stored newer versions in the meantime, the update flag stays set.
     */
    public final void updateLocalSignState(long agreementLatestVer, long privacyLatestVer) {
        TermsSpUtil.setTermsSignUpload(true);
        TermsSpUtil.setTermsSigned(true);
        updateSigninVersion();
        if (agreementLatestVer == TermsSpUtil.getAgreementLatestVersion() && privacyLatestVer == TermsSpUtil.getPrivacyLatestVersion()) {
            TermsSpUtil.setTermsSignUpdate(false);
        }
    }

    public static void doUpdateLocalSignState(OverseaTermsSign overseaTermsSign, long agreementLatestVer, long privacyLatestVer) {
        overseaTermsSign.updateLocalSignState(agreementLatestVer, privacyLatestVer);
    }

    /**
     * Case-insensitive match against RU, US and CN; null gives false.
     */
    public final boolean isSupportedCountry(String countryCode) {
        return "RU".equalsIgnoreCase(countryCode) || "US".equalsIgnoreCase(countryCode) || "CN".equalsIgnoreCase(countryCode);
    }

    /**
     * Sends one agreement entry and one privacy entry with the same country, wrapping the whole
     * request under PARAM_REQ. CN uses SERVICE_NAME, while every other code, including "ove", uses
     * SERVICE_NAME_OVERSEA. Either is followed by "_queryAgreement".
     */
    public final QuerySignInfoRsp querySignInfo() {
        String methodName;
        QuerySignInfoReq querySignInfoReq = new QuerySignInfoReq();
        CountryConfig config = CountryConfig.getInstance();
        String countryCode = config.getCountryCode();
        if (!isSupportedCountry(countryCode)) {
            countryCode = "ove";
        }
        QuerySignInfo agreementInfo = new QuerySignInfo(AGREEMENT_TYPE_AGREEMENT, countryCode);
        QuerySignInfo privacyinfo = new QuerySignInfo(AGREEMENT_TYPE_PRIVACY, countryCode);

        querySignInfoReq.addSignInfo(agreementInfo);
        querySignInfoReq.addSignInfo(privacyinfo);
        Map<String, Object> params = new HashMap<>(1);
        params.put(PARAM_REQ, querySignInfoReq);

        if ("CN".equalsIgnoreCase(countryCode)) {
            methodName = SERVICE_NAME + "_" + METHOD_QUERY_AGREEMENTS;
        } else {
            methodName = SERVICE_NAME_OVERSEA + "_" + METHOD_QUERY_AGREEMENTS;
        }

        return OpenGwHandler.requestSyncDetailed(AllianceApplication.getInstance().getApplicationContext(), methodName, params, QuerySignInfoRsp.class);
    }

    /**
     * If the user is not logged in, the method returns without calling the callback. Only error
     * code "0" counts as success. onComplete is called on both outcomes, without waiting for the
     * asynchronous signing that handleSignInfos may have started.
     */
    public void queryAndSign(boolean isLogin, final Callback callback) {
        AlianceAppLog.logError("OverseaTermsSign", "queryAndSign");
        if (!isLogin) {
            AlianceAppLog.logDebug("OverseaTermsSign", "queryUserSignInfo, user is not login");
            return;
        }
        AsyncExec.execute(new Runnable() {
            @Override
            public void run() {
                QuerySignInfoRsp queryResp = doQuerySignInfo(OverseaTermsSign.this);
                String errCode = queryResp.getErrorCode();
                if (!TextUtils.isEmpty(errCode) && "0".contentEquals(errCode)) {
                    doHandleSignInfos(OverseaTermsSign.this, queryResp.getQuerySignInfoList(), true, true);
                } else {
                    AlianceAppLog.logDebug("OverseaTermsSign", "queryAndSign Fail errCode=" + errCode);
                }
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }

    public static QuerySignInfoRsp doQuerySignInfo(OverseaTermsSign overseaTermsSign) {
        return overseaTermsSign.querySignInfo();
    }

    /**
     * Picks the country and service the same way as querySignInfo, and signs both types with the
     * versions passed in and the language from getSignLanguage.
     */
    public final BaseRsp signAgreement(final long agreementLatestVer, final long privacyLatestVer) {
        String methodName;
        SignAgreementReq signAgreementReq = new SignAgreementReq();
        CountryConfig config = CountryConfig.getInstance();
        String countryCode = config.getCountryCode();
        if (!isSupportedCountry(countryCode)) {
            countryCode = "ove";
        }
        String signLanguage = getSignLanguage();
        TermsSignatureInfo agreementInfo = new TermsSignatureInfo(AGREEMENT_TYPE_AGREEMENT, countryCode, signLanguage, agreementLatestVer);
        TermsSignatureInfo privacyinfo = new TermsSignatureInfo(AGREEMENT_TYPE_PRIVACY, countryCode, signLanguage, privacyLatestVer);

        signAgreementReq.addSignature(agreementInfo);
        signAgreementReq.addSignature(privacyinfo);
        Map<String, Object> params = new HashMap<>(1);
        params.put(PARAM_REQ, signAgreementReq);

        if ("CN".equalsIgnoreCase(countryCode)) {
            methodName = SERVICE_NAME + "_" + METHOD_SIGN_AGREEMENT;
        } else {
            methodName = SERVICE_NAME_OVERSEA + "_" + METHOD_SIGN_AGREEMENT;
        }

        return OpenGwHandler.requestSyncDetailed(AllianceApplication.getInstance().getApplicationContext(), methodName, params, BaseRsp.class);
    }

    public static BaseRsp doSignAgreement(OverseaTermsSign overseaTermsSign, final long agreementLatestVer, final long privacyLatestVer) {
        return overseaTermsSign.signAgreement(agreementLatestVer, privacyLatestVer);
    }

    /**
     * signing is set on the calling thread before the task is queued, so another call made before
     * the task finishes returns at once. The task clears it on both outcomes.
     */
    public final void signTermsAsync() {
        if (isSigning()) {
            return;
        }

        signing = true;
        AsyncExec.execute(new Runnable() {
            @Override
            public void run() {
                // The versions are read inside the task from the values that saveSignState stored.
                long latestAgreementVersion = TermsSpUtil.getAgreementLatestVersion();
                long latestPrivacyVersion = TermsSpUtil.getPrivacyLatestVersion();
                AlianceAppLog.logError("OverseaTermsSign", "signTerms notification=" + ", agreement=" + latestAgreementVersion + ", privacy=" + latestPrivacyVersion);
                BaseRsp uploadResp = doSignAgreement(OverseaTermsSign.this, latestAgreementVersion, latestPrivacyVersion);
                String errCode = uploadResp.getErrorCode();
                // On failure only the upload flag is cleared; the signed and update flags keep
                // their values.
                if (TextUtils.isEmpty(errCode) || !"0".equals(errCode)) {
                    TermsSpUtil.setTermsSignUpload(false);
                    AlianceAppLog.logDebug("OverseaTermsSign",
                        "signTerms Fail errCode=" + errCode);
                } else {
                    doUpdateLocalSignState(OverseaTermsSign.this, latestAgreementVersion, latestPrivacyVersion);
                }
                signing = false;
            }
        });
    }

    /**
     * Queries without signing (needSign is false) and always notifies the listener. After a failed
     * query the listener sees the flags stored by an earlier run.
     */
    public void querySignState(final TermsListener termsListener) {
        AlianceAppLog.logError("OverseaTermsSign", "querySignState");
        AsyncExec.execute(new Runnable() {
            @Override
            public void run() {
                QuerySignInfoRsp queryResp = doQuerySignInfo(OverseaTermsSign.this);
                String errCode = queryResp.getErrorCode();
                if (!TextUtils.isEmpty(errCode) && "0".contentEquals(errCode)) {
                    doHandleSignInfos(OverseaTermsSign.this, queryResp.getQuerySignInfoList(), true, false);
                } else {
                    AlianceAppLog.logDebug("OverseaTermsSign", "querySignState Fail errCode=" + errCode);
                }
                notifySignState(termsListener);
            }
        });
    }
}
