/*
 * Validator that passes any non-null value. validate stores the message resolved from the
 * annotation, with "<string> can't be null" as the fallback, and getName returns that message, so
 * getName gives null before validate runs.
 */
package com.huawei.allianceapp;

public class NotNullValidator implements AnnotationValidator<ValidationError, Object> {
    public String message;

    public NotNullValidator() {
    }

    @Override
    public String getName() {
        return this.message;
    }

    @Override
    public boolean isValid(Object object) {
        return object != null;
    }

    @Override
    public void validate(final String string, final ValidationError validationError) {
        this.message = MessageFormatter.resolve(validationError.message(), string + " can't be null");
    }
}
