/*
 * Checks that an int array, when present, has at least one element; a null array passes. The
 * message text is fixed at initialize and read back by getMessage.
 */
package com.huawei.wisesecurity.kfs.validation.constrains.validator.notempty.array;

import com.huawei.wisesecurity.kfs.util.StringUtil;
import com.huawei.wisesecurity.kfs.validation.constrains.KfsNotEmpty;
import com.huawei.wisesecurity.kfs.validation.constrains.validator.KfsConstraintValidator;

/**
 * Validate whether the int array is empty or not
 */
public class KfsNotEmptyValidatorForIntArray implements KfsConstraintValidator<KfsNotEmpty, int[]> {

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
    public boolean isValid(int[] object) {
        // Null returns valid before length is read, so a null array is never dereferenced.
        if (object == null) {
            return true;
        }
        if (object.length <= 0) {
            return false;
        }
        return true;
    }
}
