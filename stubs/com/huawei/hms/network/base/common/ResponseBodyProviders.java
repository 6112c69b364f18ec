// Stand-in for the HMS network response body factory: a body over bytes already read.
package com.huawei.hms.network.base.common;

import com.huawei.hms.network.httpclient.ResponseBody;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class ResponseBodyProviders {
    private ResponseBodyProviders() {
    }

    public static ResponseBody create(MediaType mediaType, byte[] content) {
        InputStream in = new ByteArrayInputStream(content);
        return new ResponseBody() {
            @Override
            public String getContentType() {
                return mediaType == null ? null : mediaType.toString();
            }

            @Override
            public long getContentLength() {
                return content.length;
            }

            @Override
            public InputStream getInputStream() {
                return in;
            }
        };
    }
}
