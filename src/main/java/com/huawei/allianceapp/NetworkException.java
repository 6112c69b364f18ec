package com.huawei.allianceapp;

import com.huawei.alliance.base.exception.AllianceAppException;

/**
 * Failure of a gateway call (ApiClient): the code is the server's returnCode when there is one.
 */
public class NetworkException extends AllianceAppException {
    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(String exceptionCode, String message) {
        super(exceptionCode, message);
    }
}
