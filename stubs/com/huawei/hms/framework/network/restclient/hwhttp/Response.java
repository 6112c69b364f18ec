// Stand-in for the network SDK's response of its own HTTP client: the request it answers and
// the status code.
package com.huawei.hms.framework.network.restclient.hwhttp;

public final class Response {
    private final Request request;
    private final int code;

    public Response(Request request, int code) {
        this.request = request;
        this.code = code;
    }

    public Request getRequest() {
        return request;
    }

    public int getCode() {
        return code;
    }
}
