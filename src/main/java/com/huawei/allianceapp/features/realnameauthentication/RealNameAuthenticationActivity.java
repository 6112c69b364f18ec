/*
 * Runs real-name verification with an optional face-recognition step as a two-page flow. The base
 * onCreate merges the real-name and face pages into the list. onCreate then asks AuthStateFetcher
 * for the verification type, and the callback decides which page appears. The face page opens
 * directly only when the type calls for it and the account is domestic; otherwise the real-name
 * page is shown.
 */
package com.huawei.allianceapp.features.realnameauthentication;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.http.GetVerifyTypeRsp;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.WindowStateHelper;
import com.huawei.allianceapp.AuthStateFetcher;
import com.huawei.allianceapp.ui.fragment.FaceRecognitionAuthenticationFragment;
import com.huawei.allianceapp.ui.fragment.RealNameAuthenticationFragment;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.Arrays;

public class RealNameAuthenticationActivity extends EnterpriseAuthenticationBaseActivity {
    public RealNameAuthenticationFragment realNameFragment = new RealNameAuthenticationFragment();

    public FaceRecognitionAuthenticationFragment faceRecognitionFragment = new FaceRecognitionAuthenticationFragment();

    // 需要人脸识别的认证类型
    public int verifyTypeCode = 5;

    // 是否需要人脸识别
    public boolean faceVerifyRequired = false;

    @NonNull
    @Override
    public String getPageId() {
        return "auth.realName";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setupWindow();

        setContentView(R.layout.activity_real_name_authentication);
        requestVerifyType();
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

    @Override
    public void initFragments() {
        mergeFragments(Arrays.asList(realNameFragment, faceRecognitionFragment));
    }

    public final void showInitialFragment() {
        SafeIntent intent = new SafeIntent(getIntent());
        // The real-name fragment gets the intent extras as arguments whichever page ends up shown.
        realNameFragment.setArguments(intent.getExtras());
        // Example: verify type 5 with country code CN and not overseas moves from page 0 to page 1
        // through goNextPage, so the face page is shown. Type 5 abroad, or any other type, shows
        // page 0.
        if (faceVerifyRequired && isDomesticAccount()) {
            goNextPage();
        } else {
            showCurrentFragment();
        }
    }

    public final void requestVerifyType() {
        // Nothing is shown until this callback runs, and a null response leaves the screen without
        // a page.
        AuthStateFetcher.queryVerifyType(this, (GetVerifyTypeRsp rsp) -> {
            if (rsp != null) {
                faceVerifyRequired = rsp.getVerifyType() == verifyTypeCode;
                showInitialFragment();
            }
        });
    }

    public final boolean isDomesticAccount() {
        // The country code is compared ignoring case, so both cn and CN count, and the application
        // must also not be flagged overseas.
        return RegionManager.getCountryCode().equalsIgnoreCase("cn") && !AllianceApplication.getInstance().isOverseas();
    }
}
