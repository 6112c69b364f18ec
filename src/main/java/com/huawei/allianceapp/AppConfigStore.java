package com.huawei.allianceapp;

/**
 * 应用配置管理类
 */
public class AppConfigStore {

    /**
     * Process-wide settings in static volatile fields. Each write is visible to other threads at
     * once, but separate fields are never updated together.
     */
    public static volatile String appGalleryUrl;
    public static volatile String consumerUrl;
    public static volatile String developerUrl;
    public static volatile String adsComplaintUrl;
    public static volatile String forumHomeUrl;
    /**
     * country, adsDspHomeUrl, adsDspPortalUrl and adsSspPortalUrl have setters here but no getters.
     */
    public static volatile String country;
    public static volatile String forumServerUrl;
    public static volatile String haServerUrl;
    public static volatile String termsContentUrl;
    public static volatile String agcRootUrl;
    public static volatile String uploadFileUrl;
    public static volatile String feedbackUploadUrl;
    public static volatile String codeServerNewUrl;
    public static volatile String activeFacadeServerUrl;
    public static volatile String facadeServerUrl;
    public static volatile String agcTeamRootUrl;
    public static volatile String adsDspPortalUrl;
    public static volatile String adsDspHomeUrl;
    public static volatile String adsSspPortalUrl;
    public static volatile String authBaseUrl;
    public static volatile String apiBaseUrl;
    public static volatile String adsSspHomeUrl;

    /**
     * getAppGalleryUrl
     *
     * @return String
     */
    public static String getAppGalleryUrl() {
        // May return null until the setter has run. getConsumerUrl, getDeveloperUrl,
        // getForumHomeUrl, getForumServerUrl, getTermsContentUrl, getAgcRootUrl,
        // getCodeServerNewUrl and getAgcTeamRootUrl behave the same way.
        return appGalleryUrl;
    }

    /**
     * getConsumerUrl
     *
     * @return String
     */
    public static String getConsumerUrl() {
        return consumerUrl;
    }

    /**
     * getDeveloperUrl
     *
     * @return String
     */
    public static String getDeveloperUrl() {
        return developerUrl;
    }

    /**
     * getAdsComplaintUrl
     *
     * @return String
     */
    public static String getAdsComplaintUrl() {
        // Never returns null: an unset value reads as "". getHaServerUrl, getUploadFileUrl,
        // getFeedbackUploadUrl, getActiveFacadeServerUrl, getFacadeServerUrl, getAuthBaseUrl and
        // getApiBaseUrl do the same.
        String ret = adsComplaintUrl;
        if (ret == null) {
            ret = "";
        }
        return ret;
    }

    /**
     * getForumHomeUrl
     *
     * @return String
     */
    public static String getForumHomeUrl() {
        return forumHomeUrl;
    }

    /**
     * getForumServerUrl
     *
     * @return String
     */
    public static String getForumServerUrl() {
        return forumServerUrl;
    }

    /**
     * getHaServerUrl
     *
     * @return String
     */
    public static String getHaServerUrl() {
        String ret = haServerUrl;
        if (ret == null) {
            ret = "";
        }
        return ret;
    }

    /**
     * getTermsContentUrl
     *
     * @return String
     */
    public static String getTermsContentUrl() {
        return termsContentUrl;
    }

    /**
     * getAgcRootUrl
     *
     * @return String
     */
    public static String getAgcRootUrl() {
        return agcRootUrl;
    }

    /**
     * getUploadFileUrl
     *
     * @return String
     */
    public static String getUploadFileUrl() {
        String ret = uploadFileUrl;
        if (ret == null) {
            ret = "";
        }
        return ret;
    }

    /**
     * getFeedbackUploadUrl
     *
     * @return String
     */
    public static String getFeedbackUploadUrl() {
        String ret = feedbackUploadUrl;
        if (ret == null) {
            ret = "";
        }
        return ret;
    }

    /**
     * getCodeServerNewUrl
     *
     * @return String
     */
    public static String getCodeServerNewUrl() {
        return codeServerNewUrl;
    }

    /**
     * getActiveFacadeServerUrl
     *
     * @return String
     */
    public static String getActiveFacadeServerUrl() {
        String ret = activeFacadeServerUrl;
        if (ret == null) {
            ret = "";
        }
        return ret;
    }

    /**
     * getFacadeServerUrl
     *
     * @return String
     */
    public static String getFacadeServerUrl() {
        String ret = facadeServerUrl;
        if (ret == null) {
            ret = "";
        }
        return ret;
    }

