// Stand-in for the HMS network multipart body; the parts are encoded by OkHttp's MultipartBody.
package com.huawei.hms.network.base.common;

import com.huawei.hms.network.httpclient.RequestBody;

import java.io.IOException;
import java.io.OutputStream;

import okio.BufferedSink;
import okio.Okio;

public final class MultipartBody extends RequestBody {
    public static final MediaType FORM = MediaType.parse("multipart/form-data");

    private final okhttp3.MultipartBody body;

    MultipartBody(okhttp3.MultipartBody body) {
        this.body = body;
    }

    @Override
    public String contentType() {
        return body.contentType().toString();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        BufferedSink sink = Okio.buffer(Okio.sink(out));
        body.writeTo(sink);
        sink.flush();
    }

    public static final class Builder {
        private final okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();

        public Builder setType(MediaType type) {
            builder.setType(okhttp3.MediaType.get(type.toString()));
            return this;
        }

        public Builder addPart(Part part) {
            builder.addPart(part.part);
            return this;
        }

        public Builder addFormDataPart(String name, String value) {
            return addPart(Part.createFormData(name, value));
        }

        public Builder addFormDataPart(String name, String fileName, RequestBody body) {
            return addPart(Part.createFormData(name, fileName, body));
        }

        public MultipartBody build() {
            return new MultipartBody(builder.build());
        }
    }

    public static final class Part {
        final okhttp3.MultipartBody.Part part;

        private Part(okhttp3.MultipartBody.Part part) {
            this.part = part;
        }

        public static Part createFormData(String name, String value) {
            return new Part(okhttp3.MultipartBody.Part.createFormData(name, value));
        }

        public static Part createFormData(String name, String fileName, RequestBody body) {
            okhttp3.RequestBody okBody = new okhttp3.RequestBody() {
                @Override
                public okhttp3.MediaType contentType() {
                    return body.contentType() == null ? null : okhttp3.MediaType.parse(body.contentType());
                }

                @Override
                public long contentLength() throws IOException {
                    return body.contentLength();
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    OutputStream out = sink.outputStream();
                    body.writeTo(out);
                    out.flush();
                }
            };
            return new Part(okhttp3.MultipartBody.Part.createFormData(name, fileName, okBody));
        }
    }
}
