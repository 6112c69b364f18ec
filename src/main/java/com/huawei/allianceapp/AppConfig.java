/*
 * Holds process-wide URL, host and domain strings in public static fields, filled from
 * ServerConfig and read back through static getters. initUrls, initAppInfo and initPrivacyUrls set
 * separate groups of fields, so every group a caller needs must be initialized before its getters
 * are used. Until then the fields are null, and only the getters with an explicit null check turn
 * that into an empty string. Most URLs join a ServerConfig base with a fixed path, hosts come from
 * UriUtil.getHostByURI, and domains come from extractDomain.
 */
package com.huawei.allianceapp;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.huawei.secure.android.common.webview.UriUtil;

import java.util.Collections;
import java.util.List;

public class AppConfig {
    public static volatile String environment;
    public static volatile String agcRootUrl;
    public static volatile String agcTeamRootUrl;
    public static volatile String primaryServerUrl;
    public static volatile String consumerUrl;
    public static volatile String appGalleryUrl;
    public static volatile String developerUrl;
    public static volatile String secondaryServerUrl;
    /**
     * Holds the whole API base URL, the same value as primaryServerUrl, not a bare host.
     * getServerUrl returns it, while getPrimaryServerHost returns primaryHost instead.
     */
    public static volatile String primaryServerHost;
    public static volatile String primaryHost;
    public static volatile String secondaryServerHost;
    public static volatile String primaryDomain;
    public static volatile String secondaryDomain;
    public static volatile String baseHost;
    /**
     * initAppInfo sets this to the terms-content base exactly as ServerConfig returns it.
     * extractDomain is not applied, and that method's local variable of the same name never writes
     * this field.
     */
    public static volatile String rootDomain;
    /**
     * No init method assigns this, so it keeps its initial value unless some code writes the
     * public, non-final field.
     */
    public static String clientCode = "0601169076025040001";
    /**
     * These fields, like the forum and personal-info fields below, are not volatile. A write made
     * by initUrls on one thread therefore has no visibility guarantee for a reader on another
     * thread.
     */
    public static String verifiedEnrollmentUrl;
    public static String corpAuthUrl;
    public static String personalAuthUrl;
    /**
     * Null until setWhiteList runs, and an unmodifiable view of the caller's list after that.
     */
    public static volatile List<String> whiteList;
    public static volatile String fallbackServer;
    public static volatile String loginRedirectUrl;
    public static String emptyString = "";
    public static volatile String openSourceNoticeUrl;
    public static volatile String enDocUrl;
    public static volatile String ruDocUrl;
    public static String forumTopicsUrl;
    public static String forumBlockUrl;
    public static volatile String serviceAgreementUrl;
    public static String adsComplaintUrl;
    public static volatile String privacyChangeUrl;
    public static volatile String privacyStatementUrl;
    public static volatile String uploadServerUrl;
    public static volatile String uploadServerUrlBackup;
    public static volatile String thirdShareUrl;
    public static volatile String diPrivacyUrl;
    public static volatile String thirdSdkPrivacyUrl;

    public static String forumHomeUrl;
    public static String personalInfoUrl;

    public static String forumPortalUrl;

    public static volatile String vectorUrl;

    public static volatile String enTermUrl;
    public static volatile String ruTermUrl;

    public static String getEnTermUrl() {
        return enTermUrl;
    }

    public static String getRuTermUrl() {
        return ruTermUrl;
    }

    public static String getDiPrivacyUrl() {
        return diPrivacyUrl;
    }

    public static String getPrivacyStatementUrl() {
        return privacyStatementUrl;
    }

    public static String get3rdSdkPrivacyUrl() {
        return thirdSdkPrivacyUrl;
    }

    public static String get3rdShareUrl() {
        return thirdShareUrl;
    }

    /**
     * Maps null to an empty string, unlike getPrivacyStatementUrl and the privacy getters above,
     * which return null before initPrivacyUrls has run.
     */
    public static String getPrivacyChangeUrl() {
        return privacyChangeUrl == null ? "" : privacyChangeUrl;
    }

    public static volatile String termsUrl;

    public static String getTermsUrl() {
        return termsUrl;
    }

    public static String getUploadServerUrl() {
        return uploadServerUrl == null ? "" : uploadServerUrl;
    }

    public static String getBaseHost() {
        return baseHost == null ? "" : baseHost;
    }

