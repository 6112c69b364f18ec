/*
 * Wraps a typed payload with its HTTP status and message, so callers get the data only on a 2xx
 * code and the error message only on any other code.
 */
package com.huawei.allianceapp.beans.http;

public class AgcHttpRsp<T> {
    public T data;
    public String httpMessage = "";
    public int httpCode = 0;

    public boolean isOk() {
        // Half-open range: codes 200 through 299 pass, so the default code 0 counts as a failure.
        if (httpCode >= 200 && httpCode < 300) {
            return true;
        }
        return false;
    }

    public T getData() throws Exception {
        if (isOk()) {
            return data;
        }
        // The exception carries no message; for example, httpCode 404 ends here even if data was
        // filled in.
        throw new Exception();
    }

    public String getErrorMessage() {
        if (!isOk()) {
            return httpMessage;
        }
        return "";
    }
}
