/*
 * Wraps the identity-verification gateway calls. Each request method nests its request under
 * "req", runs OpenGwHandler.requestSyncDetailed with a fixed service name on the NETWORK executor
 * through an AsyncTask, and handles the parsed reply on the UI thread in onPostExecute. Some
 * methods hand the reply straight to a caller's callback. The SMS, email and real-name submission
 * paths react themselves with error dialogs, tips, toasts or a screen change. Error codes become
 * text through ErrorMessage and are shown by showDialog, which skips finishing or destroyed
 * activities. The model has no fields, so the shared instance carries no state between calls.
 */
package com.huawei.allianceapp.identityverify.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.CountDownTimer;

import com.huawei.alliance.base.utils.NetworkUtil;
import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.alliance.base.utils.ToastUtil;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.alliance.oauth.beans.CorpDeveloper;
import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.beans.http.RealNameBaseRsp;
import com.huawei.allianceapp.beans.http.SignatureInfo;
import com.huawei.allianceapp.beans.http.UpdateRsp;
import com.huawei.allianceapp.beans.metadata.GetSMSAuthCodeRsp;
import com.huawei.allianceapp.errormessage.ErrorMessage;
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
import com.huawei.allianceapp.identityverify.callback.ResponseCallback;
import com.huawei.allianceapp.identityverify.widget.VerificationCodeLayout;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Model for the identity verification requests.
 */
public class IdentityVerifyModel {
    /**
     * Interface for business callbacks.
     */
    public interface Callback<T extends BaseRsp> {
        /**
         * Called with the response of the business layer.
         *
         * @param rsp Meaning that the response result of the business layer
         */
        void onResult(T rsp);
    }
    /**
     * The singleton object of the inner class, which does not create an object until it loads.
     */
    public static class InnerInstance {
        /**
         * Built when InnerInstance is first initialized, which the JVM does lazily and under its
         * class-init lock, so the first access creates the one shared model without explicit
         * synchronization.
         */
        public static final IdentityVerifyModel INSTANCE = new IdentityVerifyModel();

        /**
         * getInstance.
         *
         * @return IdentityVerifyModel.
         */
        public static IdentityVerifyModel getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Returns the singleton instance of this class.
     *
     * @return IdentityVerifyModel
     */
    public static IdentityVerifyModel getInstance() {
        // Delegates to the holder, so loading IdentityVerifyModel by itself does not create the
        // instance.
        return InnerInstance.getInstance();
    }

    /**
     * checkUser
     */
    public void checkUser(final String certificateNumber, final String enterpriseName,
                          final String userType, final ResponseCallback<CheckUserRsp> callback) {
        SignatureInfo.CheckUserReq request = new SignatureInfo.CheckUserReq();
        request.setUserType(userType);
        // Only the exact string "1" selects the certificate-code branch; any other value, null
        // included, is treated as the corporate case. For example, userType "1" with number X
        // sends ctfCode X and ignores enterpriseName, while "2" sends corpName plus corpBsLicID X.
        if (String.valueOf(1).equals(userType)) {
            request.setCtfCode(certificateNumber);
        } else {
            request.setCorpName(enterpriseName);
            request.setCorpBsLicID(certificateNumber);
        }

        // The gateway body is a map whose single "req" entry holds the request bean; most request
        // methods here use the same wrapping.
        final Map<String, Object> requestMap = new HashMap<>(1);
        requestMap.put("req", request);
        // The AsyncTask splits the work: doInBackground does the blocking network call, and
        // onPostExecute delivers the result on the UI thread.
        new AsyncTask<Map<String, Object>, Void, CheckUserRsp>() {
            @Override
            public CheckUserRsp doInBackground(Map<String, Object>... params) {
                // Blocks the NETWORK executor thread until the gateway answers, then parses the
                // reply into CheckUserRsp.
                return OpenGwHandler.requestSyncDetailed(AllianceApplication.getInstance().getApplicationContext(),
                    "OpenCommon.DelegateTm.OpenUP_Server4User_checkUser",
                    params[0], CheckUserRsp.class);
            }

            @Override
            public void onPostExecute(CheckUserRsp response) {
                // A null callback turns the check into a fire-and-forget call.
                if (callback != null) {
                    callback.onResponse(response);
                }
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), requestMap);
    }

