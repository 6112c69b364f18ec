package com.huawei.allianceapp;

/**
 * Title and text of the AR showcase's error dialog for an error code of ArScanActivity: ar006 is
 * a missing network, every other code a failed step, each with its own text.
 */
public final class ErrorMessageUtils {
    private ErrorMessageUtils() {
    }

    public static int getTitle(String errorCode) {
        return "ar006".equals(errorCode) ? R.string.ar_no_network : R.string.ar_operate_failed;
    }

    public static int getDescription(String errorCode) {
        if (errorCode == null) {
            return R.string.ar_error_source_failed;
        }
        switch (errorCode) {
            case "ar001":
                return R.string.ar_error_not_zip;
            case "ar002":
                return R.string.ar_error_not_model;
            case "ar003":
                return R.string.ar_error_invalid_code;
            case "ar004":
                return R.string.ar_error_too_many;
            case "ar005":
                return R.string.ar_error_invalid_file;
            case "ar006":
                return R.string.ar_error_no_network;
            default:
                return R.string.ar_error_source_failed;
        }
    }
}
