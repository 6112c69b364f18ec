/*
 * Asks a yes/no radio question and then routes the user to the next verification step. onCreate
 * secures the window, binds the views, reads the user type, mobile, email and face-limit extras in
 * init, and wires the listeners. Pressing next shows a tip instead of navigating until a choice is
 * recorded. startNextActivity picks the destination from the user type and the choice, and
 * createNextIntent forwards the same extras to every destination.
 */
package com.huawei.allianceapp.identityverify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceapp.WindowSecurityHelper;
import com.huawei.allianceapp.identityverify.activity.base.BaseAuthenActivity;
import com.huawei.allianceapp.identityverify.activity.enterprise.local.EnterpriseAuthenticationChosenActivity;
import com.huawei.allianceapp.identityverify.activity.enterprise.local.EnterpriseBankAuthenticationActivity;
import com.huawei.allianceapp.identityverify.activity.personal.local.PersonalCertifyWayChosenActivity;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

/**
 * 认证
 */
public class RealNameWithSensitiveAppActivity extends BaseAuthenActivity {

    public RadioGroup radioGroup;

    public TextView nextStep;

    public TextView unselectedTip;

    public LinearLayout noTipsLayout;

    /**
     * Stays at its initial empty value until a radio is checked, then holds "1" for radio_yes or
     * "0" for any other checked id.
     */
    public String radioSelection = "";

    public int userType;

    public String mobile;

    public String email;

    public int faceReachLimit;

    @Override
    public AppPageType getPageType() {
        return AppPageType.REGISTRY;
    }

    @Override
    public String getPageId() {
        return "auth.realName";
    }

    /* ********************************************** OVERRIDE: **********************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setPrivateFlag();

        setContentView(R.layout.activity_real_name_authentication);
        this.radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        this.nextStep = (TextView) findViewById(R.id.nextStep);
        this.unselectedTip = (TextView) findViewById(R.id.radio_unselected);
        this.noTipsLayout = (LinearLayout) findViewById(R.id.radio_no_tips);

        this.init();
        this.bindListeners();
    }


    /* ********************************************** METHOD: **********************************************/
    private void init() {
        this.initActionBar(getString(R.string.verify_realname));
        SafeIntent intent = new SafeIntent(getIntent());
        this.userType = intent.getIntExtra("UserTypeInt", 1);
        this.mobile = intent.getStringExtra("mobile");
        this.email = intent.getStringExtra("email");
        // A missing face-limit extra defaults to 0. It is forwarded unchanged to the next screen.
        this.faceReachLimit = intent.getIntExtra("faceReachLimit", 0);
    }

    private void bindListeners() {
        this.radioGroup.setOnCheckedChangeListener((group, checkedId) -> onRadioChanged(group, checkedId));
        this.nextStep.setOnClickListener(v -> onNextClick(v));
    }

    private void onNextClick(View v) {
        // The tip stays visible until onRadioChanged hides it on the next selection.
        if (StringUtils2.isNullOrNullText(radioSelection)) {
            unselectedTip.setVisibility(View.VISIBLE);
        } else {
            startNextActivity();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowSecurityHelper.applyProtection(getWindow());
    }

    @Override
    public void onStop() {
        super.onStop();
        WindowSecurityHelper.clearProtection(getWindow());
    }

    /**
     * Every destination receives the same extras. Only VerifyType differs, and "isSelected"
     * carries the raw "1" or "0" choice.
     */
    public final Intent createNextIntent(Class destinationClass, String verifyType) {
        Intent intent = new Intent(RealNameWithSensitiveAppActivity.this, destinationClass);
        intent.putExtra("isSelected", radioSelection);
        intent.putExtra("mobile", mobile);
        intent.putExtra("email", email);
        intent.putExtra("faceReachLimit", faceReachLimit);
        intent.putExtra("VerifyType", verifyType);
        return intent;
    }

    public final void startNextActivity() {
        // Prevents starting a new screen from an activity that is already closing.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // VerifyType: 1 个人 3银行卡认证 4法人认证
        if (userType == 1) {
            // Personal users always get the personal certify-way screen with VerifyType "1",
            // whatever radio they chose.
            IntentUtils.safeStartActivity(RealNameWithSensitiveAppActivity.this, createNextIntent(PersonalCertifyWayChosenActivity.class, "1"));
        } else {
            // Enterprise users who chose yes go to bank authentication ("3"), and any other choice
            // goes to the enterprise chooser ("4"). For example, userType 2 with radio_yes opens
            // EnterpriseBankAuthenticationActivity.
            if (StringUtils2.hasText(radioSelection) && radioSelection.equals("1")) {
                IntentUtils.safeStartActivity(RealNameWithSensitiveAppActivity.this, createNextIntent(EnterpriseBankAuthenticationActivity.class, "3"));
            } else {
                IntentUtils.safeStartActivity(RealNameWithSensitiveAppActivity.this, createNextIntent(EnterpriseAuthenticationChosenActivity.class, "4"));
            }
        }
    }

    public final void onRadioChanged(RadioGroup group, int checkedId) {
        // Any selection hides the unselected tip that onNextClick may have shown.
        unselectedTip.setVisibility(View.GONE);
        radioSelection = checkedId == R.id.radio_yes ? "1" : "0";
        // The no-tips layout is visible only for the "0" (not yes) choice.
        noTipsLayout.setVisibility(radioSelection == "0" ? View.VISIBLE : View.GONE);
    }
}
