/*
 * Shared base for fragments that send and check SMS or email verification codes, and that check a
 * user by an ID code. Each request method follows the same path. It wraps its request in a
 * one-entry map under the key "req" and runs a blocking gateway call in an AsyncTask's
 * doInBackground on the network thread pool. It then handles the response in onPostExecute on the
 * main thread. The two send methods start the caller's countdown timer and report the outcome
 * themselves through a dialog, a tip line on the given code layout and a toast; checkUser and the
 * two verify methods pass the raw response, null included, to the caller's callback.
 */
package com.huawei.allianceapp.ui.fragment.base;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.Nullable;

import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.errormessage.ErrorMessage;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ResponseCallback;
import com.huawei.allianceapp.StringUtils;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.beans.http.CheckUserRsp;
import com.huawei.allianceapp.beans.http.SendEmailAuthCodeReq;
import com.huawei.allianceapp.beans.http.SendEmailAuthCodeRsp;
import com.huawei.allianceapp.beans.http.SignatureInfo;
import com.huawei.allianceapp.beans.http.VerifyEmailAuthCodeReq;
import com.huawei.allianceapp.beans.http.VerifyEmailAuthCodeRsp;
import com.huawei.allianceapp.beans.http.VerifyRsp;
import com.huawei.allianceapp.beans.metadata.GetSMSAuthCodeRsp;
import com.huawei.allianceapp.ui.fragment.BaseFragment;
import com.huawei.allianceapp.ui.widget.AuthCodeLayout;
import com.huawei.allianceapp.ui.widget.VerificationCodeLayout;

import java.util.HashMap;
import java.util.Map;
import com.huawei.allianceapp.ThreadPools;

/**
 * 验证码子类
 */
public abstract class BaseAuthCodeFragment extends BaseFragment {

    /**
     * Set to true in onCreate when a saved instance state is present, that is, when the fragment
     * is being re-created rather than created fresh. Nothing in this class sets it back to false,
     * and subclasses read it directly.
     */
    public boolean isRoatationScreen = false;

    /**
     * checkUser
     * @param idCardCard idCardCard
     * @param responseCallback responseCallback
     */
    public void checkUser(String idCardCard, final ResponseCallback<CheckUserRsp> responseCallback) {
        // The request carries the ID code plus a fixed user type of "1". The response is passed on
        // unchecked, so the callback must handle a null result.
        SignatureInfo.CheckUserReq req = new SignatureInfo.CheckUserReq();
        req.setCtfCode(idCardCard);
        req.setUserType("1");
        // The map holds only the "req" entry and is passed as the single AsyncTask argument, read
        // back in doInBackground as maps[0].
        final Map<String, Object> param = new HashMap<>(1);
        param.put("req", req);
        new AsyncTask<Map<String, Object>, Void, CheckUserRsp>() {
            @Override
            public CheckUserRsp doInBackground(Map<String, Object>... maps) {
                // Runs off the main thread, so the blocking gateway call does not freeze the UI.
                return OpenGwHandler.requestSyncDetailed(getContext(), "OpenCommon.DelegateTm.OpenUP_Server4User_checkUser",
                        maps[0], CheckUserRsp.class);
            }

            @Override
            public void onPostExecute(CheckUserRsp result) {
                // Called on the main thread. responseCallback must be non-null or this line
                // throws.
                responseCallback.onResult(result);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK), param);
    }

    /**
     * showDialog
     * @param dialogContext The message to display.
     */
    public void showDialog(String dialogContext) {
        new AlertDialog.Builder(getActivity()).setMessage(dialogContext)
                .setPositiveButton(R.string.confirm, null)
                .create()
                .show();
    }

