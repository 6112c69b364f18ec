/*
 * Static lookup tables for agreement countries and locales, filled once in the static initialiser.
 * getAgreementCountry maps a country code, ignoring case, onto the three supported codes and sends
 * any other code to "OVE".
 */
package com.huawei.allianceapp.agreement;

import com.huawei.alliance.base.log.AlianceAppLog;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AgreementUtil {
    private static final String TAG = "AgreementUtil";
    private static final String ZH_CN = "zh_cn";
    private static final String RU_RU = "ru_ru";
    private static final String EN_US = "en_us";
    private static final String OTHER = "OTHER";

    /**
     * Keyed by upper-case country code, with OTHER as the catch-all key, which maps to en_us.
     */
    public static final Map<String, String> COUNTRY_TYPE_MAP = new HashMap();
    /**
     * Keyed by language code, with the same OTHER catch-all key.
     */
    public static final Map<String, String> LACALE_TYPE_MAP = new HashMap();
    public static final Map<String, String> SUPPORTED_COUNTRY_MAP = new HashMap();

    static {
        COUNTRY_TYPE_MAP.put("CN", ZH_CN);
        COUNTRY_TYPE_MAP.put("RU", RU_RU);
        COUNTRY_TYPE_MAP.put("HK", EN_US);
        COUNTRY_TYPE_MAP.put(OTHER, EN_US);

        LACALE_TYPE_MAP.put("zh", ZH_CN);
        LACALE_TYPE_MAP.put("ru", RU_RU);
        LACALE_TYPE_MAP.put("en", EN_US);
        LACALE_TYPE_MAP.put(OTHER, EN_US);

        SUPPORTED_COUNTRY_MAP.put("CN", "CN");
        SUPPORTED_COUNTRY_MAP.put("RU", "RU");
        SUPPORTED_COUNTRY_MAP.put("US", "US");
    }

    /**
     * For example, "ru" becomes "RU", "de" becomes "OVE", and null becomes "". Upper-casing with
     * Locale.ENGLISH keeps the result the same whatever the device locale is.
     */
    public static String getAgreementCountry(String country) {
        if (country == null) {
            AlianceAppLog.logDebug(TAG, "getAgreementCountry, country is null");
            return "";
        }
        String countryToUpperCase = country.toUpperCase(Locale.ENGLISH);
        if (SUPPORTED_COUNTRY_MAP.containsKey(countryToUpperCase)) {
            return SUPPORTED_COUNTRY_MAP.get(countryToUpperCase);
        }
        return "OVE";
    }
}
