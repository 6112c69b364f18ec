/*
 * Rejects character sequences that are empty or contain only whitespace; null is accepted. The
 * message is fixed once in initialize.
 */
package com.huawei.allianceapp;

public class MessageBlankValidator implements AnnotationValidator<NotBlank, CharSequence> {
    public String message;
    @Override
    public String getName() {
        return message;
    }

    @Override
    public void initialize(String name, NotBlank annotation) {
        // ValidationMessages.orDefault chooses between the annotation's message and a fallback
        // built from the field name.
        message = ValidationMessages.orDefault(annotation.message(), name + " can't be blank");
    }

    @Override
    public boolean isValid(CharSequence value) {
        if (value == null) {
            return true;
        }
        // trim drops leading and trailing characters up to space, so "  " fails and " a " passes.
        return value.toString().trim().length() > 0;
    }
}
