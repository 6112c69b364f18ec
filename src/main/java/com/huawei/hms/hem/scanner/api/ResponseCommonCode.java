package com.huawei.hms.hem.scanner.api;

import java.util.Arrays;
import java.util.List;

/**
 * ResponseCommonCode.
 */
public enum ResponseCommonCode {
    /**
     * Request success.
     */
    REQUEST_SUCCESS(0),

    /**
     * Invalid AuthCode.
     */
    HTTP_AUTH_ERROR(401),

    /**
     * Auth no permission.
     */
    AUTH_NO_PERMISSION(85330009),

    /**
     * Auth no scope permission.
     */
    AUTH_NO_SCOPE_PERMISSION(90410001),

    /**
     * Auth error.
     */
    AUTH_ERROR(85300004);

    /**
     * Error code.
     */
    public final int code;

    /**
     * Construct ResponseCommonCode enum.
     *
     * @param code code.
     */
    ResponseCommonCode(int code) {
        this.code = code;
    }

    /**
     * Get auth error codes for http request.
     *
     * @return auth error codes
     */
    public static List<Integer> getAuthErrorCodes() {
        // HTTP 401 is included, so a body rtnCode of 401 is also treated as an auth failure. Each
        // call returns a new fixed-size list.
        return Arrays.asList(AUTH_NO_PERMISSION.code,
            AUTH_NO_SCOPE_PERMISSION.code,
            AUTH_ERROR.code,
            ResponseCommonCode.HTTP_AUTH_ERROR.code);
    }
}
