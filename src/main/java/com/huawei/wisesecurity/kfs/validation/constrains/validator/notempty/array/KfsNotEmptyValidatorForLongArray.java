/*
 * Enforces KfsNotEmpty on long arrays: new long[0] fails, while new long[]{0L} and null pass.
 * initialize records the message that getMessage returns later.
 */
package com.huawei.wisesecurity.kfs.validation.constrains.validator.notempty.array;

import com.huawei.wisesecurity.kfs.util.StringUtil;
import com.huawei.wisesecurity.kfs.validation.constrains.KfsNotEmpty;
import com.huawei.wisesecurity.kfs.validation.constrains.validator.KfsConstraintValidator;

/**
 * Validate whether the long array is empty or not
 */
public class KfsNotEmptyValidatorForLongArray implements KfsConstraintValidator<KfsNotEmpty, long[]> {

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
    public boolean isValid(long[] object) {
        if (object == null) {
            return true;
        }
        // Element values, zeros included, play no part; only the count is compared.
        if (object.length <= 0) {
            return false;
        }
        return true;
    }
}
