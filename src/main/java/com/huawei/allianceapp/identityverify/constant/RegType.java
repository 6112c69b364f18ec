package com.huawei.allianceapp.identityverify.constant;

import java.util.regex.Pattern;

/**
 * Input patterns of the identity verification forms (ValidateUtil matches whole strings).
 */
public final class RegType {
    /**
     * Mainland mobile number: 11 digits starting with 1.
     */
    public static final Pattern PHONE_NUMBER = Pattern.compile("^1\\d{10}$");

    /**
     * Enterprise name: Chinese characters, letters, digits, brackets, dots, dashes, ampersands and spaces.
     */
    public static final Pattern ENTERPRISE_NAME =
        Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9()（）·.&\\- ]{1,100}$");

    /**
     * English enterprise name: letters, digits, spaces and the usual punctuation of company names.
     */
    public static final Pattern ENTERPRISE_EN_NAME = Pattern.compile("^[A-Za-z0-9 ,.()&'\\-]{1,100}$");

    /**
     * English name of the legal entity: letters, spaces, dots, commas, apostrophes and dashes.
     */
    public static final Pattern LEGAL_ENTITY_EN_NAME = Pattern.compile("^[A-Za-z .,'\\-]{1,100}$");

    /**
     * Business licence: 18-character unified social credit code or the older 15-digit number.
     */
    public static final Pattern BUSINESS_LICENSE_ID =
        Pattern.compile("^([0-9A-HJ-NPQRTUWXY]{2}\\d{6}[0-9A-HJ-NPQRTUWXY]{10}|\\d{15})$");

    private RegType() {
    }
}
