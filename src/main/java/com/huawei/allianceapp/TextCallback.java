package com.huawei.allianceapp;

/**
 * One string-taking callback each for the failure and success outcomes.
 */
public interface TextCallback {
    void onFailure(String str);

    void onSuccess(String str);
}
