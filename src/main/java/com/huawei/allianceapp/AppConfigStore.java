package com.huawei.allianceapp;

/**
 * 应用配置管理类
 */
public class AppConfigStore {

    /**
     * Process-wide settings in static volatile fields. Each write is visible to other threads at
     * once, but separate fields are never updated together.
     */
    public static volatile String loginUrl;
    public static volatile String accountHost;
    public static volatile String tokenUrl;
    public static volatile String appName;
    public static volatile String clientId;
    /**
     * country, appVersion, channelId and sdkVersion have setters here but no getters.
     */
    public static volatile String country;
    public static volatile String countryCode;
    public static volatile String language;
    public static volatile String userAgent;
    public static volatile String siteId;
    public static volatile String deviceType;
    public static volatile String region;
    public static volatile String appSecret;
    public static volatile String osVersion;
    public static volatile String buildType;
    public static volatile String timeZone;
    public static volatile String channelId;
    public static volatile String appVersion;
    public static volatile String sdkVersion;
    public static volatile String authBaseUrl;
    public static volatile String apiBaseUrl;
    public static volatile String packageName;

    /**
     * getLoginUrl
     *
     * @return String
     */
    public static String getLoginUrl() {
        // May return null until the setter has run. getAccountHost, getTokenUrl, getClientId,
        // getCountryCode, getUserAgent, getSiteId, getAppSecret and getTimeZone behave the same
        // way.
        return loginUrl;
    }

    /**
     * getAccountHost
     *
     * @return String
     */
    public static String getAccountHost() {
        return accountHost;
    }

    /**
     * getTokenUrl
     *
     * @return String
     */
    public static String getTokenUrl() {
        return tokenUrl;
    }

    /**
     * getAppName
     *
     * @return String
     */
    public static String getAppName() {
        // Never returns null: an unset value reads as "". getLanguage, getDeviceType, getRegion,
        // getOsVersion, getBuildType, getAuthBaseUrl and getApiBaseUrl do the same.
        String ret = appName;
        if (ret == null) {
            ret = "";
        }
        return ret;
    }

    /**
     * getClientId
     *
     * @return String
     */
    public static String getClientId() {
        return clientId;
    }

    /**
     * getCountryCode
     *
     * @return String
     */
    public static String getCountryCode() {
        return countryCode;
    }

    /**
     * getLanguage
     *
     * @return String
     */
    public static String getLanguage() {
        String ret = language;
        if (ret == null) {
            ret = "";
        }
        return ret;
    }

    /**
     * getUserAgent
     *
     * @return String
     */
    public static String getUserAgent() {
        return userAgent;
    }

    /**
     * getSiteId
     *
     * @return String
     */
    public static String getSiteId() {
        return siteId;
    }

    /**
     * getDeviceType
     *
     * @return String
     */
    public static String getDeviceType() {
        String ret = deviceType;
        if (ret == null) {
            ret = "";
        }
        return ret;
    }

    /**
     * getRegion
     *
     * @return String
     */
    public static String getRegion() {
        String ret = region;
        if (ret == null) {
            ret = "";
        }
        return ret;
    }

    /**
     * getAppSecret
     *
     * @return String
     */
    public static String getAppSecret() {
        return appSecret;
    }

    /**
     * getOsVersion
     *
     * @return String
     */
    public static String getOsVersion() {
        String ret = osVersion;
        if (ret == null) {
            ret = "";
        }
        return ret;
    }

    /**
     * getBuildType
     *
     * @return String
     */
    public static String getBuildType() {
        String ret = buildType;
        if (ret == null) {
            ret = "";
        }
        return ret;
    }

    /**
     * getTimeZone
     *
     * @return String
     */
    public static String getTimeZone() {
        return timeZone;
    }

    /**
     * setAppName
     *
     * @param appName appName
     */
    public static void setAppName(String appName) {
        // Setters store null as given. For getters with a fallback, null reads back as "".
        AppConfigStore.appName = appName;
    }

    /**
     * setAppVersion
     *
     * @param appVersion appVersion
     */
    public static void setAppVersion(String appVersion) {
        AppConfigStore.appVersion = appVersion;
    }

