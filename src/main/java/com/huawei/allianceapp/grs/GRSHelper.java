/*
 * Resolves the service domains the app talks to, stores them in DomainConstant, and keeps copies
 * as JSON maps in preferences under SERVER_ADDRESS, AGC_CN_SERVER_ADDRESS and
 * AGC_TEAM_SERVER_ADDRESS. loadLocalGrs rebuilds domains synchronously from those cached maps, or
 * from region-specific string resources when a cache is empty. loadServerGrs, requestAgcGrsUrl and
 * requestTeamDomain fetch fresh maps from GRS on background executors, then overwrite both the
 * cache and DomainConstant. The currently selected team, read from encrypted preferences, decides
 * whether the feedback domain and main URL follow the general facade server or the team's region.
 * Each time the status domain changes, it is posted to the main thread for the single registered
 * IGRSURLCallback.
 */
package com.huawei.allianceapp.grs;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.alliance.base.grs.GRSService;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.storage.GetSetFromSP;
import com.huawei.alliance.base.storage.SPUtil;
import com.huawei.alliance.base.storage.SafetySPUtil;
import com.huawei.alliance.base.utils.JsonUtil;
import com.huawei.alliance.base.utils.countryconfig.CountryConfig;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.alliance.grs.R;
import com.huawei.allianceapp.constant.AppConstant;
import com.huawei.allianceapp.grs.constant.DomainConstant;
import com.huawei.allianceapp.grs.util.SiteIdUtil;
import com.huawei.hms.framework.network.grs.GrsApi;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GRS帮助类
 *
 */
public final class GRSHelper {
    /**
     * Single shared listener: setUrlCallback replaces any earlier one and clearUrlCallback drops
     * it. notifyUrlCallback reads it on the main thread, so a null value means status-domain
     * updates are simply not reported.
     */
    public static IGRSURLCallback urlCallback;

    private static final String TAG = "GRSHelper";

    /**
     * Cookie name read from the code server cookies; a non-empty value makes loadServerGrs resolve
     * domains by site ID instead of by service country code.
     */
    private static final String SITE_ID = "siteID";

    /**
     * App name passed to every GRSService.getDomainMap lookup in this class.
     */
    private static final String APP_NAME = "allianceapp";

    private static final String PACKAGE_NAME = "com.huawei.cloud.allianceapp";

    /**
     * Together with AGC_NOREOUTE_PACKAGE_NAME, this is queried in requestAgcGrsUrl and the two
     * results are merged, with the noroute map winning on duplicate keys.
     */
    private static final String AGC_PACKAGE_NAME = "com.huawei.connect";

    private static final String AGC_NOREOUTE_PACKAGE_NAME = "com.huawei.connect.noroute";

    /**
     * Compared case-insensitively with CountryConfig's region to choose the unsuffixed CN
     * resources; it is also the fixed country for the AGC CN request in refreshGrs.
     */
    private static final String COUNTRY_CODE_DEFAULT = "CN";

    /**
     * Field of the selected-team JSON that holds the team's country code. requestTeamDomain,
     * loadAgcRootUrlForTeam and loadTeamFacadeUrl all read it.
     */
    private static final String COUNTRY_CODE = "country_code";

    /**
     * Preference key holding the general GRS map as JSON; an empty string means no cache and
     * triggers resource fallbacks in loadLocalGrs.
     */
    private static final String SERVER_ADDRESS = "SERVER_ADDRESS";

    /**
     * Preference key for the merged AGC map fetched for the CN country; loadLocalGrs feeds it to
     * updateAgcCnDomain.
     */
    private static final String AGC_CN_SERVER_ADDRESS = "AGC_CN_SERVER_ADDRESS";

    /**
     * Preference key for the merged AGC map fetched for the team's country; loadLocalGrs feeds it
     * to updateAgcTeamDomain.
     */
    private static final String AGC_TEAM_SERVER_ADDRESS = "AGC_TEAM_SERVER_ADDRESS";

    /**
     * Encrypted preference keys used only by getCurSelectTeamInfo to match the stored team against
     * the logged-in user.
     */
    private static final String DEV_INFO = "dev_info";

    private static final String USER_ID = "userID";

    private static final String UID = "uid";

    private static final String CUR_SELECT_TEAM_INFO_ENCRYPT = "cur_select_team_info_encrypt";

    /**
     * Entry in the SERVER_ADDRESS map that holds the team facade URL, written by
     * reconfigureUrlBySiteId and by applyGrsDomains when no team is selected. updateGrsDomain has
     * no case for this key, so a local reload takes the team facade from loadTeamFacadeUrl
     * instead.
     */
    private static final String FACADE_SERVER_TEAM = "FACADE_SERVER_TEAM";

    /**
     * Keys of the general GRS map. applyGrsDomains and updateGrsDomain each route every key to one
     * DomainConstant setter, and both use the same key-to-setter pairing.
     */
    private static final String CODE_SERVER = "CODE_SERVER";

    private static final String CODE_SERVER_NEW = "CODE_SERVER_NEW";

    private static final String APP_WEB = "APP_WEB";

    private static final String FORUM_HOME = "FORUM_HOME";

    private static final String UPLOAD_FILE = "UPLOAD_FILE";

    private static final String FEED_BACK_UPLOAD = "FEED_BACK_UPLOAD";

    private static final String FACADE_SERVER = "FACADE_SERVER";

    private static final String ADS_DSP_HOME = "ADS_DSP_HOME";

    private static final String ADS_SSP_HOME = "ADS_SSP_HOME";

    private static final String ADS_DSP_PORTAL = "ADS_DSP_PORTAL";

    private static final String ADS_SSP_PORTAL = "ADS_SSP_PORTAL";

    private static final String HA_SERVER = "HA_SERVER";

    private static final String FORURM_SERVER = "FORURM_SERVER";

    private static final String ADS_COMPLAINT = "ADS_COMPLAINT";

