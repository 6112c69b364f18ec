/*
 * Hosts the local face verification flow as a fixed sequence of four fragments shown one at a time
 * in a single container, with the window marked secure. onCreate reads the entry mode, contact
 * fields and extras from the intent, builds the fragment list and shows the first fragment. After
 * recreation the list reuses fragments the FragmentManager already holds. Fragments move the flow
 * on through showNextFragment. The name, certificate code and verify type are held here for
 * FaceRecognitionFragment to read, and its onFaceVerifySuccess call decides where to go after a
 * successful verification.
 */
package com.huawei.allianceapp.identityverify.activity.personal.nativeface;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.allianceapp.PermissionManager;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.WindowSecurityHelper;
import com.huawei.allianceapp.identityverify.activity.personal.local.FaceRecognitionPerfectAuthActivity;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;
import com.huawei.allianceapp.ui.fragment.BaseFragment;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * 本地人脸识别入口。
 *
 */
public class LocalFaceRecognitionActivity extends BaseSecondActivity {
    /**
     * The four steps, in the order initFragments lists them; after recreation, mergeFragments may
     * use the FragmentManager's instances of the same classes instead.
     */
    public AccountConfirmFragment accountConfirmFragment = new AccountConfirmFragment();

    public RealNameBaseInfoFragment realNameInfoFragment = new RealNameBaseInfoFragment();

    public FaceRecognitionIntroFragment faceIntroFragment = new FaceRecognitionIntroFragment();

    public FaceRecognitionFragment faceRecognitionFragment = new FaceRecognitionFragment();

    public String realName;

    public String urlCode;

    public String urlKey;

    public String ctfCode;

    public int faceVerifyType;

    /**
     * Position in fragments of the step on screen; only showNextFragment changes it, and it only
     * moves forward.
     */
    public int currentFragmentIndex = 0;

    /**
     * Filled once by mergeFragments; showInitialFragment and showNextFragment index into it, so it
     * must be populated before either runs.
     */
    public List<Fragment> fragments = new LinkedList<>();

    /**
     * 1 means the flow was opened for verification only, so onFaceVerifySuccess just finishes; any
     * other intent value leaves it 0.
     */
    public int faceVerifyEntry = 0;

    public String mobile;

    public String email;

    @Override
    public String getPageId() {
        return null;
    }

    public List<Fragment> getFragmentList() {
        return this.fragments;
    }

    public String getRealName() {
        return realName;
    }

    public String getUrlCode() {
        return urlCode;
    }

    public String getUrlKey() {
        return urlKey;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays
        // while the face flow is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_local_face_recognition);

        // Order matters: the intent arguments reach accountConfirmFragment before it is added, and
        // the list must exist before the first fragment is shown.
        parseIntent(getIntent());
        initFragments();
        showInitialFragment();
    }

    public final void parseIntent(Intent intent) {
        SafeIntent safeIntent = new SafeIntent(intent);
        // A missing extra yields the default -1, which like any value other than 1 leaves
        // faceVerifyEntry at 0.
        int entry = safeIntent.getIntExtra("faceVerifyEntry", -1);
        if (entry == 1) {
            faceVerifyEntry = 1;
        }
        // email and mobile are read from the raw intent and are only forwarded to the next
        // activity in onFaceVerifySuccess.
        email = intent.getStringExtra("email");
        mobile = intent.getStringExtra("mobile");
        accountConfirmFragment.setArguments(safeIntent.getExtras());
    }

    public void initFragments() {
        List<BaseFragment> fragmentList = Arrays
                .asList(accountConfirmFragment, realNameInfoFragment, faceIntroFragment, faceRecognitionFragment);
        mergeFragments(fragmentList);
    }

    /**
     * With no fragments held by the manager, the new ones are used as they are. Otherwise each
     * position i takes the last cached fragment at index i or later whose class equals the new
     * one's, and falls back to the new instance; e.g. with two cached fragments of the first two
     * classes, positions 0 and 1 reuse them and positions 2 and 3 use the new ones.
     */
    public void mergeFragments(List<BaseFragment> newFragments) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> cacheFragments = fragmentManager.getFragments();

