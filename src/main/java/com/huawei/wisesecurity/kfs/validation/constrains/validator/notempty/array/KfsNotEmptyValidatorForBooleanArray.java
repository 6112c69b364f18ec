/*
 * Rejects a zero-length boolean array under KfsNotEmpty and lets null through. initialize builds
 * the failure message once from the annotation and field name, getMessage returns it afterwards,
 * and isValid reads only the array length.
 */
package com.huawei.wisesecurity.kfs.validation.constrains.validator.notempty.array;

import com.huawei.wisesecurity.kfs.util.StringUtil;
import com.huawei.wisesecurity.kfs.validation.constrains.KfsNotEmpty;
import com.huawei.wisesecurity.kfs.validation.constrains.validator.KfsConstraintValidator;

/**
 * Validate whether the boolean array is empty or not
 */
public class KfsNotEmptyValidatorForBooleanArray implements KfsConstraintValidator<KfsNotEmpty, boolean[]> {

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
    public boolean isValid(boolean[] object) {
        if (object == null) {
            return true;
        }
        // Lengths are never negative, so only an empty array fails here; {false} passes because
        // element values are not inspected.
        if (object.length <= 0) {
            return false;
        }
        return true;
    }
}
