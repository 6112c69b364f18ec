/*
 * Lets a signed-in user pick individual or enterprise real-name verification, then routes to the
 * matching verification screen. onCreate shows a loading state and calls init, which registers
 * this activity as an observer, asks infoModel to fetch account info and loads the user info from
 * cache or network. Account info comes back through update, which stores mobile and email and
 * shows either the content or the error state. User info goes through checkUserAgeGroup, which
 * decides which options are visible and, once the age check succeeds, either wires the click
 * listeners or shows a dialog that closes the screen. A click may first call
 * OverseasAddressHelper.deleteUser, then either queries the face verification result in the China
 * region or opens an overseas screen directly.
 */
package com.huawei.allianceapp.identityverify.entry;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.ApiCallback;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.ErrorCodeMessages;
import com.huawei.allianceapp.ApiClient2;
import com.huawei.allianceapp.NetworkErrorHandler;
import com.huawei.allianceapp.ObserverRegistry;
import com.huawei.allianceapp.OverseasAddressHelper;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.model.GetInfoModel;
import com.huawei.allianceapp.RegionChecker;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.WindowSecurityHelper;
import com.huawei.allianceapp.beans.http.AccountInfoListRsp;
import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.identityverify.activity.RealNameWithSensitiveAppActivity;
import com.huawei.allianceapp.identityverify.activity.base.BaseAuthenActivity;
import com.huawei.allianceapp.identityverify.activity.enterprise.local.EnterpriseManualCertificationActivity;
import com.huawei.allianceapp.identityverify.activity.enterprise.oversea.EnterpriseAuthenticationOverseasActivity;
import com.huawei.allianceapp.identityverify.activity.personal.local.FaceRecognitionPerfectAuthActivity;
import com.huawei.allianceapp.identityverify.activity.personal.oversea.ManualCertifyOverseasActivity;
import com.huawei.allianceapp.identityverify.bean.GetFaceVerifyRsp;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.Observable;
import java.util.Observer;

