package com.huawei.allianceapp;

import java.util.regex.Pattern;

/**
 * Formats the identity verification forms check their numbers against (with ValidationTextWatcher).
 */
public final class ValidationPatterns {
    /**
     * Resident identity card number: 15 digits, or 17 digits and a check digit or X.
     */
    public static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    public static final Pattern ID_CARD_PATTERN = ID_CARD;

    public static final Pattern idCardPattern = ID_CARD;

    /**
     * Certificate number of an enterprise's legal representative: 1 to 18 letters or digits.
     */
    public static final Pattern CTF_CODE = Pattern.compile("^[a-zA-Z0-9]{1,18}$");

    /**
     * Bank card number: 16 to 19 digits.
     */
    public static final Pattern BANK_CARD_PATTERN = Pattern.compile("^\\d{16,19}$");

    /**
     * Enterprise bank account number: 6 to 32 digits.
     */
    public static final Pattern BUSINESS_ACCOUNT = Pattern.compile("^\\d{6,32}$");

    private ValidationPatterns() {
    }
}
