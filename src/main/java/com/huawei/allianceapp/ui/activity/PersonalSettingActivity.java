/*
 * Builds the personal settings screen, binding its views, wiring each row to a click handler and
 * then filling it through initData. initData sets the verification status, version info, cache
 * size and the rows that depend on region. Every click handler first ignores the tap when
 * isFastClick reports true. Most handlers then report an analytics event and either start a
 * screen, log in first and then start one, or open a web page. Verification status is requested
 * again on every onResume and after the account page succeeds. The update dialog, clear-cache
 * dialog, progress dialog and cache task are kept in fields so onStop and onDestroy can close or
 * cancel them.
 */
package com.huawei.allianceapp.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.alliance.base.utils.entity.AppChannel;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AccountManager;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.ApiCallback;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.BaseDialog;
import com.huawei.allianceapp.features.settings.cache.CacheMgr;
import com.huawei.allianceapp.features.settings.cache.ClearCacheTask;
import com.huawei.allianceapp.features.settings.cache.ICacheMgr;
import com.huawei.allianceapp.processor.interfaces.Callback;
import com.huawei.allianceapp.ui.dialog.ClearCacheDialog;
import com.huawei.allianceapp.ChannelFetcher;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.PackageUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.allianceapp.ResultCallback4;
import com.huawei.allianceapp.RemoteConfigManager;
import com.huawei.allianceapp.SharedPrefsUtil;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.UpdateDialog;
import com.huawei.allianceapp.UrlConfig;
import com.huawei.allianceapp.UserInfoManager;
import com.huawei.allianceapp.WebViewConfigurator;
import com.huawei.allianceapp.features.activities.PrivacyWebViewActivity;
import com.huawei.allianceapp.features.settings.about.AboutActivity;
import com.huawei.allianceapp.features.settings.address.AddressManagerActivity;
import com.huawei.allianceapp.features.settings.serviceagreementandrules.ServiceAgreementRulesActivity;
import com.huawei.allianceapp.features.settings.workorder.activity.FeedBackActivity;
import com.huawei.allianceapp.terms.TermsEnum;
import com.huawei.allianceforum.common.presentation.dialog.LoadingDialog;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

public class PersonalSettingActivity extends BaseSecondActivity {
    private static final String TAG = "PersonalSettingActivity";

    public StateLayout stateLayout;

    public RelativeLayout accountCenterLayout;

    public View verifyCircle;

    public TextView verifyDesc;

    public RelativeLayout personalVerifyLayout;

    public RelativeLayout myAddressLayout;

    public RelativeLayout aboutInfoLayout;

    public RelativeLayout thirdDataSharingLayout;

    public RelativeLayout sdkListLayout;

    public RelativeLayout filingNumLayout;

    public TextView versionDesc;

    public View newVersionPoint;

    public RelativeLayout pushNotificationLayout;

    /**
     * Set from RegionManager.isOverseas() in onCreate; when true, the privacy statement and
     * service agreement rows get no click listeners and are not made visible.
     */
    public Boolean isBasicSession;

    public LoadingDialog progressDialog;

    public ICacheMgr cacheInfo;

    public TextView cacheSizeText;

    public TextView userPrivacyText;

    /**
     * Captured once in onCreate and passed to the privacy terms jump, so a later region change is
     * not seen until the screen is recreated.
     */
    public String privacyRegion;

    /**
     * Read once in onCreate only to choose the localized label of the privacy statement row.
     */
    public Boolean privacyAgreed;

    /**
     * Most recent cache recalculation task; onDestroy clears its listener and cancels it.
     */
    public ClearCacheTask cacheSizeTask;

    /**
     * Built on first use and then reused; its completion callback recalculates the cache size
     * shown on the row.
     */
    public ClearCacheDialog clearCacheDialog;

