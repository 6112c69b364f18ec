// Part of the HUAWEI ID account picker stand-in: builds the parameters of a sign-in.
package com.huawei.hms.support.picker.request;

import android.os.Bundle;

import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.ArrayList;
import java.util.List;

public class AccountPickerParamsHelper {
    private final Bundle extras;

    public AccountPickerParamsHelper(AccountPickerParams base) {
        this.extras = base.toBundle();
    }

    public AccountPickerParamsHelper setRedirecturl(String redirectUrl) {
        extras.putString("redirectUrl", redirectUrl);
        return this;
    }

    public AccountPickerParamsHelper setDeviceInfo(String deviceInfo) {
        extras.putString("deviceInfo", deviceInfo);
        return this;
    }

    public AccountPickerParamsHelper setGrsAppName(String grsAppName) {
        extras.putString("grsAppName", grsAppName);
        return this;
    }

    public AccountPickerParamsHelper setAccessToken() {
        extras.putBoolean("accessToken", true);
        return this;
    }

    public AccountPickerParamsHelper setIdToken() {
        extras.putBoolean("idToken", true);
        return this;
    }

    public AccountPickerParamsHelper setAuthorizationCode() {
        extras.putBoolean("authorizationCode", true);
        return this;
    }

    public AccountPickerParamsHelper setScopeList(List<Scope> scopes) {
        ArrayList<String> uris = new ArrayList<>();
        if (scopes != null) {
            for (Scope scope : scopes) {
                uris.add(scope.getScopeUri());
            }
        }
        extras.putStringArrayList("scopes", uris);
        return this;
    }

    public AccountPickerParams createParams() {
        return new AccountPickerParams(new Bundle(extras));
    }
}
