/*
 * Passes a complete email code from SmartAuthCodeTextWatcher to the fragment for server
 * verification; reports of an SMS code do nothing.
 */
package com.huawei.allianceapp.identityverify.fragment.enterprise.oversea;

import com.huawei.allianceapp.identityverify.watcher.SmartAuthCodeTextWatcher;

class EmailCodeListener implements SmartAuthCodeTextWatcher.OnTextWatcher {
    private final BusinessContactInformationFragment fragment;

    public EmailCodeListener(BusinessContactInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSmsCodeEntered(CharSequence s) {
    }

    @Override
    public void onEmailCodeEntered(CharSequence text) {
        fragment.verifyEmailAuthCode(text);
    }
}