    /**
     * 发送邮箱验证码
     *  @param email                邮箱
     * @param authCodeLayout       AuthCode布局
     * @param verificationCodeLayout VerificationCode布局
     * @param countDownTimer       计数器
     */
    public void sendEmailAuthCode(String email, final AuthCodeLayout authCodeLayout,
        VerificationCodeLayout verificationCodeLayout, CountDownTimer countDownTimer) {
        // The countdown starts before the request is sent, so it runs its full span whether or not
        // sending then succeeds.
        countDownTimer.start();
        Map<String, Object> param = new HashMap<>(1);
        SendEmailAuthCodeReq req = new SendEmailAuthCodeReq();
        req.setEmail(email);
        param.put("req", req);
        new AsyncTask<Map<String, Object>, Void, SendEmailAuthCodeRsp>() {
            @Override
            public SendEmailAuthCodeRsp doInBackground(Map<String, Object>... params) {
                return OpenGwHandler.requestSync(getContext(), "OpenOther.Delegate.OpenMessage_Developer_sendEmailAuthCode",
                        params[0], SendEmailAuthCodeRsp.class);
            }

            @Override
            public void onPostExecute(SendEmailAuthCodeRsp rsp) {
                // 接口异常
                if (rsp == null) {
                    // A null response is reported with the same failure text the SMS path uses.
                    showDialog(getString(R.string.get_sms_fail));
                    return;
                }
                // 处理异常
                if (!StringUtils.isEmpty(rsp.getErrorCode())) {
                    // 异常处理
                    showDialog(ErrorMessage.getInstance().getErrorMessage(rsp.getErrorCode()));
                    return;
                }
                // Reached only on a non-null response with an empty error code. The tip goes to
                // authCodeLayout when one is given, otherwise to verificationCodeLayout; with both
                // null no tip is shown, but the toast below may still appear.
                if (authCodeLayout != null) {
                    authCodeLayout.setAuthCodeTipText(R.string.send_auth_code_to_email, View.VISIBLE);
                } else if (verificationCodeLayout != null) {
                    verificationCodeLayout.setAuthCodeTipText(R.string.send_auth_code_to_email, View.VISIBLE);
                }
                // The activity can be gone by the time the response arrives. The tip above is
                // still set; only the success toast is skipped, and a warning is logged.
                if (getActivity() == null) {
                    AlianceAppLog.warn(BaseAuthCodeFragment.class.getSimpleName(), "onPauseFragment getActivity() is null");
                    return;
                }
                ToastUtils.getInstance().show(getActivity(), R.string.get_email_auth_code_success);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK), param);
    }

