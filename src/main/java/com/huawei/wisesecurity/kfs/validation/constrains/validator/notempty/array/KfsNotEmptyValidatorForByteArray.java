/*
 * Rejects a zero-length byte array for KfsNotEmpty and accepts null. The message is built in
 * initialize and handed back by getMessage, so initialize has to run first for getMessage to
 * return a non-null message.
 */
package com.huawei.wisesecurity.kfs.validation.constrains.validator.notempty.array;

import com.huawei.wisesecurity.kfs.util.StringUtil;
import com.huawei.wisesecurity.kfs.validation.constrains.KfsNotEmpty;
import com.huawei.wisesecurity.kfs.validation.constrains.validator.KfsConstraintValidator;

/**
 * Validate whether the byte array is empty or not
 */
public class KfsNotEmptyValidatorForByteArray implements KfsConstraintValidator<KfsNotEmpty, byte[]> {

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
    public boolean isValid(byte[] object) {
        // A null array is reported valid; only an existing array with no bytes fails.
        if (object == null) {
            return true;
        }
        if (object.length <= 0) {
            return false;
        }
        return true;
    }
}