    /**
     * call the static method of the corresponding caller, and populate the object of specific class.
     *
     * @param clazz class type.
     * @param requestMap requestMap.
     * @return BaseRsp.
     */
    public static BaseRsp callGateway(Class clazz, Map[] requestMap) {
        // Raw-typed bridge that lets the anonymous AsyncTasks pass their varargs array straight
        // through; the caller casts the BaseRsp result back to the class it asked for.
        return requestGateway(clazz, requestMap);
    }

    /**
     * requestGateway.
     *
     * @param clazz requested class.
     * @param requestParams requestParams.
     * @return BaseRsp.
     */
    public static <T extends BaseRsp> T requestGateway(Class<T> clazz, Map<String, Object>... requestParams) {
        // Only the first map is read. It must carry a String under "serviceName" and the body map
        // under "reqParams", as updateFaceVerifiedDeveloper builds them; a missing key yields
        // null, which is passed on to the gateway as is.
        Map<String, Object> params = requestParams[0];
        String serviceName = (String) params.get("serviceName");
        @SuppressWarnings("unchecked")
        Map<String, Object> requestMap = (Map) params.get("reqParams");
        return OpenGwHandler.requestSyncDetailed(AllianceApplication.getInstance().getApplicationContext(), serviceName,
            requestMap, clazz);
    }

    /**
     * showDialogWithListener.
     *
     * @param activity activity.
     * @param message message.
     * @param listener listener.
     */
    public static void showDialogWithListener(IdentityVerifyModel mInstance, Activity activity,
                                              String message, DialogInterface.OnClickListener listener) {
        // Forwards to showDialog on the given instance; submitRealNameInfo calls it with
        // IdentityVerifyModel.this from inside its anonymous task.
        mInstance.showDialog(activity, message, listener);
    }

    /**
     * show error code message when request failed.
     *
     * @param activity   activity
     * @param errorCode  error message to show
     */
    public void showMessage(Activity activity, String errorCode) {
        // The string is shown verbatim as the dialog text, and callers pass text already looked up
        // by ErrorMessage. With no listener, the confirm button only dismisses the dialog.
        showDialog(activity, errorCode, null);
    }

    /**
     * show error code message when request failed.
     *
     * @param activity      activity
     * @param message       error message
     * @param listener      listener
     */
    public final void showDialog(Activity activity, String message, DialogInterface.OnClickListener listener) {
        // Showing a dialog on a finishing or destroyed activity can fail with a window error, so
        // in that case the message is dropped silently.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // Single positive button labelled confirm; when a listener is given, it runs on tap and
        // the dialog is then dismissed.
        AlertDialog dialog = new AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(R.string.confirm, listener)
            .create();
        dialog.show();
    }

    /**
     * Call getFaceVerifyResult API to get face verify result.
     *
     * @param faceVerifyType face verify type
     * @param callback callback
     */
    public void getFaceVerifyResult(int faceVerifyType, Callback<GetFaceVerifyRsp> callback) {
        GetFaceVerifyReq req = new GetFaceVerifyReq();
        req.setFaceVerifyType(faceVerifyType);
        final Map<String, Object> reqParamsMap = new HashMap<>(1);
        reqParamsMap.put("req", req);
        // Same request pattern as checkUser, with the face verify type as the only request field.
        new AsyncTask<Map<String, Object>, Void, GetFaceVerifyRsp>() {
            @Override
            public GetFaceVerifyRsp doInBackground(Map<String, Object>... params) {
                return OpenGwHandler.requestSyncDetailed(AllianceApplication.getInstance().getApplicationContext(),
                    "OpenCommon.DelegateTm.OpenUP_Server4User_getFaceVerifyResult",
                    params[0], GetFaceVerifyRsp.class);
            }

            @Override
            public void onPostExecute(GetFaceVerifyRsp response) {
                // The reply is handed over unchecked, so the callback must not be null and must
                // inspect the error code itself.
                callback.onResult(response);
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), reqParamsMap);
    }

