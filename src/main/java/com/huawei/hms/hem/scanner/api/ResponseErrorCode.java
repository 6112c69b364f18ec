package com.huawei.hms.hem.scanner.api;

import com.huawei.hms.hem.scanner.R;

/**
 * ResponseErrorCode for business request.
 */
public enum ResponseErrorCode {
    /**
     * Each constant pairs a server rtnCode with the string resource shown for it. A code must
     * match the server value exactly, or the error will not be mapped to its message.
     */
    PROJECT_STATUS_ERROR(85310017, R.string.scan_project_status_error),
    SN_NUMBER_REPEATABLE(85320022, R.string.scan_sn_number_repeatable),
    NO_MUTUAL_TRUST(85320046, R.string.scan_no_mutual_trust_error),
    DEVICE_MAXIMUM_LIMIT(85100068, R.string.scan_devices_maximum_limit_error),
    PROJECT_PROHIBITS_ADD_NEW_DEVICES(85100069, R.string.scan_project_prohibits_add_new_device_error);

    /**
     * error code.
     */
    public final int code;

    /**
     * error resource id.
     */
    public final int resourceId;

    /**
     * Construct ResponseErrorCode enum.
     *
     * @param code errorCode.
     * @param resourceId error resource id.
     */
    ResponseErrorCode(int code, int resourceId) {
        this.code = code;
        this.resourceId = resourceId;
    }
}
