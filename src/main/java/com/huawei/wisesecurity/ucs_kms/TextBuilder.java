/*
 * Joins text pieces into one string: start wraps the first piece, and each append adds a value in
 * call order and returns the same builder for chaining.
 */
package com.huawei.wisesecurity.ucs_kms;

/**
 * Builds an error or log text: TextBuilder.start("a").append(b).toString().
 */
public final class TextBuilder {
    private final StringBuilder builder;

    private TextBuilder(String text) {
        // String.valueOf turns a null start text into "null" instead of throwing.
        builder = new StringBuilder(String.valueOf(text));
    }

    public static TextBuilder start(String text) {
        return new TextBuilder(text);
    }

    public TextBuilder append(Object value) {
        builder.append(value);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
