/*
 * Shows a settings screen with three rows: the user agreement, the developer service agreement and
 * open-source licensing. Each row opens its terms page. onCreate binds the rows and their labels,
 * reads the overseas-site flag and country code from AccountManager, and only then calls
 * initListeners. Each click handler passes those stored values to its TermsEnum constant's
 * termsJump, so they must be filled in before any row can be tapped. isFastClick drops taps that
 * come too close together.
 */
package com.huawei.allianceapp.features.settings.serviceagreementandrules;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.AccountManager;
import com.huawei.allianceapp.AccountUtils;
import com.huawei.allianceapp.terms.TermsEnum;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;

public class ServiceAgreementRulesActivity extends BaseSecondActivity {
    public RelativeLayout userAgreementLayout;
    public RelativeLayout serviceAgreementLayout;
    public RelativeLayout openSourceLayout;
    public TextView userAgreementText;
    public TextView serviceAgreementText;
    public TextView openSourceText;
    public Boolean isMainlandUser;
    public Boolean isOverseasSite;
    public String countryCode;

    /**
     * Runs at the end of onCreate, after every layout field is bound. Registering the listeners
     * earlier would dereference null fields.
     */
    private void initListeners() {
        setupActionBar(getString(R.string.service_agreement_and_rules));
        userAgreementLayout.setOnClickListener(this::onUserAgreementClick);
        serviceAgreementLayout.setOnClickListener(this::onServiceAgreementClick);
        openSourceLayout.setOnClickListener(this::onOpenSourceClick);
    }

    private void onUserAgreementClick(View view) {
        if (isFastClick()) {
            return;
        }
        // The same isOverseasSite and countryCode read in onCreate are passed to every termsJump
        // call. The right terms variant is chosen from values fixed when the screen was created,
        // not re-read on each tap.
        TermsEnum.USER_AGREEMENT.termsJump(isOverseasSite, countryCode);
    }

    private void onServiceAgreementClick(View view) {
        if (isFastClick()) {
            return;
        }
        TermsEnum.DEVELOPER_AGREEMENT.termsJump(isOverseasSite, countryCode);
    }

    private void onOpenSourceClick(View view) {
        if (isFastClick()) {
            return;
        }
        TermsEnum.USER_SOURCE.termsJump(isOverseasSite, countryCode);
    }

    @Nullable
    @Override
    public String getPageId() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_agreement_rules);
        getWindow().setStatusBarColor(getResources().getColor(R.color.line_f1f3f5));
        userAgreementLayout = findViewById(R.id.developer_user_agreement);
        serviceAgreementLayout = findViewById(R.id.developer_service_agreement);
        openSourceLayout = findViewById(R.id.open_source_licensing);
        userAgreementText = findViewById(R.id.developer_user_agreement_text);
        serviceAgreementText = findViewById(R.id.developer_service_agreement_text);
        openSourceText = findViewById(R.id.open_source_licensing_text);
        // The account's site and country are read once, here. If they change later, the rows use
        // the new values only after the activity is recreated.
        isOverseasSite = AccountManager.getInstance().isOverseasSite();
        countryCode = AccountManager.getInstance().getCountryCode();
        isMainlandUser = AccountUtils.isSiteIdStale(this);
        // The labels are set in code after inflation, so these string resources override any text
        // in the layout file.
        serviceAgreementText.setText(R.string.alliance_user_agreement_zh);
        openSourceText.setText(R.string.alliance_user_open_source_zh);
        userAgreementText.setText(R.string.developer_user_agreement);
        initListeners();
    }
}