public class SelectDeveloperTypeActivity extends BaseAuthenActivity
    implements Observer {
    /**
     * Set by SelectDeveloperTypeActivity_MembersInjector.
     */
    GetInfoModel infoModel;

    private LinearLayout enterpriseLayout;

    private LinearLayout individualLayout;

    /**
     * Set from the account info response in update and null until then; createVerifyIntent passes
     * on whatever value it holds, as with email below.
     */
    private String mobile;

    private String email;

    private LinearLayout realNameLayout;

    private StateLayout stateLayout;

    @Override
    public String getPageId() {
        return "auth.realName";
    }

    // 4 shows the content, 3 the error state, anything else the state layout as is
    private void showStateLayout(int state) {
        if (state == 4) {
            stateLayout.setVisibility(View.GONE);
            realNameLayout.setVisibility(View.VISIBLE);
            return;
        }

        if (state == 3) {
            stateLayout.setState(state);
            realNameLayout.setVisibility(View.GONE);
            stateLayout.setVisibility(View.VISIBLE);
        } else {
            realNameLayout.setVisibility(View.GONE);
            stateLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * infoModel must already be set here. Both observer registrations come before the fetch is
     * started, so its result can reach update.
     */
    private void init() {
        ObserverRegistry.getInstance().register(this);
        infoModel.addObserver(this);
        infoModel.fetchAccountInfo(this);
        initActionBar(getString(R.string.verify_realname));

        loadUserInfo();
    }

    /**
     * Static bridge called from the network callback in loadUserInfo, passing a freshly queried
     * user on to the age check.
     */
    private static void onUserInfoLoaded(SelectDeveloperTypeActivity sector, UserInfo userInfo) {
        sector.checkUserAgeGroup(userInfo);
    }

    private static void onUserInfoChecked(SelectDeveloperTypeActivity sector,
        UserInfo userInfo) {
        sector.setupUserInfo(userInfo);
    }

    /**
     * Runs only after a successful age check. Age flag 1 or 2 shows a dialog whose button finishes
     * the activity; in that case the option layouts get no click listeners, so tapping them does
     * nothing.
     */
    private void setupUserInfo(UserInfo userInfo) {
        if (userInfo.getAgeFlag() == 1 ||
            userInfo.getAgeFlag() == 2) {
            showConfirmDialog(ErrorCodeMessages.getInstance().getErrorMessage("70005074"));
        } else {
            individualLayout.setOnClickListener(view -> onIndividualClick(userInfo, view));
            enterpriseLayout.setOnClickListener(view -> onEnterpriseClick(userInfo, view));
        }
    }

    /**
     * In the China region both user types go through the face verification query; elsewhere
     * userType 1 opens the individual overseas screen and any other value opens the enterprise
     * one.
     */
    private void startOverseasVerify(int userType) {
        if (RegionChecker.getInstance().isChinaRegion()) {
            requestFaceVerify(userType);
        } else {
            if (userType == 1) {
                Intent intent = new Intent(this, ManualCertifyOverseasActivity.class);
                IntentUtils.safeStartActivity(this, intent);
            } else {
                Intent intent = new Intent(this, EnterpriseAuthenticationOverseasActivity.class);
                IntentUtils.safeStartActivity(this, intent);
            }
        }
    }

    /**
     * A blank error code or any code other than 70005064 continues to verification. Only 70005064
     * stops the flow and shows its mapped message in a dialog, leaving the user on this screen.
     */
    private static void onVerifyCheckResult(SelectDeveloperTypeActivity sector, int userType,
        BaseRsp rsp) {

        if (StringUtils2.isBlank(rsp.getErrorCode()) ||
            !rsp.getErrorCode().equals("70005064")) {
            sector.startOverseasVerify(userType);
        } else {
            String message = ErrorCodeMessages.getInstance().
                getErrorMessage(rsp.getErrorCode());
            sector.showErrorDialog(message);
        }
    }

    /**
     * Used as the positive button action of showConfirmDialog; dialog and which are not read.
     */
    private static void onDialogConfirm(SelectDeveloperTypeActivity sector, DialogInterface dialog, int which) {
        sector.finish();
    }

    /**
     * A null response is dropped without any message.
     */
    private static void onFaceVerifyResult(SelectDeveloperTypeActivity sector, int userType,
        GetFaceVerifyRsp faceVerifyRsp) {

        if (faceVerifyRsp == null) {
            return;
        }

        int faceVerifyResult = faceVerifyRsp.getFaceVerifyResult();
        int reachLimit = faceVerifyRsp.getReachLimit();
        AppLog.logInfo("SelectDeveloperTypeActivity", "faceVerifyResult" + faceVerifyResult
            + ", faceReachLimit: " + reachLimit);
        // Checked after logging, so a result that arrives once the user has left still leaves a
        // log line but starts no new screen.
        if (sector.isFinishing() || sector.isDestroyed()) {
            return;
        }
        Intent intent;
        // Result 0 leads to RealNameWithSensitiveAppActivity for either type. Any other result
        // leads to the face recognition screen for userType 1, and to the enterprise manual screen
        // for any other type, which also gets VerifyType "4".
        if (faceVerifyResult == 0) {
            intent = sector.createVerifyIntent(RealNameWithSensitiveAppActivity.class, userType,
                faceVerifyResult, reachLimit);
        } else if (userType == 1) {
            intent = sector.createVerifyIntent(FaceRecognitionPerfectAuthActivity.class, userType,
                faceVerifyResult, reachLimit);
        } else {
            intent = sector.createVerifyIntent(EnterpriseManualCertificationActivity.class, userType,
                faceVerifyResult, reachLimit);
            intent.putExtra("VerifyType", "4");
        }

        IntentUtils.safeStartActivity(sector, intent);
    }

    /**
     * isFastClick drops repeated taps. userType 1 is the individual path, and 2 in
     * onEnterpriseClick is the enterprise path, matching the checks in startOverseasVerify and
     * onFaceVerifyResult.
     */
    private void onIndividualClick(UserInfo userInfo, View view) {
        if (isFastClick()) {
            return;
        }
        ReportHelper.getInstance().onEvent("auth.myRealnameAuthentication.individual.click", AppPageType.REGISTRY);
        verifyAfterTypeCheck(userInfo, 1);
    }

    private void onEnterpriseClick(UserInfo userInfo, View view) {
        if (isFastClick()) {
            return;
        }
        ReportHelper.getInstance().onEvent("auth.myRealnameAuthentication.enterprise.click", AppPageType.REGISTRY);
        verifyAfterTypeCheck(userInfo, 2);
    }

    /**
     * The visibility below is set right after the age check is started, whatever its outcome.
     * Click listeners are added only on success; after a failure the toast is the only feedback,
     * and the options stay visible but do nothing when tapped.
     */
    private void checkUserAgeGroup(UserInfo userInfo) {
        AccountManager2.checkUserAgeGroup(
            AllianceApplication.getInstance().getApplicationContext(), userInfo, new ApiCallback() {
                @Override
                public void onSuccess(Object result) {
                    UserInfo uInfo = (UserInfo) result;
                    if (!isFinishing() && !isDestroyed()) {
                        SelectDeveloperTypeActivity.onUserInfoChecked(SelectDeveloperTypeActivity.this, uInfo);
                    }
                }

                @Override
                public void onFailure(int errorCode) {
                    AppLog.logDebug("SelectDeveloperTypeActivity", "get checkUserAgeGroup error: " + errorCode);
                    ToastManager.getInstance().showToast(AllianceApplication.getInstance().getApplicationContext(),
                        R.string.toast_check_userage_failed);
                }
            });

        // Verify state 3 or 0 shows both options. Otherwise user type 1 shows only individual, 2
        // shows only enterprise, and any other type shows both.
        if (userInfo.getVerifyRealState() == 3
            || userInfo.getVerifyRealState() == 0) {
            individualLayout.setVisibility(View.VISIBLE);
            enterpriseLayout.setVisibility(View.VISIBLE);
        } else {
            if (userInfo.getUserType() == 1) {
                individualLayout.setVisibility(View.VISIBLE);
                enterpriseLayout.setVisibility(View.GONE);
            } else if (userInfo.getUserType() == 2) {
                enterpriseLayout.setVisibility(View.VISIBLE);
                individualLayout.setVisibility(View.GONE);
            } else {
                individualLayout.setVisibility(View.VISIBLE);
                enterpriseLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE);
        setPrivateFlag();
        setContentView(R.layout.activity_select_developer_type);
        individualLayout = (LinearLayout) findViewById(R.id.individual);
        enterpriseLayout = (LinearLayout) findViewById(R.id.enterprise);
        realNameLayout = (LinearLayout) findViewById(R.id.realName_layout);
        stateLayout = (StateLayout) findViewById(R.id.state_layout);
        // State 1 hides the content behind the state layout until update delivers account info.
        showStateLayout(1);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        infoModel.deleteObserver(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        WindowSecurityHelper.enable(getWindow());
    }

    @Override
    protected void onStop() {
        super.onStop();
        WindowSecurityHelper.disable(getWindow());
    }

    /**
     * Uses the cached user info when present. Otherwise it queries the user info, saves the result
     * to the cache and then runs the age check; a failed query goes to NetworkErrorHandler, and
     * the options stay without listeners.
     */
    private void loadUserInfo() {
        UserInfo userInfo =
            AccountManager2.getUserInfo(AllianceApplication.getInstance().getApplicationContext());
        if (userInfo == null) {
            AccountManager2.queryUserInfo(
                AllianceApplication.getInstance().getApplicationContext(), true, new ApiCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        AccountManager2.saveUserInfo(AllianceApplication.getInstance().getApplicationContext(), data);
                        SelectDeveloperTypeActivity.onUserInfoLoaded(SelectDeveloperTypeActivity.this, data);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        NetworkErrorHandler.handleError(SelectDeveloperTypeActivity.this);
                    }
                });
        } else {
            checkUserAgeGroup(userInfo);
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof AccountInfoListRsp) {
            AccountInfoListRsp accountInfoListRsp = (AccountInfoListRsp) data;
            if (StringUtils2.hasText(accountInfoListRsp.getErrorCode())) {
                showStateLayout(3);
                AppLog
                    .logDebug("SelectDeveloperTypeActivity", "get accountInfoListRsp error: " + accountInfoListRsp.getErrorCode());
            } else {
                this.mobile = accountInfoListRsp.getMobile();
                this.email = accountInfoListRsp.getEmail();

                showStateLayout(4);
            }
        }
    }

    /**
     * deleteUser is called only when the user already has a nonzero type that differs from the
     * chosen one. For example, an existing type 2 choosing 1 calls deleteUser and lets
     * onVerifyCheckResult decide, while type 0 or the same type goes straight to
     * startOverseasVerify. The callers pass only 1 or 2, so the last test always holds here.
     */
    private void verifyAfterTypeCheck(UserInfo userInfo, int userType) {
        if (userInfo.getUserType() != 0
            && userInfo.getUserType() != userType && userType != 0) {
            OverseasAddressHelper.deleteUser(this, rsp -> SelectDeveloperTypeActivity.onVerifyCheckResult(SelectDeveloperTypeActivity.this,
                userType, rsp));
        } else {
            startOverseasVerify(userType);
        }
    }

    /**
     * Its only button finishes the activity through onDialogConfirm.
     */
    private void showConfirmDialog(String msg) {
        new AlertDialog.Builder(this)
            .setMessage(msg)
            .setPositiveButton(getString(R.string.verify_confirm),
                (dialog, which) -> SelectDeveloperTypeActivity.onDialogConfirm(this, dialog, which)).create()
            .show();
    }

    /**
     * With a null listener the button only dismisses the dialog, leaving the user here to choose
     * again.
     */
    private void showErrorDialog(String msg) {
        new AlertDialog.Builder(this)
            .setMessage(msg)
            .setPositiveButton(getString(R.string.confirm), null).create()
            .show();
    }

    /**
     * userType is captured in the callback so onFaceVerifyResult can choose the target screen.
     */
    private void requestFaceVerify(int userType) {
        ApiClient2.obtainInstance().getFaceVerifyResult(userType,
            rsp -> onFaceVerifyResult(this, userType, rsp));
    }

    /**
     * mobile and email are null if update has not yet delivered account info. The target screens
     * read these values under the extra keys set below.
     */
    private Intent createVerifyIntent(Class targetActivity, int userType, int faceVerifyResult, int faceReachLimit) {
        Intent intent = new Intent(this, targetActivity);
        intent.putExtra("mobile", mobile);
        intent.putExtra("email", email);
        intent.putExtra("UserTypeInt", userType);
        intent.putExtra("faceVerifyResult", faceVerifyResult);
        intent.putExtra("faceReachLimit", faceReachLimit);
        return intent;
    }
}
