/*
 * Shows why a developer's identity verification was rejected and lets them restart it. onCreate
 * inflates the layout, binds the views and then calls init, which reads the stored user info,
 * fills in the rejection note and wires the recertify and back buttons. A recertify tap goes
 * through startCertification. That method picks a domestic or overseas path by region, then
 * chooses by user type and verification details, and opens the matching certification screen with
 * an isFailed extra. The window is marked secure, and WindowSecurityHelper is told each time it
 * starts and stops.
 */
package com.huawei.allianceapp.identityverify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AccountManager;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceapp.WindowSecurityHelper;
import com.huawei.allianceapp.identityverify.activity.enterprise.local.EnterpriseBankAuthenticationActivity;
import com.huawei.allianceapp.identityverify.activity.enterprise.local.EnterpriseManualCertificationActivity;
import com.huawei.allianceapp.identityverify.activity.enterprise.oversea.EnterpriseBusinessAuthenticationOverseaActivity;
import com.huawei.allianceapp.identityverify.activity.enterprise.oversea.EnterpriseDunsAuthenticationActivity;
import com.huawei.allianceapp.identityverify.activity.personal.local.PersonalManualCertifyActivity;
import com.huawei.allianceapp.identityverify.activity.personal.oversea.ManualCertifyOverseasActivity;
import com.huawei.allianceapp.ui.activity.ExtraInfoActivity;
import com.huawei.secure.android.common.intent.IntentUtils;

public class AuthenticationFailedActivity extends ExtraInfoActivity {
    public TextView modificationComments;
    public TextView recertifyButton;
    public ImageView backButton;
    public TextView modificationButton;

    @Override
    public AppPageType getPageType() {
        return AppPageType.REGISTRY;
    }

    @Override
    public String getPageId() {
        return "auth.failed";
    }

    /**
     * Needs the view fields bound first, so it runs at the end of onCreate. With no user info, the
     * recertify button gets no listener and the layout's default comment text stays; the back
     * button is wired in every case.
     */
    private void init() {
        UserInfo userInfo = AccountManager2.getUserInfo(this);

        if (userInfo != null) {
            DeveloperInfo developerInfo = userInfo.getDeveloperInfo();
            // Only a non-empty rejection description replaces the text, so a null developer info
            // or a blank description leaves the layout's default in place.
            if (developerInfo != null
                    && StringUtils2.hasText(developerInfo.getVerifyRealDesc())) {
                modificationComments.setText(developerInfo.getVerifyRealDesc());
            }
            // The lambda captures the UserInfo object read here, so recertification routes on this
            // object rather than querying the account again.
            recertifyButton.setOnClickListener(v -> onRecertifyClick(userInfo, v));
        }
        backButton.setOnClickListener(v -> onBackClick(v));
    }

    /**
     * AccountManager handles the back navigation first, and only then is this screen closed.
     */
    public final void onBackClick(View view) {
        AccountManager.getInstance().handleBack(this);
        finish();
    }

    public final void onRecertifyClick(UserInfo userInfo, View view) {
        startCertification(userInfo);
    }

    /**
     * Region decides first, then user type; for example, country code CN on a non-oversea site
     * with user type 1 opens PersonalManualCertifyActivity.
     */
    public final void startCertification(UserInfo userInfo) {
        if (isDomesticRegion()) {
            startDomesticCertification(userInfo);
        } else {
            startOverseasCertification(userInfo);
        }
    }

    /**
     * Domestic needs both a country code of cn, in any letter case, and a site that is not the
     * oversea site; a cn account on the oversea site takes the overseas path.
     */
    public final boolean isDomesticRegion() {
        return RegionManager.getCountryCode().equalsIgnoreCase("cn")
                && !RegionManager.getInstance().isOverseaSite();
    }

    /**
     * User type 1 goes to personal manual certification; every other type value is treated as an
     * enterprise.
     */
    public final void startDomesticCertification(UserInfo userInfo) {
        if (userInfo.getUserType() == 1) {
            Intent intent = new Intent(AuthenticationFailedActivity.this,
                    PersonalManualCertifyActivity.class);
            // isFailed tells the target screen that it was opened after a rejection; every branch
            // in both the domestic and overseas paths sets it to true.
            intent.putExtra("isFailed", true);
            IntentUtils.safeStartActivity(this, intent);
        } else {
            // A verify type of "3" selects bank authentication; a null or empty verify type, or
            // any other value, falls back to enterprise manual certification.
            if (StringUtils2.hasText(userInfo.getVerifyType()) && "3".equals(userInfo.getVerifyType())) {
                Intent intent = new Intent(AuthenticationFailedActivity.this,
                        EnterpriseBankAuthenticationActivity.class);
                intent.putExtra("isFailed", true);
                IntentUtils.safeStartActivity(this, intent);
            } else {
                Intent intent = new Intent(AuthenticationFailedActivity.this,
                        EnterpriseManualCertificationActivity.class);
                intent.putExtra("isFailed", true);
                IntentUtils.safeStartActivity(this, intent);
            }
        }
    }

    public final void startOverseasCertification(UserInfo userInfo) {
        // Same split as the domestic path: user type 1 gets overseas manual certification, and
        // every other type goes to the enterprise choice below.
        if (userInfo.getUserType() == 1) {
            Intent intent = new Intent(AuthenticationFailedActivity.this,
                    ManualCertifyOverseasActivity.class);
            intent.putExtra("isFailed", true);
            IntentUtils.safeStartActivity(this, intent);
        } else {
            // Overseas enterprises: DUNS authentication when a DUNS number exists, otherwise business authentication
            DeveloperInfo developerInfo = userInfo.getDeveloperInfo();
            if (developerInfo != null && StringUtils2.hasText(developerInfo.getDunsNumber())) {
                Intent intent = new Intent(AuthenticationFailedActivity.this,
                        EnterpriseDunsAuthenticationActivity.class);
                intent.putExtra("isFailed", true);
                IntentUtils.safeStartActivity(this, intent);
            } else {
                Intent intent = new Intent(AuthenticationFailedActivity.this,
                        EnterpriseBusinessAuthenticationOverseaActivity.class);
                intent.putExtra("isFailed", true);
                IntentUtils.safeStartActivity(this, intent);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and keeps this window's content off non-secure displays,
        // such as recent-app thumbnails.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_authentication_failed);
        modificationComments = (TextView) findViewById(R.id.modification_comments);
        recertifyButton = (TextView) findViewById(R.id.recertification);
        backButton = (ImageView) findViewById(R.id.enterprise_basic_back_button);
        modificationButton = (TextView) findViewById(R.id.authentica_modification);
        // init must follow the findViewById calls, because it dereferences these fields without
        // null checks.
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on every start and matched by onWindowStop on every stop, so the helper sees each
        // visible period of this window.
        WindowSecurityHelper.onWindowStart(getWindow());
    }

    @Override
    public void onStop() {
        super.onStop();
        WindowSecurityHelper.onWindowStop(getWindow());
    }
}
