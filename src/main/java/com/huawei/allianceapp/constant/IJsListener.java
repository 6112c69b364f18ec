package com.huawei.allianceapp.constant;

/**
 * Js interface listener
 */
public interface IJsListener {
    /**
     * Login result
     *
     * @param loginResult the login result
     */
    void onLoginResult(boolean loginResult);

    /**
     * Login error
     *
     * @param errorCode error code
     */
    void onLoginError(int errorCode);
}