    /**
     * 初始化配置类
     */
    public static void initUrls() {
        // Must run before the URL getters are used. fallbackServer is overwritten here, so a value
        // given to setFallbackServer earlier is lost; call setFallbackServer after this to keep it.
        environment = ServerConfig.getFacadeServerUrl();
        // Comes from getActiveFacadeServerUrl, while environment above comes from
        // getFacadeServerUrl.
        fallbackServer = ServerConfig.getActiveFacadeServerUrl();
        // Both fields get the same full URL. getApiBaseUrl is called again for each of the four
        // primary fields, so they agree only if it returns the same value on every call.
        primaryServerUrl = ServerConfig.getApiBaseUrl();
        primaryServerHost = ServerConfig.getApiBaseUrl();
        primaryHost = UriUtil.getHostByURI(ServerConfig.getApiBaseUrl());
        // extractDomain gives an empty string here unless the API base is a non-empty http or
        // https URL.
        primaryDomain = extractDomain(ServerConfig.getApiBaseUrl());

        // The secondary fields repeat the primary derivation on getCodeServerNewUrl: full URL,
        // then host, then host from its first dot.
        secondaryServerUrl = ServerConfig.getCodeServerNewUrl();
        secondaryServerHost = UriUtil.getHostByURI(ServerConfig.getCodeServerNewUrl());
        secondaryDomain = extractDomain(ServerConfig.getCodeServerNewUrl());

        // Java string concatenation turns a null base into the text null. This field and the other
        // joined URLs below are therefore never null after initUrls, even when ServerConfig
        // returns null.
        loginRedirectUrl = ServerConfig.getAuthBaseUrl() + "/allianceapp/statics/loginRedirect.html";
        baseHost = UriUtil.getHostByURI(ServerConfig.getAuthBaseUrl());
        openSourceNoticeUrl = ServerConfig.getAuthBaseUrl() + "/allianceapp/statics/openSourceNotice.html";

        serviceAgreementUrl = ServerConfig.getAuthBaseUrl() + "/consumer/cn/devservice/ServiceAgreement";
        termsUrl = ServerConfig.getTermsContentUrl() + "/legal/huawei-developer-app/terms.htm?code=CN&branchid=0&version=latest&language=zh-CN&contenttag=default";

        enDocUrl = ServerConfig.getAuthBaseUrl() + "/consumer/en/doc/10102";
        ruDocUrl = ServerConfig.getAuthBaseUrl() + "/consumer/ru/doc/10102";

        enTermUrl = ServerConfig.getAuthBaseUrl() + "/consumer/en/devservice/term";
        ruTermUrl = ServerConfig.getAuthBaseUrl() + "/consumer/ru/devservice/term";

        vectorUrl = ServerConfig.getAuthBaseUrl() + "/consumer/vector/";

        // The main and backup upload URLs append the same path to two different bases,
        // getUploadFileUrl and getFeedbackUploadUrl.
        uploadServerUrl = ServerConfig.getUploadFileUrl() + "/FileServer/uploadFile";
        uploadServerUrlBackup = ServerConfig.getFeedbackUploadUrl() + "/FileServer/uploadFile";
        adsComplaintUrl = ServerConfig.getAdsComplaintUrl();
        forumHomeUrl = ServerConfig.getForumHomeUrl() + "/consumer/cn/forum/";
        forumPortalUrl = ServerConfig.getForumHomeUrl() + "/forumPortal/en/";

        forumTopicsUrl = ServerConfig.getForumHomeUrl() + "/consumer/cn/forum/topics/";
        forumBlockUrl = ServerConfig.getForumHomeUrl() + "/consumer/cn/forum/block/";

        verifiedEnrollmentUrl = ServerConfig.getAuthBaseUrl() + "/consumer/cn/verified/enrollment";
        personalAuthUrl = ServerConfig.getAuthBaseUrl() + "/consumer/cn/verified/choose-personal-auth-method";
        corpAuthUrl = ServerConfig.getAuthBaseUrl() + "/consumer/cn/verified/choose-corp-auth-method";

        personalInfoUrl = ServerConfig.getAuthBaseUrl() + "/consumer/cn/personalcenter/myInfo/personalInfo";
    }

    /**
     * Runs independently of initUrls. It sets the privacy URLs and then copies six ServerConfig
     * values unchanged.
     */
    public static void initAppInfo() {
        initPrivacyUrls();

        agcRootUrl = ServerConfig.getAgcRootUrl();
        agcTeamRootUrl = ServerConfig.getAgcTeamRootUrl();
        consumerUrl = ServerConfig.getConsumerUrl();
        appGalleryUrl = ServerConfig.getAppGalleryUrl();
        developerUrl = ServerConfig.getDeveloperUrl();
        rootDomain = ServerConfig.getTermsContentUrl();
    }

