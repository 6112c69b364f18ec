/*
 * Accepts an Integer only if it is null or among the annotation's intArr values; init must run
 * first to build the list and the message.
 */
package com.huawei.allianceapp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 校验整数值是否在注解给出的数组中
 */
public class IntArrayValidator implements AnnotationValidator<IntArrayAnnotation, Integer> {
    public List<Integer> allowedValues;

    public String message;

    @Override
    public String getName() {
        return this.message;
    }

    @Override
    public void init(String displaySaveLimit, IntArrayAnnotation limit) {
        List<Integer> allowedValues = new ArrayList<>();
        // Boxes each int so that List.contains can compare against the Integer argument.
        for (int intValue : limit.intArr()) {
            allowedValues.add(intValue);
        }
        this.allowedValues = allowedValues;
        // The message names the field and the allowed values, e.g. intArr {1, 2} appends "must in
        // intArr:[1, 2]".
        this.message = MessageFormatter.format(limit.message(), displaySaveLimit + " must in intArr:" + Arrays.toString(limit.intArr()));
    }

    @Override
    public boolean isValid(Integer number) {
        return number == null || this.allowedValues.contains(number);
    }
}
