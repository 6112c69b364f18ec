/*
 * Process-wide singleton that keeps the current team's agreement and privacy sign state in shared
 * preferences and fetches it from the server. initialize must run first, because it stores the
 * application context that the GetSetFromSP calls use. querySignInfo builds a request for type
 * 1000 and, outside "CN", type 1006; querySignInfoAsync runs it on the network executor and passes
 * the response to Observable observers. handleSignInfos writes a list of returned statuses into
 * the team_* keys. Signing and sign-state queries go to the domestic or overseas TermsSign
 * singleton, chosen on each call.
 */
package com.huawei.allianceapp.terms;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.storage.GetSetFromSP;
import com.huawei.alliance.base.storage.SPUtil;
import com.huawei.alliance.base.utils.CollectionUtils;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.agreement.AgreementUtil;
import com.huawei.allianceapp.beans.http.QuerySignInfoReq;
import com.huawei.allianceapp.beans.http.QuerySignInfoRsp;
import com.huawei.allianceapp.beans.metadata.DetailSignatureInfo;
import com.huawei.allianceapp.beans.metadata.QuerySignInfo;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.handlers.TeamInfoHandler;
import com.huawei.allianceapp.processor.interfaces.Callback;
import com.huawei.allianceapp.terms.termssign.DomesticTermsSign;
import com.huawei.allianceapp.terms.termssign.OverseaTermsSign;
import com.huawei.allianceapp.terms.termssign.TermsSign;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * TermsHelper
 *
 */
public class TermsHelper extends Observable {
    public static final Object instanceLock = new Object();

    /**
     * Created lazily under instanceLock and never replaced once set.
     */
    public static TermsHelper instance;

    /**
     * Stays null until initialize is called with a non-null parent; isUserAgreementSigned,
     * setWelcomeSigned and setSignStateFlag pass it on without checking.
     */
    public Context context;

    /**
     * Holds at most one pending listener, weakly, so a listener whose owner has been collected is
     * simply dropped; it starts out empty.
     */
    public WeakReference<WelcomeSignListener> welcomeListener = new WeakReference<>(null);

    /**
     * get the instance of termshelper
     *
     * @return TermsHelper instance
     * */
    public static TermsHelper getInstance() {
        return getOrCreateInstance();
    }

