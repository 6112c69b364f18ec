/*
 * Forwards email codes entered in SmartAuthCodeTextWatcher to the fragment for verification; SMS
 * code entries are ignored.
 */
package com.huawei.allianceapp.identityverify.fragment.enterprise.oversea;

import com.huawei.allianceapp.identityverify.watcher.SmartAuthCodeTextWatcher;

public class ValidationCodeListener implements SmartAuthCodeTextWatcher.OnTextWatcher {

    private final DunsContactInformationFragment fragment;

    public ValidationCodeListener(DunsContactInformationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Left empty because this listener serves only the email code field.
     */
    @Override
    public void onSmsCodeEntered(CharSequence s) {

    }

    @Override
    public void onEmailCodeEntered(CharSequence s) {
        fragment.verifyEmailAuthCode(s);
    }
}
