/*
 * Walks an object's class chain and checks each instance field against its annotations, throwing
 * ValidationException at the first failure. Null checks come first, then empty and blank checks,
 * then length and alias checks that run only on CharSequence values.
 */
package com.huawei.allianceapp;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Checks the annotated fields of an object (its class and super classes): CheckParam and
 * ValidationError (not null), NotEmpty (not empty), NotBlank (not blank), LengthLimit and
 * KeyAliasField (for strings that are set).
 */
public final class Validator {
    private Validator() {
    }

    public static void validate(Object target) throws ValidationException {
        if (target == null) {
            throw new ValidationException("validate target is null");
        }
        // Stops before Object, so the fields of every class from the target's own class up to its
        // topmost superclass are checked, subclass first.
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                // Static fields belong to the class and not to the object, so they are skipped.
                if (!Modifier.isStatic(field.getModifiers())) {
                    validateField(target, field);
                }
            }
        }
    }

    private static void validateField(Object target, Field field) throws ValidationException {
        Object value;
        try {
            field.setAccessible(true);
            value = field.get(target);
        } catch (IllegalAccessException | RuntimeException e) {
            // Reflection failures, including a refused setAccessible, come out as
            // ValidationException, so callers catch only one type.
            throw new ValidationException("can't read field " + field.getName());
        }
        String name = field.getName();
        ValidationError notNull = field.getAnnotation(ValidationError.class);
        if ((notNull != null || field.isAnnotationPresent(CheckParam.class)) && value == null) {
            throw new ValidationException(notNull != null && !notNull.message().isEmpty()
                ? notNull.message() : name + " can't be null");
        }
        String text = value instanceof CharSequence ? value.toString() : null;
        if (field.isAnnotationPresent(NotEmpty.class) && TextUtils.isEmpty(text)) {
            throw new ValidationException(name + " can't be empty");
        }
        if (field.isAnnotationPresent(NotBlank.class) && (text == null || text.trim().isEmpty())) {
            throw new ValidationException(name + " can't be blank");
        }
        // Past this point only text values are checked; an unset or non-text field skips the
        // length and alias checks.
        if (text == null) {
            return;
        }
        LengthLimit limit = field.getAnnotation(LengthLimit.class);
        // Length counts UTF-16 chars: with max 5, "abcdef" fails and "abcde" passes.
        if (limit != null && text.length() > limit.max()) {
            throw new ValidationException(name + " is longer than " + limit.max());
        }
        if (field.isAnnotationPresent(KeyAliasField.class) && !AliasChecker.isValidAlias(text)) {
            throw new ValidationException(name + " may hold only letters, digits and '-'");
        }
    }
}
