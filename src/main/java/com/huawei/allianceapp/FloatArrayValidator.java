/*
 * Validates float arrays for a ValidatedAnnotation, storing the formatted message at init and
 * accepting null or any non-empty array.
 */
package com.huawei.allianceapp;

/**
 * Float数组验证器，非null时要求数组不为空
 */
public class FloatArrayValidator implements AnnotationValidator<ValidatedAnnotation, float[]> {

    public String message;

    @Override
    public String getName() {
        return this.message;
    }

    @Override
    public void init(String displaySaveLimit, ValidatedAnnotation limit) {
        this.message = MessageFormatter.formatAnnotationMessage(limit, displaySaveLimit);
    }

    @Override
    public boolean isValid(float[] val) {
        // Null passes; only an empty array fails.
        if (val == null) {
            return true;
        }
        return val.length > 0;
    }
}
