/*
 * Checks a Long against the KfsMax bound and accepts null. initialize saves the bound and the
 * message that getMessage returns.
 */
package com.huawei.wisesecurity.kfs.validation.constrains.validator.number.max;

import com.huawei.wisesecurity.kfs.util.StringUtil;
import com.huawei.wisesecurity.kfs.validation.constrains.KfsMax;
import com.huawei.wisesecurity.kfs.validation.constrains.validator.KfsConstraintValidator;

/**
 * Validate class to validate the Long Object with KfsMax
 */
public class KfsMaxValidatorForLong implements KfsConstraintValidator<KfsMax, Long> {

    public String message;
    public long limit;

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void initialize(String fieldName, KfsMax constraintAnnotation) {
        this.message = StringUtil.buildMaxMessage(constraintAnnotation, fieldName);
        this.limit = constraintAnnotation.value();
    }

    @Override
    public boolean isValid(Long object) {
        if (object == null) {
            return true;
        }
        // limit is boxed to Long for compareTo; with limit 10, 11 fails and 10 passes, because
        // equality is allowed.
        if (object.compareTo(limit) > 0) {
            return false;
        }
        return true;
    }
}
