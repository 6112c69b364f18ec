/*
 * Lets the user pick a personal identity check: face recognition, ID card review or bank card.
 * onCreate reads the caller's extras into fields and decides which parts of the layout show. Each
 * choice button then starts its own activity through buildIntent, which passes on the stored
 * mobile and email. Screen capture is blocked by FLAG_SECURE, and WindowSecurityHelper protection
 * is on only between onStart and onStop.
 */
package com.huawei.allianceapp.identityverify.activity.personal.local;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceapp.WindowSecurityHelper;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.identityverify.activity.base.BaseAuthenActivity;
import com.huawei.allianceapp.identityverify.activity.personal.nativeface.LocalFaceRecognitionActivity;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

public class PersonalCertifyWayChosenActivity extends BaseAuthenActivity {

    public RelativeLayout faceAuthBtn;

    public RelativeLayout idCardAuthBtn;

    public RelativeLayout bankCardAuthBtn;

    public String mobile;

    public String email;

    /**
     * Copied from the "faceReachLimit" extra, defaulting to 0. A value of 0 hides the limit
     * notice, and only the value 1 blocks the face button.
     */
    public int faceReachLimit;

    /**
     * Replaced in onCreate by the "isSelected" extra. Only the exact value "0" makes the ID card
     * button visible.
     */
    public String isSelected = "";



    /**
     * Must run after onCreate has assigned idCardAuthBtn and isSelected. For any value other than
     * "0", the button keeps the visibility set in the layout.
     */
    private void init() {
        initActionBar(getString(R.string.personal_developer_certification));
        if (StringUtils2.hasText(isSelected) && isSelected.equals("0")) {
            idCardAuthBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.REGISTRY;
    }

    @Override
    public String getPageId() {
        return "auth.personal";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView so the window is never shown without
        // FLAG_SECURE.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_certify_way_chosen);
        idCardAuthBtn = findViewById(R.id.idcard_personal_authentication_btn);
        bankCardAuthBtn = findViewById(R.id.bank_card_personal_authentication_btn);
        faceAuthBtn = findViewById(R.id.face_recognition_authentication_btn);
        // Extras are read through SafeIntent rather than straight from getIntent().
        SafeIntent intent = new SafeIntent(getIntent());
        mobile = intent.getStringExtra("mobile");
        email = intent.getStringExtra("email");
        isSelected = intent.getStringExtra("isSelected");
        faceReachLimit = intent.getIntExtra("faceReachLimit",0);
        // The limit notice stays visible for any nonzero value, for example 2, even though only 1
        // blocks the face button.
        if(faceReachLimit == 0){
            LinearLayout ll_reachLimitLayout = this.findViewById(R.id.reachLimitLayout);
            ll_reachLimitLayout.setVisibility(View.GONE);
        }
        init();
        setClickListeners();
    }

    private void setClickListeners() {
        faceAuthBtn.setOnClickListener(this::onFaceRecognitionClick);
        idCardAuthBtn.setOnClickListener(this::onManualCertifyClick);
        bankCardAuthBtn.setOnClickListener(this::onBankCardClick);
    }
    private void onFaceRecognitionClick(View view) {
        // At the limit, the click only logs a warning and opens nothing, so the user gets no
        // visible feedback.
        if(faceReachLimit == 1){
            AppLog.logWarning("PersonalCertifyWayChosenActivity","face recognition verify reach max limit");
            return;
        }
        IntentUtils.safeStartActivity(this, buildIntent(LocalFaceRecognitionActivity.class));
    }

    private void onManualCertifyClick(View view) {
        IntentUtils.safeStartActivity(this, buildIntent(PersonalManualCertifyActivity.class));
    }

    public final void onBankCardClick(View view) {
        IntentUtils.safeStartActivity(this, buildIntent(PersonalBankCardAuthenticationActivity.class));
    }

    /**
     * Every target activity gets the same three extras. UserType is fixed at 1 for this personal
     * flow, and mobile and email are forwarded even when they are null.
     */
    public final Intent buildIntent(Class clazz) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra("mobile", mobile);
        intent.putExtra("email", email);
        intent.putExtra("UserType", 1);
        return intent;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowSecurityHelper.enableProtection(getWindow());
    }

    @Override
    public void onStop() {
        super.onStop();
        WindowSecurityHelper.disableProtection(getWindow());
    }
}
