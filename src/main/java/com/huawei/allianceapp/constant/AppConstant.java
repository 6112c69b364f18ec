/*
 * Keeps the app's server addresses and page URLs in static fields shared across the process.
 * initDomains and initPolicyUrls fill the URL and domain fields from DomainConstant, either taking
 * a domain as is or appending a fixed path and query. The URL getters read these fields back, so
 * they see values only after the matching init method has run. Some getters turn a null field into
 * an empty string while others return null as is. setUrlWhitelist and setMainUrl replace single
 * entries directly.
 */
package com.huawei.allianceapp.constant;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.huawei.allianceapp.grs.constant.DomainConstant;
import com.huawei.secure.android.common.webview.UriUtil;

import java.util.Collections;
import java.util.List;

public final class AppConstant {
    /**
     * Constant appId.
     */
    public static String APP_ID = "YOUR_APP_ID";

    /**
     * Constant serviceId
     */
    public static String SERVICE_ID = "YOUR_SERVICE_ID";

    /**
     * volatile makes each write from an init method visible to other threads' later reads without
     * locking; each field is written on its own.
     */
    public static volatile String mainUrl;
    public static volatile String accountUrl;
    public static volatile String fileUploadUrl;
    public static volatile String backupFileUploadUrl;
    public static String portalUrl;
    public static String forumUrlCn;
    public static String forumUrlEn;
    public static volatile String loginRedirectUrl;
    public static volatile String serverUrl;
    public static volatile String serverUrlBackup;
    public static volatile String secondaryServerUrl;
    public static volatile String serverHost;
    public static volatile String secondaryServerHost;
    public static volatile String secondaryServerDomain;
    public static volatile String serverDomain;
    public static volatile String homeHost;
    public static volatile String openSourceNoticeUrl;
    public static volatile String changePolicyUrl;
    public static volatile String serviceAgreementUrl;
    public static volatile String termsUrl;
    public static volatile String englishDocUrl;
    public static volatile String russianDocUrl;
    public static volatile String privacyStatementUrl;
    public static volatile String englishTermUrl;
    public static volatile String russianTermUrl;
    public static volatile String vectorUrl;
    public static volatile List<String> whitelist;
    public static volatile String apiDomain;
    public static volatile String cdnDomain;
    public static volatile String serviceDomain;
    public static volatile String accountDomain;
    public static volatile String logDomain;
    public static volatile String legalBaseUrl;
    public static volatile String privacyDiUrl;
    public static volatile String privacy3rdSdkUrl;
    public static volatile String privacy3rdShareUrl;

    /**
     * Returns null until initDomains has set the value, unlike the getters below that map null to
     * an empty string.
     */
    public static String getTermsUrl() {
        return termsUrl;
    }

    public static String getFileUploadUrl() {
        return fileUploadUrl == null ? "" : fileUploadUrl;
    }

    public static String getHomeHost() {
        return homeHost == null ? "" : homeHost;
    }

    /**
     * Each value here is read from DomainConstant at call time, so a later call picks up whatever
     * DomainConstant then returns. Fields set only by initPolicyUrls are left untouched.
     */
    public static void initDomains() {
        accountUrl = DomainConstant.getHelpDomain();
        mainUrl = DomainConstant.getFeedbackDomain();
        serverUrl = DomainConstant.getServerDomain();
        // The backup server URL gets the same domain as serverUrl.
        serverUrlBackup = DomainConstant.getServerDomain();
        // serverHost keeps only the host part of the server URL, while serverDomain below drops
        // the first label of that host.
        serverHost = UriUtil.getHostByURI(DomainConstant.getServerDomain());
        serverDomain = extractDomain(DomainConstant.getServerDomain());
        secondaryServerUrl = DomainConstant.getReportDomain();
        secondaryServerHost = UriUtil.getHostByURI(DomainConstant.getReportDomain());
        secondaryServerDomain = extractDomain(DomainConstant.getReportDomain());
        // Several page URLs share the analytics domain as their base, and homeHost is that
        // domain's host, so a change to that domain moves them together.
        loginRedirectUrl = DomainConstant.getAnalyticsDomain() + "/allianceapp/statics/loginRedirect.html";
        homeHost = UriUtil.getHostByURI(DomainConstant.getAnalyticsDomain());
        openSourceNoticeUrl = DomainConstant.getAnalyticsDomain() + "/allianceapp/statics/openSourceNotice.html";
        serviceAgreementUrl = DomainConstant.getAnalyticsDomain() + "/consumer/cn/devservice/ServiceAgreement";
        // The terms link comes from the pay domain, the same base initPolicyUrls uses for its
        // legal pages.
        termsUrl = DomainConstant.getPayDomain() + "/legal/acme-console/terms.htm?code=CN&" +
                "branchid=0&version=latest&language=zh-CN&contenttag=default";
        //website url constant
        englishDocUrl = DomainConstant.getAnalyticsDomain() + "/consumer/en/doc/10102";
        russianDocUrl = DomainConstant.getAnalyticsDomain() + "/consumer/ru/doc/10102";
        englishTermUrl = DomainConstant.getAnalyticsDomain() + "/consumer/en/devservice/term";
        russianTermUrl = DomainConstant.getAnalyticsDomain() + "/consumer/ru/devservice/term";
        vectorUrl = DomainConstant.getAnalyticsDomain() + "/consumer/vector/";
        // The primary upload URL uses the CDN domain and the backup one the auth domain, both with
        // the same upload path.
        fileUploadUrl = DomainConstant.getCdnDomain() + "/FileServer/uploadFile";
        backupFileUploadUrl = DomainConstant.getAuthDomain() + "/FileServer/uploadFile";
        portalUrl = DomainConstant.getPassportDomain();
        forumUrlCn = DomainConstant.getPassportDomain() + "/consumer/cn/forum/";
        forumUrlEn = DomainConstant.getPassportDomain() + "/forumPortal/en/";
    }