    /**
     * Created when a version check succeeds; onStop releases it and sets it to null, so the next
     * successful check builds a new one.
     */
    public UpdateDialog updateDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_setting);
        stateLayout = (StateLayout) findViewById(R.id.setting_state_layout);
        accountCenterLayout = (RelativeLayout) findViewById(R.id.account_center_layout);
        verifyCircle = findViewById(R.id.verify_circle);
        verifyDesc = (TextView) findViewById(R.id.verify_desc);
        personalVerifyLayout = (RelativeLayout) findViewById(R.id.personal_verify_layout);
        myAddressLayout = (RelativeLayout) findViewById(R.id.my_address_layout);
        aboutInfoLayout = (RelativeLayout) findViewById(R.id.about_rl_info_list);
        thirdDataSharingLayout = (RelativeLayout) findViewById(R.id.third_data_sharing);
        sdkListLayout = (RelativeLayout) findViewById(R.id.about_rl_sdk_list);
        filingNumLayout = (RelativeLayout) findViewById(R.id.filing_num);
        versionDesc = (TextView) findViewById(R.id.version_desc);
        newVersionPoint = findViewById(R.id.new_version_point);
        pushNotificationLayout = (RelativeLayout) findViewById(R.id.push_notification_layout);
        cacheSizeText = (TextView) findViewById(R.id.cache_size);
        // Both region values are read once here, while updateMenuVisibility, refreshUserInfo and
        // showUnverifiedState ask RegionManager again each time.
        isBasicSession = RegionManager.getInstance().isOverseas();
        privacyRegion = RegionManager.getInstance().getRegionCode();
        privacyAgreed = UserInfoManager.isPrivacyAgreed(this);
        userPrivacyText = (TextView) findViewById(R.id.user_privacy_statement);
        userPrivacyText.setText(StringUtils2.getLocalizedString(this, "alliance_user_privacy_statement",
                privacyAgreed.booleanValue()));

        // 返回键
        findViewById(R.id.actionbar_back_iv).setOnClickListener(this::onBackClick);

        // 账户中心
        accountCenterLayout.setOnClickListener(this::onAccountCenterClick);

        // 实名认证
        personalVerifyLayout.setOnClickListener(this:: onAuthClick);

        // 推送通知
        pushNotificationLayout.setOnClickListener(this::onNoticeSettingClick);

        // 问题反馈
        findViewById(R.id.personal_center_feedback).setOnClickListener(this:: onFeedbackClick);

        // 检查新版本
        findViewById(R.id.personal_version_layout).setOnClickListener(this:: onCheckVersionClick);

        // 清除缓存
        findViewById(R.id.personal_wipe_caches_layout).setOnClickListener(this::onClearCacheClick);

        // 我的地址
        myAddressLayout.setOnClickListener(this::onAddressClick);

        // 已收集的信息清单
        aboutInfoLayout.setOnClickListener(this::onInfoListClick);

        // 第三方共享信息清单
        thirdDataSharingLayout.setOnClickListener(this::onDataSharingClick);

        // 第三方SDK列表
        sdkListLayout.setOnClickListener(this::onSdkListClick);

        // 备案信息
        filingNumLayout.setOnClickListener(this::onFilingClick);

        // 关于我们
        findViewById(R.id.personal_about_layout).setOnClickListener(this::onAboutClick);

        // Overseas sessions skip this block, so the two rows keep the visibility the layout gives
        // them and have no click listeners.
        if (!isBasicSession) {
            findViewById(R.id.alliance_user_privacy_statement).setVisibility(View.VISIBLE);

            // 服务协议与规则
            findViewById(R.id.setting_service_agreement_rules).setVisibility(View.VISIBLE);

            // 隐私声明
            findViewById(R.id.alliance_user_privacy_statement).setOnClickListener(this::onPrivacyClick);

            // 服务协议与规则
            findViewById(R.id.setting_service_agreement_rules).setOnClickListener(this::onServiceAgreementClick);
        }

        getWindow().setStatusBarColor(getResources().getColor(R.color.line_f1f3f5));
        // initData calls checkUserVerification and onResume calls it again, so the status is
        // requested twice when the screen first opens.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLog.logInfo(TAG, "onDestroy");

        // onStop normally runs before onDestroy and has already released updateDialog and set it
        // to null, so this check usually finds null.
        if (updateDialog != null) {
            releaseDialog(updateDialog);
        }

        if (clearCacheDialog != null) {
            clearCacheDialog.disableShowing();
            clearCacheDialog.dismiss();
        }

        if (cacheSizeTask != null) {
            // The listener is cleared before cancel(true) so the task keeps no callback into this
            // activity's views.
            cacheSizeTask.setListener(null);
            cacheSizeTask.cancel(true);
        }

        // The progress dialog can still be open if a cache task was running when the activity was
        // destroyed.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads verification status each time the screen comes back, such as after returning
        // from the screens opened by onAuthClick or onAccountCenterClick.
        checkUserVerification();
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLog.logInfo(TAG, "onStop");
        // The update dialog is torn down on every stop, not only on destroy, and the field is
        // cleared so showUpdateDialog creates a fresh dialog next time.
        if (updateDialog != null) {
            updateDialog.onActivityDestroy();
            if (updateDialog.isShowing()) {
                updateDialog.dismiss();
            }
            updateDialog = null;
        }
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.PERSONAL;
    }

    @Override
    public String getPageId() {
        return "usercenter.personalsetting";
    }

    /**
     * 账户中心
     */
    private void onAccountCenterClick(View view) {
        // When isFastClick reports true the tap is dropped with no event and no navigation; every
        // click handler in this class begins with this guard.
        if (isFastClick()) {
            return;
        }
        ReportHelper.getInstance().onEvent("personal.myAccountCenter.click", AppPageType.PERSONAL);
        openAccountCenter();
    }

    /**
     * 实名认证
     */
    private void onAuthClick(View view) {
        if (isFastClick()) {
            return;
        }
        ReportHelper.getInstance().onEvent("personal.setting.auth.click", AppPageType.PERSONAL);
        AccountManager.getInstance().startAuth(this);
    }

    /**
     * 推送通知设置
     */
    private void onNoticeSettingClick(View view) {
        if (isFastClick()) {
            return;
        }
        ReportHelper.getInstance().onEvent("personal.noticeSetting.click", AppPageType.PERSONAL);
        launchActivity(NoticeSettingActivity.class);
    }

    /**
     * 问题反馈
     */
    private void onFeedbackClick(View view) {
        if (isFastClick()) {
            return;
        }
        ReportHelper.getInstance().onEvent("personal.problemSuggestion.click", AppPageType.PERSONAL);
        // Passing false means a successful login is enough: the ensureLogin step is skipped and
        // FeedBackActivity starts right away.
        loginThenOpen(FeedBackActivity.class, false);
    }

    /**
     * 检查新版本
     */
    public final void onCheckVersionClick(View view) {
        if (isFastClick()) {
            return;
        }
        ReportHelper.getInstance().onEvent("personal.mySettingsCheckVersion.click", AppPageType.PERSONAL);
        checkVersion();
    }

    /**
     * 清除缓存
     */
    public final void onClearCacheClick(View view) {
        if (isFastClick()) {
            return;
        }
        ReportHelper.getInstance().onEvent("personal.mySettingsClearCache.click", AppPageType.PERSONAL);
        showClearCacheDialog();
    }

    /**
     * 工单-我的地址
     */
    public final void onAddressClick(View view) {
        if (isFastClick()) {
            return;
        }
        ReportHelper.getInstance().onEvent("personal.settings.addrmanage.click", AppPageType.PERSONAL);
        loginThenOpen(AddressManagerActivity.class, false);
    }

    /**
     * 已收集的信息清单
     */
    public final void onInfoListClick(View view) {
        if (isFastClick()) {
            return;
        }
        // The three list rows send no analytics event; each opens its URL in
        // PrivacyWebViewActivity through openWebPage.
        openWebPage(UrlConfig.getDiPrivacyUrl());
    }

    /**
     * 第三方共享信息清单
     */
    public final void onDataSharingClick(View view) {
        if (isFastClick()) {
            return;
        }
        openWebPage(UrlConfig.get3rdShareUrl());
    }

    /**
     * 第三方SDK列表
     */
    public final void onSdkListClick(View view) {
        if (isFastClick()) {
            return;
        }
        openWebPage(UrlConfig.get3rdSdkPrivacyUrl());
    }

    /**
     * 备案信息点击
     */
    public final void onFilingClick(View view) {
        if (isFastClick()) {
            return;
        }
        // The filing URL is read from remote config under the key filing_url and is opened by
        // WebViewConfigurator, not by openWebPage.
        WebViewConfigurator.openUrl(this, RemoteConfigManager
                .getInstance().getConfigString("filing_url"));
    }

    /**
     * 关于我们
     */
    public final void onAboutClick(View view) {
        if (isFastClick()) {
            return;
        }
        ReportHelper.getInstance().onEvent("personal.mySettingsAbout.click", AppPageType.PERSONAL);
        launchActivity(AboutActivity.class);
    }

    /**
     * 隐私声明
     */
    public final void onPrivacyClick(View view) {
        if (isFastClick()) {
            return;
        }
        ReportHelper.getInstance().onEvent("personal.myStatementPrivacy.click", AppPageType.PERSONAL);
        // Uses the overseas flag and region code captured in onCreate.
        TermsEnum.USER_PRIVACY.termsJump(isBasicSession, privacyRegion);
    }

    /**
     * 服务协议与规则
     */
    public final void onServiceAgreementClick(View view) {
        if (isFastClick()) {
            return;
        }
        ReportHelper.getInstance().onEvent("personal.myServiceAgreementRules.click", AppPageType.PERSONAL);
        launchActivity(ServiceAgreementRulesActivity.class);
    }

    /**
     * 返回键
     */
    private void onBackClick(View view) {
        if (isFastClick()) {
            return;
        }
        finish();
    }

    /**
     * Called once from onCreate after every view field is bound, since each step writes to those
     * views.
     */
    public final void initData() {
        checkUserVerification();
        updateVersionInfo();
        initCacheInfo();
        updateMenuVisibility();
    }

    /**
     * 检查版本更新
     */
    public final void checkVersion() {
        AppLog.logInfo(TAG, "onVersionCheck");

        // Without a network the method stops after a toast and sends no request.
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastManager.getInstance().showToast(this, R.string.no_network);
            return;
        }

        // Cancelling first replaces any toast still on screen, so the update_check message appears
        // at once.
        ToastManager.getInstance().cancel();
        ToastManager.getInstance().showToast(this, R.string.update_check);
        ChannelFetcher.checkUpdate(false, getApplicationContext(), new ResultCallback4<AppChannel>() {
            @Override
            public void onError(String error) {
                // Any error clears the toast, hides the new-version dot and shows the
                // update_newest message, so an error is reported the same way as no new version.
                super.onError(error);
                ToastManager.getInstance().cancel();
                AppLog.logInfo(TAG, "onVersionCheck onError");
                newVersionPoint.setVisibility(View.GONE);
                ToastManager.getInstance().showToast(PersonalSettingActivity.this, R.string.update_newest);
            }

            @Override
            public void onSuccess(AppChannel appChannel) {
                // Success is treated as a new version being available: the dot is shown and, while
                // the screen is still open, the update dialog opens with the returned channel data.
                super.onSuccess(appChannel);
                ToastManager.getInstance().cancel();
                AppLog.logInfo(TAG, "onVersionCheck onSuccess");
                newVersionPoint.setVisibility(View.VISIBLE);
                // The dot is already set, but the dialog is skipped once the activity is finishing
                // or destroyed, because a dialog cannot be shown on a finished activity's window.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                AppLog.logInfo(TAG, "onVersionCheck onSuccess show updateDialog");
                showUpdateDialog(appChannel);
            }
        });
    }

    /**
     * Chains two async calls: login with the argument 1 and, only after it succeeds, the account
     * page; success on that page reloads the verification status. Only onSuccess is overridden for
     * the login callback, so a failed login does nothing here.
     */
    public final void openAccountCenter() {
        AccountManager2.getInstance().login(this, 1,
                new ApiCallback() {
                    @Override
                    public void onSuccess() {
                        AccountManager2.openAccountPage(PersonalSettingActivity.this, new ApiCallback() {
                            @Override
                            public void onSuccess() {
                                checkUserVerification();
                            }

                            @Override
                            public void onFailure(int code) {
                                AppLog.logVerbose(TAG, "openAccountCenter failed");
                            }
                        });
                    }
                });
    }

    /**
     * Fills the version row with no network call. The installed version name comes from the
     * package info, or is empty when that lookup returns null. The dot follows the stored
     * has_new_version preference, so a value true saved by an earlier check shows the dot as soon
     * as the screen opens.
     */
    public final void updateVersionInfo() {
        PackageInfo info = PackageUtils.getPackageInfo(this, "com.huawei.allianceapp");
        Boolean hasNewVersion = (Boolean) SharedPrefsUtil.getAppData(this, "has_new_version", Boolean.FALSE);
        String newVersionName = (String) SharedPrefsUtil.getAppData(this, "new_version_name", "");
        AppLog.logInfo(TAG, "onResult hasNewVersion: " + hasNewVersion + ", newVersionName: " + newVersionName);
        versionDesc.setText(info != null ? info.versionName : "");

        if (hasNewVersion) {
            newVersionPoint.setVisibility(View.VISIBLE);
        } else {
            newVersionPoint.setVisibility(View.GONE);
        }
    }

    public final void updateMenuVisibility() {
        // Address, collected-info list, third-party sharing, SDK list and filing rows are shown
        // together outside overseas regions and hidden together inside them.
        if (RegionManager.getInstance().isOverseas()) {
            myAddressLayout.setVisibility(View.GONE);
            aboutInfoLayout.setVisibility(View.GONE);
            thirdDataSharingLayout.setVisibility(View.GONE);
            sdkListLayout.setVisibility(View.GONE);
            filingNumLayout.setVisibility(View.GONE);
        } else {
            myAddressLayout.setVisibility(View.VISIBLE);
            aboutInfoLayout.setVisibility(View.VISIBLE);
            thirdDataSharingLayout.setVisibility(View.VISIBLE);
            sdkListLayout.setVisibility(View.VISIBLE);
            filingNumLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog and its callback are built once; each later tap shows the same instance again.
     */
    public final void showClearCacheDialog() {
        if (clearCacheDialog == null) {
            clearCacheDialog = new ClearCacheDialog(this);
            clearCacheDialog.setCallback(new Callback<Void>() {
                @Override
                public void onComplete() {
                    calculateCacheSize();
                }
            });
        }
        clearCacheDialog.show();
    }

    private void showProgressDialog() {
        // Created on first use with the wait message and reused for each cache recalculation.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
            progressDialog.setMessageRes(R.string.loading_pls_wait);
        }
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 计算缓存
     */
    public final void calculateCacheSize() {
        // Runs a ClearCacheTask over cacheInfo: onStart shows the progress dialog and onFinish
        // rereads the size text and hides the dialog. It relies on cacheInfo already set by
        // initCacheInfo, which initData runs from onCreate.
        cacheSizeTask = new ClearCacheTask(cacheInfo);
        cacheSizeTask.setListener(new ClearCacheTask.ClearListener() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                updateCacheSizeText();
                dismissProgressDialog();
            }
        });
        cacheSizeTask.execute();
    }

    public final void initCacheInfo() {
        cacheInfo = new CacheMgr(this);
        // The first size is read directly on the calling thread when the screen is built, with no
        // progress dialog.
        cacheSizeText.setText(cacheInfo.getCacheSize());
    }

    public final void updateCacheSizeText() {
        // cacheInfo is null only before initCacheInfo has run, and the row then shows 0M.
        if (cacheInfo != null) {
            cacheSizeText.setText(cacheInfo.getCacheSize());
        } else {
            cacheSizeText.setText("0M");
        }
    }

    private void showUpdateDialog(AppChannel appChannel) {
        if (updateDialog == null) {
            updateDialog = new UpdateDialog(this);
        }
        // The new channel data replaces any update info the reused dialog held before it is shown.
        updateDialog.setUpdateInfo(appChannel);
        updateDialog.show();
    }

    /**
     * Calls onActivityDestroy first and dismisses only a dialog that is still showing; a null
     * dialog returns at once. The caller's field is not cleared.
     */
    public final void releaseDialog(BaseDialog dialog) {
        if (dialog == null) {
            return;
        }

        dialog.onActivityDestroy();
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Runs only after the login status check succeeds. The status text comes from AccountManager,
     * not from the returned UserInfo, and empty text leaves the previous label in place. The
     * verify circle hides only when the text equals the user_status_approved string; any other
     * text keeps it visible.
     */
    public final void refreshUserInfo() {
        stateLayout.setVisibility(View.GONE);
        AccountManager2.fetchUserInfo(this, true, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                String userStatus = AccountManager.getInstance().getVerifyStatusText(PersonalSettingActivity.this);
                if (StringUtils2.hasText(userStatus)) {
                    verifyDesc.setText(userStatus);
                    verifyCircle.setVisibility(userStatus.equals(getResources().getString(R.string.user_status_approved)) ? View.GONE
                            : View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int code) {
                AppLog.logInfo(TAG, "requestUserInfo failed");
            }
        });
        // This runs without waiting for the fetch, so the push row follows the region even when
        // the request fails.
        setPushLayoutVisible(!RegionManager.getInstance().isOverseas());
    }

    /**
     * Used when the login status check fails: the not-verified text is shown with the circle
     * visible, and the push row follows the same region rule as refreshUserInfo.
     */
    public final void showUnverifiedState() {
        stateLayout.setVisibility(View.GONE);
        verifyDesc.setText(R.string.user_status_not_verified);
        verifyCircle.setVisibility(View.VISIBLE);
        setPushLayoutVisible(!RegionManager.getInstance().isOverseas());
    }

    public final void setPushLayoutVisible(boolean isVisible) {
        if (isVisible) {
            pushNotificationLayout.setVisibility(View.VISIBLE);
        } else {
            pushNotificationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Both outcomes hide stateLayout, so the screen leaves its state view whether or not the user
     * is logged in.
     */
    public void checkUserVerification() {
        AccountManager2.checkLoginStatus(this, new ApiCallback() {
            @Override
            public void onSuccess() {
                refreshUserInfo();
            }

            @Override
            public void onFailure(int code) {
                showUnverifiedState();
            }
        });
    }

    /**
     * With ensureRegistration true an ensureLogin step runs after login, and its failures go to
     * AccountManager.handleError; with false cls opens straight after login. Both callers in this
     * class pass false.
     */
    public void loginThenOpen(Class cls, boolean ensureRegistration) {
        AccountManager2.getInstance().login(this, 1,
                new ApiCallback() {
                    @Override
                    public void onSuccess() {
                        if (ensureRegistration) {
                            ensureLoginThenOpen(cls);
                        } else {
                            launchActivity(cls);
                        }
                    }

                    @Override
                    public void onFailure(int code) {
                        AppLog.logVerbose(TAG, "login failed");
                    }
                });
    }

    public final void ensureLoginThenOpen(Class cls) {
        AccountManager2.ensureLogin(this, new ApiCallback() {
            @Override
            public void onSuccess() {
                launchActivity(cls);
            }

            @Override
            public void onFailure(int code) {
                AccountManager.getInstance().handleError(code, PersonalSettingActivity.this);
            }
        });
    }

    public final void launchActivity(Class cls) {
        IntentUtils.safeStartActivity(this, new Intent(this, cls));
    }

    /**
     * The target screen receives the address in the Url extra, and FLAG_ACTIVITY_NEW_TASK is set
     * on the intent before it starts.
     */
    public final void openWebPage(String url) {
        Intent intent = new Intent(PersonalSettingActivity.this, PrivacyWebViewActivity.class);
        SafeIntent safeIntentWeb = new SafeIntent(intent);
        safeIntentWeb.putExtra("Url", url);
        safeIntentWeb.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IntentUtils.safeStartActivity(PersonalSettingActivity.this, safeIntentWeb);
    }
}