    /**
     * 发送短信验证码
     *  @param phoneNum            手机号
     * @param authCodeLayout       AuthCode布局
     * @param verificationCodeLayout VerificationCode布局
     * @param countDownTimer       计数器
     */
    public void sendSmsAuthCode(String phoneNum, final AuthCodeLayout authCodeLayout,
        final VerificationCodeLayout verificationCodeLayout, CountDownTimer countDownTimer) {
        // Checked before the timer starts, so with no network the method returns with just a toast
        // and the countdown never runs.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.getInstance().show(getContext(), R.string.ar_no_network);
            return;
        }
        countDownTimer.start();
        // 入参
        Map<String, Object> audioParam = new HashMap<>(2);
        // The number is sent with the fixed "0086" string in front, so callers pass it without
        // that prefix. verifySmsAuthCode adds the same prefix, which keeps the account that
        // receives the code and the account that is checked equal.
        audioParam.put("mobilePhone", "0086" + phoneNum);
        audioParam.put("smsReqType", "3");
        // Same one-entry "req" wrapper as the other calls, here around a plain map instead of a
        // request bean.
        final Map<String, Object> param = new HashMap<>(1);
        param.put("req", audioParam);
        new AsyncTask<Map<String, Object>, Void, GetSMSAuthCodeRsp>() {
            @Override
            public GetSMSAuthCodeRsp doInBackground(Map<String, Object>... maps) {
                return OpenGwHandler.requestSyncDetailed(getContext(),
                        "OpenCommon.DelegateTm.OpenUP_Server4User_getSMSAuthCode", maps[0], GetSMSAuthCodeRsp.class);
            }

            @Override
            public void onPostExecute(GetSMSAuthCodeRsp result) {
                // 接口异常
                if (result == null) {
                    // Same order as the email path: first a null response, then a non-empty error
                    // code mapped to a message through ErrorMessage. Each case ends the method
                    // after showing a dialog.
                    showDialog(getString(R.string.get_sms_fail));
                    return;
                }
                // 处理异常
                if (!StringUtils.isEmpty(result.getErrorCode())) {
                    // 异常处理
                    showDialog(ErrorMessage.getInstance().getErrorMessage(result.getErrorCode()));
                    return;
                }
                // As in the email path, the tip prefers authCodeLayout over
                // verificationCodeLayout.
                if (authCodeLayout != null) {
                    authCodeLayout.setAuthCodeTipText(R.string.send_auth_code_to_phone, View.VISIBLE);
                } else if (verificationCodeLayout != null) {
                    verificationCodeLayout.setAuthCodeTipText(R.string.send_auth_code_to_phone, View.VISIBLE);
                }
                // Reached only when the response is non-null and has no error code.
                ToastUtils.getInstance().show(getActivity(), R.string.get_sms_success);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK), param);
    }

    /**
     * 校验邮箱验证码
     *  @param email            邮箱
     * @param authCode         验证码
     * @param authCodeVerifyType 验证类型
     * @param responseCallback   回调
     */
    public void verifyEmailAuthCode(String email, CharSequence authCode, int authCodeVerifyType,
        final ResponseCallback<VerifyEmailAuthCodeRsp> responseCallback) {
        // authCode is converted with toString() on the calling thread, so a null code throws here
        // before any request is made.
        final Map<String, Object> param = new HashMap<>(1);
        VerifyEmailAuthCodeReq req = new VerifyEmailAuthCodeReq();
        req.setAuthCode(authCode.toString());
        req.setEmail(email);
        req.setAuthCodeVerifyType(authCodeVerifyType);
        param.put("req", req);
        new AsyncTask<Map<String, Object>, Void, VerifyEmailAuthCodeRsp>() {
            @Override
            public VerifyEmailAuthCodeRsp doInBackground(Map<String, Object>... params) {
                return OpenGwHandler.requestSync(getContext(),
                        "OpenOther.Delegate.OpenMessage_Developer_verifyEmailAuthCode", params[0],
                        VerifyEmailAuthCodeRsp.class);
            }

            @Override
            public void onPostExecute(VerifyEmailAuthCodeRsp rsp) {
                // The raw response, possibly null, goes straight to the callback; no error-code
                // check or UI update happens here.
                responseCallback.onResult(rsp);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK), param);
    }

    /**
     * 检验短信验证码有效性
     *  @param phone           手机号
     * @param authCode        验证码
     * @param responseCallback 回调
     */
    public void verifySmsAuthCode(String phone, CharSequence authCode,
        final ResponseCallback<VerifyRsp> responseCallback) {
        Map<String, Object> verifyParam = new HashMap<>(2);
        // Must match the account format sendSmsAuthCode uses, which puts the same "0086" string in
        // front of the number.
        verifyParam.put("account", "0086" + phone);
        // The text is sent exactly as given, without trimming.
        verifyParam.put("authCode", authCode.toString());
        final Map<String, Object> param = new HashMap<>(1);
        param.put("req", verifyParam);
        new AsyncTask<Map<String, Object>, Void, VerifyRsp>() {
            @Override
            public VerifyRsp doInBackground(Map<String, Object>... maps) {
                return OpenGwHandler.requestSyncDetailed(getContext(), "OpenCommon.DelegateTm.OpenUP_Server4User_verify",
                        maps[0], VerifyRsp.class);
            }

            @Override
            public void onPostExecute(VerifyRsp result) {
                // As with checkUser, a null result reaches the callback unchanged.
                responseCallback.onResult(result);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK), param);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the system is restoring this fragment from saved state, for
        // example after a rotation.
        if (savedInstanceState != null) {
            isRoatationScreen = true;
        }
    }

}
