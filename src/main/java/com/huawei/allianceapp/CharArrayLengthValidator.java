/*
 * Checks that a char array's length lies within the min and max of an IntRange2 annotation;
 * initialize must run first, since it checks the range and sets the bounds and the message.
 */
package com.huawei.allianceapp;

/**
 * char array length validator
 *
 */
public class CharArrayLengthValidator implements AnnotationValidator<IntRange2, char[]> {
    /**
     * min value
     */
    public int minLength;

    public int maxLength;

    public String message;

    @Override
    public String getName() {
        return message;
    }

    @Override
    public void initialize(String owner, IntRange2 parameters) throws ValidationException {
        // check validity of the annotation
        RangeValidator.validateRange(parameters);
        minLength = parameters.min();
        maxLength = parameters.max();

        message = MessageFormatter.rangeMessage(parameters, owner);
    }

    @Override
    public boolean isValid(char[] value) {
        // A null array counts as valid, so only an array that is present gets its length checked.
        if (value == null) {
            return true;
        }
        int valueLength = value.length;

        return valueLength >= minLength && valueLength <= maxLength;
    }
}
