package com.huawei.alliance.base.network.entity;

/**
 * Some names share a value: ERROR_CODE_WRONG_TYPE, HTTP_UNAUTHORIZED and
 * ERROR_CODE_OPENGW_SESSION_TIMEOUT are all 401, so they cannot be told apart by value or used as
 * separate switch cases.
 */
public interface ErrorCode {
    /**
     * Success.
     */
    int ERROR_CODE_SUCCESS = 200;

    int ERROR_CODE_NO_ID = 402;

    int ERROR_CODE_NO_USERINFO = 442;

    /**
     * Failure.
     */
    int ERROR_CODE_FAIL = -1;

    /**
     * Wrong format.
     */
    int ERROR_CODE_WRONG_FRMATE = 400;

    int ERROR_CODE_WRONG_TYPE = 401;

    /**
     * Http auth not ok.
     */
    int HTTP_UNAUTHORIZED = 401;

    int CODE_NSP_CLOSE = 70002001;

    /**
     * SESSION_TIMEOUT.
     */
    int ERROR_CODE_OPENGW_SESSION_TIMEOUT = 401;

    /**
     * Service inter server error.
     */
    int ERROR_CODE_INNER = 500;

    /**
     * Other exception.
     */
    int ERROR_CODE_OTHER = 499;

    /**
     * Json format invalid error.
     */
    int ERROR_INVALID_FORMAT = 600;

    /**
     * Json param invalid error.
     */
    int ERROR_INVALID_PARAM = 601;

    /**
     * The codes from here on are Strings, so compare them with equals rather than against the int
     * constants.
     */
    String JSON_EXCEPTION = "9999";

    /**
     * Invalid session.
     */
    String LOGOUT_SESSION_TIMEOUT = "97000006";

    /**
     * Other exception.
     */
    String UNKOWN_EXCEPTION = "99999";

    /**
     *  inconsistence
     */
    String CORP_NAME_INCONSISTENT_COE = "70005025";

    /**
     *  too young
     */
    String AGE_TOO_YOUNG = "70005074";
}
