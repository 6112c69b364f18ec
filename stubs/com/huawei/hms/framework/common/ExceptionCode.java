// Stand-in for the network SDK's error codes: a failed request's exception turned into one code
// by its kind.
package com.huawei.hms.framework.common;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import javax.net.ssl.SSLException;

public final class ExceptionCode {
    public static final int UNKNOWN_HOST = 10000201;
    public static final int CONNECT_FAILED = 10000202;
    public static final int TIMEOUT = 10000203;
    public static final int SSL_FAILED = 10000204;
    public static final int NETWORK_IO_EXCEPTION = 10000205;
    public static final int UNKNOWN = 10000299;

    private ExceptionCode() {
    }

    public static int getErrorCodeFromException(Exception e) {
        if (e instanceof UnknownHostException) {
            return UNKNOWN_HOST;
        }
        if (e instanceof ConnectException) {
            return CONNECT_FAILED;
        }
        if (e instanceof SocketTimeoutException) {
            return TIMEOUT;
        }
        if (e instanceof SSLException) {
            return SSL_FAILED;
        }
        if (e instanceof java.io.IOException) {
            return NETWORK_IO_EXCEPTION;
        }
        return UNKNOWN;
    }
}