    public static TermsHelper getOrCreateInstance() {
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new TermsHelper();
            }
            return instance;
        }
    }

    /**
     * sign if needed
     *
     * @param isServer is server
     * @param callback callback
     */
    public void signIfNeeded(boolean isServer, final Callback callback) {
        // Signing runs only while the upload flag in TermsSpUtil is false; otherwise the callback,
        // if there is one, finishes right away.
        if (!TermsSpUtil.isTermsSignUpload()) {
            signAgreement(isServer, callback);
        } else if (callback != null) {
            callback.onFinish();
        }
    }

    /**
     * Sets both statuses to "not done" and both forced flags to true; any agreement type missing
     * from a later server list keeps these defaults.
     */
    public final void resetSignStatus(Context context) {
        SPUtil.putAlianceValue(context, "team_user_sign_state", SignStatus.SIGN_STATUS_NOT_DO.getValue());
        SPUtil.putAlianceValue(context, "team_privacy_sign_state",
                SignStatus.SIGN_STATUS_NOT_DO.getValue());
        SPUtil.putAlianceValue(context, "team_privacy_forced_sign_state", true);
        SPUtil.putAlianceValue(context, "team_user_forced_sign_state", true);
    }

    /**
     * check user agreement sign state
     *
     * @return boolean sign state
     */
    public boolean isUserAgreementSigned() {
        return GetSetFromSP.getTermsAgreeWelcomeState(context);
    }

    /**
     * check privacy statement sign state
     *
     * @return boolean sign state
     */
    public boolean isPrivacyStatementSigned() {
        return GetSetFromSP.getHianalyticsSwitchState(context);
    }

    /**
     * handle sign info
     *
     * @param detailSignatureInfos signature infos
     * @param context context
     */
    public void handleSignInfos(List<DetailSignatureInfo> detailSignatureInfos, Context context) {
        // The reset runs before the empty check, so a null or empty list leaves every team_* key
        // at its reset default.
        resetSignStatus(context);
        if (CollectionUtils.isEmpty(detailSignatureInfos)) {
            return;
        }

        for (DetailSignatureInfo detailSignatureInfo : detailSignatureInfos) {
            short agreementType = detailSignatureInfo.getAgrType();
            int signStatus = detailSignatureInfo.getSignStatus();
            boolean forcedSign = detailSignatureInfo.isForcedSign();
            // Type 1000 writes the team_user keys and type 1006 the team_privacy keys; if the same
            // type appears twice, the later entry wins.
            if (1000 == agreementType) {
                SPUtil.putAlianceValue(context, "team_user_sign_state", signStatus);
                SPUtil.putAlianceValue(context, "team_user_forced_sign_state", forcedSign);

            } else if (1006 == agreementType) {
                SPUtil.putAlianceValue(context, "team_privacy_sign_state", signStatus);
                SPUtil.putAlianceValue(context, "team_privacy_forced_sign_state", forcedSign);
            } else {
                AlianceAppLog.logDebug("TermsHelper", "handleSignAgreementInfos invalid type: " + agreementType);
            }
        }
    }

    /**
     * init termshelper
     *
     * @param parent parent
     */
    public void initialize(Context parent) {
        if (parent == null) {
            return;
        }
        // Stores the application context so that a short-lived activity passed in is not kept.
        context = parent.getApplicationContext();
        // store default versions when none is saved yet
        if (0L == TermsSpUtil.getAgreementLatestVersion()) {
            // A stored value of 0 means "unset", so these defaults are only written the first time
            // and never overwrite a saved version.
            TermsSpUtil.setAgreementLatestVersion(2018040101L);
        }
        if (0L == TermsSpUtil.getPrivacyLatestVersion()) {
            TermsSpUtil.setPrivacyLatestVersion(2018080601L);
        }
    }

    /**
     * query sign info
     *
     * @param context context
     * @return QuerySignInfoRsp rsp
     */
    public QuerySignInfoRsp querySignInfo(Context context) {
        TeamBean currentTeam = TeamInfoHandler.getCurrentTeam(context);
        if (currentTeam == null || TextUtils.isEmpty(currentTeam.getId())) {
            // Returning null here means observers of querySignInfoAsync may receive a null
            // response.
            return null;
        }
        QuerySignInfoReq querySignInfoReq = new QuerySignInfoReq();
        String agreementCountry = AgreementUtil.getAgreementCountry(currentTeam.getCountryCode());
        querySignInfoReq.addSignInfo(new QuerySignInfo(1000, agreementCountry));
        // The privacy type 1006 is added only when the agreement country is not exactly "CN"
        // (case-sensitive).
        if (!"CN".equals(agreementCountry)) {
            querySignInfoReq.addSignInfo(new QuerySignInfo(1006, agreementCountry));
        }

        List<QuerySignInfo> querySignInfos = querySignInfoReq.getQuerySignInfoList();
        Map<String, Object> paramsMap = new HashMap<>(1);
        Map<String, Object> reqMap = new HashMap<>(1);
        reqMap.put("querySignInfoList", querySignInfos);
        String loginUid = UserAuthManager.getCodeServerCookie(context, "uid");
        // userID is added only when a login uid exists and differs from the team id.
        if (!TextUtils.isEmpty(loginUid) && !currentTeam.getId().equals(loginUid)) {
            reqMap.put("userID", currentTeam.getId());
        }
        paramsMap.put("req", reqMap);
        // The endpoint is chosen by the team's own country code, compared without case, which is a
        // different test from the agreementCountry check above.
        return OpenGwHandler.requestSyncDetailed(context,
                !"CN".equalsIgnoreCase(currentTeam.getCountryCode())
                        ? "OpenCommon.DelegateTm.OpenAgreement_Server4User_queryAgreement"
                        : "OpenCommon.DelegateTm.COpenAgreement_Server4User_queryAgreement",
                paramsMap, QuerySignInfoRsp.class);
    }

    /**
     * async query sign info
     *
     * @param context context
     */
    public void querySignInfoAsync(Context context) {
        Map<String, Object> paramsMap = new HashMap<>(1);
        AsyncTask<Map<String, Object>, Void, QuerySignInfoRsp> querySignInfoTask
                = new AsyncTask<Map<String, Object>, Void, QuerySignInfoRsp>() {
            @Override
            public QuerySignInfoRsp doInBackground(Map<String, Object>... params) {
                // The params argument is ignored; querySignInfo reads the captured context.
                return querySignInfo(context);
            }

            @Override
            public void onPostExecute(QuerySignInfoRsp response) {
                // Observable only notifies after setChanged, so removing this call would silently
                // stop all updates; the notification runs on the thread that receives
                // onPostExecute.
                setChanged();
                notifyObservers(response);
            }
        };
        querySignInfoTask.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), paramsMap);
    }

    /**
     * reset sign state
     */
    public void resetSignState() {
        // Clearing the upload flag makes the next signIfNeeded call sign again.
        TermsSpUtil.setTermsSignUpdate(false);
        TermsSpUtil.setTermsSignUpload(false);
        TermsSpUtil.setTermsSigned(false);
    }

    /**
     * set welcome sign
     *
     * @param value value
     * */
    public void setWelcomeSigned(boolean value) {
        GetSetFromSP.setTermsAgreeWelcomeState(context, value);

        // Only a true value notifies the listener, and only once, because the reference is then
        // cleared; false is just stored.
        if (value) {
            WelcomeSignListener listener = welcomeListener.get();
            // The listener is null when none was added, when it was already notified, or when it
            // has been garbage-collected.
            if (listener == null) {
                return;
            }

            listener.onSigned();
            welcomeListener.clear();
        }
    }

    /**
     * sign state set
     *
     * @param value value
     * */
    public void setSignStateFlag(boolean value) {
        // Writes the same stored value that isPrivacyStatementSigned reads.
        GetSetFromSP.setHianalyticsSwitchState(context, value);
    }

    /**
     * add welcome listener
     *
     * @param listener WelcomeSignListener
     * */
    public void addWelcomeSignListener(WelcomeSignListener listener) {
        if (listener == null) {
            return;
        }

        // If the user agreement is already signed, the listener is called at once and is not
        // stored.
        if (isUserAgreementSigned()) {
            listener.onSigned();
            return;
        }

        // This replaces any earlier pending listener, so only the most recent one is notified.
        welcomeListener = new WeakReference<>(listener);
    }

    /**
     * welcome sign listener
     */
    public interface WelcomeSignListener {
        /**
         * on signed
         * */
        void onSigned();
    }

    /**
     * sign agreement
     *
     * @param isServer is server
     * @param callback callback
     * */
    public void signAgreement(boolean isServer, final Callback callback) {
        // The branch is re-evaluated on every call, so a region change takes effect without
        // recreating anything.
        if (TermsSign.isChinaMainland()) {
            DomesticTermsSign.getSharedInstance().queryAndSign(isServer, callback);
        } else {
            OverseaTermsSign.getSharedInstance().queryAndSign(isServer, callback);
        }
    }

    /**
     * add terms listener
     *
     * @param listener TermsListener
     * */
    public void addTermsListener(TermsListener listener) {
        // Delegates to the same regional singleton that signAgreement picks, so the listener hears
        // about the instance that does the signing.
        if (TermsSign.isChinaMainland()) {
            DomesticTermsSign.getSharedInstance().querySignState(listener);
        } else {
            OverseaTermsSign.getSharedInstance().querySignState(listener);
        }
    }
}
