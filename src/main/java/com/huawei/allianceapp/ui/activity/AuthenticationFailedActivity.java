/*
 * Shows the reason a real-name verification was rejected and lets the user restart verification or
 * go back. After the views are bound, initViews reads the cached user record, shows its rejection
 * text and wires both buttons. The recertify button calls startRecertification, which picks the
 * domestic or overseas branch through isDomesticRegion. Each branch then chooses a verification
 * screen from the user type and other record fields, and opens it with the "isFailed" extra set to
 * true. The back button opens RealNameAuthenticationActivity and closes this page.
 */
package com.huawei.allianceapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.StringUtils;
import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.allianceapp.UserInfoManager;
import com.huawei.allianceapp.features.realnameauthentication.EnterpriseBankAuthenticationActivity;
import com.huawei.allianceapp.features.realnameauthentication.EnterpriseManualAuthenticationActivity;
import com.huawei.allianceapp.features.realnameauthentication.RealNameAuthenticationActivity;
import com.huawei.allianceapp.features.realnameauthentication.overseas.EnterpriseBusinessAuthenticationActivity;
import com.huawei.allianceapp.features.realnameauthentication.overseas.EnterpriseDunsAuthenticationActivity;
import com.huawei.allianceapp.features.realnameauthentication.overseas.personal.ManualCertifyOverseasActivity;
import com.huawei.allianceapp.features.realnameauthentication.personal.manual.ManualCertifyActivity;

public class AuthenticationFailedActivity extends ExtraInfoActivity {

    @BindView(R.id.modification_comments)
    public TextView modificationComments;
    @BindView(R.id.recertification)
    public TextView recertification;
    @BindView(R.id.enterprise_basic_back_button)
    public ImageView backButton;
    @BindView(R.id.authentica_modification)
    public TextView authenticaModification;

    @Override
    public String getPageId() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_failed);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because the bound view fields are still null before it.
        initViews();
    }

    public final void initViews() {
        // The recertify listener is attached only when a cached user exists, so with no cached
        // record that button does nothing.
        UserInfo info = UserInfoManager.getUserInfo(this);
        if (info != null) {
            DeveloperInfo developerInfo = info.getDeveloperInfo();
            if (developerInfo != null) {
                // When the description is empty or the developer info is missing, the layout's own
                // text stays in place.
                if (StringUtils.isNotEmpty(developerInfo.getVerifyRealDesc())) {
                    modificationComments.setText(developerInfo.getVerifyRealDesc());
                }
            }
            // The listener keeps the record read here, so later changes to the cache are not seen
            // when it is clicked.
            recertification.setOnClickListener((v) -> {
                startRecertification(info);
            });
        }
        backButton.setOnClickListener((v) -> {
            ActivityNavigator.startActivity(this, new Intent(this, RealNameAuthenticationActivity.class));
            // Closing this page keeps it off the back stack once the user has returned to the main
            // verification screen.
            finish();
        });
    }

    public final void startRecertification(UserInfo info) {
        if (isDomesticRegion()) {
            startDomesticAuthentication(info);
        } else {
            startOverseasAuthentication(info);
        }
    }

    public final boolean isDomesticRegion() {
        // Both conditions must hold: the region must be "cn" in any letter case, and the user must
        // not be flagged as overseas. For example, region "CN" with the overseas flag set goes to
        // the overseas branch.
        return RegionManager.getRegion().equalsIgnoreCase("cn")
                && !AllianceApplication.getInstance().isOverseasUser();
    }

    public final void startDomesticAuthentication(UserInfo info) {
        Intent intent;
        // A user type of 1 goes to personal manual certification. Other types are treated as
        // enterprise: verify type "3" goes to bank verification and every other value goes to
        // manual enterprise verification.
        if (info.getUserType() == 1) {
            intent = new Intent(this, ManualCertifyActivity.class);
        } else if (StringUtils.isNotEmpty(info.getVerifyType())
                && "3".equals(info.getVerifyType())) {
            intent = new Intent(this, EnterpriseBankAuthenticationActivity.class);
        } else {
            intent = new Intent(this, EnterpriseManualAuthenticationActivity.class);
        }
        // The flag tells the opened screen that it was reached from the failure page.
        intent.putExtra("isFailed", true);
        ActivityNavigator.startActivity(this, intent);
    }

    public final void startOverseasAuthentication(UserInfo info) {
        Intent intent;
        if (info.getUserType() == 1) {
            intent = new Intent(this, ManualCertifyOverseasActivity.class);
        } else if (info.getDeveloperInfo() != null && StringUtils.isNotEmpty(info.getDeveloperInfo().getDunsNumber())) {
            intent = new Intent(this, EnterpriseDunsAuthenticationActivity.class);
        } else {
            intent = new Intent(this, EnterpriseBusinessAuthenticationActivity.class);
        }
        intent.putExtra("isFailed", true);
        ActivityNavigator.startActivity(this, intent);
    }

}
