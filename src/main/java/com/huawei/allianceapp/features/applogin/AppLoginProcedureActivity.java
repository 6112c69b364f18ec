/*
 * Runs the app's sign-in steps behind a progress screen and reports the outcome as the activity
 * result. onCreate starts HwIdLoginActivity, and the auth code it returns is exchanged for a token
 * on a background thread, after which the site id is stored. Then user info and age group are
 * fetched and saved, and LoginChain runs the remaining steps. Every outcome ends through
 * finishWithCode: 200 on success, 2 for age flag 2, 2012 passed through from the sign-in page, and
 * 1 for any other failure.
 */
package com.huawei.allianceapp.features.applogin;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.huawei.alliance.oauth.HwIdLoginActivity;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AccountManager;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.AnalyticsParams;
import com.huawei.allianceapp.ApiCallback;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.LoginChain;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.TeamSelectHelper;
import com.huawei.allianceapp.ThreadPools;
import com.huawei.allianceapp.SdkInitializer;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 页面仅作为展示登录流程作用，对用户显示进度信息
 */
public class AppLoginProcedureActivity extends AppCompatActivity {
    public HwProgressBar progressBar;

    public TextView waitText;

    /**
     * Set from the string extra skipTeamSelect when it matches "true" ignoring case; any other
     * value, or no value, leaves it false.
     */
    public boolean skipTeamSelect = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_procedure);
        progressBar = findViewById(R.id.progressbar);
        waitText = findViewById(R.id.product_wait_tv);

        SafeIntent intent = new SafeIntent(getIntent());
        int type = intent.getIntExtra("type", 0);
        AnalyticsParams loginAna = new AnalyticsParams();
        // A type of 0, which is also the default when the extra is absent, sets no launcher type.
        if (type != 0) {
            loginAna.setLauncherType(type);
        }
        String skip = intent.getStringExtra("skipTeamSelect");
        if (!TextUtils.isEmpty(skip) && skip.equalsIgnoreCase("true")) {
            skipTeamSelect = true;
        }
        ReportHelper.getInstance().postEvent("login.startHWIdLogin.click",
                AppPageType.LOGIN, loginAna);

        Intent hwiDLoginIntent = new Intent(this, HwIdLoginActivity.class);
        hwiDLoginIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Request code 1000 is the one onActivityResult checks for.
        IntentUtils.safeStartActivityForResultStatic(this, hwiDLoginIntent,
                1000);
        overridePendingTransition(0, 0);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            // Only result 200 with a non-empty auth code continues the login; for example, 200
            // with an empty auth code, a different request code, or any result other than 2012
            // falls through to code 1.
            if (resultCode == 200) {
                SafeIntent safeIntent = new SafeIntent(data);
                // The status code is reported as text, and it is "-1" when the extra is missing.
                String statusCode = String.valueOf(safeIntent.getIntExtra("statusCode", -1));
                String authCode = safeIntent.getStringExtra("authCode");
                if (!TextUtils.isEmpty(authCode)) {
                    ReportHelper.getInstance().reportLogin(statusCode);
                    processAuthCode(authCode);
                    return;
                }
            } else if (resultCode == 2012) {
                finishWithCode(2012);
                return;
            }
        }
        finishWithCode(1);
    }

    public final void processAuthCode(String authCode) {
        AsyncTask<String, Void, Boolean> task = new AsyncTask<String, Void, Boolean>() {
            @Override
            public Boolean doInBackground(String... authCodes) {
                AlianceAppLog.info("AppLoginManagerActivity", "doInBackground: processLoginSuccess");
                try {
                    // 获取并保存令牌。
                    if (!UserAuthManager.requestAccessToken(
                            AllianceApplication.getInstance().getApplicationContext(), authCodes[0])) {
                        AlianceAppLog.error("AppLoginManagerActivity", "get token failed");
                        return false;
                    } else {
                        // The site id is read and committed only after the token request succeeds.
                        String siteId = UserAuthManager.getCodeServerCookie(AllianceApplication.getInstance().getApplicationContext(),
                                "siteID");
                        SdkInitializer.setSiteId(AllianceApplication.getInstance().getApplicationContext(),
                                siteId);
                        SdkInitializer.commit(AllianceApplication.getInstance().getApplicationContext());
                    }
                } catch (IOException | JSONException e) {
                    AlianceAppLog.error("AppLoginManagerActivity", "get or save token error");
                    return false;
                }
                return true;
            }

            @Override
            public void onPostExecute(Boolean result) {
                // onPostExecute runs on the main thread, so the next step starts from there.
                if (result) {
                    fetchUserInfo();
                } else {
                    finishWithCode(1);
                }
                super.onPostExecute(result);
            }
        };
        task.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK), authCode);

    }

    public final void fetchUserInfo() {
        // Read before user info is fetched and refreshed. isSameRegion later receives this earlier
        // country.
        String countryCode = AccountManager.getInstance().getCountryCode();
        UserAuthManager.getUserInfo(AllianceApplication.getInstance().getApplicationContext(), true, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                UserAuthManager.queryAgeGroup(AllianceApplication.getInstance().getApplicationContext(), userInfo,
                    new ApiCallback<UserInfo>() {
                        @Override
                        public void onSuccess(@NonNull UserInfo userInfo) {
                            // User info is saved before the age check, so it is stored on both the
                            // age-restricted path and the normal path.
                            UserAuthManager.saveUserInfo(AllianceApplication.getInstance()
                                    .getApplicationContext(), userInfo);
                            // Only an age flag of 2 ends the page with code 2; any other flag
                            // continues to the login chain.
                            if (2 == userInfo.getAgeFlag()
                                    && -1 != userInfo.getAgeFlag()) {
                                finishWithCode(2);
                            } else {
                                boolean isSameRegion = AccountManager.getInstance().isSameRegion(countryCode);
                                List<String> ignoreStep = new ArrayList<>();
                                // The team selection step is skipped by passing TeamSelectHelper's
                                // simple class name in the ignore list.
                                if (skipTeamSelect) {
                                    ignoreStep.add(TeamSelectHelper.class.getSimpleName());
                                }
                                LoginChain.getInstance().executeLoginChain(new ApiCallback() {
                                    @Override
                                    public void onFailure(int errorCode) {
                                        finishWithCode(1);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        // Only a successful chain yields 200; a chain failure
                                        // gives 1.
                                        finishWithCode(200);
                                    }
                                }, ignoreStep, isSameRegion);
                            }
                        }

                        @Override
                        public void onFailure(int errorCode) {
                            super.onFailure(errorCode);
                            // A failed age query takes the same path as a failed user info
                            // request.
                            handleLoginError(errorCode);
                        }
                    });
            }

            @Override
            public void onFailure(int errorCode) {
                super.onFailure(errorCode);
                handleLoginError(errorCode);
            }
        });
    }

    /**
     * 记录错误码并以失败结果结束页面
     * @param errorCode errorCode
     */
    public final void handleLoginError(int errorCode) {
        AlianceAppLog.error("AppLoginManagerActivity", "errorCode:" + errorCode);
        finishWithCode(1);
    }

    /**
     * 用于返回结果给页面
     */
    public final void finishWithCode(final int code) {
        // The callbacks that call this may run off the main thread, so setting the result and
        // finishing are always moved onto it.
        runOnUiThread(() -> finishWithResult(code));
    }

    public final void finishWithResult(int code) {
        // The result is set before finish so that the caller receives it; the zero transitions
        // suppress the exit animation.
        setResult(code);
        finish();
        overridePendingTransition(0, 0);
    }

    public final void setLoadingVisible(boolean visible) {
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
            waitText.setVisibility(View.VISIBLE);
            return;
        }
        progressBar.setVisibility(View.GONE);
        waitText.setVisibility(View.GONE);
    }

    /**
     * Back is ignored, so the page closes only through finishWithCode.
     */
    @Override
    public void onBackPressed() {
        // 这是一个空方法。
    }

    @Override
    public void onPause() {
        super.onPause();
        // The spinner is hidden while the page is paused, for example while the sign-in page
        // covers it, and shown again on resume.
        setLoadingVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setLoadingVisible(true);
    }
}
