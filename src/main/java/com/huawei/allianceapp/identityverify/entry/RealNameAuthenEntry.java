/*
 * Sends a developer to the right real-name verification page after sign-in. loginAndVerify signs
 * in through UserAuthManager and then asks whether the account is real-name verified. For a
 * verified account, navigateByVerifyState picks an information page from the cached UserInfo.
 * Otherwise the server's verify type chooses between the face-recognition page and
 * handleVerifyState. Both branches resolve the target screen again through onScreen, because the
 * activity passed in may have closed while the asynchronous calls ran. An optional Callback gets
 * onSuccess for a verified account, -1 after the unverified branch and -6 when sign-in fails.
 * getVerifyStatusText turns the same cached state into a localized label.
 */
package com.huawei.allianceapp.identityverify.entry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.LangUtils;
import com.huawei.alliance.base.utils.ToastUtil;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.ActivityHolder;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.settings.personalinformation.EnterpriseInformationActivity;
import com.huawei.allianceapp.features.settings.personalinformation.PersonalInformationActivity;
import com.huawei.allianceapp.identityverify.activity.AuthenticationFailedActivity;
import com.huawei.allianceapp.identityverify.activity.LocalEnterpriseInformationActivity;
import com.huawei.allianceapp.identityverify.activity.LocalPersonalInformationActivity;
import com.huawei.allianceapp.identityverify.activity.enterprise.local.EnterpriseBankWaitConfirmActivity;
import com.huawei.allianceapp.identityverify.activity.personal.local.FaceRecognitionPerfectAuthActivity;
import com.huawei.allianceapp.identityverify.bean.GetVerifyTypeRsp;
import com.huawei.allianceapp.identityverify.model.PersonalAuthModel;
import com.huawei.allianceapp.processor.interfaces.Callback;
import com.huawei.allianceapp.utils.CountryUtil;
import com.huawei.secure.android.common.intent.IntentUtils;

public class RealNameAuthenEntry {
    private static final String TAG = "RealNameAuthenEntry";

    /**
     * Created eagerly and shared by every caller; the class keeps no per-call fields, so one
     * instance serves all.
     */
    private static RealNameAuthenEntry instance = new RealNameAuthenEntry();

    public static RealNameAuthenEntry getInstance() {
        return instance;
    }

    /**
     * 开发者认证主页面入口
     *
     * @param activity context
     */
    public void startRealNameAuth(Activity activity) {
        // Passing false lets a verified user be taken on to their information page, and a null
        // callback means no result is reported back.
        loginAndVerify(activity, false, null);
    }

