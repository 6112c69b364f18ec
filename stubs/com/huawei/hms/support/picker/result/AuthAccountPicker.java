// Part of the HUAWEI ID account picker stand-in: the account of a finished sign-in.
package com.huawei.hms.support.picker.result;

import com.huawei.hms.support.feature.result.AbstractAuthAccount;

public class AuthAccountPicker extends AbstractAuthAccount {
    public AuthAccountPicker(int status, String authorizationCode) {
        super(status, authorizationCode);
    }
}
