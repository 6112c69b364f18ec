/*
 * Lets a personal developer choose between ID-card (manual) certification and bank-card
 * certification. onCreate secures the window, inflates and binds the layout, and reads the
 * "mobile" and "email" extras into fields. It then wires the two buttons. Each click builds an
 * intent for its target activity, copies both contact values onto it and starts it through
 * ActivityNavigator.
 */
package com.huawei.allianceapp.features.realnameauthentication.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.WindowStateHelper;
import com.huawei.allianceapp.features.realnameauthentication.personal.manual.ManualCertifyActivity;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;
import com.huawei.secure.android.common.intent.SafeIntent;

/**
 * 个人开发者认证方式选择界面
 *
 */
public class PersonalCertifyWayChosenActivity extends BaseSecondActivity {
    @BindView(R.id.idcard_personal_authentication_btn)
    public RelativeLayout idcardAuthenBtn;

    @BindView(R.id.bank_card_personal_authentication_btn)
    public RelativeLayout bankCardlAuthenBtn;

    /**
     * Null when the launching intent carried no "mobile" extra; the null is forwarded unchanged.
     */
    public String mobileNumber;

    public String emailAddress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personal_certify_way_chosen);

        // Binding must follow setContentView, since the two buttons are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        SafeIntent intent = new SafeIntent(getIntent());
        mobileNumber = intent.getStringExtra("mobile");
        emailAddress = intent.getStringExtra("email");

        setTitleText(getString(R.string.personal_developer_certification));
        bindClickListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowStateHelper.onWindowStart(getWindow());
    }

    @Override
    public void onStop() {
        super.onStop();
        WindowStateHelper.onWindowStop(getWindow());
    }

    /**
     * The lambdas read mobileNumber and emailAddress at click time, not when the listeners are
     * attached.
     */
    public final void bindClickListeners() {
        idcardAuthenBtn.setOnClickListener(v -> {
            Intent intent = createIntentWithContact(ManualCertifyActivity.class);
            ActivityNavigator.startActivity(this, intent);
        });

        bankCardlAuthenBtn.setOnClickListener(v -> {
            Intent intent = createIntentWithContact(PersonalBankCardAuthenticationActivity.class);
            ActivityNavigator.startActivity(this, intent);
        });
    }

    /**
     * Builds an explicit intent to cls carrying both contact values under the same "mobile" and
     * "email" keys this screen read, so the next screen can read them the same way.
     */
    public final Intent createIntentWithContact(Class<?> cls) {
        Intent intent = new Intent(PersonalCertifyWayChosenActivity.this, cls);
        intent.putExtra("mobile", mobileNumber);
        intent.putExtra("email", emailAddress);
        return intent;
    }

    @NonNull
    @Override
    public String getAuthPage() {
        return "auth.personal";
    }
}
