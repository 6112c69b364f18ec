package com.huawei.allianceapp;

import java.util.regex.Pattern;

/**
 * Key aliases and callers of the key management client: letters, digits and '-' only.
 */
public final class AliasChecker {
    private static final Pattern ALIAS = Pattern.compile("[A-Za-z0-9-]+");

    private AliasChecker() {
    }

    public static boolean isValidAlias(String alias) {
        return alias != null && ALIAS.matcher(alias).matches();
    }
}
