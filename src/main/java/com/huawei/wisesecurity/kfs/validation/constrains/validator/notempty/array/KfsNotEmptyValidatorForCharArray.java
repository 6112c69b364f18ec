/*
 * Fails a char array of length zero under KfsNotEmpty and passes null or any array with at least
 * one element, even when that element is the '\0' char.
 */
package com.huawei.wisesecurity.kfs.validation.constrains.validator.notempty.array;

import com.huawei.wisesecurity.kfs.util.StringUtil;
import com.huawei.wisesecurity.kfs.validation.constrains.KfsNotEmpty;
import com.huawei.wisesecurity.kfs.validation.constrains.validator.KfsConstraintValidator;

/**
 * Validate whether the char array is empty or not
 */
public class KfsNotEmptyValidatorForCharArray implements KfsConstraintValidator<KfsNotEmpty, char[]> {

    public String message;

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void initialize(String fieldName, KfsNotEmpty constraintAnnotation) {
        // Computed once here from the annotation and field name; getMessage returns this stored
        // text.
        this.message = StringUtil.buildNotEmptyMessage(constraintAnnotation, fieldName);
    }

    @Override
    public boolean isValid(char[] object) {
        if (object == null) {
            return true;
        }
        if (object.length <= 0) {
            return false;
        }
        return true;
    }
}
