package com.huawei.allianceapp.identityverify.fragment.enterprise.oversea;

import com.huawei.allianceapp.AuthCodeWatcher;

/**
 * Forwards only a completed code to the fragment for server verification. Partial input is
 * ignored.
 */
public class ValidationCodeListener implements AuthCodeWatcher.AuthCodeListener {

    private final DunsContactInformationFragment fragment;

    public ValidationCodeListener(DunsContactInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAuthCodeChanged(CharSequence s) {

    }

    @Override
    public void onAuthCodeComplete(CharSequence s) {
        fragment.sendEmailAuthCode(s);
    }
}
