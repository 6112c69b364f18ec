/*
 * Reloads the fragment's console sections once login succeeds; a failed login is ignored, and the
 * fragment's current view stays as it was.
 */
package com.huawei.allianceapp.ui.fragment;

import com.huawei.allianceapp.ApiCallback;

/**
 * LoginSuccessCallback 是登录成功时的回调方法
 */
public class LoginSuccessCallback extends ApiCallback {

    private final DomesticConsoleFragment fragment;

    public LoginSuccessCallback(DomesticConsoleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * onSuccess  onSuccess
     */
    @Override
    public void onSuccess() {
        fragment.loadSections();
    }

    /**
     * onFailure  onFailure
     *
     * @param error error
     */
    @Override
    public void onFailure(int error) {
    }
}
