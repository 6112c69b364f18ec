/*
 * Holds the service host names the app shares as static fields, written through static setters and
 * read through static getters, with no instance state. Each field is volatile, so a value set on
 * one thread is seen by later reads on any other thread. Fields are set one at a time with no
 * lock, so a reader may see some hosts already updated and others not yet. Some getters turn an
 * unset value into an empty string while others return it as stored, so callers must know which
 * kind they read.
 */
package com.huawei.allianceapp.grs.constant;

/**
 * Every member is static, so the values are process-wide and last as long as the loaded class.
 */
public class DomainConstant {

    /**
     * Volatile makes a write through a setter visible to readers on other threads without
     * synchronizing, but it does not make a read-then-write sequence atomic.
     */
    public volatile static String serverDomain;

    public volatile static String analyticsDomain;

    public volatile static String passportDomain;

    public volatile static String reportDomain;

    public volatile static String authDomain;

    public volatile static String helpDomain;

    public volatile static String feedbackDomain;

    public volatile static String imageDomain;

    public volatile static String statusDomain;

    public volatile static String payDomain;

    public volatile static String cdnDomain;

    // Grs 域名
    public volatile static String grsDomain;

    public volatile static String uploadDomain;

    public volatile static String logDomain;

    public volatile static String configDomain;

    public volatile static String pushDomain;

    public volatile static String versionDomain;

    public volatile static String ruleDomain;

    public volatile static String mapDomain;

    public volatile static String identityDomain;

    public volatile static String tokenDomain;

    /**
     * Stores the value as given, null included; getTokenDomain hands it back unchanged.
     */
    public static void setTokenDomain(String token) {
        DomainConstant.tokenDomain = token;
    }

    public static void setAnalyticsDomain(String analyticsDomain) {
        DomainConstant.analyticsDomain = analyticsDomain;
    }

    public static void setServerDomain(String serverDomain) {
        DomainConstant.serverDomain = serverDomain;
    }

    public static void setReportDomain(String reportDomain) {
        DomainConstant.reportDomain = reportDomain;
    }

    public static void setHelpDomain(String helpDomain) {
        DomainConstant.helpDomain = helpDomain;
    }

    public static void setFeedbackDomain(String feedbackDomain) {
        DomainConstant.feedbackDomain = feedbackDomain;
    }

    public static void setAuthDomain(String authDomain) {
        DomainConstant.authDomain = authDomain;
    }

    public static void setPassportDomain(String passportDomain) {
        DomainConstant.passportDomain = passportDomain;
    }

    public static void setImageDomain(String imageDomain) {
        DomainConstant.imageDomain = imageDomain;
    }

    public static void setStatusDomain(String StatusDomain) {
        DomainConstant.statusDomain = StatusDomain;
    }

    public static void setPayDomain(String payDomain) {
        DomainConstant.payDomain = payDomain;
    }

    public static void setCdnDomain(String cdnDomain) {
        DomainConstant.cdnDomain = cdnDomain;
    }

    /**
     * An unset or nulled value comes back as an empty string, so callers can concatenate without a
     * null check. The analytics, server, help, feedback, auth, status and cdn getters follow the
     * same pattern.
     */
    public static String getGrsDomain() {
        return grsDomain == null ? "" : grsDomain;
    }

    /**
     * Returns the raw field, so the result is null until setVersionDomain is called. The rule,
     * map, identity, token, report, passport, image and pay getters behave the same way.
     */
    public static String getVersionDomain() {
        return DomainConstant.versionDomain;
    }

    public static String getRuleDomain() {
        return DomainConstant.ruleDomain;
    }

    public static String getMapDomain() {
        return DomainConstant.mapDomain;
    }

    public static String getIdentityDomain() {
        return DomainConstant.identityDomain;
    }

    public static String getTokenDomain() {
        return DomainConstant.tokenDomain;
    }

    public static String getAnalyticsDomain() {
        return analyticsDomain == null ? "" : analyticsDomain;
    }

    public static String getServerDomain() {
        return serverDomain == null ? "" : serverDomain;
    }

    public static String getReportDomain() {
        return DomainConstant.reportDomain;
    }

    public static String getHelpDomain() {
        return helpDomain == null ? "" : helpDomain;
    }

    public static String getFeedbackDomain() {
        return feedbackDomain == null ? "" : feedbackDomain;
    }

    public static String getAuthDomain() {
        return authDomain == null ? "" : authDomain;
    }

    /**
     * Unlike the auth or help getters, this one has no empty-string fallback, so null passes
     * straight through to the caller.
     */
    public static String getPassportDomain() {
        return passportDomain;
    }

    public static String getImageDomain() {
        return DomainConstant.imageDomain;
    }

    public static String getStatusDomain() {
        return statusDomain == null ? "" : statusDomain;
    }

    public static String getPayDomain() {
        return payDomain;
    }

    public static String getCdnDomain() {
        return cdnDomain == null ? "" : cdnDomain;
    }

    /**
     * Null is accepted here, and getGrsDomain then returns an empty string.
     */
    public static void setGrsDomain(String grsDomain) {
        DomainConstant.grsDomain = grsDomain;
    }

    public static void setUploadDomain(String uploadDomain) {
        DomainConstant.uploadDomain = uploadDomain;
    }

    public static void setLogDomain(String logDomain) {
        DomainConstant.logDomain = logDomain;
    }

    public static void setConfigDomain(String configDomain) {
        DomainConstant.configDomain = configDomain;
    }

    public static void setPushDomain(String pushDomain) {
        DomainConstant.pushDomain = pushDomain;
    }

    public static void setVersionDomain(String versionDomain) {
        DomainConstant.versionDomain = versionDomain;
    }

    public static void setRuleDomain(String ruleDomain) {
        DomainConstant.ruleDomain = ruleDomain;
    }

    public static void setMapDomain(String mapDomain) {
        DomainConstant.mapDomain = mapDomain;
    }

    public static void setIdentityDomain(String identityDomain) {
        DomainConstant.identityDomain = identityDomain;
    }


}
