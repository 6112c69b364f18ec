// Stand-in for the key management SDK's entry: a client for the given settings, the app's own
// implementation (ucs_kms.KmsClientImpl).
package com.huawei.wisesecurity.ucs.kms;

import com.huawei.allianceapp.ErrorCodeException;
import com.huawei.wisesecurity.ucs.kms.request.KmsClientCtx;
import com.huawei.wisesecurity.ucs_kms.KmsClientImpl;

public final class KmsManage {
    private KmsManage() {
    }

    public static KmsManageClient getClient(KmsClientCtx ctx) throws ErrorCodeException {
        return new KmsClientImpl(ctx);
    }
}