    /**
     * Keys of the AGC maps; ROOT goes to the identity domain for the CN map but to the token
     * domain for the team map.
     */
    private static final String ROOT = "ROOT";

    private static final String CONSUMER = "CONSUMER";

    private static final String APPGALLERY = "APPGALLERY";

    private static final String DEVELOPER = "DEVELOPER";

    private static final String TERMSCONTENT = "TERMSCONTENT";

    /**
     * 加载GRS
     *
     * @param context 上下文
     */
    public static void loadServerGrs(final Context context) {
        // Does nothing unless the user has agreed to the terms. The network work runs on the
        // network executor, so this returns before any domain changes.
        AlianceAppLog.logError(TAG, "onLoadServerGrs");
        if (context == null) {
            AlianceAppLog.logError(TAG, "onLoadServerGrs context is null");
            return;
        }
        if (!GetSetFromSP.getTermsAgreeWelcomeState(context.getApplicationContext())) {
            AlianceAppLog.logError(TAG, "onRequestServerGrsUrl no agreeWelcome ");
            return;
        }
        // A stored site ID selects the site-based lookup; without one, the service country code is
        // used through requestGrsUrl.
        final String siteId = GetSetFromSP.getCodeServerCookies(context, SITE_ID);
        if (TextUtils.isEmpty(siteId)) {
            //init grs
            AsyncExec.executeNetwork(new Runnable() {
                @Override
                public void run() {
                    requestGrsUrl(context);
                }
            });
        } else {
            //init grs with site id
            AsyncExec.executeNetwork(new Runnable() {
                @Override
                public void run() {
                    // Failures are only logged, so the domains already loaded, for example by
                    // loadLocalGrs, stay in effect.
                    try {
                        applyGrsDomainsBySiteId(context, siteId);
                    } catch (IOException exception) {
                        AlianceAppLog.logError(TAG, "get domain by site id IOException while launch app");
                    } catch (Exception exception) {
                        AlianceAppLog.logError(TAG, "get domain by site id error while launch app");
                    }
                }
            });
        }
    }

    /**
     * Blocking network lookup by service country code, so it must run off the main thread;
     * loadServerGrs calls it from the network executor. The result is persisted and applied by
     * saveGrsUrls on a further executor.
     */
    public static void requestGrsUrl(Context context) {
        Map<String, String> urlInfo = GRSService.getDomainMap(context, APP_NAME,
                CountryConfig.getServiceCountryCode(), PACKAGE_NAME);
        saveGrsUrls(context, urlInfo);
    }

