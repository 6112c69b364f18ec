package com.huawei.alliance.base.utils.countryconfig;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.alliance.base.storage.SPUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The country of the signed-in developer's site and what follows from it: the service region
 * (site) of the country, domestic or overseas, GDPR. The country is set after the user info is
 * read and kept in the app preferences ("country_code"); until then it is the default, China.
 */
public final class CountryConfig {
    public static final String REGION_CN = "cn";

    public static final String REGION_RU = "ru";

    public static final String REGION_EU = "eu";

    public static final String REGION_AFL = "afl";

    static final String DEFAULT_COUNTRY = "CN";

    static final String SP_KEY_COUNTRY = "country_code";

    /**
     * Countries of the European site: the EEA, Switzerland and the United Kingdom. They are the
     * countries where GDPR applies.
     */
    static final Set<String> EUROPE_COUNTRIES = new HashSet<>(Arrays.asList("AT", "BE", "BG", "HR", "CY",
        "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT",
        "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "CH", "GB"));

    private static final CountryConfig INSTANCE = new CountryConfig();

    private volatile Context context;

    private volatile String country;

    private CountryConfig() {
    }

    public static CountryConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Gives the context of the preferences that keep the country; the application sets it at
     * start. Without it the country lives in memory only.
     */
    public void init(Context appContext) {
        context = appContext;
        country = null;
    }

    /**
     * Country code of the current site in lower case, such as "cn".
     */
    public static String getCountryCode() {
        return INSTANCE.getCountry().toLowerCase(Locale.ENGLISH);
    }

    /**
     * Country code of the current site in upper case, as the service routing expects it.
     */
    public static String getServiceCountryCode() {
        return INSTANCE.getCountry().toUpperCase(Locale.ENGLISH);
    }

    public String getDefaultCountry() {
        return DEFAULT_COUNTRY;
    }

    /**
     * Sets and keeps the country; an empty value falls back to the default.
     */
    public void setCountry(String countryCode) {
        country = TextUtils.isEmpty(countryCode) ? DEFAULT_COUNTRY : countryCode.toUpperCase(Locale.ENGLISH);
        Context context = appContext();
        if (context != null) {
            SPUtil.putAlianceValue(context, SP_KEY_COUNTRY, country);
        }
    }

    private String getCountry() {
        String value = country;
        if (value == null) {
            Context context = appContext();
            value = context == null ? "" : (String) SPUtil.getAlianceValue(context, SP_KEY_COUNTRY, "");
            value = TextUtils.isEmpty(value) ? DEFAULT_COUNTRY : value.toUpperCase(Locale.ENGLISH);
            country = value;
        }
        return value;
    }

    private Context appContext() {
        return context;
    }

    /**
     * Region (site) of the current country: "cn", "ru", "eu" or "afl".
     */
    public String getRegion() {
        return getRegionByCountryCode(getCountry());
    }

    public String getRegionByCountryCode(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return getRegionByCountryCode(DEFAULT_COUNTRY);
        }
        String code = countryCode.toUpperCase(Locale.ENGLISH);
        if ("CN".equals(code)) {
            return REGION_CN;
        }
        if ("RU".equals(code)) {
            return REGION_RU;
        }
        return EUROPE_COUNTRIES.contains(code) ? REGION_EU : REGION_AFL;
    }

    public boolean isChinaSite() {
        return REGION_CN.equals(getRegion());
    }

    public boolean isDomestic() {
        return isChinaSite();
    }

    public boolean isOverseas() {
        return !isChinaSite();
    }

    public boolean isGdprCountry() {
        return EUROPE_COUNTRIES.contains(getCountry());
    }

    /**
     * No country of the app's sites restricts web pages.
     */
    public boolean isWebRestricted() {
        return false;
    }

    /**
     * No country of the app's sites restricts push messages.
     */
    public boolean isPushRestricted() {
        return false;
    }

    /**
     * Language of the device, such as "zh_CN".
     */
    public String getLanguage() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    public boolean matchCountry(String first, String second) {
        return first != null && first.equalsIgnoreCase(second);
    }
}
