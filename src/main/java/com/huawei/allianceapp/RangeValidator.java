/*
 * Rejects an IntRange2 whose min or max is negative or whose max is below min; equal bounds such
 * as 3..3 pass.
 */
package com.huawei.allianceapp;

/**
 * Verifies if the value ranges are valid.
 *
 */
public class RangeValidator {
    /**
     * 验证范围
     */
    public static void validateRange(IntRange2 annotation) throws ValidationException {
        int min = annotation.min();
        int max = annotation.max();
        if(min < 0){
            throw new ValidationException("min can't be negative");
        }
        if(max < 0){
            throw  new ValidationException("max can't be negative");
        }
        if(max < min){
            throw  new ValidationException("max should be bigger than min");
        }
    }
}
