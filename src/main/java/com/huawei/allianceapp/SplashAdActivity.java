/*
 * Launch screen that shows an image, clears any stored login state, applies the app language and
 * initializes the message dispatcher, then after 300 ms moves to onboarding (request 10001), the
 * privacy agreement (request 10000) or the main tab. onActivityResult continues this chain: an OK
 * from onboarding leads to the agreement if it is not yet accepted, otherwise to the main tab; an
 * OK from the agreement leads to the main tab; any other result finishes this activity.
 */
package com.huawei.allianceapp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.huawei.allianceapp.handlers.DispatchMessageHandler;
import com.huawei.allianceapp.terms.activity.PrivacyAgreementActivity;
import com.huawei.allianceapp.ui.activity.ExtraInfoActivity;
import com.huawei.secure.android.common.intent.IntentUtils;

public class SplashAdActivity extends ExtraInfoActivity {
    public ImageView launcherImage;

    @Override
    public void setupWindow() {
        WindowStyler.applyStyle(this);
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.OTHER;
    }

    @Override
    public String getPageId() {
        return "SplashAd";
    }

    /**
     * Each launch resets the login flag to false; MainTabActivity.checkLogin verifies the login
     * again afterwards.
     */
    public final void logoutIfNeeded() {
        if (AccountManager.isLoggedIn(this)) {
            AccountManager.setLoginState(this, false);
        }
    }

    public final void applyLanguage() {
        boolean isCn = AccountUtils.isSiteIdStale(this);
        AppLanguageManager.setAppLanguage(this, isCn, true);
    }

    /**
     * Clears the push badge with a count of 0.
     */
    public final void startAdSdk() {
        PushUtil.getInstance().clearBadge(this, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001) {
            if (resultCode == RESULT_OK) {
                if (!AgreementManager.getInstance().isAccepted()) {
                    openPrivacyAgreement();
                } else {
                    enterMainTab();
                }
            } else {
                finish();
            }
        }
        if (requestCode == 10000) {
            if (resultCode == RESULT_OK) {
                enterMainTab();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher_layout);
        launcherImage = findViewById(R.id.launcher_img);
        boolean isCn = AccountUtils.isSiteIdStale(this);
        if (isCn) {
            launcherImage.setImageResource(R.drawable.launcher_en);
        } else {
            launcherImage.setImageResource(R.drawable.launcher_cn);
        }
        logoutIfNeeded();
        applyLanguage();
        DispatchMessageHandler.initialize(this);
        // Deferred until the app is in the foreground, through ForegroundObserver.
        ForegroundObserver.getInstance().runWhenForeground(this::startAdSdk);
        // Routing waits 300 ms so that the launcher image is shown first.
        ThreadUtils.runDelayed(new Runnable() {
            @Override
            public void run() {
                if (ApkChannelUtil.needShowSplash(SplashAdActivity.this)) {
                    IntentUtils.safeStartActivityForResultStatic(SplashAdActivity.this,
                        new Intent(SplashAdActivity.this, SplashActivity.class), 10001);
                } else {
                    if (!AgreementManager.getInstance().isAccepted()) {
                        openPrivacyAgreement();
                    } else {
                        enterMainTab();
                    }
                }
            }
        }, 300L);
    }

    public final void enterMainTab() {
        // Stores the current version code under "version_code" before the main tab opens; this
        // activity then finishes so that back does not return to it.
        SpUtils.putAppData(this, "version_code", PackageUtils.getVersionCode(this));
        Intent intent = new Intent(this, MainTabActivity.class);
        IntentUtils.safeStartActivity(this, intent);
        finish();
    }

    /**
     * Its result is handled in onActivityResult under request code 10000.
     */
    public final void openPrivacyAgreement() {
        Intent intent = new Intent(this, PrivacyAgreementActivity.class);
        IntentUtils.safeStartActivityForResultStatic(this, intent, 10000);
    }
}
