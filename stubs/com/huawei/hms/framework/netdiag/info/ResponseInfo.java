// Stand-in for the network SDK's probe answer: the HTTP code, or an error code for a failure.
package com.huawei.hms.framework.netdiag.info;

public class ResponseInfo {
    private int responseCode;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}
