// Part of the HUAWEI ID sign-in stand-in: the status of a call to the sign-in service.
package com.huawei.hwidauth.api;

public class Status {
    public static final int SUCCESS = 0;

    /** The user left the service's page without doing what it is for. */
    public static final int CANCELED = 1;

    /** The sign-in service is not on this device, so the call could not be made. */
    public static final int SERVICE_MISSING = -1;

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return statusCode == SUCCESS;
    }
}
