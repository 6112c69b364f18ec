package com.huawei.wisesecurity.kfs.validation.constrains.validator.number.min;

import com.huawei.wisesecurity.kfs.util.StringUtil;
import com.huawei.wisesecurity.kfs.validation.constrains.KfsMin;
import com.huawei.wisesecurity.kfs.validation.constrains.validator.KfsConstraintValidator;

/**
 * Validator class for validating the Integer object with KfsMin
 */
public class KfsMinValidatorForInteger implements KfsConstraintValidator<KfsMin, Integer> {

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
    public boolean isValid(Integer object) {
        // Null passes, and checking it first keeps compareTo below from running on null.
        if (object == null) {
            return true;
        }
        // A limit above Integer.MAX_VALUE rejects every Integer. Returning here also keeps
        // parseInt below from throwing on a limit beyond int range.
        if (limit > Integer.MAX_VALUE) {
            return false;
        }
        // The bound is inclusive: with limit 10, 10 passes and 9 fails.
        if (object.compareTo(Integer.valueOf(Integer.parseInt("" + limit))) < 0) {
            return false;
        }
        return true;
    }
}
