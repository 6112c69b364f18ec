// Stand-in for the network SDK's request of its own HTTP client: a URL and the per-request
// connection settings, copied and changed through a Builder.
package com.huawei.hms.framework.network.restclient.hwhttp;

import java.net.URI;

public final class Request {
    private final URI url;
    private final int readTimeout;
    private final int connectTimeout;
    private final int connectionAttemptDelay;
    private final int pingInterval;
    private final int retryTimeOnConnectionFailure;
    private final int writeTimeout;

    private Request(Builder builder) {
        url = builder.url;
        readTimeout = builder.readTimeout;
        connectTimeout = builder.connectTimeout;
        connectionAttemptDelay = builder.connectionAttemptDelay;
        pingInterval = builder.pingInterval;
        retryTimeOnConnectionFailure = builder.retryTimeOnConnectionFailure;
        writeTimeout = builder.writeTimeout;
    }

    public URI getUrl() {
        return url;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getConnectionAttemptDelay() {
        return connectionAttemptDelay;
    }

    public int getPingInterval() {
        return pingInterval;
    }

    public int getRetryTimeOnConnectionFailure() {
        return retryTimeOnConnectionFailure;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public static final class Builder {
        private URI url;
        private int readTimeout;
        private int connectTimeout;
        private int connectionAttemptDelay;
        private int pingInterval;
        private int retryTimeOnConnectionFailure;
        private int writeTimeout;

        public Builder() {
        }

        Builder(Request request) {
            url = request.url;
            readTimeout = request.readTimeout;
            connectTimeout = request.connectTimeout;
            connectionAttemptDelay = request.connectionAttemptDelay;
            pingInterval = request.pingInterval;
            retryTimeOnConnectionFailure = request.retryTimeOnConnectionFailure;
            writeTimeout = request.writeTimeout;
        }

        public Builder url(String url) {
            this.url = URI.create(url);
            return this;
        }

        public Builder readTimeout(int millis) {
            readTimeout = checkNotNegative(millis);
            return this;
        }

        public Builder connectTimeout(int millis) {
            connectTimeout = checkNotNegative(millis);
            return this;
        }

        public Builder connectionAttemptDelay(int millis) {
            connectionAttemptDelay = checkNotNegative(millis);
            return this;
        }

        public Builder pingInterval(int millis) {
            pingInterval = checkNotNegative(millis);
            return this;
        }

        public Builder retryTimeOnConnectionFailure(int times) {
            retryTimeOnConnectionFailure = checkNotNegative(times);
            return this;
        }

        public Builder writeTimeout(int millis) {
            writeTimeout = checkNotNegative(millis);
            return this;
        }

        public Request build() {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            return new Request(this);
        }

        private static int checkNotNegative(int value) {
            if (value < 0) {
                throw new IllegalArgumentException("negative value: " + value);
            }
            return value;
        }
    }
}