    public static void updateHaLogUrl(Context context) {
        // Reads whatever status domain DomainConstant currently holds, so callers set it first
        // (applyGrsDomains, updateGrsDomain, addLocalXmlServerUrls).
        AlianceAppLog.logError(TAG, "onUpdateHALogUrl");
        if (context == null) {
            AlianceAppLog.logError(TAG, "onUpdateHALogUrl context is null");
            return;
        }
        final String haUrl = DomainConstant.getStatusDomain();
        // An empty status domain sends no notification, so the callback never receives an empty
        // URL from here.
        if (TextUtils.isEmpty(haUrl)) {
            AlianceAppLog.logWarning(TAG, "haUrl is null");
            return;
        }
        final Context haContext = context;

        // Posting to the main looper makes the callback run on the main thread even when this is
        // called from a background executor, and it runs after this method returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                notifyUrlCallback(haContext, haUrl);
            }
        });
    }

    /**
     * The siteId argument is used as a URL value: fetchTeamDomain passes the team's FACADE_SERVER
     * URL, which becomes the feedback domain and, through updateAppDomain, the main URL.
     */
    public static void reconfigureUrlBySiteId(Context context, String siteId) {
        String addressInfo = (String) SPUtil.getAlianceValue(context,
                SERVER_ADDRESS, "");
        // With a cached map, the team entry is also persisted. If the cached JSON parses to null,
        // the method returns early and neither the feedback domain nor the main URL changes.
        if (!TextUtils.isEmpty(addressInfo)) {
            Map<String, String> urlInfo = JsonUtil.fromJson(addressInfo, Map.class);
            if (urlInfo == null) {
                return;
            }
            updateMapEntry(urlInfo, FACADE_SERVER_TEAM, siteId);
            DomainConstant.setFeedbackDomain(siteId);
            SPUtil.putAlianceValue(context, SERVER_ADDRESS, JsonUtil.toJson(urlInfo));
        } else {
            DomainConstant.setFeedbackDomain(siteId);
        }
        updateAppDomain();
    }

    /**
     * Merges one value into a cached map. An empty or null value removes an existing key, a
     * non-empty value overwrites, and an empty value for an absent key does nothing. Example:
     * {A:"x"} with A="" gives {}, and with A="y" gives {A:"y"}. As a result, a fresh GRS response
     * that lacks a key also drops that key from the cache.
     */
    public static void updateMapEntry(Map<String, String> map, String key, String value) {
        if (map.containsKey(key) && TextUtils.isEmpty(value)) {
            map.remove(key);
        } else if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    /**
     * Applies a full GRS map fetched by site ID. Keys missing from urlInfo reach the setters as
     * null and are removed from the cache, so missing entries clear the previous values instead of
     * keeping them. A null or empty map throws before any state changes.
     */
    public static void applyGrsDomains(Context context, Map<String, String> urlInfo) throws IOException {
        if (urlInfo == null || urlInfo.isEmpty()) {
            AlianceAppLog.logDebug(TAG, "get domain by countryCode error");
            throw new IOException("get domain by countryCode error");
        }
        // Team selection is read once so that the facade-team update, the feedback domain and the
        // main URL below all follow the same decision.
        JSONObject teamInfo = getCurSelectTeamInfo(context);

        String addressInfo = (String) SPUtil.getAlianceValue(context,
                SERVER_ADDRESS, "");
        if (!TextUtils.isEmpty(addressInfo)) {
            Map<String, String> urlMap = JsonUtil.fromJson(addressInfo, Map.class);
            // An unparseable cache aborts the whole method, skipping the in-memory updates,
            // refreshAppDomains and the status notification.
            if (urlMap == null) {
                return;
            }
            updateMapEntry(urlMap, CODE_SERVER, urlInfo.get(CODE_SERVER));
            DomainConstant.setServerDomain(urlInfo.get(CODE_SERVER));

            updateMapEntry(urlMap, CODE_SERVER_NEW, urlInfo.get(CODE_SERVER_NEW));
            DomainConstant.setReportDomain(urlInfo.get(CODE_SERVER_NEW));

            updateMapEntry(urlMap, APP_WEB, urlInfo.get(APP_WEB));
            DomainConstant.setAnalyticsDomain(urlInfo.get(APP_WEB));

            updateMapEntry(urlMap, FORUM_HOME, urlInfo.get(FORUM_HOME));
            DomainConstant.setPassportDomain(urlInfo.get(FORUM_HOME));

            updateMapEntry(urlMap, UPLOAD_FILE, urlInfo.get(UPLOAD_FILE));
            DomainConstant.setCdnDomain(urlInfo.get(UPLOAD_FILE));

            updateMapEntry(urlMap, FEED_BACK_UPLOAD, urlInfo.get(FEED_BACK_UPLOAD));
            DomainConstant.setAuthDomain(urlInfo.get(FEED_BACK_UPLOAD));

            updateMapEntry(urlMap, FACADE_SERVER, urlInfo.get(FACADE_SERVER));
            DomainConstant.setHelpDomain(urlInfo.get(FACADE_SERVER));

            updateMapEntry(urlMap, ADS_DSP_HOME, urlInfo.get(ADS_DSP_HOME));
            DomainConstant.setUploadDomain(urlInfo.get(ADS_DSP_HOME));

            updateMapEntry(urlMap, ADS_SSP_HOME, urlInfo.get(ADS_SSP_HOME));
            DomainConstant.setConfigDomain(urlInfo.get(ADS_SSP_HOME));

            updateMapEntry(urlMap, ADS_DSP_PORTAL, urlInfo.get(ADS_DSP_PORTAL));
            DomainConstant.setLogDomain(urlInfo.get(ADS_DSP_PORTAL));

            updateMapEntry(urlMap, ADS_SSP_PORTAL, urlInfo
                    .get(ADS_SSP_PORTAL));
            DomainConstant.setPushDomain(urlInfo.get(ADS_SSP_PORTAL));

            updateMapEntry(urlMap, HA_SERVER, urlInfo.get(HA_SERVER));
            DomainConstant.setStatusDomain(urlInfo.get(HA_SERVER));

            updateMapEntry(urlMap, FORURM_SERVER, urlInfo
                    .get(FORURM_SERVER));
            DomainConstant.setImageDomain(urlInfo.get(FORURM_SERVER));

            updateMapEntry(urlMap, ADS_COMPLAINT, urlInfo
                    .get(ADS_COMPLAINT));
            DomainConstant.setGrsDomain(urlInfo.get(ADS_COMPLAINT));

            // Only without a selected team does the team facade mirror the general facade server;
            // a selected team keeps the facade URL that fetchTeamDomain stored.
            if (teamInfo == null) {
                updateMapEntry(urlMap, FACADE_SERVER_TEAM, urlInfo.get(FACADE_SERVER));
                DomainConstant.setFeedbackDomain(urlInfo.get(FACADE_SERVER));
            }

            // The merged map is written once, after every key has been merged.
            SPUtil.putAlianceValue(context, SERVER_ADDRESS, JsonUtil.toJson(urlMap));
        } else {
            DomainConstant.setServerDomain(urlInfo.get(CODE_SERVER));
            DomainConstant.setReportDomain(urlInfo.get(CODE_SERVER_NEW));
            DomainConstant.setAnalyticsDomain(urlInfo.get(APP_WEB));
            DomainConstant.setPassportDomain(urlInfo.get(FORUM_HOME));
            DomainConstant.setCdnDomain(urlInfo.get(UPLOAD_FILE));
            DomainConstant.setAuthDomain(urlInfo.get(FEED_BACK_UPLOAD));
            DomainConstant.setHelpDomain(urlInfo.get(FACADE_SERVER));
            DomainConstant.setUploadDomain(urlInfo.get(ADS_DSP_HOME));
            DomainConstant.setConfigDomain(urlInfo.get(ADS_SSP_HOME));
            DomainConstant.setLogDomain(urlInfo.get(ADS_DSP_PORTAL));
            DomainConstant.setPushDomain(urlInfo.get(ADS_SSP_PORTAL));
            DomainConstant.setStatusDomain(urlInfo.get(HA_SERVER));
            DomainConstant.setImageDomain(urlInfo.get(FORURM_SERVER));
            if (teamInfo == null) {
                DomainConstant.setFeedbackDomain(urlInfo.get(FACADE_SERVER));
            }
            DomainConstant.setGrsDomain(urlInfo.get(ADS_COMPLAINT));
        }

        // AppConstant re-derives its domains only after DomainConstant is fully updated, so this
        // has to follow both branches.
        refreshAppDomains(context.getApplicationContext());

        // The main URL follows the new feedback domain only when no team is selected; otherwise
        // the team's main URL stays.
        if (teamInfo == null) {
            updateAppDomain();
        }

        // Reports the HA_SERVER value just set as the status domain.
        updateHaLogUrl(context);
    }

    /**
     * 刷新GRS
     *
     * @param context 上下文
     */
    public static void refreshGrs(Context context) {
        // Starts three independent background updates with no ordering between their completions.
        // The general and AGC requests need terms agreement; the team request needs a selected
        // team, and its own AGC follow-up is also gated on agreement.
        loadServerGrs(context);
        // AGC domains for the CN country are always refreshed here, whatever the service country.
        requestAgcGrsUrl(context, COUNTRY_CODE_DEFAULT, AGC_CN_SERVER_ADDRESS);
        requestTeamDomain(context);
    }

    /**
     * Team info is read on the calling thread and captured by the task, so a team chosen later is
     * not seen by this run.
     */
    public static void requestTeamDomain(final Context context) {
        final JSONObject teamInfo = getCurSelectTeamInfo(context);
        if (teamInfo != null) {
            new AsyncTask<Void, Void, Void>() {
                @Override
                public Void doInBackground(Void... voids) {
                    try {
                        // A missing country code raises JSONException, and an empty one or a
                        // failed lookup raises IOException from fetchTeamDomain; both are only
                        // logged.
                        fetchTeamDomain(context, teamInfo.getString(COUNTRY_CODE));
                    } catch (IOException | JSONException exception) {
                        AlianceAppLog.logDebug(TAG, "get teamDomain after team select failed:" + exception.getMessage());
                    }
                    return null;
                }

                // Left empty: all results are applied inside fetchTeamDomain on the background
                // thread.
                @Override
                public void onPostExecute(Void result) {
                }
            }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK));
        }
    }

    /**
     * 初始化GRS
     *
     * @param context 上下文
     */
    public static void resetLocalGrs(Context context) {
        // Clearing all three caches first makes loadLocalGrs fall back to bundled resources before
        // refreshGrs fetches fresh maps. Any exception is only logged, and a failure during
        // clearing skips both the load and the refresh.
        try {
            SPUtil.putAlianceValue(context, SERVER_ADDRESS, "");
            SPUtil.putAlianceValue(context, AGC_CN_SERVER_ADDRESS, "");
            SPUtil.putAlianceValue(context, AGC_TEAM_SERVER_ADDRESS, "");
            // The application context is used for both the synchronous load and the background
            // tasks that refreshGrs starts.
            Context appContext = context.getApplicationContext();
            loadLocalGrs(appContext);
            refreshGrs(appContext);
        } catch (RuntimeException e) {
            AlianceAppLog.logDebug(TAG, "onLoadLocalGrs error");
        } catch (Exception e) {
            AlianceAppLog.logDebug(TAG, "onLoadLocalGrs error");
        }
    }

    /**
     * 设置url回调
     *
     * @param callback 回调接口
     */
    public static void setUrlCallback(IGRSURLCallback callback) {
        // Replaces any previously registered callback; only one is kept.
        urlCallback = callback;
    }

    /**
     * Only recognised keys change a domain. Keys absent from the map keep their previous values,
     * unlike applyGrsDomains, which sets absent keys to null.
     */
    public static void updateAgcCnDomain(Map<String, String> urlInfo) {
        AlianceAppLog.logError(TAG, "updateAGCDomainForCN");
        if (urlInfo == null) {
            return;
        }
        for (Map.Entry<String, String> entry : urlInfo.entrySet()) {
            switch (entry.getKey()) {
                case ROOT:
                    DomainConstant.setIdentityDomain(entry.getValue());
                    break;
                case CONSUMER:
                    DomainConstant.setRuleDomain(entry.getValue());
                    break;
                case APPGALLERY:
                    DomainConstant.setVersionDomain(entry.getValue());
                    break;
                case DEVELOPER:
                    DomainConstant.setMapDomain(entry.getValue());
                    break;
                case TERMSCONTENT:
                    DomainConstant.setPayDomain(entry.getValue());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Of the team AGC map only ROOT is used; it becomes the token domain and every other key is
     * ignored.
     */
    public static void updateAgcTeamDomain(Map<String, String> urlInfo) {
        AlianceAppLog.logError(TAG, "updateAGCDomainForTeam");
        if (urlInfo == null) {
            return;
        }
        for (Map.Entry<String, String> entry : urlInfo.entrySet()) {
            switch (entry.getKey()) {
                case ROOT:
                    DomainConstant.setTokenDomain(entry.getValue());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Re-derives the policy URLs in AppConstant; called after AGC domains change.
     */
    public static void refreshAppConfig() {
        AppConstant.initPolicyUrls();
    }

    /**
     * Re-derives the AppConstant domains from DomainConstant; callers invoke it after setting
     * DomainConstant values.
     */
    public static void refreshAppDomains(Context context) {
        AppConstant.initDomains();
    }

    /**
     * Applies a cached or freshly fetched general map entry by entry. Only keys present in the map
     * change a domain, so absent keys keep earlier values, and a null map returns before any
     * fallback or refresh.
     */
    public static void updateGrsDomain(Context context, Map<String, String> urlInfo) {
        AlianceAppLog.logError(TAG, "updateGRSDomain");
        if (urlInfo == null) {
            return;
        }
        for (Map.Entry<String, String> entry : urlInfo.entrySet()) {
            switch (entry.getKey()) {
                case APP_WEB:
                    DomainConstant.setAnalyticsDomain(entry.getValue());
                    break;
                case FORUM_HOME:
                    DomainConstant.setPassportDomain(entry.getValue());
                    break;
                case CODE_SERVER:
                    DomainConstant.setServerDomain(entry.getValue());
                    break;
                case CODE_SERVER_NEW:
                    DomainConstant.setReportDomain(entry.getValue());
                    break;
                case FACADE_SERVER:
                    DomainConstant.setHelpDomain(entry.getValue());
                    // Team info is read for each FACADE_SERVER entry; without a selected team, the
                    // new help domain also becomes the feedback domain and the main URL.
                    if (getCurSelectTeamInfo(context) == null) {
                        DomainConstant.setFeedbackDomain(DomainConstant.getHelpDomain());
                        updateAppDomain();
                    }
                    break;
                case FORURM_SERVER:
                    DomainConstant.setImageDomain(entry.getValue());
                    break;
                case UPLOAD_FILE:
                    DomainConstant.setCdnDomain(entry.getValue());
                    break;
                case FEED_BACK_UPLOAD:
                    DomainConstant.setAuthDomain(entry.getValue());
                    break;
                case HA_SERVER:
                    DomainConstant.setStatusDomain(entry.getValue());
                    break;
                case ADS_COMPLAINT:
                    DomainConstant.setGrsDomain(entry.getValue());
                    break;
                case ADS_DSP_HOME:
                    DomainConstant.setUploadDomain(entry.getValue());
                    break;
                case ADS_DSP_PORTAL:
                    DomainConstant.setLogDomain(entry.getValue());
                    break;
                case ADS_SSP_HOME:
                    DomainConstant.setConfigDomain(entry.getValue());
                    break;
                case ADS_SSP_PORTAL:
                    DomainConstant.setPushDomain(entry.getValue());
                    break;
                default:
                    break;
            }
        }

        // Fallbacks run after the map is applied and before refreshAppDomains, so resource values
        // fill only the domains the map left empty, and AppConstant sees them.
        addDefaultFacadeUrls(context);
        addAdsServerUrl(context);
        refreshAppDomains(context.getApplicationContext());
    }

    /**
     * Copies the feedback domain into the main URL, so callers must set the feedback domain first.
     */
    public static void updateAppDomain() {
        AppConstant.setMainUrl(DomainConstant.getFeedbackDomain());
    }

    public static void addAdsServerUrl(Context context) {
        AlianceAppLog.logError(TAG, "addAdsServerUrl");
        if (context == null) {
            AlianceAppLog.logError(TAG, "addAdsServerUrl context is null");
            return;
        }
        try {
            // Fallbacks run only while the report domain is empty, so a map that supplied
            // CODE_SERVER_NEW suppresses every fallback here, including the ads domains.
            if (TextUtils.isEmpty(DomainConstant.getReportDomain())) {
                String region = CountryConfig.getInstance().getRegion();
                Resources resource = context.getResources();
                // CN loads the four ads domains plus the report domain. Other regions load only
                // the server and report domains from region-suffixed resources and leave the ads
                // domains unchanged.
                if (region.equalsIgnoreCase(COUNTRY_CODE_DEFAULT)) {
                    DomainConstant.setUploadDomain(resource.getString(R.string.allianceapp_ads_dsp_home));
                    DomainConstant.setLogDomain(resource.getString(R.string.allianceapp_ads_dsp_portal));
                    DomainConstant.setConfigDomain(resource.getString(R.string.allianceapp_ads_ssp_home));
                    DomainConstant.setPushDomain(resource.getString(R.string.allianceapp_ads_ssp_portal));
                    DomainConstant.setReportDomain(resource.getString(R.string.allianceapp_codeServer_new));
                } else {
                    String locServerConfigStr = getStringByRegion(context, "allianceapp_codeServer",
                            region);
                    DomainConstant.setServerDomain(locServerConfigStr);

                    // getStringByRegion yields an empty string when the resource is missing, which
                    // leaves the report domain empty, so this fallback runs again on the next
                    // call.
                    String locServerNewConfigStr = getStringByRegion(context, "allianceapp_codeServer_new",
                            region);
                    DomainConstant.setReportDomain(locServerNewConfigStr);
                }
            }
        } catch (Resources.NotFoundException exception) {
            AlianceAppLog.logDebug(TAG, "addLocalXmlWhiteUrl NotFoundException");
        }
    }

    /**
     * Used by loadLocalGrs when no general map is cached: it fills domains from CN resources or
     * from region-suffixed ones, then refreshes AppConstant and the main URL.
     */
    public static void addLocalXmlServerUrls(Context context) {
        AlianceAppLog.logError(TAG, "addLocalXmlServerUrl");
        if (context == null) {
            AlianceAppLog.logError(TAG, "addLocalXmlServerUrl context is null");
            return;
        }
        String region = CountryConfig.getInstance().getRegion();
        if (region.equalsIgnoreCase(COUNTRY_CODE_DEFAULT)) {
            loadCnUrlsFromResources(context);
        } else {
            loadRegionUrls(context, region);
        }

        refreshAppDomains(context.getApplicationContext());

        // Without a selected team, the feedback domain and main URL follow the help domain just
        // loaded; with a team, loadLocalGrs later applies loadTeamFacadeUrl.
        if (getCurSelectTeamInfo(context) == null) {
            DomainConstant.setFeedbackDomain(DomainConstant.getHelpDomain());
            updateAppDomain();
        }
        updateHaLogUrl(context);
    }

    public static void addLocalWhiteUrls(Context context) {
        AlianceAppLog.logError(TAG, "addLocalXmlServerUrl");
        if (context == null) {
            AlianceAppLog.logDebug(TAG, "addLocalXmlServerUrl context is null");
            return;
        }
        try {
            // Splits on commas without trimming, so "a,b" gives ["a","b"] but "a, b" keeps the
            // leading space in " b". An empty resource leaves the existing whitelist untouched.
            // Arrays.asList gives a fixed-size list backed by the array.
            String strWhites = context.getResources().getString(R.string.allianceapp_whiteAddress);
            if (!TextUtils.isEmpty(strWhites)) {
                AppConstant.setUrlWhitelist(Arrays.asList(strWhites.split(",")));
            }
        } catch (PatternSyntaxException exception) {
            AlianceAppLog.logDebug(TAG, "addLocalXmlWhiteUrl PatternSyntaxException");
        } catch (Resources.NotFoundException exception) {
            AlianceAppLog.logDebug(TAG, "addLocalXmlWhiteUrl NotFoundException");
        }
    }

    /**
     * 清除url回调
     */
    public static void clearUrlCallback() {
        // After this, status-domain updates are dropped until a new callback is set.
        urlCallback = null;
    }

    /**
     * Converts the stored site ID to a country code, then does a blocking lookup, so it must run
     * off the main thread. IOException comes from applyGrsDomains when the lookup returns no
     * entries.
     */
    public static void applyGrsDomainsBySiteId(Context context, String siteId) throws IOException {
        Map<String, String> urlInfo = GRSService.getDomainMap(context, APP_NAME, SiteIdUtil.getCountryCode(siteId),
                PACKAGE_NAME);
        applyGrsDomains(context, urlInfo);
    }

    /**
     * Looks up the string resource named tag + "_" + region; for example, tag
     * "allianceapp_codeServer" with region "XX" reads "allianceapp_codeServer_XX". A missing name
     * makes getIdentifier return 0, and getString(0) then throws Resources.NotFoundException,
     * which is caught here so the result is "".
     */
    public static String getStringByRegion(Context context, String tag, String region) {
        try {
            String strId = tag + "_" + region;
            Resources resource = context.getResources();
            int valueId = resource.getIdentifier(strId, "string", context.getPackageName());
            return resource.getString(valueId);
        } catch (RuntimeException e) {
            AlianceAppLog.logDebug(TAG, "getStringByRegion " + e.getClass().getSimpleName());
        } catch (Exception e) {
            AlianceAppLog.logDebug(TAG, "getStringByRegion " + e.getClass().getSimpleName());
        }
        return "";
    }

    /**
     * Fetches the general map for the team's country. Only the FACADE_SERVER entry is used: it
     * becomes the team facade URL, and the team AGC map is then requested asynchronously for the
     * same country. An empty country or a map without FACADE_SERVER throws IOException, and
     * nothing is changed.
     */
    public static void fetchTeamDomain(Context context, String teamRegion) throws IOException {
        if (TextUtils.isEmpty(teamRegion)) {
            throw new IOException("team countryCode empty");
        }
        Map<String, String> urlInfo = GRSService.getDomainMap(context.getApplicationContext(), APP_NAME,
                teamRegion, PACKAGE_NAME);
        if (urlInfo != null && !urlInfo.isEmpty() && urlInfo.containsKey(FACADE_SERVER)) {
            reconfigureUrlBySiteId(context, urlInfo.get(FACADE_SERVER));
            requestAgcGrsUrl(context, teamRegion, AGC_TEAM_SERVER_ADDRESS);
        } else {
            AlianceAppLog.logError(TAG, "get team domain by team countryCode id error");
            throw new IOException("get team domain by team countryCode error");
        }
    }

    /**
     * Returns the stored team JSON only when its uid equals the logged-in user's userID. A null
     * context, an empty user ID, no stored team, a uid mismatch, or any JSONException yields null,
     * which the rest of the class treats as no team selected.
     */
    public static JSONObject getCurSelectTeamInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            String devInfoStr = SafetySPUtil.getDecryptedValue(context, DEV_INFO);
            JSONObject loginInfo = new JSONObject(devInfoStr);
            // getString throws JSONException when userID is absent, which ends in the null result.
            String userID = loginInfo.getString(USER_ID);
            if (!TextUtils.isEmpty(userID)) {
                String curSelectTeamInfoStr = SafetySPUtil.getDecryptedValue(context,
                        CUR_SELECT_TEAM_INFO_ENCRYPT);
                if (!TextUtils.isEmpty(curSelectTeamInfoStr)) {
                    JSONObject curSelectTeamInfoJson = new JSONObject(curSelectTeamInfoStr);
                    // get throws JSONException when uid is absent. Because equals compares a
                    // String with whatever object is stored, a uid stored as a number never
                    // matches.
                    if (userID.equals(curSelectTeamInfoJson.get(UID))) {
                        return curSelectTeamInfoJson;
                    }
                }
            }
        } catch (JSONException exception) {
            AlianceAppLog.logDebug(TAG, "cur select team to json fail.");
        }
        return null;
    }

    /**
     * 从本地xml初始化条款相关地址
     *
     * @param context 上下文
     */
    public static void initTermsUrlFromLocalXml(Context context) {
        // Fallback when no AGC CN map is cached; it fills the same five domains that
        // updateAgcCnDomain sets. If one resource is missing, the setters before it keep their new
        // values and the rest are skipped.
        try {
            Resources resource = context.getResources();
            DomainConstant.setIdentityDomain(resource.getString(R.string.agc_root_cn));
            DomainConstant.setRuleDomain(resource.getString(R.string.noroot_consumer));
            DomainConstant.setVersionDomain(resource.getString(R.string.noroot_appgallery));
            DomainConstant.setMapDomain(resource.getString(R.string.noroot_developer));
            DomainConstant.setPayDomain(resource.getString(R.string.allianceapp_terms_privacy_url));
        } catch (Resources.NotFoundException exception) {
            AlianceAppLog.logDebug(TAG, "initTermsServerUrlFromLocalXml NotFoundException");
        }
    }

    /**
     * Fallback when no team AGC map is cached: the team's country code is mapped to a region and
     * "agc_root_<region>" becomes the token domain, or "" when that resource is missing. Without a
     * selected team, nothing changes.
     */
    public static void loadAgcRootUrlForTeam(Context context) {
        JSONObject jsonTeamInfo = getCurSelectTeamInfo(context);
        if (jsonTeamInfo != null) {
            try {
                String regionTeam = jsonTeamInfo.getString(COUNTRY_CODE);
                String strTeamRegion = CountryConfig.getInstance().getRegionByCountryCode(regionTeam);
                String agcRootId = getStringByRegion(context, "agc_root", strTeamRegion);
                DomainConstant.setTokenDomain(agcRootId);
            } catch (JSONException e) {
                AlianceAppLog.logDebug(TAG, "get team countryCode failed");
            }
        }
    }

    /**
     * Sets fourteen domains from the unsuffixed CN resources in order. A missing resource stops
     * the sequence, so earlier domains are updated and later ones keep their previous values.
     */
    public static void loadCnUrlsFromResources(Context context) {
        try {
            Resources resource = context.getResources();
            DomainConstant.setAnalyticsDomain(resource.getString(R.string.allianceapp_webServer));
            DomainConstant.setPassportDomain(resource.getString(R.string.allianceapp_forum_home));
            DomainConstant.setCdnDomain(resource.getString(R.string.allianceapp_uploadFileServer));
            DomainConstant.setAuthDomain(resource.getString(R.string.allianceapp_FeedBackUploadServer));
            DomainConstant.setStatusDomain(resource.getString(R.string.allianceapp_hiAnalyticsServer));
            DomainConstant.setServerDomain(resource.getString(R.string.allianceapp_codeServer));
            DomainConstant.setReportDomain(resource.getString(R.string.allianceapp_codeServer_new));
            DomainConstant.setHelpDomain(resource.getString(R.string.allianceapp_facadeServer));
            DomainConstant.setImageDomain(resource.getString(R.string.allianceapp_forurmServer));
            DomainConstant.setUploadDomain(resource.getString(R.string.allianceapp_ads_dsp_home));
            DomainConstant.setLogDomain(resource.getString(R.string.allianceapp_ads_dsp_portal));
            DomainConstant.setConfigDomain(resource.getString(R.string.allianceapp_ads_ssp_home));
            DomainConstant.setPushDomain(resource.getString(R.string.allianceapp_ads_ssp_portal));
            DomainConstant.setGrsDomain(resource.getString(R.string.allianceapp_complaint_url));
        } catch (Resources.NotFoundException exception) {
            AlianceAppLog.logDebug(TAG, "addLocalXmlWhiteUrl NotFoundException");
        }
    }

    /**
     * Runs only while the help domain is empty, and sets both the help and image domains from CN
     * or region-suffixed resources.
     */
    public static void addDefaultFacadeUrls(Context context) {
        if (TextUtils.isEmpty(DomainConstant.getHelpDomain())) {
            String region = CountryConfig.getInstance().getRegion();
            if (region.equalsIgnoreCase(COUNTRY_CODE_DEFAULT)) {
                DomainConstant.setHelpDomain(context.getResources().getString(R.string.allianceapp_facadeServer));
                DomainConstant.setImageDomain(context.getResources().getString(R.string.allianceapp_forurmServer));
            } else {
                String strFacadeServer = getStringByRegion(context,
                        "allianceapp_facadeServer", region);
                DomainConstant.setHelpDomain(strFacadeServer);

                String strForurmServer = getStringByRegion(context,
                        "allianceapp_forurmServer", region);
                DomainConstant.setImageDomain(strForurmServer);
            }
        }
    }

    /**
     * 初始化GRS SDK
     *
     * @param context 上下文
     */
    public static void initGrsSdk(Context context) {
        // Configures the GRS SDK with the app name, an app-provided country source and the service
        // country code.
        GrsBaseInfo grsBaseInfo = new GrsBaseInfo();
        grsBaseInfo.setAppName("allianceapp");
        grsBaseInfo.setCountrySource("APP");
        grsBaseInfo.setSerCountry(CountryConfig.getServiceCountryCode());
        GrsApi.grsSdkInit(context, grsBaseInfo);
    }

    /**
     * Fills ten lookups from "<tag>_<region>" resources; unlike the CN path, it leaves the ads and
     * complaint domains untouched. Each missing resource sets its domain to "".
     */
    public static void loadRegionUrls(Context context, String region) {
        String strWebServer = getStringByRegion(context,
                "allianceapp_webServer", region);
        DomainConstant.setAnalyticsDomain(strWebServer);

        String strForumServer = getStringByRegion(context,
                "allianceapp_forum_home", region);
        DomainConstant.setPassportDomain(strForumServer);

        String strServerConfig = getStringByRegion(context,
                "allianceapp_codeServer", region);
        DomainConstant.setServerDomain(strServerConfig);

        String strReportServerConfig = getStringByRegion(context,
                "allianceapp_codeServer_new", region);
        DomainConstant.setReportDomain(strReportServerConfig);

        String strFacadeServer = getStringByRegion(context,
                "allianceapp_facadeServer", region);
        DomainConstant.setHelpDomain(strFacadeServer);

        String strStatusDomain = getStringByRegion(context,
                "allianceapp_hiAnalyticsServer", region);
        DomainConstant.setStatusDomain(strStatusDomain);

        String strCdnDomain = getStringByRegion(context,
                "allianceapp_uploadFileServer", region);
        DomainConstant.setCdnDomain(strCdnDomain);

        String strAuthDomain = getStringByRegion(context,
                "allianceapp_FeedBackUploadServer", region);
        DomainConstant.setAuthDomain(strAuthDomain);

        String strStatusDomani = getStringByRegion(context,
                "allianceapp_hiAnalyticsServer", region);
        DomainConstant.setStatusDomain(strStatusDomani);

        String strForurmServer = getStringByRegion(context,
                "allianceapp_forurmServer", region);
        DomainConstant.setImageDomain(strForurmServer);
    }

    /**
     * With a selected team, the feedback domain and main URL come from the facade resource for the
     * team's region. loadLocalGrs calls this after the general domains, so the team value wins
     * over the general facade.
     */
    public static void loadTeamFacadeUrl(Context context) {
        JSONObject jsonTeamInfo = getCurSelectTeamInfo(context);
        if (jsonTeamInfo != null) {
            try {
                String regionTeam = jsonTeamInfo.getString(COUNTRY_CODE);
                String strTeamRegion = CountryConfig.getInstance().getRegionByCountryCode(regionTeam);
                String strTeamFacadeUrl = getStringByRegion(context, "allianceapp_facadeServer",
                        strTeamRegion);
                DomainConstant.setFeedbackDomain(strTeamFacadeUrl);
                updateAppDomain();
            } catch (JSONException e) {
                AlianceAppLog.logDebug(TAG, "get team countryCode failed");
            }
        }
    }

    public static void notifyUrlCallback(Context context, String haUrl) {
        // The field is read once into a local, so a concurrent clearUrlCallback between the null
        // check and the call cannot cause a NullPointerException.
        IGRSURLCallback callback = urlCallback;
        if (callback != null) {
            callback.onGrsUrlReceived(context, haUrl);
        }
    }

    /**
     * 加载本地的GRS
     *
     * @param context 上下文
     */
    public static void loadLocalGrs(Context context) {
        // Rebuilds every domain synchronously from the three caches, falling back to resources for
        // each empty one. Exceptions are only logged, so a failure part way leaves the earlier
        // steps applied.
        AlianceAppLog.logError(TAG, "onLoadLocalGrs");
        try {
            String strServerAddress = (String) SPUtil
                    .getAlianceValue(context, SERVER_ADDRESS, "");
            if (TextUtils.isEmpty(strServerAddress)) {
                addLocalXmlServerUrls(context);
            } else {
                Map<String, String> urlInfo = JsonUtil.fromJson(strServerAddress, Map.class);
                // updateGrsDomain fills gaps from resources and refreshes AppConstant. The status
                // notification is sent here because, unlike addLocalXmlServerUrls, updateGrsDomain
                // does not send it itself.
                updateGrsDomain(context, urlInfo);
                updateHaLogUrl(context);
            }

            // Runs after the general domains so that a selected team's facade overrides the
            // feedback domain and main URL set above.
            loadTeamFacadeUrl(context);
            String strAgcCnServerAddress = (String) SPUtil
                    .getAlianceValue(context, AGC_CN_SERVER_ADDRESS, "");
            if (!TextUtils.isEmpty(strAgcCnServerAddress)) {
                Map<String, String> urlInfo = JsonUtil.fromJson(strAgcCnServerAddress, Map.class);
                updateAgcCnDomain(urlInfo);
            } else {
                initTermsUrlFromLocalXml(context);
            }

            String strAgcTeamServerAddress = (String) SPUtil
                    .getAlianceValue(context, AGC_TEAM_SERVER_ADDRESS, "");
            if (!TextUtils.isEmpty(strAgcTeamServerAddress)) {
                Map<String, String> urlInfo = JsonUtil.fromJson(strAgcTeamServerAddress, Map.class);
                updateAgcTeamDomain(urlInfo);
            } else {
                loadAgcRootUrlForTeam(context);
            }

            // Policy URLs are derived only after both AGC domain sets have been applied.
            refreshAppConfig();

            addLocalWhiteUrls(context);

        } catch (RuntimeException e) {
            AlianceAppLog.logDebug(TAG, "onLoadLocalGrs error");
        } catch (Exception e) {
            AlianceAppLog.logDebug(TAG, "onLoadLocalGrs error");
        }
    }

    /**
     * Persists before applying, so if applying throws, the cache already holds the new map and the
     * next loadLocalGrs uses it. This work runs on AsyncExec.execute rather than the network
     * executor, and the method returns before it happens.
     */
    public static void saveGrsUrls(final Context context, final Map<String, String> urlInfo) {
        if (context == null) {
            AlianceAppLog.logError(TAG, "onGrsUrlSuccess context is null");
            return;
        }
        AlianceAppLog.logError(TAG, "onGrsUrlSuccess");
        AsyncExec.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String agcDomains = JsonUtil.toJson(urlInfo);
                    SPUtil.putAlianceValue(context, SERVER_ADDRESS, agcDomains);
                    updateGrsDomain(context, urlInfo);
                    updateHaLogUrl(context);
                } catch (Exception exception) {
                    AlianceAppLog.logDebug(TAG, "onNormalGrsUrlSuccess error");
                }
            }
        });
    }

    /**
     * Merges two AGC lookups for the given country and stores the result under the given
     * preference key. Only AGC_CN_SERVER_ADDRESS and AGC_TEAM_SERVER_ADDRESS also update domains;
     * any other key is just persisted. If both lookups give nothing, the previous cache and
     * domains stay as they were.
     */
    public static void requestAgcGrsUrl(final Context context, final String country, final String key) {
        AlianceAppLog.logError(TAG, "onRequestAGCServerGrsUrl");
        if (context == null) {
            AlianceAppLog.logError(TAG, "onRequestAGCServerGrsUrl context is null");
            return;
        }
        if (!GetSetFromSP.getTermsAgreeWelcomeState(context.getApplicationContext())) {
            AlianceAppLog.logError(TAG, "onRequestAGCServerGrsUrl no agreeWelcome ");
            return;
        }

        AsyncExec.executeNetwork(new Runnable() {
            @Override
            public void run() {
                Map<String, String> urlInfo = new HashMap<>();
                Map<String, String> urlInfoConnect = GRSService.getDomainMap(context, APP_NAME, country,
                        AGC_PACKAGE_NAME);
                Map<String, String> urlInfoNoreoute = GRSService
                        .getDomainMap(context, APP_NAME, country, AGC_NOREOUTE_PACKAGE_NAME);
                if (urlInfoConnect != null) {
                    // The noroute map is added last, so for a key present in both maps, its value
                    // replaces the connect value.
                    urlInfo.putAll(urlInfoConnect);
                }
                if (urlInfoNoreoute != null) {
                    urlInfo.putAll(urlInfoNoreoute);
                }
                if (urlInfo.isEmpty()) {
                    AlianceAppLog.logError(TAG, "onRequestAGCServerGrsUrl empty result");
                    return;
                }
                try {
                    String agcDomains = JsonUtil.toJson(urlInfo);
                    // Stored before the domains are applied, so a failure while applying still
                    // leaves the cache updated for the next loadLocalGrs.
                    SPUtil.putAlianceValue(context, key, agcDomains);
                    switch (key) {
                        case AGC_CN_SERVER_ADDRESS:
                            updateAgcCnDomain(urlInfo);
                            break;
                        case AGC_TEAM_SERVER_ADDRESS:
                            updateAgcTeamDomain(urlInfo);
                            break;
                        default:
                            break;
                    }
                    refreshAppConfig();
                } catch (Exception exception) {
                    AlianceAppLog.logDebug(TAG, "onAGCGrsUrlSuccess error");
                }
            }
        });
    }

    /**
     * 监听GRS URL地址回调
     */
    public interface IGRSURLCallback {
        /**
         * Called on the main thread with the current status domain, which is never empty when sent
         * from updateHaLogUrl.
         */
        void onGrsUrlReceived(Context context, String url);
    }

}