    /**
     * sendEmailAuthCode
     *
     * @param activity         activity
     * @param email            E-mail address
     * @param verificationCodeLayout VerificationCodeLayout
     * @param countDownTimer   Count down timer
     */
    public void sendEmailAuthCode(final Activity activity, String email, final VerificationCodeLayout
        verificationCodeLayout, CountDownTimer countDownTimer) {
        // The countdown starts before the request is sent and is not stopped here, so it keeps
        // running even when the server returns an error.
        countDownTimer.start();

        final Map<String, Object> requestEmailMap = new HashMap<>(1);
        SendEmailAuthCodeReq request = new SendEmailAuthCodeReq();
        request.setEmail(email);
        requestEmailMap.put("req", request);
        new AsyncTask<Map<String, Object>, Void, SendEmailAuthCodeRsp>() {
            @Override
            public SendEmailAuthCodeRsp doInBackground(Map<String, Object>... params) {
                // Uses the passed activity as the request context rather than the application
                // context.
                return OpenGwHandler.requestSyncDetailed(activity,
                    "OpenOther.Delegate.OpenMessage_Developer_sendEmailAuthCode",
                    params[0], SendEmailAuthCodeRsp.class);
            }

            @Override
            public void onPostExecute(SendEmailAuthCodeRsp response) {
                // A blank error code means success. A non-blank code is mapped to text and shown
                // in a dialog only while the activity is alive, and the early return keeps the
                // success tip and toast from appearing.
                String errorCode = response.getErrorCode();
                if (!StringUtils.isBlank(errorCode)) {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        showMessage(activity, ErrorMessage.getInstance().getErrorMessage(errorCode));
                    }
                    return;
                }
                // The tip is shown on the caller's input layout, and the success toast uses the
                // application context.
                verificationCodeLayout.showTip(R.string.send_auth_code_to_email, 0);
                ToastUtil.getInstance().showShortStringRes(AllianceApplication.getInstance().getApplicationContext(),
                    R.string.get_email_auth_code_success);
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), requestEmailMap);
    }