    /**
     * All five URLs sit on the terms-content base under one legal path and differ only in page
     * name and query. initAppInfo calls this method first, and it can also be called on its own.
     */
    public static void initPrivacyUrls() {
        privacyStatementUrl = ServerConfig.getTermsContentUrl() + "/legal/huawei-developer-app/privacy-statement.htm?&code=CN&language=zh-CN&branchid=0";
        privacyChangeUrl = ServerConfig.getTermsContentUrl() + "/legal/huawei-developer-app/change.htm?code=CN&language=zh_cn";
        diPrivacyUrl = ServerConfig.getTermsContentUrl() + "/legal/huawei-developer-app/privacy-statement.htm?&code=CN&language=zh-CN&branchid=0&contenttag=di";
        thirdSdkPrivacyUrl = ServerConfig.getTermsContentUrl() + "/legal/huawei-developer-app/privacy-statement.htm?&code=CN&language=zh-CN&branchid=0&contenttag=3rdsdk";
        thirdShareUrl = ServerConfig.getTermsContentUrl() + "/legal/huawei-developer-app/privacy-statement.htm?&code=CN&language=zh-CN&branchid=0&contenttag=3rdshare&version=latest";
    }

    public static String getDeveloperUrl() {
        return developerUrl;
    }

    public static String getAgcRootUrl() {
        return agcRootUrl;
    }

    public static String getAgcTeamRootUrl() {
        return agcTeamRootUrl;
    }

    public static String getServerUrl() {
        return primaryServerHost == null ? "" : primaryServerHost;
    }

    /**
     * Returns primaryHost, the bare host, not primaryServerHost.
     */
    public static String getPrimaryServerHost() {
        return primaryHost == null ? "" : primaryHost;
    }

    public static String getPrimaryDomain() {
        return primaryDomain == null ? "" : primaryDomain;
    }

    /**
     * 获取二级域名(包含点.)
     */
    public static String extractDomain(String url) {
        // Shadows the static rootDomain field, and the result stays empty unless both checks below
        // pass.
        String rootDomain = "";
        // URLUtil.isNetworkUrl accepts only http and https URLs, so null, empty and other schemes
        // all yield an empty string.
        if (!TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url)) {
            String host = UriUtil.getHostByURI(url);
            if (host != null) {
                // Keeps the host from its first dot onward, so host a.b.c gives .b.c with the
                // leading dot kept. A host with no dot has indexOf -1, which Math.max clamps to 0,
                // so the whole host is returned.
                rootDomain = host.substring(Math.max(0, host.indexOf(".")));
            }

        }
        return rootDomain;
    }

    /**
     * 设置白名单（保存为不可修改的列表）
     */
    public static void setWhiteList(List<String> inputList) {
        // Collections.unmodifiableList throws NullPointerException for a null list. The result is
        // a read-only view, so later changes made through inputList still show through.
        whiteList = Collections.unmodifiableList(inputList);
    }

    /**
     * Null before setWhiteList is called, so callers must check before iterating.
     */
    public static List<String> getWhiteList() {
        return whiteList;
    }

    public static void setFallbackServer(String server) {
        fallbackServer = server;
    }

    public static String getFallbackServer() {
        return fallbackServer == null ? "" : fallbackServer;
    }

    public static String getEnvironment() {
        return environment == null ? "" : environment;
    }

    public static String getUploadServerUrlBackup() {
        return uploadServerUrlBackup == null ? "" : uploadServerUrlBackup;
    }

    public static String getForumBlockUrl() {
        return forumBlockUrl;
    }

    public static String getForumHomeUrl() {
        return forumHomeUrl;
    }

    public static String getForumPortalUrl() {
        return forumPortalUrl;
    }

    public static String getPersonalInfoUrl() {
        return personalInfoUrl;
    }


    public static String getForumTopicsUrl() {
        return forumTopicsUrl;
    }

    public static String getLoginRedirectUrl() {
        return loginRedirectUrl == null ? "" : loginRedirectUrl;
    }

    public static String getVerifiedEnrollmentUrl() {
        return verifiedEnrollmentUrl;
    }

    public static String getCorpAuthUrl() {
        return corpAuthUrl;
    }

    public static String getPersonalAuthUrl() {
        return personalAuthUrl;
    }

    public static String getClientCode() {
        return clientCode;
    }

    public static String getServiceAgreementUrl() {
        return serviceAgreementUrl;
    }

    public static String getOpenSourceNoticeUrl() {
        return openSourceNoticeUrl == null ? "" : openSourceNoticeUrl;
    }

    public static String getEnDocUrl() {
        return enDocUrl;
    }

    public static String getRuDocUrl() {
        return ruDocUrl;
    }

}