    /**
     * 登录后实名认证页面跳转逻辑
     *
     * @param activity activity
     */
    public void loginAndVerify(Activity activity, boolean isGotoPersonInformationPage, Callback callback) {
        // Login failure reports -6 to the caller. On login success, control moves to the real-name check
        // callback below, which decides navigation.
        UserAuthManager.getInstance().loginWithApp(activity, 1, new com.huawei.alliance.oauth.Callback() {
            @Override
            public void onFailure(int errorCode) {
                if (callback != null) {
                    // The sign-in error code itself is dropped; callers only ever see the fixed
                    // value -6.
                    callback.onFailure(-6);
                }
                AlianceAppLog.logVerbose(TAG, "login failed");
            }

            @Override
            public void onSuccess() {
                // The real-name check selects the branch: onSuccess navigates from cached user
                // info, while onFailure fetches the verify type from the server.
                UserAuthManager.checkRealNameVerified(activity, new com.huawei.alliance.oauth.Callback() {
                    @Override
                    public void onFailure(int i) {
                        // The error code i from the check (the verify state 0 or 3) is passed on
                        // unchanged and later used as the verify state in handleVerifyState.
                        PersonalAuthModel.getDeveloperVerifyType(
                                (PersonalAuthModel.PersonalAuthUtilCallback<GetVerifyTypeRsp>)
                                rsp -> onVerifyTypeResult(activity, i, callback, rsp));
                    }

                    private void onVerifyTypeResult(Activity activity, int i, Callback callback,
                                                    GetVerifyTypeRsp rsp) {
                        // Reassigning the parameter makes the face-recognition page or
                        // handleVerifyState open on whichever screen is now in front.
                        activity = onScreen(activity);
                        if (rsp != null && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            // Verify type 5 opens face recognition whatever the state i is; any
                            // other type falls back to the state-based pages.
                            if (rsp.getVerifyType() == 5) {
                                Intent intent = new Intent(activity, FaceRecognitionPerfectAuthActivity.class);
                                intent.putExtra("requestOriginEmailPhone", true);
                                IntentUtils.safeStartActivity(activity, intent);
                            } else {
                                handleVerifyState(i, activity);
                            }
                        }
                        // -1 is reported after every server response, including a null one, so
                        // onFailure fires whether or not a page was opened.
                        if (callback != null) {
                            callback.onFailure(-1);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        Activity shown = onScreen(activity);
                        // When isGotoPersonInformationPage is true, no page is opened here and
                        // only the callback is notified.
                        if (!isGotoPersonInformationPage && shown != null && !shown.isFinishing()
                                && !shown.isDestroyed()) {
                            UserInfo info = UserAuthManager.getDevInfo(shown);
                            navigateByVerifyState(info, shown);
                        }
                        // Success is reported even when no screen was available to navigate from.
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            }
        });
    }

    /**
     * The screen a page opens from once the user's state is in: the given activity, or, when it
     * has closed meanwhile (a link handed on during the sign-in's last step), the one now on top.
     */
    private static Activity onScreen(Activity activity) {
        // The fallback is used only when the given activity is gone, and the result can still be
        // null when nothing is on top.
        return activity == null || activity.isFinishing() || activity.isDestroyed()
            ? ActivityHolder.getTopActivity().orElse(null) : activity;
    }

    /**
     * 获取当前用户的认证状态文案
     *
     * @param activity activity
     * @return 认证状态文案
     */
    public String getVerifyStatusText(Activity activity) {
        UserInfo info = UserAuthManager.getDevInfo(activity);
        if (info == null) {
            // Without cached user info the label is empty rather than a default status.
            return "";
        }
        Context context = LangUtils.createLocalizedContext(activity);
        int verifyRealState = info.getVerifyRealState();
        int updateRealState = info.getUpdateRealState();
        // Example: verify state 0 reads not verified, 3 not approved and 1 awaiting approval. Any
        // other value, such as 2, reads approved unless updateRealState is 1, which again reads
        // awaiting approval.
        if (verifyRealState == 0) {
            return context.getResources().getString(R.string.user_status_not_verified);
        } else if (verifyRealState == 3) {
            return context.getResources().getString(R.string.user_status_not_approved);
        } else if (verifyRealState == 1) {
            return context.getResources().getString(R.string.user_status_wait_approval);
        } else {
            if (updateRealState == 1) {
                return context.getResources().getString(R.string.user_status_wait_approval);
            } else {
                return context.getResources().getString(R.string.user_status_approved);
            }
        }
    }

    /**
     * 根据实名认证状态跳转
     *
     * @param verifyRealState 实名认证状态
     * @param context 上下文
     */
    public void handleVerifyState(int verifyRealState, Context context) {
        // Only states 0 and 3 open a page: 0 goes to developer type selection and 3 to the failure
        // screen. Any other state, for example 1, only shows a toast.
        if (verifyRealState == 0) {
            Intent intent = new Intent(context, SelectDeveloperTypeActivity.class);
            IntentUtils.safeStartActivity(context, intent);
        } else if (verifyRealState == 3) {
            Intent intent = new Intent(context, AuthenticationFailedActivity.class);
            IntentUtils.safeStartActivity(context, intent);
        } else {
            ToastUtil.getInstance().showShortStringRes(context, R.string.toast_check_verify_failed);
        }
    }

    /**
     * 页面跳转
     * @param info 用户信息
     * @param activity activity
     */
    private void navigateByVerifyState(@NonNull UserInfo info, Activity activity) {
        int verifyRealState = info.getVerifyRealState();

        // States 0 and 3 both start over at developer type selection.
        if (verifyRealState == 0 || verifyRealState == 3) {
            Intent intent = new Intent(activity, SelectDeveloperTypeActivity.class);
            IntentUtils.safeStartActivity(activity, intent);
        } else if (verifyRealState == 1) {
            // In state 1, verify type "3" goes to bank confirmation before the user type is
            // checked. Otherwise user type 2 opens the enterprise page and every other user type
            // opens the personal page.
            if ("3".equals(info.getVerifyType())) {
                Intent intent = new Intent(activity, EnterpriseBankWaitConfirmActivity.class);
                IntentUtils.safeStartActivity(activity, intent);
            } else if (2 == info.getUserType()) {
                // Mainland China uses the local page variants; other regions use the general ones.
                if (CountryUtil.getInstance().isChinaMainland()) {
                    Intent intent = new Intent(activity, LocalEnterpriseInformationActivity.class);
                    IntentUtils.safeStartActivity(activity, intent);
                } else {
                    Intent intent = new Intent(activity, EnterpriseInformationActivity.class);
                    IntentUtils.safeStartActivity(activity, intent);
                }
            } else if (CountryUtil.getInstance().isChinaMainland()) {
                Intent intent = new Intent(activity, LocalPersonalInformationActivity.class);
                IntentUtils.safeStartActivity(activity, intent);
            } else {
                Intent intent = new Intent(activity, PersonalInformationActivity.class);
                IntentUtils.safeStartActivity(activity, intent);
            }
        } else if (2 == info.getUserType()) {
            if (CountryUtil.getInstance().isChinaMainland()) {
                Intent intent = new Intent(activity, LocalEnterpriseInformationActivity.class);
                IntentUtils.safeStartActivity(activity, intent);
            } else {
                Intent intent = new Intent(activity, EnterpriseInformationActivity.class);
                IntentUtils.safeStartActivity(activity, intent);
            }
        } else if (1 == info.getUserType()) {
            if (CountryUtil.getInstance().isChinaMainland()) {
                Intent intent = new Intent(activity, LocalPersonalInformationActivity.class);
                IntentUtils.safeStartActivity(activity, intent);
            } else {
                Intent intent = new Intent(activity, PersonalInformationActivity.class);
                IntentUtils.safeStartActivity(activity, intent);
            }
        }
    }

    /**
     * 开发者类型选开页面
     * @param activity activity
     */
    public void startSelectDeveloperType(Activity activity) {
        // Opens type selection directly, with no sign-in or state check.
        Intent intent = new Intent(activity, SelectDeveloperTypeActivity.class);
        IntentUtils.safeStartActivity(activity, intent);
    }

}