    /**
     * Call getSMSAuthCode API to Get the SMS auth code.
     *
     * @param activity   activity
     * @param phoneNumber  phoneNumber
     * @param verificationCodeLayout VerificationCodeLayout
     * @param countDownTimer count down timer
     */
    public void sendSmsAuthCode(final Activity activity, String phoneNumber,
                                final VerificationCodeLayout verificationCodeLayout, CountDownTimer countDownTimer) {
        // Unlike the email path, the network is checked first, and the method returns before the
        // countdown starts, so an offline tap only shows a toast.
        if (!NetworkUtil.isNetworkConnected(activity)) {
            ToastUtil.getInstance().showShortStringRes(activity, R.string.error_auth_no_network);
            return;
        }
        countDownTimer.start();

        final Map<String, Object> requestPhoneMap = new HashMap<>(2);
        // The number is sent with the "0086" prefix. verifyPhoneAuthCode adds the same prefix to
        // "account", so the two calls must keep it in step; "smsReqType" is sent as "3".
        requestPhoneMap.put("mobilePhone", "0086" + phoneNumber);
        requestPhoneMap.put("smsReqType", "3");
        // Here the request is a plain map rather than a bean, nested under "req" like the others.
        final Map<String, Object> requestPhoneMaps = new HashMap<>(1);
        requestPhoneMaps.put("req", requestPhoneMap);
        new AsyncTask<Map<String, Object>, Void, GetSMSAuthCodeRsp>() {
            @Override
            public GetSMSAuthCodeRsp doInBackground(Map<String, Object>... params) {
                return OpenGwHandler.requestSyncDetailed(activity,
                    "OpenCommon.DelegateTm.OpenUP_Server4User_getSMSAuthCode",
                    params[0], GetSMSAuthCodeRsp.class);
            }

            @Override
            public void onPostExecute(GetSMSAuthCodeRsp response) {
                String errorCode = response.getErrorCode();
                // Same handling as the email path: a blank code shows the phone tip and a success
                // toast, and anything else shows the mapped error dialog.
                if (!StringUtils.isBlank(errorCode)) {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        showMessage(activity, ErrorMessage.getInstance().getErrorMessage(errorCode));
                    }
                    return;
                }
                verificationCodeLayout.showTip(R.string.send_auth_code_to_phone, 0);
                ToastUtil.getInstance().showShortStringRes(activity, R.string.get_sms_success);
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), requestPhoneMaps);
    }

    /**
     * Call UpdateDeveloper API to submit RealName information of individuals or enterprises.
     *
     * @param activity           activity
     * @param developerInfo      developerInfo
     * @param corpDeveloper      corpDeveloper
     * @param callback           callback
     */
    public void submitRealNameInfo(final Activity activity, DeveloperInfo developerInfo,
                                   CorpDeveloper corpDeveloper, ResponseCallback<String> callback) {
        // The progress dialog appears at once on the calling thread and is closed in
        // onPostExecute.
        final ProgressDialog progressDialog
            = ProgressDialog.show(activity, null, activity.getString(R.string.real_name_info_submiting));

        Map<String, Object> requestInputMaps = new HashMap<>(3);
        // userType is fixed to "2" here, sent alongside both the personal and the corporate bean
        // as the caller passed them.
        requestInputMaps.put("userType", String.valueOf(2));
        requestInputMaps.put("developerInfo", developerInfo);
        requestInputMaps.put("corpDeveloper", corpDeveloper);

        final Map<String, Object> requestMaps = new HashMap<>(1);
        requestMaps.put("req", requestInputMaps);
        new AsyncTask<Map<String, Object>, Void, UpdateRsp>() {
            @Override
            public UpdateRsp doInBackground(Map<String, Object>... params) {
                return OpenGwHandler.requestSyncDetailed(AllianceApplication.getInstance().getApplicationContext(),
                    "OpenCommon.DelegateTm.OpenUP_Server4User_updateDeveloper", params[0], UpdateRsp.class);
            }

            @Override
            public void onPostExecute(UpdateRsp response) {
                // The progress dialog is cancelled while the activity still exists, even if it is
                // finishing. After that, nothing more is shown for a finishing or destroyed
                // activity, and the callback is not called.
                if (!activity.isDestroyed()) {
                    progressDialog.cancel();
                }
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                final String errorCode = response.getErrorCode();
                // On failure, the callback receives the error code only after the user confirms
                // the dialog. On success it is never called, and the flow moves to
                // SubmittedSuccessfullyActivity instead.
                if (!StringUtils.isBlank(errorCode)) {
                    showDialogWithListener(IdentityVerifyModel.this, activity,
                        ErrorMessage.getInstance().getErrorMessage(errorCode),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (callback != null) {
                                    callback.onResponse(errorCode);
                                }
                            }
                        });
                    return;
                }

                Intent intent = new Intent(activity, SubmittedSuccessfullyActivity.class);
                IntentUtils.safeStartActivity(activity, intent);
                // Finishing removes the submission screen from the back stack, so pressing back on
                // the success screen does not return to it.
                activity.finish();
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), requestMaps);
    }

    /**
     * updateFaceVerifiedDeveloper
     */
    public void updateFaceVerifiedDeveloper(IndivFaceVerifiedInfo indivFaceVerifiedInfo,
                                            final Callback<RealNameBaseRsp> callback) {
        // Builds the nesting requestGateway expects: "serviceName" plus "reqParams", whose "req"
        // entry is a map holding the face-verified info.
        Map<String, Object> requestMap = new HashMap<>(1);
        requestMap.put("indivFaceVerifiedInfo", indivFaceVerifiedInfo);
        final Map<String, Object> mapParams = new HashMap<>(1);
        mapParams.put("req", requestMap);
        final Map<String, Object> params = new HashMap<>(3);
        params.put("serviceName",
            "OpenCommon.DelegateTm.OpenUP_Server4User_updateFaceVerifiedDeveloper");
        params.put("reqParams", mapParams);

        new AsyncTask<Map<String, Object>, Void, RealNameBaseRsp>() {
            @Override
            public RealNameBaseRsp doInBackground(Map<String, Object>... requestParams) {
                // Goes through callGateway instead of calling OpenGwHandler directly; the cast
                // matches the RealNameBaseRsp.class passed in.
                return (RealNameBaseRsp) callGateway(RealNameBaseRsp.class, requestParams);
            }

            @Override
            public void onPostExecute(RealNameBaseRsp response) {
                // Delivered unchecked on the UI thread; the callback must not be null.
                callback.onResult(response);
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), params);
    }

    /**
     * Verify Email Auth Code.
     * @param email email
     * @param  mailAuthCode mailAuthCode
     * @param  authCodeVerifyType authCodeVerifyType
     * @param  callback ResponseCallback
     */
    public void verifyEmailAuthCode(String email, CharSequence mailAuthCode,
                                    int authCodeVerifyType,
                                    final ResponseCallback<VerifyEmailAuthCodeRsp> callback) {
        Map<String, Object> requestEmailMap = new HashMap<>(1);
        VerifyEmailAuthCodeReq request = new VerifyEmailAuthCodeReq();
        // The code is turned into a String on the calling thread, so a null mailAuthCode throws
        // before any request starts.
        request.setAuthCode(mailAuthCode.toString());
        request.setEmail(email);
        request.setAuthCodeVerifyType(authCodeVerifyType);
        requestEmailMap.put("req", request);
        new AsyncTask<Map<String, Object>, Void, VerifyEmailAuthCodeRsp>() {
            @Override
            public VerifyEmailAuthCodeRsp doInBackground(Map<String, Object>... params) {
                return OpenGwHandler.requestSyncDetailed(AllianceApplication.getInstance().getApplicationContext(),
                    "OpenOther.Delegate.OpenMessage_Developer_verifyEmailAuthCode",
                    params[0], VerifyEmailAuthCodeRsp.class);
            }

            @Override
            public void onPostExecute(VerifyEmailAuthCodeRsp response) {
                // Passed on unchecked; the callback decides how to treat error codes.
                callback.onResponse(response);
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), requestEmailMap);
    }

    /**
     * Verify Phone Auth Code.
     * @param phoneNumber SMS auth phone number
     * @param phoneCode SMS auth code
     * @param callback ResponseCallback
     */
    public void verifyPhoneAuthCode(String phoneNumber, CharSequence phoneCode,
                                    final ResponseCallback<VerifyRsp> callback) {
        Map<String, Object> requestPhoneMap = new HashMap<>(2);
        // The "account" value uses the same "0086" prefix as sendSmsAuthCode, so the verified
        // number matches the one the code was sent to.
        requestPhoneMap.put("account", "0086" + phoneNumber);
        requestPhoneMap.put("authCode", phoneCode.toString());
        Map<String, Object> requestPhoneMaps = new HashMap<>(1);
        requestPhoneMaps.put("req", requestPhoneMap);
        new AsyncTask<Map<String, Object>, Void, VerifyRsp>() {
            @Override
            public VerifyRsp doInBackground(Map<String, Object>... params) {
                return OpenGwHandler.requestSyncDetailed(AllianceApplication.getInstance().getApplicationContext(),
                    "OpenCommon.DelegateTm.OpenUP_Server4User_verify", params[0], VerifyRsp.class);
            }

            @Override
            public void onPostExecute(VerifyRsp response) {
                // Passed on unchecked; the callback must not be null.
                callback.onResponse(response);
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), requestPhoneMaps);
    }
}
