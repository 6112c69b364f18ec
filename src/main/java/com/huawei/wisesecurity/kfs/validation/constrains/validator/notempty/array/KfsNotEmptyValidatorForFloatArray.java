/*
 * Applies KfsNotEmpty to float arrays by length alone and accepts null. initialize must run before
 * getMessage, since message stays null until it is set there.
 */
package com.huawei.wisesecurity.kfs.validation.constrains.validator.notempty.array;

import com.huawei.wisesecurity.kfs.util.StringUtil;
import com.huawei.wisesecurity.kfs.validation.constrains.KfsNotEmpty;
import com.huawei.wisesecurity.kfs.validation.constrains.validator.KfsConstraintValidator;

/**
 * Validate whether the float array is empty or not
 */
public class KfsNotEmptyValidatorForFloatArray implements KfsConstraintValidator<KfsNotEmpty, float[]> {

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
    public boolean isValid(float[] object) {
        if (object == null) {
            return true;
        }
        // Since array lengths are never negative, this branch is taken only when length is 0.
        if (object.length <= 0) {
            return false;
        }
        return true;
    }
}
