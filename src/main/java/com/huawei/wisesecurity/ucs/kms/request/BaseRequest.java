package com.huawei.wisesecurity.ucs.kms.request;

import com.huawei.allianceapp.ErrorCodeException;

/**
 * KMS public class for the request details of each capability.
 *
 */
public abstract class BaseRequest {
    /**
     * Method to check parameters and only user-entered values need to be checked.
     * Note that the service logic cannot be involved.
     *
     * @throws ErrorCodeException if the parameters are invalid
     */
    public abstract void checkParam() throws ErrorCodeException;

    /**
     * Prints no field values. The subclasses here do not override it, so their keys, data and
     * aliases never appear in this string.
     */
    @Override
    public String toString() {
        return "BaseRequest{" +
                '}';
    }
}
