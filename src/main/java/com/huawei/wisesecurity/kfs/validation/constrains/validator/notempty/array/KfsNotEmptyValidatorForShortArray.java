/*
 * Fails an empty short array under KfsNotEmpty and passes null or any array with elements. The
 * message is assembled once in initialize from the annotation and field name and is later returned
 * by getMessage.
 */
package com.huawei.wisesecurity.kfs.validation.constrains.validator.notempty.array;

import com.huawei.wisesecurity.kfs.util.StringUtil;
import com.huawei.wisesecurity.kfs.validation.constrains.KfsNotEmpty;
import com.huawei.wisesecurity.kfs.validation.constrains.validator.KfsConstraintValidator;

/**
 * Validate whether the short array is empty or not
 */
public class KfsNotEmptyValidatorForShortArray implements KfsConstraintValidator<KfsNotEmpty, short[]> {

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
    public boolean isValid(short[] object) {
        if (object == null) {
            return true;
        }
        // Length 0 is the only failing case, as lengths are never negative.
        if (object.length <= 0) {
            return false;
        }
        return true;
    }
}
