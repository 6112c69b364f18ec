/*
 * Checks an Integer against the upper bound from KfsMax and treats null as valid. initialize
 * stores the bound as a long along with the message, and isValid turns the bound into an int
 * before comparing.
 */
package com.huawei.wisesecurity.kfs.validation.constrains.validator.number.max;

import com.huawei.wisesecurity.kfs.util.StringUtil;
import com.huawei.wisesecurity.kfs.validation.constrains.KfsMax;
import com.huawei.wisesecurity.kfs.validation.constrains.validator.KfsConstraintValidator;

/**
 * Validation class to validate Integer with KfsMax
 */
public class KfsMaxValidatorForInteger implements KfsConstraintValidator<KfsMax, Integer> {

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
    public boolean isValid(Integer object) {
        if (object == null) {
            return true;
        }
        // Every Integer is at most Integer.MAX_VALUE, so such a limit accepts every value, and
        // returning here keeps parseInt from getting a number above int range.
        if (limit >= Integer.MAX_VALUE) {
            return true;
        }
        // The long limit becomes an int through its decimal text; with limit 100, 150 fails and
        // 100 passes.
        if (object.compareTo(Integer.valueOf(Integer.parseInt("" + limit))) > 0) {
            return false;
        }
        return true;
    }
}
