/*
 * Holds static lookup tables from country and language codes to locale strings, plus the countries
 * that have their own agreement. getAgreementCountry normalizes a country code and returns it when
 * that country has its own agreement, otherwise a shared fallback code.
 */
package com.huawei.allianceapp;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AgreementUtil {
    public static final Map<String, String> COUNTRY_LOCALE_MAP = new HashMap<>();
    public static final Map<String, String> LANGUAGE_LOCALE_MAP = new HashMap<>();
    /**
     * Keys and values are identical here, so only membership matters: getAgreementCountry returns
     * the stored value for a known key.
     */
    public static final Map<String, String> agreementCountryMap = new HashMap<>();

    static {
        COUNTRY_LOCALE_MAP.put("CN", "zh_cn");
        COUNTRY_LOCALE_MAP.put("RU", "ru_ru");
        COUNTRY_LOCALE_MAP.put("HK", "en_us");
        COUNTRY_LOCALE_MAP.put("OTHER", "en_us");
        LANGUAGE_LOCALE_MAP.put("zh", "zh_cn");
        LANGUAGE_LOCALE_MAP.put("ru", "ru_ru");
        LANGUAGE_LOCALE_MAP.put("en", "en_us");
        LANGUAGE_LOCALE_MAP.put("OTHER", "en_us");
        agreementCountryMap.put("CN", "CN");
        agreementCountryMap.put("RU", "RU");
        agreementCountryMap.put("US", "US");
    }

    public static String getAgreementCountry(String country) {
        if (country == null) {
            AppLog.logDebug("AgreementUtil", "getAgreementCountry, country is null");
            return "";
        }
        // Locale.ENGLISH keeps uppercasing independent of the device locale, so "cn" always
        // becomes "CN".
        String upperCountry = country.toUpperCase(Locale.ENGLISH);
        if (agreementCountryMap.containsKey(upperCountry)) {
            return agreementCountryMap.get(upperCountry);
        }
        // Any other code, such as "HK" (present in COUNTRY_LOCALE_MAP but not here) or an empty
        // string, falls back to "OVE".
        return "OVE";
    }
}
