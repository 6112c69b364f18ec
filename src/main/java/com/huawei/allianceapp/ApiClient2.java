/*
 * Wraps blocking gateway calls made through OpenGwHandler: app and theme content details,
 * developer identity checks, SMS and email codes, and real-name submission. Each request puts its
 * bean or map under one key, usually "req", next to a service name. The detail getters block the
 * calling thread and return the response. The other calls run the request on the network pool
 * inside an AsyncTask and handle the result on the main thread in onPostExecute, where they either
 * pass it to a callback or show dialogs, toasts and tips on the given activity. One shared
 * instance comes from InstanceHolder.
 */
package com.huawei.allianceapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.CountDownTimer;

import com.huawei.alliance.oauth.beans.CorpDeveloper;
import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.beans.http.GetAppDetailReq;
import com.huawei.allianceapp.beans.http.GetAppDetailRsp;
import com.huawei.allianceapp.beans.http.GetDynamicWpDetailRsp;
import com.huawei.allianceapp.beans.http.GetDynamicWpPkgListRsp;
import com.huawei.allianceapp.beans.http.GetDynamicWpReq;
import com.huawei.allianceapp.beans.http.GetFontDetailRsp;
import com.huawei.allianceapp.beans.http.GetFontPkgListRsp;
import com.huawei.allianceapp.beans.http.GetFontReq;
import com.huawei.allianceapp.beans.http.GetThemeDetailRsp;
import com.huawei.allianceapp.beans.http.GetThemePkgListRsp;
import com.huawei.allianceapp.beans.http.GetThemeReq;
import com.huawei.allianceapp.beans.http.GetWpDetailRsp;
import com.huawei.allianceapp.beans.http.GetWpPkgListRsp;
import com.huawei.allianceapp.beans.http.RealNameBaseRsp;
import com.huawei.allianceapp.beans.http.SignatureInfo;
import com.huawei.allianceapp.beans.http.UpdateRsp;
import com.huawei.allianceapp.beans.metadata.GetSMSAuthCodeRsp;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.identityverify.activity.SubmittedSuccessfullyActivity;
import com.huawei.allianceapp.identityverify.bean.CheckUserRsp;
import com.huawei.allianceapp.identityverify.bean.GetFaceVerifyReq;
import com.huawei.allianceapp.identityverify.bean.GetFaceVerifyRsp;
import com.huawei.allianceapp.identityverify.bean.SendEmailAuthCodeReq;
import com.huawei.allianceapp.identityverify.bean.SendEmailAuthCodeRsp;
import com.huawei.allianceapp.identityverify.bean.VerifyEmailAuthCodeReq;
import com.huawei.allianceapp.identityverify.bean.VerifyEmailAuthCodeRsp;
import com.huawei.allianceapp.identityverify.bean.VerifyRsp;
import com.huawei.allianceapp.identityverify.bean.metadata.IndivFaceVerifiedInfo;
import com.huawei.allianceapp.identityverify.widget.VerificationCodeLayout;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.HashMap;
import java.util.Map;

public class ApiClient2 {
    /**
     * Receives a gateway response on the main thread, from an AsyncTask's onPostExecute.
     */
    public interface ResponseListener<T extends BaseRsp> {
        void onResult(T rsp);
    }

    /**
     * Raw-typed entry to requestService, so that an AsyncTask's Map<String, Object>... array can
     * be passed as it stands; the caller casts the result.
     */
    public static BaseRsp request(Class ret, Map[] args) {
        return requestService(ret, args);
    }

    /**
     * Static forwarder that shows the dialog on the given instance; the anonymous task in
     * submitRealNameInfo uses it.
     */
    public static void showAlert(ApiClient2 instance, Activity activity, String msg, final DialogInterface.OnClickListener clickListener) {
        instance.showAlertDialog(activity, msg, clickListener);
    }

