package com.huawei.wisesecurity.ucs_kms;

import com.huawei.allianceapp.ErrorCodeException;
import com.huawei.allianceapp.Preconditions;

/**
 * Logs a failure of the key management client and makes its exception.
 */
public final class ErrorFactory {
    private ErrorFactory() {
    }

    public static ErrorCodeException create(String tag, String logPattern, Object[] logArgs, long code,
            String message) {
        Preconditions.logWarn(tag, logPattern, logArgs);
        return new ErrorCodeException(code, message);
    }
}
