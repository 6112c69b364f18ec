/*
 * Wraps a string and renders it between angle brackets, so the value a prints as <a>.
 */
package com.huawei.allianceapp;

public final class BracketedText {
    public final String value;

    public BracketedText(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "<" + value + ">";
    }
}