    /**
     * Reads only args[0], which must map "serviceName" to a String and "reqParams" to a Map. An
     * empty array throws ArrayIndexOutOfBoundsException, and wrong value types throw
     * ClassCastException; updateFaceVerifiedDeveloper builds this envelope.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BaseRsp> T requestService(Class<T> ret, Map<String, Object>... args) {
        Map<String, Object> arg = args[0];
        String serviceName = (String) arg.get("serviceName");
        Map<String, Object> reqParams = (Map<String, Object>) arg.get("reqParams");
        return OpenGwHandler.requestSyncDetailed(AllianceApplication.getInstance().getApplicationContext(), serviceName, reqParams, ret);
    }

    /**
     * Holder-class idiom: the instance is created when InstanceHolder is first initialized, and
     * the JVM runs that initialization once across all threads.
     */
    public static class InstanceHolder {
        public static final ApiClient2 instance = new ApiClient2();

        public static ApiClient2 getInstance() {
            return instance;
        }
    }

    /**
     * Returns the same shared instance as getInstance(Context).
     */
    public static ApiClient2 obtainInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The client of the product detail pages. Their gateway calls need only the application
     * context, which the calls take themselves, so any context may be passed.
     */
    public static ApiClient2 getInstance(Context context) {
        return InstanceHolder.getInstance();
    }

    /**
     * Product detail calls: each blocks on the gateway, so callers run it off the main thread.
     * A failure comes back as a response with an error code, never as an exception.
     */
    public GetAppDetailRsp getAppDetail(long appId) {
        GetAppDetailReq request = new GetAppDetailReq();
        request.setAppID(appId);
        // App detail differs from the theme calls in two ways: its bean goes under the key
        // "request", not "req", and it uses a different service prefix.
        return requestContent("OpenOther.Delegate.GOpenApp_Developer_getAppDetail", "request", request,
            GetAppDetailRsp.class);
    }

    public GetThemeDetailRsp getThemeDetail(long themeId) {
        return requestContent("ThemeContent.Developer.getThemeDetail_zh", "req", themeReq(themeId),
            GetThemeDetailRsp.class);
    }

    public GetThemePkgListRsp getThemePkgList(long themeId) {
        return requestContent("ThemeContent.Developer.getThemePkgList_zh", "req", themeReq(themeId),
            GetThemePkgListRsp.class);
    }

    public GetFontDetailRsp getFontDetail(long fontId) {
        return requestContent("ThemeContent.Developer.getFontDetail_zh", "req", fontReq(fontId),
            GetFontDetailRsp.class);
    }

    public GetFontPkgListRsp getFontPkgList(long fontId) {
        return requestContent("ThemeContent.Developer.getFontPkgList_zh", "req", fontReq(fontId),
            GetFontPkgListRsp.class);
    }

    public GetDynamicWpDetailRsp getDynamicWpDetail(long wpId) {
        return requestContent("ThemeContent.Developer.getDynamicWpDetail_zh", "req", dynamicWpReq(wpId),
            GetDynamicWpDetailRsp.class);
    }

    public GetDynamicWpPkgListRsp getDynamicWpPkgList(long wpId) {
        return requestContent("ThemeContent.Developer.getDynamicWpPkgList_zh", "req", dynamicWpReq(wpId),
            GetDynamicWpPkgListRsp.class);
    }

    public GetWpDetailRsp getWpDetail(long wpId) {
        return requestContent("ThemeContent.Developer.getWPDetail_zh", "req", wpReq(wpId), GetWpDetailRsp.class);
    }

    public GetWpPkgListRsp getWpPkgList(long wpId) {
        return requestContent("ThemeContent.Developer.getWpPkgList_zh", "req", wpReq(wpId), GetWpPkgListRsp.class);
    }

    /**
     * Shared by every detail getter. It puts the request under a single key and calls the gateway
     * synchronously with the application context, whatever context the caller holds.
     */
    private static <T extends BaseRsp> T requestContent(String apiName, String key, Object request, Class<T> clazz) {
        Map<String, Object> params = new HashMap<>(1);
        params.put(key, request);
        return OpenGwHandler.requestSyncDetailed(AllianceApplication.getInstance().getApplicationContext(), apiName,
            params, clazz);
    }

    /**
     * Each bean builder sets just the id on a newly constructed request.
     */
    private static GetThemeReq themeReq(long themeId) {
        GetThemeReq req = new GetThemeReq();
        req.setThemeID(themeId);
        return req;
    }

    private static GetFontReq fontReq(long fontId) {
        GetFontReq req = new GetFontReq();
        req.setFontID(fontId);
        return req;
    }

