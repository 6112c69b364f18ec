/*
 * Checks a Long against the lower bound from KfsMin and passes null. initialize records the bound
 * and the message that getMessage returns.
 */
package com.huawei.wisesecurity.kfs.validation.constrains.validator.number.min;

import com.huawei.wisesecurity.kfs.util.StringUtil;
import com.huawei.wisesecurity.kfs.validation.constrains.KfsMin;
import com.huawei.wisesecurity.kfs.validation.constrains.validator.KfsConstraintValidator;

/**
 * Validator class for Long object with KfsMin constraint
 */
public class KfsMinValidatorForLong implements KfsConstraintValidator<KfsMin, Long> {

    public String message;
    public long limit;

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void initialize(String fieldName, KfsMin constraintAnnotation) {
        this.message = StringUtil.buildMinMessage(constraintAnnotation, fieldName);
        this.limit = constraintAnnotation.value();
    }

    @Override
    public boolean isValid(Long object) {
        if (object == null) {
            return true;
        }
        // With limit 5, 4 compares below and fails while 5 passes, so the bound itself is allowed;
        // limit is boxed to Long for compareTo.
        if (object.compareTo(limit) < 0) {
            return false;
        }
        return true;
    }
}
