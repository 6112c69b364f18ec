// Stand-in for the HMS network request body: content type, length and bytes to write.
package com.huawei.hms.network.httpclient;

import java.io.IOException;
import java.io.OutputStream;

public abstract class RequestBody {
    public abstract String contentType();

    public long contentLength() throws IOException {
        return -1L;
    }

    public abstract void writeTo(OutputStream out) throws IOException;
}