    private static GetDynamicWpReq dynamicWpReq(long wpId) {
        GetDynamicWpReq req = new GetDynamicWpReq();
        req.setDynamicWpID(wpId);
        return req;
    }

    /**
     * A static wallpaper has no request bean of its own: its id goes as wpID.
     */
    private static Map<String, Object> wpReq(long wpId) {
        Map<String, Object> req = new HashMap<>(1);
        req.put("wpID", wpId);
        return req;
    }

    public void checkUser(String ctfCode, String corpName, String userType, final ValueCallback2<CheckUserRsp> callback) {
        SignatureInfo.CheckUserReq req = new SignatureInfo.CheckUserReq();
        req.setUserType(userType);
        // A userType of "1" sends ctfCode as the certificate code. Any other value sends corpName
        // instead and puts ctfCode into corpBsLicID.
        if (String.valueOf(1).equals(userType)) {
            req.setCtfCode(ctfCode);
        }
        else {
            req.setCorpName(corpName);
            req.setCorpBsLicID(ctfCode);
        }
        Map<String, Object> reqParams = new HashMap<>(1);
        reqParams.put("req", req);
        // Pattern shared by the async methods: doInBackground blocks on the network executor, and
        // onPostExecute delivers the result on the main thread. The request map travels as the
        // task's single parameter and is read back as maps[0].
        new AsyncTask<Map<String, Object>, Void, CheckUserRsp>() {
            @Override
            protected CheckUserRsp doInBackground(Map<String, Object>... maps) {
                return OpenGwHandler.requestSyncDetailed(AllianceApplication.getInstance().getApplicationContext(),
                    "OpenCommon.DelegateTm.OpenUP_Server4User_checkUser", maps[0], CheckUserRsp.class);
            }

            @Override
            protected void onPostExecute(CheckUserRsp rsp) {
                // A null callback is allowed; the response is then dropped.
                if (callback != null) {
                    callback.accept(rsp);
                }
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK), reqParams);
    }

    public void showMessage(Activity activity, String msg) {
        showAlertDialog(activity, msg, null);
    }

