/*
 * Checks a double array against KfsNotEmpty: null and non-empty arrays pass, and an empty one
 * fails. initialize stores the message that getMessage later returns.
 */
package com.huawei.wisesecurity.kfs.validation.constrains.validator.notempty.array;

import com.huawei.wisesecurity.kfs.util.StringUtil;
import com.huawei.wisesecurity.kfs.validation.constrains.KfsNotEmpty;
import com.huawei.wisesecurity.kfs.validation.constrains.validator.KfsConstraintValidator;

/**
 * Validate whether the double array is empty or not
 */
public class KfsNotEmptyValidatorForDoubleArray implements KfsConstraintValidator<KfsNotEmpty, double[]> {

    public String message;

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void initialize(String fieldName, KfsNotEmpty constraintAnnotation) {
        this.message = StringUtil.buildNotEmptyMessage(constraintAnnotation, fieldName);
    }

    @Override
    public boolean isValid(double[] object) {
        if (object == null) {
            return true;
        }
        // Only the length matters, so an array holding NaN still passes because values are never
        // read.
        if (object.length <= 0) {
            return false;
        }
        return true;
    }
}
