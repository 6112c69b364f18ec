/*
 * Drives the terms-agreement step of the login flow from the sign status reported by
 * AgreementManager. execute stores the step's ApiCallback and registers the StateListener.
 * onProgress then does one of three things: it opens PrivacyAgreementActivity when nothing is
 * signed, shows TermsDialog when an older version was signed, or rechecks the agreement and
 * continues. Each route reaches onToggle or finish(false), and onToggle calls proceed() on
 * agreement and finish(false) otherwise. showTermsDialog needs a FragmentActivity on top and uses
 * TermsDialog's static agree flag to avoid a second show.
 */
package com.huawei.allianceapp;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.alliance.oauth.avoidactivityonresult.AvoidOnResultHelper;
import com.huawei.allianceapp.handlers.DispatchMessageHandler;
import com.huawei.allianceapp.terms.SignStatus;
import com.huawei.allianceapp.terms.TermsDialog;
import com.huawei.allianceapp.terms.activity.PrivacyAgreementActivity;

import java.util.Optional;

/**
 * 服务协议逻辑处理类
 */
public class TermsAgreementPresenter extends LoginStep {
    public static final String TAG = "d6";
    public TermsDialog termsDialog = null;
    /**
     * Single listener shared by the status query, the dialog and the activity result. It hides
     * LoginStep's callback field, so execute must write super.callback to store the ApiCallback.
     */
    public StateListener callback = new StateListener() {
        @Override
        public void onToggle(boolean open) {
            if (open) {
                AppLog.logInfo(getTag(), "click terms agree");
                proceed();
            } else {
                finish(false);
            }
        }

        @Override
        public void onProgress(int pos) {
            AppLog.logInfo(getTag(), "onQueryResult: " + pos);
            // Not signed: the activity launch runs on the main thread and needs a top activity;
            // without one the step ends with false.
            if (SignStatus.SIGN_STATUS_NOT_DO.getValue() == pos) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        Optional<Activity> activity = ActivityHolder.getTopActivity();
                        if (activity.isPresent()) {
                            new AvoidOnResultHelper(activity.get())
                                .startWithExtras(PrivacyAgreementActivity.class, (code, intent) -> onActivityResult(code, intent),
                                    1, null);
                        } else {
                            finish(false);
                        }
                    }

                    private void onActivityResult(int resultCode, Intent intent) {
                        // RESULT_OK counts as agreement; cancel or any other code finishes the
                        // step with false.
                        callback.onToggle(resultCode == Activity.RESULT_OK);
                    }
                });

            } else if (SignStatus.SIGN_STATUS_OLD_VERISON.getValue() == pos) {
                // 已签署旧版本，重新展示协议弹框
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        showTermsDialog();
                    }
                });

            } else {
                // 已签署最新版本
                AppLog.logInfo(getTag(), "onQueryResult: signed latest version");
                // The result value is not inspected; onResult continues as agreed, just as
                // onFailure does.
                AgreementManager.getInstance().checkAgreement(true, new ResultCallback4() {
                    @Override
                    public void onResult(int result) {
                        callback.onToggle(true);
                    }

                    @Override
                    public void onFailure() {
                        // 失败不中断流程，直接继续执行业务
                        callback.onToggle(true);
                    }
                });
            }
        }
    };

    public TermsAgreementPresenter() {
        tag = TermsAgreementPresenter.class.getSimpleName();
    }

    /**
     * Returns the constant TAG used in the listener's logs, not the instance tag set in the
     * constructor.
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * 查询协议签署结果
     *
     * @param apiCallback 回调
     */
    @Override
    public void execute(ApiCallback apiCallback) {
        super.callback = apiCallback;
        AgreementManager.getInstance().registerListener(callback);
    }

    /**
     * 展示服务协议弹框
     */
    public final void showTermsDialog() {
        Optional<Activity> activity = ActivityHolder.getTopActivity();
        // If there is no activity, or the top activity is not a FragmentActivity, the step ends
        // with finish(false).
        if (activity.isPresent() && activity.get() instanceof FragmentActivity) {
            FragmentActivity topActivity = (FragmentActivity) activity.get();
            if (this.termsDialog == null) {
                this.termsDialog = TermsDialog.newInstance();
            }
            // The listener is set again on every call, so a reused dialog still reports to this
            // presenter.
            this.termsDialog.setResultListener(this.callback);

            FragmentTransaction ft = topActivity.getSupportFragmentManager().beginTransaction();
            AppLog.logInfo(TAG, " fragment is show  : "
                    + ((this.termsDialog.getDialog() == null) ? " null"
                            : this.termsDialog.getDialog().isShowing()));
            // 检测弹框是否已弹出
            if ((this.termsDialog.getDialog() == null || !this.termsDialog.getDialog().isShowing())
                    && !TermsDialog.getAgreeFlag()) {
                try {
                    this.termsDialog.show(ft, "userAgreement");
                    // The flag stays true after a successful show, so later calls skip showing
                    // until it is cleared.
                    TermsDialog.setAgreeFlag(true);
                } catch (IllegalStateException e) {
                    // show commits a fragment transaction, which can throw IllegalStateException,
                    // for example after the activity saved its state. The step then drops the
                    // dialog, clears the flag so a later call can retry, and ends with
                    // finish(false).
                    DispatchMessageHandler.clearPendingMessage();
                    AppLog.logVerbose(TAG, "show terms dialog failed");
                    this.termsDialog = null;
                    TermsDialog.setAgreeFlag(false);
                    finish(false);
                }
            }
        } else {
            finish(false);
        }
    }

}