    /**
     * Shows the dialog only while the activity is alive; for a finishing or destroyed activity the
     * message is dropped. With a null listener, the button only closes the dialog.
     */
    public final void showAlertDialog(Activity activity, String msg, DialogInterface.OnClickListener clickListener) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton(R.string.confirm, clickListener).create().show();
        }
    }

    public void getFaceVerifyResult(int faceVerifyType, final ResponseListener<GetFaceVerifyRsp> responseListener) {
        GetFaceVerifyReq req = new GetFaceVerifyReq();
        req.setFaceVerifyType(faceVerifyType);
        Map<String, Object> reqParams = new HashMap<>(1);
        reqParams.put("req", req);
        new AsyncTask<Map<String, Object>, Void, GetFaceVerifyRsp>() {
            @Override
            protected GetFaceVerifyRsp doInBackground(Map<String, Object>... maps) {
                return OpenGwHandler.requestSyncDetailed(AllianceApplication.getInstance().getApplicationContext(),
                    "OpenCommon.DelegateTm.OpenUP_Server4User_getFaceVerifyResult", maps[0], GetFaceVerifyRsp.class);
            }

            @Override
            protected void onPostExecute(GetFaceVerifyRsp rsp) {
                // responseListener is called without a null check, so callers must pass one.
                responseListener.onResult(rsp);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK), reqParams);
    }

    public void sendEmailAuthCode(final Activity activity, final String email, final VerificationCodeLayout codeLayout, CountDownTimer countDownTimer) {
        // The countdown starts before the request is sent. It is not stopped if the send fails or
        // returns no response.
        countDownTimer.start();
        Map<String, Object> reqParams = new HashMap<>(1);
        SendEmailAuthCodeReq req = new SendEmailAuthCodeReq();
        req.setEmail(email);
        reqParams.put("req", req);

        new AsyncTask<Map<String, Object>, Void, SendEmailAuthCodeRsp>() {
            @Override
            protected SendEmailAuthCodeRsp doInBackground(Map<String, Object>... maps) {
                // Unlike most calls here, this one passes the activity itself as the context and
                // uses requestSync rather than requestSyncDetailed.
                return OpenGwHandler.requestSync(activity, "OpenOther.Delegate.OpenMessage_Developer_sendEmailAuthCode", maps[0], SendEmailAuthCodeRsp.class);
            }

            @Override
            protected void onPostExecute(SendEmailAuthCodeRsp rsp) {
                // A null response ends here with no message to the user.
                if (rsp == null) {
                    return;
                }
                String errorCode = rsp.getErrorCode();
                // A non-blank error code is mapped to a user message and shown in a dialog. A
                // blank one counts as success and shows the sent tip and a toast.
                if (!StringUtils3.isBlank(errorCode)) {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        showMessage(activity, ErrorCodeMessages.getInstance().getErrorMessage(errorCode));
                    }
                }
                else {
                    codeLayout.showTip(R.string.send_auth_code_to_email, 0);
                    ToastManager.getInstance().showToast(AllianceApplication.getInstance().getApplicationContext(), R.string.get_email_auth_code_success);
                }
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK), reqParams);
    }

    public void sendSmsAuthCode(final Activity activity, final String account, final VerificationCodeLayout codeLayout, CountDownTimer countDownTimer) {
        // With no network only a toast is shown: the countdown is not started and no request goes
        // out.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastManager.getInstance().showToast(activity, R.string.error_auth_no_network);
            return;
        }
        countDownTimer.start();
        Map<String, Object> reqParams = new HashMap<>(2);
        // The account is sent with "0086" prepended as text, so "123" becomes "0086123", and
        // verifyAccount adds the same prefix so both requests name the same number. Here the
        // request is a plain map, not a bean.
        reqParams.put("mobilePhone", "0086" + account);
        reqParams.put("smsReqType", "3");
        Map<String, Object> params = new HashMap<>(1);
        params.put("req", reqParams);
        new AsyncTask<Map<String, Object>, Void, GetSMSAuthCodeRsp>() {
            @Override
            protected GetSMSAuthCodeRsp doInBackground(Map<String, Object>... maps) {
                return OpenGwHandler.requestSyncDetailed(activity, "OpenCommon.DelegateTm.OpenUP_Server4User_getSMSAuthCode", maps[0], GetSMSAuthCodeRsp.class);
            }

            @Override
            protected void onPostExecute(GetSMSAuthCodeRsp rsp) {
                String errorCode = rsp.getErrorCode();
                if (!StringUtils3.isBlank(errorCode)) {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        showMessage(activity, ErrorCodeMessages.getInstance().getErrorMessage(rsp.getErrorCode()));
                    }
                }
                else {
                    codeLayout.showTip(R.string.send_auth_code_to_phone, 0);
                    ToastManager.getInstance().showToast(activity, R.string.get_sms_success);
                }
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK), params);
    }

    /**
     * 提交实名信息
     */
    public void submitRealNameInfo(final Activity activity, DeveloperInfo developerInfo, CorpDeveloper corpDeveloper,
                                   final ValueCallback2<String> callback) {
        // Must run on the main thread, because the progress dialog is shown at once and the
        // AsyncTask is started from here.
        final ProgressDialog progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.real_name_info_submiting));
        Map<String, Object> req = new HashMap<>(3);
        // userType is always sent as "2" here, whatever the two beans hold.
        req.put("userType", String.valueOf(2));
        req.put("developerInfo", developerInfo);
        req.put("corpDeveloper", corpDeveloper);
        Map<String, Object> reqParams = new HashMap<>(1);
        reqParams.put("req", req);

        new AsyncTask<Map<String, Object>, Void, UpdateRsp>() {
            @Override
            protected UpdateRsp doInBackground(Map<String, Object>... maps) {
                return OpenGwHandler.requestSyncDetailed(AllianceApplication.getInstance().getApplicationContext(),
                    "OpenCommon.DelegateTm.OpenUP_Server4User_updateDeveloper", maps[0], UpdateRsp.class);
            }

            @Override
            protected void onPostExecute(UpdateRsp rsp) {
                // The dialog is cancelled only if its activity is not destroyed. A finishing but
                // not yet destroyed activity still has the dialog cancelled before the early
                // return below.
                if (!activity.isDestroyed()) {
                    progressDialog.cancel();
                }
                // Nothing more is done once the activity is finishing or destroyed.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                final String errorCode = rsp.getErrorCode();
                if (!StringUtils3.isBlank(errorCode)) {
                    // On error, the callback gets the code only after the user confirms the alert.
                    // On success, the callback is never called: the success screen opens and this
                    // activity finishes.
                    showAlert(ApiClient2.this, activity, ErrorCodeMessages.getInstance().getErrorMessage(errorCode), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (callback != null) {
                                callback.accept(errorCode);
                            }
                        }
                    });
                }
                else {
                    Intent intentActivity = new Intent(activity, SubmittedSuccessfullyActivity.class);
                    IntentUtils.safeStartActivity(activity, intentActivity);
                    activity.finish();
                }
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK), reqParams);
    }

    /**
     * Goes through request and requestService instead of calling OpenGwHandler directly: p2
     * carries the service name and, as reqParams, p1, which wraps req. responseListener must be
     * non-null.
     */
    public void updateFaceVerifiedDeveloper(IndivFaceVerifiedInfo indivFaceVerifiedInfo, final ResponseListener<RealNameBaseRsp> responseListener) {
        Map<String, Object> req = new HashMap<>(1);
        req.put("indivFaceVerifiedInfo", indivFaceVerifiedInfo);
        Map<String, Object> p1 = new HashMap<>(1);
        p1.put("req", req);

        Map<String, Object> p2 = new HashMap<>(3);
        p2.put("serviceName", "OpenCommon.DelegateTm.OpenUP_Server4User_updateFaceVerifiedDeveloper");
        p2.put("reqParams", p1);
        new AsyncTask<Map<String, Object>, Void, RealNameBaseRsp>() {
            @Override
            protected RealNameBaseRsp doInBackground(Map<String, Object>... maps) {
                // maps holds p2 as its only element, and requestService reads it as args[0].
                return (RealNameBaseRsp) ApiClient2.request(RealNameBaseRsp.class, maps);
            }

            @Override
            protected void onPostExecute(RealNameBaseRsp rsp) {
                responseListener.onResult(rsp);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK), p2);
    }

    /**
     * 校验邮箱验证码
     */
    public void verifyEmailAuthCode(String email, CharSequence authCode, int verifyType, final ValueCallback2<VerifyEmailAuthCodeRsp> callback) {
        Map<String, Object> reqParams = new HashMap<>(1);
        VerifyEmailAuthCodeReq req = new VerifyEmailAuthCodeReq();
        // The code text is copied to a String when the method is called, so later edits to the
        // CharSequence do not change the request.
        req.setAuthCode(authCode.toString());
        req.setEmail(email);
        req.setAuthCodeVerifyType(verifyType);
        reqParams.put("req", req);
        new AsyncTask<Map<String, Object>, Void, VerifyEmailAuthCodeRsp>() {
            @Override
            protected VerifyEmailAuthCodeRsp doInBackground(Map<String, Object>... maps) {
                return OpenGwHandler.requestSync(AllianceApplication.getInstance().getApplicationContext(),
                    "OpenOther.Delegate.OpenMessage_Developer_verifyEmailAuthCode", maps[0], VerifyEmailAuthCodeRsp.class);
            }

            @Override
            protected void onPostExecute(VerifyEmailAuthCodeRsp rsp) {
                // callback is invoked without a null check, so it must be non-null.
                callback.accept(rsp);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK), reqParams);
    }

    /**
     * callback must be non-null. The account gets the same "0086" prefix as in sendSmsAuthCode, so
     * the verified number matches the one the SMS code was sent to.
     */
    public void verifyAccount(String account, CharSequence authCode, final ValueCallback2<VerifyRsp> callback) {
        Map<String, Object> r = new HashMap<>(2);
        r.put("account", "0086" + account);
        r.put("authCode", authCode.toString());
        Map<String, Object> reqParams = new HashMap<>(1);
        reqParams.put("req", r);

        new AsyncTask<Map<String, Object>, Void, VerifyRsp>() {
            @Override
            protected VerifyRsp doInBackground(Map<String, Object>... maps) {
                return OpenGwHandler.requestSyncDetailed(AllianceApplication.getInstance().getApplicationContext(),
                    "OpenCommon.DelegateTm.OpenUP_Server4User_verify", maps[0], VerifyRsp.class);
            }

            @Override
            protected void onPostExecute(VerifyRsp rsp) {
                callback.accept(rsp);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK), reqParams);
    }
}