    /**
     * getAgcTeamRootUrl
     *
     * @return String
     */
    public static String getAgcTeamRootUrl() {
        return agcTeamRootUrl;
    }

    /**
     * setAdsComplaintUrl
     *
     * @param adsComplaintUrl adsComplaintUrl
     */
    public static void setAdsComplaintUrl(String adsComplaintUrl) {
        // Setters store null as given. For getters with a fallback, null reads back as "".
        AppConfigStore.adsComplaintUrl = adsComplaintUrl;
    }

    /**
     * setAdsDspHomeUrl
     *
     * @param adsDspHomeUrl adsDspHomeUrl
     */
    public static void setAdsDspHomeUrl(String adsDspHomeUrl) {
        AppConfigStore.adsDspHomeUrl = adsDspHomeUrl;
    }

    /**
     * setAdsDspPortalUrl
     *
     * @param adsDspPortalUrl adsDspPortalUrl
     */
    public static void setAdsDspPortalUrl(String adsDspPortalUrl) {
        AppConfigStore.adsDspPortalUrl = adsDspPortalUrl;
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
     * setAdsSspPortalUrl
     *
     * @param adsSspPortalUrl adsSspPortalUrl
     */
    public static void setAdsSspPortalUrl(String adsSspPortalUrl) {
        AppConfigStore.adsSspPortalUrl = adsSspPortalUrl;
    }

    /**
     * @param appGalleryUrl appGalleryUrl
     */
    public static void setAppGalleryUrl(String appGalleryUrl) {
        AppConfigStore.appGalleryUrl = appGalleryUrl;
    }

    /**
     * @param consumerUrl consumerUrl
     */
    public static void setConsumerUrl(String consumerUrl) {
        AppConfigStore.consumerUrl = consumerUrl;
    }

    /**
     * @param developerUrl developerUrl
     */
    public static void setDeveloperUrl(String developerUrl) {
        AppConfigStore.developerUrl = developerUrl;
    }

    /**
     * setForumHomeUrl
     *
     * @param forumHomeUrl forumHomeUrl
     */
    public static void setForumHomeUrl(String forumHomeUrl) {
        AppConfigStore.forumHomeUrl = forumHomeUrl;
    }

    /**
     * @param forumServerUrl forumServerUrl
     */
    public static void setForumServerUrl(String forumServerUrl) {
        AppConfigStore.forumServerUrl = forumServerUrl;
    }

    /**
     * @param haServerUrl haServerUrl
     */
    public static void setHaServerUrl(String haServerUrl) {
        AppConfigStore.haServerUrl = haServerUrl;
    }

    /**
     * @param termsContentUrl termsContentUrl
     */
    public static void setTermsContentUrl(String termsContentUrl) {
        AppConfigStore.termsContentUrl = termsContentUrl;
    }

    /**
     * @param agcRootUrl agcRootUrl
     */
    public static void setAgcRootUrl(String agcRootUrl) {
        AppConfigStore.agcRootUrl = agcRootUrl;
    }

    /**
     * @param uploadFileUrl uploadFileUrl
     */
    public static void setUploadFileUrl(String uploadFileUrl) {
        AppConfigStore.uploadFileUrl = uploadFileUrl;
    }

    /**
     * @param feedbackUploadUrl feedbackUploadUrl
     */
    public static void setFeedbackUploadUrl(String feedbackUploadUrl) {
        AppConfigStore.feedbackUploadUrl = feedbackUploadUrl;
    }

    /**
     * @param codeServerNewUrl codeServerNewUrl
     */
    public static void setCodeServerNewUrl(String codeServerNewUrl) {
        AppConfigStore.codeServerNewUrl = codeServerNewUrl;
    }

    /**
     * @param activeFacadeServerUrl activeFacadeServerUrl
     */
    public static void setActiveFacadeServerUrl(String activeFacadeServerUrl) {
        AppConfigStore.activeFacadeServerUrl = activeFacadeServerUrl;
    }

    /**
     * @param facadeServerUrl facadeServerUrl
     */
    public static void setFacadeServerUrl(String facadeServerUrl) {
        AppConfigStore.facadeServerUrl = facadeServerUrl;
    }

    /**
     * @param agcTeamRootUrl agcTeamRootUrl
     */
    public static void setAgcTeamRootUrl(String agcTeamRootUrl) {
        AppConfigStore.agcTeamRootUrl = agcTeamRootUrl;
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
     * @param adsSspHomeUrl the GRS "ADS_SSP_HOME" domain
     */
    public static void setAdsSspHomeUrl(String adsSspHomeUrl) {
        AppConfigStore.adsSspHomeUrl = adsSspHomeUrl;
    }
}
