/*
 * A validator for char arrays: applyAnnotation formats a message from the constraint and string,
 * getName returns it, and isValid rejects only empty arrays.
 */
package com.huawei.allianceapp;

public class CharArrayValidator implements AnnotationValidator<Constraint, char[]> {
    public String resolvedValue;

    @Override
    public String getName() {
        return this.resolvedValue;
    }

    @Override
    public void applyAnnotation(String str, Constraint constraint) {
        this.resolvedValue = MessageFormatter.format(constraint, str);
    }

    @Override
    public boolean isValid(char[] cArr) {
        // Null passes; only a zero-length array fails.
        return cArr == null || cArr.length > 0;
    }
}