    /**
     * Runs independently of initDomains. It fills the legal page URLs from the pay domain, which
     * legalBaseUrl also stores, and the service domains read by getApiDomain, getCdnDomain and
     * getLogDomain.
     */
    public static void initPolicyUrls() {
        privacyStatementUrl = DomainConstant.getPayDomain() + "/legal/acme-console/privacy-statement" +
                ".htm?&code=CN&language=zh-CN&branchid=0";
        changePolicyUrl = DomainConstant.getPayDomain() +
                "/legal/acme-console/change.htm?code=CN&language=zh_cn";
        // These privacy URLs differ from privacyStatementUrl only by an added contenttag query
        // value.
        privacyDiUrl = DomainConstant.getPayDomain() + "/legal/acme-console/privacy-statement" +
                ".htm?&code=CN&language=zh-CN&branchid=0&contenttag=di";
        privacy3rdSdkUrl = DomainConstant.getPayDomain() + "/legal/acme-console/privacy-statement" +
                ".htm?&code=CN&language=zh-CN&branchid=0&contenttag=3rdsdk";
        privacy3rdShareUrl = DomainConstant.getPayDomain() + "/legal/acme-console/privacy-statement" +
                ".htm?&code=CN&language=zh-CN&branchid=0&contenttag=3rdshare&version=latest";
        apiDomain = DomainConstant.getIdentityDomain();
        cdnDomain = DomainConstant.getTokenDomain();
        serviceDomain = DomainConstant.getRuleDomain();
        accountDomain = DomainConstant.getVersionDomain();
        logDomain = DomainConstant.getMapDomain();
        legalBaseUrl = DomainConstant.getPayDomain();
    }

    /**
     * Collections.unmodifiableList wraps the given list rather than copying it, so later changes
     * to the caller's list show through getWhitelist; a null argument throws NullPointerException.
     */
    public static void setUrlWhitelist(List<String> urlWhitelist) {
        whitelist = Collections.unmodifiableList(urlWhitelist);
    }

    public static String getLogDomain() {
        return logDomain;
    }

    public static String getApiDomain() {
        return apiDomain;
    }

    public static String getCdnDomain() {
        return cdnDomain;
    }

    public static String getServerUrlBackup() {
        return serverUrlBackup == null ? "" : serverUrlBackup;
    }

    public static String getServerHost() {
        return serverHost == null ? "" : serverHost;
    }

    public static String getServerDomain() {
        return serverDomain == null ? "" : serverDomain;
    }


    /**
     * Extract domain from url
     *
     * @param serverUrl server URL
     * @return extract url.
     */
    public static String extractDomain(String serverUrl) {
        // Returns an empty string for empty input and for anything URLUtil does not treat as an
        // http or https URL.
        if (TextUtils.isEmpty(serverUrl) || !URLUtil.isNetworkUrl(serverUrl)) {
            return "";
        }
        String host = UriUtil.getHostByURI(serverUrl);
        if (host != null) {
            // Keeps the host from its first dot on. Example: host "a.b.c" gives ".b.c". For a host
            // without a dot, indexOf returns -1, which Math.max lifts to 0, so the whole host is
            // returned.
            return host.substring(Math.max(0, host.indexOf(".")));
        }
        return "";
    }

    public static void setMainUrl(String mainUrl) {
        AppConstant.mainUrl = mainUrl;
    }

    public static List<String> getWhitelist() {
        return whitelist;
    }

    public static String getMainUrl() {
        return mainUrl == null ? "" : mainUrl;
    }

    public static String getAccountUrl() {
        return accountUrl == null ? "" : accountUrl;
    }

    public static String getBackupFileUploadUrl() {
        return backupFileUploadUrl == null ? "" : backupFileUploadUrl;
    }

    public static String getForumUrlCn() {
        return forumUrlCn;
    }

    public static String getForumUrlEn() {
        return forumUrlEn;
    }

    public static String getLoginRedirectUrl() {
        return loginRedirectUrl == null ? "" : loginRedirectUrl;
    }

    public static String getServiceId() {
        return SERVICE_ID;
    }

    public static String getServiceAgreementUrl() {
        return serviceAgreementUrl;
    }

    public static String getOpenSourceNoticeUrl() {
        return openSourceNoticeUrl == null ? "" : openSourceNoticeUrl;
    }

    public static String getEnglishDocUrl() {
        return englishDocUrl;
    }

    public static String getEnglishTermUrl() {
        return englishTermUrl;
    }

    public static String getRussianDocUrl() {
        return russianDocUrl;
    }

    public static String getRussianTermUrl() {
        return russianTermUrl;
    }

    public static String getPrivacyDiUrl() {
        return privacyDiUrl;
    }

    public static String getPrivacyStatementUrl() {
        return privacyStatementUrl;
    }

    public static String getPrivacy3rdSdkUrl() {
        return privacy3rdSdkUrl;
    }

    public static String getPrivacy3rdShareUrl() {
        return privacy3rdShareUrl;
    }

    /**
     * Get change policy url.
     *
     * @return policy url.
     */
    public static String getChangePolicyUrl() {
        return changePolicyUrl == null ? "" : changePolicyUrl;
    }
}
