/*
 * Mutable record of one named trace, such as a request, with its timing, size, URL, method,
 * content type and error text. Unknown numbers are held as -1 and unknown strings as empty text.
 * The completion flag is stored, not computed, so it changes only when updateCompleted runs after
 * the response time is set.
 */
package com.huawei.agconnect.apms;

public final class TraceRecord {
    public long bytesSent;
    public boolean completed;
    public String contentType;
    public long endTime;
    public String errorMessage;
    public String httpMethod;
    public String name;
    public long responseTime;
    public boolean sampled;
    public long startTime;
    public String url;

    /**
     * Only the name and start time come from the caller. The end time, response time and byte
     * count start at -1 to mean unset, and the strings start empty rather than null.
     */
    public TraceRecord(String name, long startTime) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = -1;
        this.responseTime = -1;
        this.bytesSent = -1;
        this.url = "";
        this.contentType = "";
        this.errorMessage = "";
        this.httpMethod = "";
        this.completed = false;
        this.sampled = false;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public final void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public final void setSampled(boolean sampled) {
        this.sampled = sampled;
    }

    /**
     * Completion depends only on the response time: any value but -1 counts, so a response time of
     * 0 marks the trace complete.
     */
    public final void updateCompleted() {
        if (this.responseTime == -1) {
            this.completed = false;
        } else {
            this.completed = true;
        }
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getResponseTime() {
        return this.responseTime;
    }

    /**
     * This does not refresh completed; updateCompleted must be called afterwards for isCompleted
     * to change.
     */
    public final void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    public final long getBytesSent() {
        return this.bytesSent;
    }

    public final void setBytesSent(long bytesSent) {
        this.bytesSent = bytesSent;
    }

    public final String getHttpMethod() {
        return this.httpMethod;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * The name and start time have no setters, so after construction they change only through the
     * public fields.
     */
    public final String getName() {
        return this.name;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Returns the flag as last set by updateCompleted, which can be stale if the response time
     * changed since then.
     */
    public final boolean isCompleted() {
        return this.completed;
    }

    public final boolean isSampled() {
        return this.sampled;
    }
}