        final int newFragnetsSize = newFragments.size();
        final int cacheFragsSize = cacheFragments.size();
        if (cacheFragsSize == 0) {
            getFragmentList().addAll(newFragments);
        } else {
            for (int i = cacheFragsSize; i < newFragnetsSize; i++) {
                cacheFragments.add(newFragments.get(i));
            }

            List<Fragment> fragmentsList = new ArrayList<>(newFragnetsSize);
            for (int i = 0; i < newFragnetsSize; i++) {
                Fragment fragment = newFragments.get(i);
                Fragment cacheFragment = null;
                for (int j = i; j < cacheFragsSize; j++) {
                    if (fragment.getClass() == cacheFragments.get(j).getClass()) {
                        cacheFragment = cacheFragments.get(j);
                    }
                }
                if (cacheFragment == null) {
                    fragmentsList.add(fragment);
                } else {
                    fragmentsList.add(cacheFragment);
                }
            }
            getFragmentList().addAll(fragmentsList);
        }
    }

    public void showInitialFragment() {
        // Shows the first step; does nothing if the index has already moved on.
        if (currentFragmentIndex == 0) {
            Fragment fragment = fragments.get(currentFragmentIndex);
            showFragment(fragment);
        }
    }

    public void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // The simple class name serves as the tag; a fragment already added under that tag is only
        // shown again instead of being added a second time.
        String tag = fragment.getClass().getSimpleName();
        if (fragment.isAdded() && fragmentManager.findFragmentByTag(tag) != null) {
            ft.show(fragment);
        } else {
            ft.add(R.id.frame_layout_auth_fragment, fragment, tag);
        }
        // Committed synchronously while allowing state loss, so the fragment is in place when the
        // method returns, even after state has been saved.
        ft.commitNowAllowingStateLoss();
    }

    private void hideFragment(Fragment fragment) {
        if (fragment.isHidden()) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.hide(fragment);
        ft.commitNowAllowingStateLoss();
    }

    /**
     * After the success toast, the verification-only entry finishes at once; type 1 opens
     * FaceRecognitionPerfectAuthActivity with email and mobile and finishes; type 2 returns result
     * code 1 to the caller and finishes; any other type leaves the activity open.
     */
    public void onFaceVerifySuccess() {
        ToastManager.getInstance().showToastRes(this, R.string.face_verify_succ);
        if (faceVerifyEntry == 1) {
            finish();
            return;
        }

        if (faceVerifyType == 1) {
            Intent intent = new Intent(this, FaceRecognitionPerfectAuthActivity.class);
            intent.putExtra("email", email);
            intent.putExtra("mobile", mobile);
            IntentUtils.safeStartActivity(LocalFaceRecognitionActivity.this, intent);
            finish();
        }

        if (faceVerifyType == 2) {
            setResult(1);
            finish();
        }
    }

    /**
     * Hides the current step and shows the following one; with four fragments, at index 3 it
     * returns without change, and from index 2 (the intro) it moves to index 3.
     */
    public void showNextFragment() {
        if (currentFragmentIndex >= fragments.size() - 1) {
            // already at end
            return;
        }
        hideFragment(fragments.get(currentFragmentIndex));
        currentFragmentIndex++;
        Fragment fragment = fragments.get(currentFragmentIndex);
        showFragment(fragment);
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUrlCode(String urlCode) {
        this.urlCode = urlCode;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public String getCtfCode() {
        return ctfCode;
    }

    public void setCtfCode(String ctfCode) {
        this.ctfCode = ctfCode;
    }

    public int getFaceVerifyType() {
        return faceVerifyType;
    }

    public void setFaceVerifyType(int verifyType) {
        this.faceVerifyType = verifyType;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the default handling, results go to PermissionManager, for the permission request
        // made by FaceRecognitionIntroFragment.
        PermissionManager.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onWindowStop in onStop, so each visible period of the window is bracketed by
        // WindowSecurityHelper calls.
        WindowSecurityHelper.onWindowStart(getWindow());
    }

    @Override
    public void onStop() {
        super.onStop();
        WindowSecurityHelper.onWindowStop(getWindow());
    }
}