    /**
     * setChannelId
     *
     * @param channelId channelId
     */
    public static void setChannelId(String channelId) {
        AppConfigStore.channelId = channelId;
    }

    /**
     * setCountry
     *
     * @param country country
     */
    public static void setCountry(String country) {
        AppConfigStore.country = country;
    }

    /**
     * setSdkVersion
     *
     * @param sdkVersion sdkVersion
     */
    public static void setSdkVersion(String sdkVersion) {
        AppConfigStore.sdkVersion = sdkVersion;
    }

    /**
     * @param loginUrl loginUrl
     */
    public static void setLoginUrl(String loginUrl) {
        AppConfigStore.loginUrl = loginUrl;
    }

    /**
     * @param accountHost accountHost
     */
    public static void setAccountHost(String accountHost) {
        AppConfigStore.accountHost = accountHost;
    }

    /**
     * @param tokenUrl tokenUrl
     */
    public static void setTokenUrl(String tokenUrl) {
        AppConfigStore.tokenUrl = tokenUrl;
    }

    /**
     * setClientId
     *
     * @param clientId clientId
     */
    public static void setClientId(String clientId) {
        AppConfigStore.clientId = clientId;
    }

    /**
     * @param countryCode countryCode
     */
    public static void setCountryCode(String countryCode) {
        AppConfigStore.countryCode = countryCode;
    }

    /**
     * @param language language
     */
    public static void setLanguage(String language) {
        AppConfigStore.language = language;
    }

    /**
     * @param userAgent userAgent
     */
    public static void setUserAgent(String userAgent) {
        AppConfigStore.userAgent = userAgent;
    }

    /**
     * @param siteId siteId
     */
    public static void setSiteId(String siteId) {
        AppConfigStore.siteId = siteId;
    }

    /**
     * @param deviceType deviceType
     */
    public static void setDeviceType(String deviceType) {
        AppConfigStore.deviceType = deviceType;
    }

    /**
     * @param region region
     */
    public static void setRegion(String region) {
        AppConfigStore.region = region;
    }

    /**
     * @param appSecret appSecret
     */
    public static void setAppSecret(String appSecret) {
        AppConfigStore.appSecret = appSecret;
    }

    /**
     * @param osVersion osVersion
     */
    public static void setOsVersion(String osVersion) {
        AppConfigStore.osVersion = osVersion;
    }

    /**
     * @param buildType buildType
     */
    public static void setBuildType(String buildType) {
        AppConfigStore.buildType = buildType;
    }

    /**
     * @param timeZone timeZone
     */
    public static void setTimeZone(String timeZone) {
        AppConfigStore.timeZone = timeZone;
    }

    /**
     * @param authBaseUrl authBaseUrl
     */
    public static void setAuthBaseUrl(String authBaseUrl) {
        AppConfigStore.authBaseUrl = authBaseUrl;
    }

    /**
     * getAuthBaseUrl
     * @return authBaseUrl
     */
    public static String getAuthBaseUrl() {
        String ret = authBaseUrl;
        if (ret == null) {
            ret = "";
        }
        return ret;
    }

    /**
     * @param apiBaseUrl apiBaseUrl
     */
    public static void setApiBaseUrl(String apiBaseUrl) {
        AppConfigStore.apiBaseUrl = apiBaseUrl;
    }

    /**
     * getApiBaseUrl
     * @return apiBaseUrl
     */
    public static String getApiBaseUrl() {
        String ret = apiBaseUrl;
        if (ret == null) {
            ret = "";
        }
        return ret;
    }

    /**
     * Base url of the developer site (the auth base url); "" before GRS has set it.
     *
     * @return base url
     */
    public static String getBaseUrl() {
        return getAuthBaseUrl();
    }

    /**
     * Base url of the service (facade) requests: the api base url.
     *
     * @return service base url
     */
    public static String getServiceBaseUrl() {
        return getApiBaseUrl();
    }

    /**
     * @param packageName the GRS "ADS_SSP_HOME" domain
     */
    public static void setPackageName(String packageName) {
        AppConfigStore.packageName = packageName;
    }
}
