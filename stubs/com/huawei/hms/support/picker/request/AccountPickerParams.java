// Part of the HUAWEI ID account picker stand-in: what a sign-in asks for, as intent extras.
package com.huawei.hms.support.picker.request;

import android.os.Bundle;

public final class AccountPickerParams {
    public static final AccountPickerParams DEFAULT_AUTH_REQUEST_PARAM = new AccountPickerParams(new Bundle());

    private final Bundle extras;

    AccountPickerParams(Bundle extras) {
        this.extras = extras;
    }

    public Bundle toBundle() {
        return new Bundle(extras);
    }
}
