/*
 * Unwraps a credential's key-encryption key by passing its wrapped bytes and algorithm to the
 * native UcsLib; the context argument is not used.
 */
package com.huawei.allianceapp;

import android.content.Context;

import com.huawei.wisesecurity.ucs.credential.Credential;
import com.huawei.wisesecurity.ucs.credential.nativelib.UcsLib;

public class UcsKeyUnwrapper extends KekUnwrapper {
    @Override
    public byte[] unwrapKey(Credential credential, Context context) throws AuthException {
        return UcsLib.decryptKek(credential.getKekBytes(), credential.getAlg());
    }
}
