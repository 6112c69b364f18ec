/*
 * Checks that an Integer is at most the MaxValue annotation's value; null passes.
 */
package com.huawei.allianceapp;

public class MaxValueValidator implements AnnotationValidator<MaxValue, Integer> {
    public long maxValue;

    public String message;

    @Override
    public String getName() {
        return message;
    }

    @Override
    public void initialize(String owner, MaxValue parameters) {
        message = MessageFormatter.maxValueMessage(parameters, owner);
        maxValue = parameters.value();
    }

    @Override
    public boolean isValid(Integer value) {
        if (value == null) {
            return true;
        }

        // A limit at or above Integer.MAX_VALUE admits every Integer, and skipping it keeps
        // parseInt from failing on an out-of-range number.
        if (maxValue >= Integer.MAX_VALUE) {
            return true;
        }
        return value.compareTo(Integer.parseInt("" + maxValue)) <= 0;
    }
}
