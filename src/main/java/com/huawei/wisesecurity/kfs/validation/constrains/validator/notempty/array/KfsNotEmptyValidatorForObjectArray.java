/*
 * Applies KfsNotEmpty to Object arrays by length and accepts null. initialize sets the message
 * that getMessage returns.
 */
package com.huawei.wisesecurity.kfs.validation.constrains.validator.notempty.array;

import com.huawei.wisesecurity.kfs.util.StringUtil;
import com.huawei.wisesecurity.kfs.validation.constrains.KfsNotEmpty;
import com.huawei.wisesecurity.kfs.validation.constrains.validator.KfsConstraintValidator;

/**
 * Validate whether the object array is empty or not
 */
public class KfsNotEmptyValidatorForObjectArray implements KfsConstraintValidator<KfsNotEmpty, Object[]> {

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
    public boolean isValid(Object[] object) {
        if (object == null) {
            return true;
        }
        // Null elements still count toward length, so new Object[]{null} passes while new
        // Object[0] fails; element types are not checked.
        if (object.length <= 0) {
            return false;
        }
        return true;
    }
}
