package com.huawei.allianceapp.identityverify.fragment.enterprise.oversea;

import com.huawei.allianceapp.AuthCodeWatcher;

/**
 * Passes each entered code to the fragment for server verification. Start events are ignored.
 */
class EmailCodeListener implements AuthCodeWatcher.AuthCodeListener {
    private final BusinessContactInformationFragment fragment;

    public EmailCodeListener(BusinessContactInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAuthCodeStart(CharSequence s) {
    }

    @Override
    public void onAuthCodeSend(CharSequence text) {
        fragment.requestEmailAuthCode(text);
    }
}
