/*
 * Lets a user pick between two overseas enterprise verification materials, a DUNS number or a
 * business license, and opens the matching flow screen when one is tapped. On create it binds the
 * layout's views, sets the action bar title, and hides both choices when no user info is found or
 * the paid verification count is zero. Only after that does it attach itself as the click listener
 * for both options. Screen protection is switched on in onStart and off in onStop, so it follows
 * the visible lifetime of the screen.
 */
package com.huawei.allianceapp.identityverify.activity.enterprise.oversea;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.WindowSecurityHelper;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;
import com.huawei.secure.android.common.intent.IntentUtils;

public class EnterpriseAuthenticationOverseasActivity extends BaseSecondActivity implements View.OnClickListener {

    /**
     * Tappable option that opens the DUNS flow; it is bound once in onCreate and may be hidden
     * there by the quota check.
     */
    public LinearLayout dunsNumberLayout;

    public LinearLayout businessLicenseLayout;

    public View bankSeparatorView;

    @Override
    public AppPageType getPageType() {
        return AppPageType.REGISTRY;
    }

    @Override
    public String getPageId() {
        return "auth.enterprise.overseas";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting FLAG_SECURE before setContentView keeps the window content out of screenshots
        // and off non-secure displays from the first frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_enterprise_authentication_overseas);
        dunsNumberLayout = findViewById(R.id.dunsNumber);
        businessLicenseLayout = findViewById(R.id.businessLicense);
        bankSeparatorView = findViewById(R.id.bankSperator);
        setupActionBar(getString(R.string.select_verification_material));
        // Must run after the option layouts are bound above, since it changes their visibility;
        // hidden options still get listeners, but views set to GONE receive no taps.
        hideQuotaViewsIfUnused();
        dunsNumberLayout.setOnClickListener(this);
        businessLicenseLayout.setOnClickListener(this);
    }

    private void hideQuotaViewsIfUnused() {
        // Hide both options when user info is missing or no paid verifications are left
        UserInfo userInfo = AccountManager2.getUserInfo(getApplication());
        // Only a count of exactly zero hides the options; any other value, including a negative
        // one, leaves them shown.
        if (userInfo == null || userInfo.getLeftPayVerifyQuantity() == 0) {
            dunsNumberLayout.setVisibility(View.GONE);
            businessLicenseLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the disable call in onStop, so protection is active only while the screen is
        // started.
        WindowSecurityHelper.enableProtection(getWindow());
    }

    @Override
    public void onStop() {
        super.onStop();
        WindowSecurityHelper.disableProtection(getWindow());
    }

    @Override
    public void onClick(View v) {
        // Dispatch by the id of the tapped view; clicks from any other view fall through both
        // branches and do nothing.
        int id = v.getId();
        if (id == R.id.dunsNumber) {
            Intent intent = new Intent(this, EnterpriseDunsAuthenticationActivity.class);
            IntentUtils.safeStartActivity(this, intent);
        } else if (id == R.id.businessLicense) {
            Intent intent = new Intent(this, EnterpriseBusinessAuthenticationOverseaActivity.class);
            IntentUtils.safeStartActivity(this, intent);
        }
    }
}
