/*
 * At start, loadLocalGrs applies the cached JSON maps, or bundled string resources where a cache
 * is empty. loadAllGrsUrls and resetGrsAddresses then ask GrsUtils for fresh maps and hand that
 * work to ThreadPools2 or AsyncTask. They store each result under its cache key and apply it
 * through the same update methods. The general map uses keys such as CODE_SERVER and
 * FACADE_SERVER, and the two AGC maps use keys such as ROOT and TERMSCONTENT. A team counts as
 * selected only when its stored uid matches the signed-in user ID; while one is, general updates
 * leave the active facade alone so the team's own facade stays as UrlConfig's fallback. Several
 * load paths end by posting the current HA server URL to the static listener on the main thread.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.allianceapp.grs.GRSHelper;
import com.huawei.allianceapp.grs.util.SiteIdUtil;
import com.huawei.hms.framework.network.grs.GrsApi;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Resolves server addresses from GRS lookups, the cached JSON map under "SERVER_ADDRESS" and
 * bundled string resources. It writes them into AppConfigStore and then refreshes UrlConfig so the
 * new values take effect. Each load also runs grs.GRSHelper's own, which fills DomainConstant and
 * AppConstant from the same lookups and cache.
 */
public final class GrsHelper {
    /**
     * One callback for the whole process: setListener replaces any earlier one and clearListener
     * drops it, so only the latest registrant hears updates.
     */
    public static UrlCallback listener;

    /**
     * Receives the context given to updateHaLogUrl and the HA server URL it read; calls arrive on
     * the main looper through notifyListener.
     */
    public interface UrlCallback {
        void onUrlUpdated(Context context, String url);
    }

    /**
     * The grs.GRSHelper load runs before the null and consent checks, so it happens even when this
     * method then does nothing. Without welcome agreement no lookup is made. A stored siteID
     * selects the site-based lookup; otherwise the service-country lookup runs. Either way the
     * work goes to ThreadPools2 and this method returns without waiting for it.
     */
    public static void loadServerGrs(Context context) {
        AppLog.logInfo("GRSHelper", "onLoadServerGrs");
        GRSHelper.loadServerGrs(context);
        if (context == null) {
            AppLog.logInfo("GRSHelper", "onLoadServerGrs context is null");
            return;
        }
        if (!PreferenceUtils.isWelcomeAgreed(context.getApplicationContext())) {
            AppLog.logInfo("GRSHelper", "onRequestServerGrsUrl no agreeWelcome ");
            return;
        }
        String siteId = PreferenceUtils.getString(context, "siteID");
        if (TextUtils.isEmpty(siteId)) {
            ThreadPools2.execute(new Runnable() {
                @Override
                public void run() {
                    loadGrsUrls(context);
                }
            });
        } else {
            ThreadPools2.execute(new Runnable() {
                @Override
                public void run() {
                    // Failures are only logged, including the IOException thrown for an empty
                    // lookup result, so the addresses applied earlier stay in place.
                    try {
                        loadDomainsBySiteId(context, siteId);
                    } catch (IOException e) {
                        AppLog.logInfo("GRSHelper", "get domain by site id IOException while launch app");
                    } catch (Exception e) {
                        AppLog.logInfo("GRSHelper", "get domain by site id error while launch app");
                    }
                }
            });
        }
    }

    /**
     * Reads the HA URL now, on the calling thread, and posts the notice to the main looper so a
     * listener can touch UI even when this runs on a pool thread, as it does after saveGrsUrls.
     * Nothing is posted when the URL is empty.
     */
    public static void updateHaLogUrl(Context context) {
        AppLog.logInfo("GRSHelper", "onUpdateHALogUrl");
        if (context == null) {
            AppLog.logInfo("GRSHelper", "onUpdateHALogUrl context is null");
            return;
        }
        String haUrl = AppConfigStore.getHaServerUrl();
        if (TextUtils.isEmpty(haUrl)) {
            AppLog.logWarning("GRSHelper", "haUrl is null");
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> notifyListener(context, haUrl));
    }

    /**
     * Looks up the general map for the service country and passes it, unchecked, to saveGrsUrls,
     * which stores and applies it on a ThreadPools2 thread.
     */
    public static void fetchGrsUrls(Context context) {
        Map<String, String> urls = GrsUtils.fetchGrsUrls(context, "allianceapp", RegionManager.getServiceCountry(), "com.huawei.cloud.allianceapp");
        saveGrsUrls(context, urls);
    }

    /**
     * A null map returns before the fallbacks and the UrlConfig refresh. Unknown keys are skipped,
     * and a key absent from the map leaves its AppConfigStore value as it was.
     */
    public static void updateGrsDomain(Context context, Map<String, String> urls) {
        AppLog.logInfo("GRSHelper", "updateGRSDomain");
        if (urls == null) {
            return;
        }
        for (Map.Entry<String, String> entry : urls.entrySet()) {
            switch (entry.getKey()) {
                case "CODE_SERVER":
                    AppConfigStore.setApiBaseUrl(entry.getValue());
                    break;
                case "CODE_SERVER_NEW":
                    AppConfigStore.setCodeServerNewUrl(entry.getValue());
                    break;
                case "APP_WEB":
                    AppConfigStore.setAuthBaseUrl(entry.getValue());
                    break;
                case "FORUM_HOME":
                    AppConfigStore.setForumHomeUrl(entry.getValue());
                    break;
                case "UPLOAD_FILE":
                    AppConfigStore.setUploadFileUrl(entry.getValue());
                    break;
                case "FEED_BACK_UPLOAD":
                    AppConfigStore.setFeedbackUploadUrl(entry.getValue());
                    break;
                case "FACADE_SERVER":
                    AppConfigStore.setFacadeServerUrl(entry.getValue());
                    // The active facade follows the general one only while no team is selected;
                    // with a team selected, the team facade in use is kept and UrlConfig is not
                    // told.
                    if (getSelectedTeamInfo(context) == null) {
                        AppConfigStore.setActiveFacadeServerUrl(AppConfigStore.getFacadeServerUrl());
                        notifyServerChanged();
                    }
                    break;
                case "ADS_DSP_HOME":
                    AppConfigStore.setAdsDspHomeUrl(entry.getValue());
                    break;
                case "ADS_SSP_HOME":
                    AppConfigStore.setAdsSspHomeUrl(entry.getValue());
                    break;
                case "ADS_DSP_PORTAL":
                    AppConfigStore.setAdsDspPortalUrl(entry.getValue());
                    break;
                case "ADS_SSP_PORTAL":
                    AppConfigStore.setAdsSspPortalUrl(entry.getValue());
                    break;
                case "HA_SERVER":
                    AppConfigStore.setHaServerUrl(entry.getValue());
                    break;
                case "FORURM_SERVER":
                    AppConfigStore.setForumServerUrl(entry.getValue());
                    break;
                case "ADS_COMPLAINT":
                    AppConfigStore.setAdsComplaintUrl(entry.getValue());
                    break;
                default:
                    break;
            }
        }
        // Runs after the loop so resource defaults fill only what the map left empty, and
        // UrlConfig is refreshed once with the final values.
        ensureFacadeServer(context);
        addAdsServerUrl(context);
        applyDomainConfig(context.getApplicationContext());
    }

    /**
     * Same as fetchGrsUrls; loadServerGrs calls it on a ThreadPools2 thread when no siteID is
     * stored.
     */
    public static void loadGrsUrls(Context context) {
        fetchGrsUrls(context);
    }

    /**
     * Configures the GRS SDK with the app name, an "APP" country source and the service country
     * from RegionManager.
     */
    public static void initGrsSdk(Context context) {
        GrsBaseInfo grsBaseInfo = new GrsBaseInfo();
        grsBaseInfo.setAppName("allianceapp");
        grsBaseInfo.setCountrySource("APP");
        grsBaseInfo.setSerCountry(RegionManager.getServiceCountry());
        GrsApi.grsSdkInit(context, grsBaseInfo);
    }

    /**
     * Starts three lookups without waiting for any of them: the general map, the AGC map for the
     * fixed "CN" country, and the team domain when a team is selected. They finish on separate
     * threads in no fixed order.
     */
    public static void loadAllGrsUrls(Context context) {
        loadServerGrs(context);
        requestAgcServerUrls(context, "CN", "AGC_CN_SERVER_ADDRESS");
        refreshTeamDomain(context);
    }

    /**
     * Returns the team JSON only when both encrypted entries parse and the team's "uid" equals the
     * "userID" in dev_info. For example, userID "u1" with uid "u1" returns the team, while uid
     * "u2" gives null, so a team saved by another user is ignored. A missing key or bad JSON is
     * logged and gives null.
     */
    public static JSONObject getSelectedTeamInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            String devInfo = EncryptedPrefs.getEncryptedString(context, "dev_info");
            JSONObject jsonObject = new JSONObject(devInfo);
            String userID = jsonObject.getString("userID");
            if (!TextUtils.isEmpty(userID)) {
                String curSelectTeamInfoEncrypt = EncryptedPrefs.getEncryptedString(context, "cur_select_team_info_encrypt");
                if (!TextUtils.isEmpty(curSelectTeamInfoEncrypt)) {
                    JSONObject teamInfo = new JSONObject(curSelectTeamInfoEncrypt);
                    // equals compares against whatever type "uid" holds, so a numeric uid never
                    // matches the string userID.
                    if (userID.equals(teamInfo.get("uid"))) {
                        return teamInfo;
                    }
                }
            }
        } catch (JSONException e) {
            AppLog.logDebug("GRSHelper", "cur select team to json fail.");
        }
        return null;
    }

    /**
     * Builds a suffixed resource name: "allianceapp_facadeServer" with region "de" becomes
     * "allianceapp_facadeServer_de". An unknown name makes getIdentifier return 0, and getString
     * then throws; that is caught, so callers get "" instead of an exception.
     */
    public static String getStringByRegion(Context context, String stringName, String region) {
        try {
            String correctName = stringName + "_" + region;
            Resources regionRes = context.getResources();
            int id = regionRes.getIdentifier(correctName, "string", context.getPackageName());
            return regionRes.getString(id);
        } catch (RuntimeException e) {
            AppLog.logDebug("GRSHelper", "getStringByRegion " + e.getClass().getSimpleName());
        } catch (Exception e2) {
            AppLog.logDebug("GRSHelper", "getStringByRegion " + e2.getClass().getSimpleName());
        }
        return "";
    }

    /**
     * Acts only when a team is selected. loadTeamDomain runs off the calling thread, and its
     * failures are only logged. onPostExecute does nothing, so no result reaches the main thread.
     */
    public static void refreshTeamDomain(Context context) {
        JSONObject selectedTeamInfo = getSelectedTeamInfo(context);
        if (selectedTeamInfo != null) {
            AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
                @Override
                public Void doInBackground(Void... voids) {
                    try {
                        loadTeamDomain(context, selectedTeamInfo.getString("country_code"));
                    } catch (IOException | JSONException e) {
                        AppLog.logDebug("GRSHelper", "get teamDomain after team select failed:" + e.getMessage());
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void aVoid) {
                }
            };
            // The task runs on ThreadPools2's NETWORK executor rather than AsyncTask's default
            // serial one.
            task.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ExecutorType.NETWORK));
        }
    }

    /**
     * Both checks throw before any state changes. Only FACADE_SERVER is used from the team lookup:
     * it becomes the active facade through reconfigureUrlBySiteId. The AGC map for the same
     * country is then requested under the team cache key.
     */
    public static void loadTeamDomain(Context context, String countryCode) throws IOException {
        if (TextUtils.isEmpty(countryCode)) {
            throw new IOException("team countryCode empty");
        }
        Map<String, String> grsUrls = GrsUtils.fetchGrsUrls(context.getApplicationContext(), "allianceapp", countryCode, "com.huawei.cloud.allianceapp");
        if (grsUrls == null || grsUrls.isEmpty() || !grsUrls.containsKey("FACADE_SERVER")) {
            AppLog.logInfo("GRSHelper", "get team domain by team countryCode id error");
            throw new IOException("get team domain by team countryCode error");
        }
        reconfigureUrlBySiteId(context, grsUrls.get("FACADE_SERVER"));
        requestAgcServerUrls(context, countryCode, "AGC_TEAM_SERVER_ADDRESS");
    }

    /**
     * Clears all three caches first so loadLocalGrs finds them empty and falls back to bundled
     * resources instead of reapplying old addresses; loadAllGrsUrls then asks for fresh ones. Any
     * exception, such as from a null context, is logged and stops the remaining steps.
     */
    public static void resetGrsAddresses(Context context) {
        try {
            SharedPrefsUtil.putAppData(context, "SERVER_ADDRESS", "");
            SharedPrefsUtil.putAppData(context, "AGC_CN_SERVER_ADDRESS", "");
            SharedPrefsUtil.putAppData(context, "AGC_TEAM_SERVER_ADDRESS", "");
            // The later steps get the application context, since they pass it to ThreadPools2 and
            // AsyncTask work that can outlive the caller.
            context = context.getApplicationContext();
            loadLocalGrs(context);
            loadAllGrsUrls(context);
        } catch (RuntimeException e) {
            AppLog.logDebug("GRSHelper", "onLoadLocalGrs error");
        } catch (Exception e2) {
            AppLog.logDebug("GRSHelper", "onLoadLocalGrs error");
        }
    }

    public static void setListener(UrlCallback l) {
        listener = l;
    }

    public static void clearListener() {
        listener = null;
    }

    /**
     * Sets the active facade from the bundled resource for the team's region rather than from any
     * cache, then pushes it to UrlConfig; with no team selected nothing changes.
     */
    public static void loadTeamFacadeUrl(Context context) {
        JSONObject selectedTeamInfo = getSelectedTeamInfo(context);
        if (selectedTeamInfo != null) {
            try {
                String countryCode = selectedTeamInfo.getString("country_code");
                String countryCodeR = RegionManager.getInstance().getRegionByCountry(countryCode);
                AppConfigStore.setActiveFacadeServerUrl(getStringByRegion(context, "allianceapp_facadeServer", countryCodeR));
                notifyServerChanged();
            } catch (JSONException e) {
                AppLog.logDebug("GRSHelper", "get team countryCode failed");
            }
        }
    }

    /**
     * Called with the stored siteID, which SiteIdUtil turns into the country code for the lookup.
     * If updateUrlsByCountryCode throws for an empty result, the grs.GRSHelper step is skipped
     * too.
     */
    public static void loadDomainsBySiteId(Context context, String countryCode) throws IOException {
        Map<String, String> urls = GrsUtils.fetchGrsUrls(context, "allianceapp", SiteIdUtil.getCountryCode(countryCode), "com.huawei.cloud.allianceapp");
        updateUrlsByCountryCode(context, urls);
        GRSHelper.applyGrsDomainsBySiteId(context, countryCode);
    }

    /**
     * siteId carries a facade URL, as loadTeamDomain passes FACADE_SERVER here. With a cached
     * general map, the URL is recorded as FACADE_SERVER_TEAM and the map is saved back; with no
     * cache, only the active facade is set. A cache that parses to null returns before the active
     * facade or UrlConfig changes.
     */
    public static void reconfigureUrlBySiteId(Context context, String siteId) {
        GRSHelper.reconfigureUrlBySiteId(context, siteId);
        String grsObject = (String) SharedPrefsUtil.getAppData(context, "SERVER_ADDRESS", "");
        if (!TextUtils.isEmpty(grsObject)) {
            Map<String, String> grsUrls = JsonUtils.fromJson(grsObject, Map.class);
            if (grsUrls == null) {
                return;
            }
            putOrRemoveEntry(grsUrls, "FACADE_SERVER_TEAM", siteId);
            AppConfigStore.setActiveFacadeServerUrl(siteId);
            try {
                SharedPrefsUtil.putAppData(context, "SERVER_ADDRESS", JsonUtils.toJson(grsUrls));
            } catch (RuntimeException e) {
                AppLog.logInfo("GRSHelper", "reConfigureUrlBySiteId JSONException");
            }
        } else {
            AppConfigStore.setActiveFacadeServerUrl(siteId);
        }
        notifyServerChanged();
    }

    /**
     * Throws before any change when the result is null or empty. With a cached map, each key is
     * merged by putOrRemoveEntry and also set in AppConfigStore. For example, cache
     * {CODE_SERVER:a, HA_SERVER:h} with result {CODE_SERVER:b} saves {CODE_SERVER:b} and sets the
     * HA URL to null. Without a cache, only AppConfigStore changes and nothing is saved.
     */
    public static void updateUrlsByCountryCode(Context context, Map<String, String> urls) throws IOException {
        if (urls == null || urls.isEmpty()) {
            AppLog.logDebug("GRSHelper", "get domain by countryCode error");
            throw new IOException("get domain by countryCode error");
        }
        // Read once up front: when a team is selected, the active facade, FACADE_SERVER_TEAM and
        // the UrlConfig notice are all left alone.
        JSONObject jsonObject = getSelectedTeamInfo(context);
        String grsObject = (String) SharedPrefsUtil.getAppData(context, "SERVER_ADDRESS", "");
        if (!TextUtils.isEmpty(grsObject)) {
            Map<String , String> grsUrls = JsonUtils.fromJson(grsObject, Map.class);
            // An unparseable cache returns here, so none of the new values are applied and no
            // refresh or HA notice follows.
            if (grsUrls == null) {
                return;
            }
            putOrRemoveEntry(grsUrls, "CODE_SERVER", urls.get("CODE_SERVER"));
            AppConfigStore.setApiBaseUrl(urls.get("CODE_SERVER"));
            putOrRemoveEntry(grsUrls, "CODE_SERVER_NEW", urls.get("CODE_SERVER_NEW"));
            AppConfigStore.setCodeServerNewUrl(urls.get("CODE_SERVER_NEW"));
            putOrRemoveEntry(grsUrls, "APP_WEB", urls.get("APP_WEB"));
            AppConfigStore.setAuthBaseUrl(urls.get("APP_WEB"));
            putOrRemoveEntry(grsUrls, "FORUM_HOME", urls.get("FORUM_HOME"));
            AppConfigStore.setForumHomeUrl(urls.get("FORUM_HOME"));
            putOrRemoveEntry(grsUrls, "UPLOAD_FILE", urls.get("UPLOAD_FILE"));
            AppConfigStore.setUploadFileUrl(urls.get("UPLOAD_FILE"));
            putOrRemoveEntry(grsUrls, "FEED_BACK_UPLOAD", urls.get("FEED_BACK_UPLOAD"));
            AppConfigStore.setFeedbackUploadUrl(urls.get("FEED_BACK_UPLOAD"));
            putOrRemoveEntry(grsUrls, "FACADE_SERVER", urls.get("FACADE_SERVER"));
            AppConfigStore.setFacadeServerUrl(urls.get("FACADE_SERVER"));
            putOrRemoveEntry(grsUrls, "ADS_DSP_HOME", urls.get("ADS_DSP_HOME"));
            AppConfigStore.setAdsDspHomeUrl(urls.get("ADS_DSP_HOME"));
            putOrRemoveEntry(grsUrls, "ADS_SSP_HOME", urls.get("ADS_SSP_HOME"));
            AppConfigStore.setAdsSspHomeUrl(urls.get("ADS_SSP_HOME"));
            putOrRemoveEntry(grsUrls, "ADS_DSP_PORTAL", urls.get("ADS_DSP_PORTAL"));
            AppConfigStore.setAdsDspPortalUrl(urls.get("ADS_DSP_PORTAL"));
            putOrRemoveEntry(grsUrls, "ADS_SSP_PORTAL", urls.get("ADS_SSP_PORTAL"));
            AppConfigStore.setAdsSspPortalUrl(urls.get("ADS_SSP_PORTAL"));
            putOrRemoveEntry(grsUrls, "HA_SERVER", urls.get("HA_SERVER"));
            AppConfigStore.setHaServerUrl(urls.get("HA_SERVER"));
            putOrRemoveEntry(grsUrls, "FORURM_SERVER", urls.get("FORURM_SERVER"));
            AppConfigStore.setForumServerUrl(urls.get("FORURM_SERVER"));
            putOrRemoveEntry(grsUrls, "ADS_COMPLAINT", urls.get("ADS_COMPLAINT"));
            AppConfigStore.setAdsComplaintUrl(urls.get("ADS_COMPLAINT"));

            if (jsonObject == null) {
                putOrRemoveEntry(grsUrls, "FACADE_SERVER_TEAM", urls.get("FACADE_SERVER"));
                AppConfigStore.setActiveFacadeServerUrl(urls.get("FACADE_SERVER"));
            }
            // A save failure is only logged; the AppConfigStore values set above stay in effect
            // for this run.
            try {
                SharedPrefsUtil.putAppData(context, "SERVER_ADDRESS", JsonUtils.toJson(grsUrls));
            } catch (RuntimeException e) {
                AppLog.logInfo("GRSHelper", "reConfigureUrlBySiteId JSONException");
            }
        } else {
            AppConfigStore.setApiBaseUrl(urls.get("CODE_SERVER"));
            AppConfigStore.setCodeServerNewUrl(urls.get("CODE_SERVER_NEW"));
            AppConfigStore.setAuthBaseUrl(urls.get("APP_WEB"));
            AppConfigStore.setForumHomeUrl(urls.get("FORUM_HOME"));
            AppConfigStore.setUploadFileUrl(urls.get("UPLOAD_FILE"));
            AppConfigStore.setFeedbackUploadUrl(urls.get("FEED_BACK_UPLOAD"));
            AppConfigStore.setFacadeServerUrl(urls.get("FACADE_SERVER"));
            AppConfigStore.setAdsDspHomeUrl(urls.get("ADS_DSP_HOME"));
            AppConfigStore.setAdsSspHomeUrl(urls.get("ADS_SSP_HOME"));
            AppConfigStore.setAdsDspPortalUrl(urls.get("ADS_DSP_PORTAL"));
            AppConfigStore.setAdsSspPortalUrl(urls.get("ADS_SSP_PORTAL"));
            AppConfigStore.setHaServerUrl(urls.get("HA_SERVER"));
            AppConfigStore.setForumServerUrl(urls.get("FORURM_SERVER"));
            if (jsonObject == null) {
                AppConfigStore.setActiveFacadeServerUrl(urls.get("FACADE_SERVER"));
            }
            AppConfigStore.setAdsComplaintUrl(urls.get("ADS_COMPLAINT"));
        }
        // Runs once, after every setter, so UrlConfig sees the whole new set.
        applyDomainConfig(context.getApplicationContext());
        if (jsonObject == null) {
            notifyServerChanged();
        }
        // Posts the HA URL just set to the listener; with no team selected, the facade change has
        // already reached UrlConfig above.
        updateHaLogUrl(context);
    }

    /**
     * Pushes the current active facade into UrlConfig; it must run after setActiveFacadeServerUrl
     * for a change to be seen there.
     */
    public static void notifyServerChanged() {
        UrlConfig.setFallbackServer(AppConfigStore.getActiveFacadeServerUrl());
    }

    /**
     * Keeps a cached map in step with a new result. An empty or null value removes an existing
     * key, a non-empty one adds or overwrites, and an empty value for an absent key changes
     * nothing. For example, key A with "" on {A:x} gives {}, and with "y" gives {A:y}.
     */
    public static void putOrRemoveEntry(Map<String, String> target, String key, String value) {
        if (target.containsKey(key) && TextUtils.isEmpty(value)) {
            target.remove(key);
        } else if (!TextUtils.isEmpty(value)) {
            target.put(key, value);
        }
    }

    /**
     * Splits the bundled comma list without trimming, so "a, b" yields "a" and " b". An empty
     * resource leaves UrlConfig's whitelist untouched.
     */
    public static void addLocalWhiteUrl(Context context) {
        AppLog.logInfo("GRSHelper", "addLocalXmlServerUrl");
        if (context == null) {
            AppLog.logDebug("GRSHelper", "addLocalXmlServerUrl context is null");
            return;
        }
        try {
            Resources resources = context.getResources();
            String whiteList = resources.getString(StringResIds.allianceapp_whiteAddress);
            if (!TextUtils.isEmpty(whiteList)) {
                List<String> lists = Arrays.asList(whiteList.split(","));
                UrlConfig.setWhiteList(lists);
            }
        } catch (PatternSyntaxException e) {
            AppLog.logDebug("GRSHelper", "addLocalXmlWhiteUrl PatternSyntaxException");
        } catch (Resources.NotFoundException e2) {
            AppLog.logDebug("GRSHelper", "addLocalXmlWhiteUrl NotFoundException");
        }
    }

    /**
     * Fills the facade and forum servers only while the facade is still empty. A "cn" region code,
     * in any letter case, uses the unsuffixed resources. Any other region uses suffixed ones
     * through getStringByRegion, which gives "" when none exist.
     */
    public static void ensureFacadeServer(Context context) {
        if (TextUtils.isEmpty(AppConfigStore.getFacadeServerUrl())) {
            String countryCode = RegionManager.getInstance().getRegionCode();
            if (countryCode.equalsIgnoreCase("cn")) {
                AppConfigStore.setFacadeServerUrl(context.getResources().getString(StringResIds.allianceapp_facadeServer));
                AppConfigStore.setForumServerUrl(context.getResources().getString(StringResIds.allianceapp_forurmServer));
            } else {
                AppConfigStore.setFacadeServerUrl(getStringByRegion(context, "allianceapp_facadeServer", countryCode));
                AppConfigStore.setForumServerUrl(getStringByRegion(context, "allianceapp_forurmServer", countryCode));
            }
        }
    }

    /**
     * Used when no general map is cached. The cn path sets every address from default resources,
     * ads and complaint included; other regions set only the subset applyRegionUrls covers. The
     * active facade follows the general one unless a team is selected.
     */
    public static void addLocalXmlServerUrl(Context context) {
        AppLog.logInfo("GRSHelper", "addLocalXmlServerUrl");
        if (context == null) {
            AppLog.logInfo("GRSHelper", "addLocalXmlServerUrl context is null");
            return;
        }
        String countryCode = RegionManager.getInstance().getRegionCode();
        if (countryCode.equalsIgnoreCase("cn")) {
            applyLocalXmlUrls(context);
        } else {
            applyRegionUrls(context, countryCode);
        }
        applyDomainConfig(context.getApplicationContext());

        JSONObject jsonObj = getSelectedTeamInfo(context);
        if (jsonObj == null) {
            AppConfigStore.setActiveFacadeServerUrl(AppConfigStore.getFacadeServerUrl());
            notifyServerChanged();
        }
        updateHaLogUrl(context);
    }

    /**
     * Merges both lookups; on a duplicate key the "noroute" value wins. A non-empty map is stored
     * under flag, and only the two known flags trigger a handler, but the domains are refreshed
     * either way.
     */
    public static void requestAgcServerUrls(Context context, String countryCode, String flag) {
        AppLog.logInfo("GRSHelper", "onRequestAGCServerGrsUrl");
        GRSHelper.requestAgcGrsUrl(context, countryCode, flag);
        if (context == null) {
            AppLog.logInfo("GRSHelper", "onRequestAGCServerGrsUrl context is null");
            return;
        }
        if (!PreferenceUtils.isWelcomeAgreed(context.getApplicationContext())) {
            AppLog.logInfo("GRSHelper", "onRequestAGCServerGrsUrl no agreeWelcome ");
            return;
        }
        ThreadPools2.execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> locals = new HashMap<>();
                // Both lookups run one after the other on the same ThreadPools2 thread; either may
                // come back null and is then skipped.
                final Map<String, String> first = GrsUtils.fetchGrsUrls(context, "allianceapp", countryCode, "com.huawei.connect");
                final Map<String, String> second = GrsUtils.fetchGrsUrls(context, "allianceapp", countryCode, "com.huawei.connect.noroute");
                if (first != null) {
                    locals.putAll(first);
                }
                if (second != null) {
                    locals.putAll(second);
                }
                if (locals.isEmpty()) {
                    AppLog.logInfo("GRSHelper", "onRequestAGCServerGrsUrl empty result");
                    return;
                }
                try {
                    // Saved before the handlers run, so a handler failure still leaves the map for
                    // loadLocalGrs at the next start.
                    SharedPrefsUtil.putAppData(context, flag, JsonUtils.toJson(locals));
                    switch (flag) {
                        case "AGC_CN_SERVER_ADDRESS":
                            handleAgcCnUrls(locals);
                            break;
                        case "AGC_TEAM_SERVER_ADDRESS":
                            handleAgcTeamUrls(locals);
                            break;
                    }
                    // Runs for any flag, including ones with no handler, so UrlConfig's app info
                    // is rebuilt after each stored result.
                    refreshAllDomains();
                } catch (RuntimeException e) {
                    AppLog.logDebug("GRSHelper", "onAGCGrsUrlSuccess error");
                } catch (Exception e2) {
                    AppLog.logDebug("GRSHelper", "onAGCGrsUrlSuccess error");
                }
            }
        });
    }

    /**
     * Applies stored addresses; this class makes no GrsUtils lookup here. The order is: the
     * general map or resources, then the team's regional facade, then the CN AGC map or its
     * resource defaults, then the team AGC root, then initAppInfo and the whitelist. A bad cache
     * throws and is logged, which skips the later steps, but the grs.GRSHelper load after the try
     * still runs.
     */
    public static void loadLocalGrs(Context context) {
        AppLog.logInfo("GRSHelper", "onLoadLocalGrs");
        try {
            String grsObject = (String) SharedPrefsUtil.getAppData(context, "SERVER_ADDRESS", "");
            if (TextUtils.isEmpty(grsObject)) {
                addLocalXmlServerUrl(context);
            } else {
                Map<String, String> addressMap = JsonUtils.fromJson(grsObject, Map.class);
                updateGrsDomain(context, addressMap);
                updateHaLogUrl(context);
            }
            // Runs after the general map so that, when a team is selected, the team's regional
            // facade replaces whatever the general steps left active.
            loadTeamFacadeUrl(context);
            String cnGrsObj = (String) SharedPrefsUtil.getAppData(context, "AGC_CN_SERVER_ADDRESS", "");
            if (!TextUtils.isEmpty(cnGrsObj)) {
                Map<String, String> cnAddressMap = JsonUtils.fromJson(cnGrsObj, Map.class);
                updateAgcDomainForCn(cnAddressMap);
            } else {
                initTermsUrlsFromXml(context);
            }
            String teamGrsObject = (String) SharedPrefsUtil.getAppData(context, "AGC_TEAM_SERVER_ADDRESS", "");
            if (!TextUtils.isEmpty(teamGrsObject)) {
                Map<String, String> teamAddressMap = JsonUtils.fromJson(teamGrsObject, Map.class);
                updateAgcDomainForTeam(teamAddressMap);
            } else {
                loadTeamRootUrl(context);
            }
            applyDomainSettings();
            addLocalWhiteUrl(context);
        } catch (RuntimeException e) {
            AppLog.logDebug("GRSHelper", "onLoadLocalGrs error");
        } catch (Exception e2) {
            AppLog.logDebug("GRSHelper", "onLoadLocalGrs error");
        }
        GRSHelper.loadLocalGrs(context);
    }

    /**
     * Resources are read one by one, so a missing one throws and the later setters never run,
     * while earlier values stay set.
     */
    public static void applyLocalXmlUrls(Context context) {
        try {
            Resources resources = context.getResources();
            AppConfigStore.setAuthBaseUrl(resources.getString(StringResIds.allianceapp_webServer));
            AppConfigStore.setForumHomeUrl(resources.getString(StringResIds.allianceapp_forum_home));
            AppConfigStore.setUploadFileUrl(resources.getString(StringResIds.allianceapp_uploadFileServer));
            AppConfigStore.setFeedbackUploadUrl(resources.getString(StringResIds.allianceapp_FeedBackUploadServer));
            AppConfigStore.setHaServerUrl(resources.getString(StringResIds.allianceapp_hiAnalyticsServer));
            AppConfigStore.setApiBaseUrl(resources.getString(StringResIds.allianceapp_codeServer));
            AppConfigStore.setCodeServerNewUrl(resources.getString(StringResIds.allianceapp_codeServer_new));
            AppConfigStore.setFacadeServerUrl(resources.getString(StringResIds.allianceapp_facadeServer));
            AppConfigStore.setForumServerUrl(resources.getString(StringResIds.allianceapp_forurmServer));
            AppConfigStore.setAdsDspHomeUrl(resources.getString(StringResIds.allianceapp_ads_dsp_home));
            AppConfigStore.setAdsDspPortalUrl(resources.getString(StringResIds.allianceapp_ads_dsp_portal));
            AppConfigStore.setAdsSspHomeUrl(resources.getString(StringResIds.allianceapp_ads_ssp_home));
            AppConfigStore.setAdsSspPortalUrl(resources.getString(StringResIds.allianceapp_ads_ssp_portal));
            AppConfigStore.setAdsComplaintUrl(resources.getString(StringResIds.allianceapp_complaint_url));
        } catch (Resources.NotFoundException e) {
            AppLog.logDebug("GRSHelper", "addLocalXmlWhiteUrl NotFoundException");
        }
    }

    /**
     * Fallback for an empty team AGC cache: reads the suffixed "agc_root" resource for the
     * selected team's region; with no team selected nothing changes.
     */
    public static void loadTeamRootUrl(Context context) {
        JSONObject selectedTeamInfo = getSelectedTeamInfo(context);
        if (selectedTeamInfo != null) {
            try {
                String countryCode = selectedTeamInfo.getString("country_code");
                String countryCodeR = RegionManager.getInstance().getRegionByCountry(countryCode);
                AppConfigStore.setAgcTeamRootUrl(getStringByRegion(context, "agc_root", countryCodeR));
            } catch (JSONException e) {
                AppLog.logDebug("GRSHelper", "get team countryCode failed");
            }
        }
    }

    /**
     * Fallback for an empty CN AGC cache; as in applyLocalXmlUrls, a missing resource stops the
     * remaining setters.
     */
    public static void initTermsUrlsFromXml(Context context) {
        try {
            Resources resources = context.getResources();
            AppConfigStore.setAgcRootUrl(resources.getString(StringResIds.agc_root_cn));
            AppConfigStore.setConsumerUrl(resources.getString(StringResIds.noroot_consumer));
            AppConfigStore.setAppGalleryUrl(resources.getString(StringResIds.noroot_appgallery));
            AppConfigStore.setDeveloperUrl(resources.getString(StringResIds.noroot_developer));
            AppConfigStore.setTermsContentUrl(resources.getString(StringResIds.allianceapp_terms_privacy_url));
        } catch (Resources.NotFoundException e) {
            AppLog.logDebug("GRSHelper", "initTermsServerUrlFromLocalXml NotFoundException");
        }
    }

    /**
     * Returns at once for a null context. The worker saves the map as JSON before applying it, so
     * if the JSON step throws, nothing is saved or applied. The HA listener is told after the
     * domains update.
     */
    public static void saveGrsUrls(Context context, final Map<String, String> urls) {
        if (context == null) {
            AppLog.logInfo("GRSHelper", "onGrsUrlSuccess context is null");
            return;
        }
        AppLog.logInfo("GRSHelper", "onGrsUrlSuccess");
        ThreadPools2.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    String urlStr = JsonUtils.toJson(urls);
                    SharedPrefsUtil.putAppData(context, "SERVER_ADDRESS", urlStr);
                    handleGrsDomains(context, urls);
                    handleHaLogUrl(context);
                } catch (RuntimeException e) {
                    AppLog.logDebug("GRSHelper", "onNormalGrsUrlSuccess error");
                } catch (Exception e2) {
                    AppLog.logDebug("GRSHelper", "onNormalGrsUrlSuccess error");
                }
            }
        });
    }

    /**
     * Only the five known keys are applied; other keys are ignored and a null map does nothing.
     */
    public static void updateAgcDomainForCn(Map<String, String> urls) {
        AppLog.logInfo("GRSHelper", "updateAGCDomainForCN");
        if (urls == null) {
            return;
        }
        for (Map.Entry<String, String> entry : urls.entrySet()) {
            switch (entry.getKey()) {
                case "TERMSCONTENT":
                    AppConfigStore.setTermsContentUrl(entry.getValue());
                    break;
                case "ROOT":
                    AppConfigStore.setAgcRootUrl(entry.getValue());
                    break;
                case "CONSUMER":
                    AppConfigStore.setConsumerUrl(entry.getValue());
                    break;
                case "APPGALLERY":
                    AppConfigStore.setAppGalleryUrl(entry.getValue());
                    break;
                case "DEVELOPER":
                    AppConfigStore.setDeveloperUrl(entry.getValue());
                    break;
            }
        }
    }

    /**
     * Only ROOT is read; the team map's other keys are ignored.
     */
    public static void updateAgcDomainForTeam(Map<String, String> urls) {
        AppLog.logInfo("GRSHelper", "updateAGCDomainForTeam");
        if (urls == null) {
            return;
        }
        for (Map.Entry<String, String> entry : urls.entrySet()) {
            switch (entry.getKey()) {
                case "ROOT":
                    AppConfigStore.setAgcTeamRootUrl(entry.getValue());
                    break;
            }
        }
    }

    public static void applyDomainSettings() {
        UrlConfig.initAppInfo();
    }

    public static void applyDomainConfig(Context context) {
        UrlConfig.refreshDomains();
    }

    /**
     * Each address comes from its own region-suffixed resource, so a missing one becomes ""
     * without stopping the rest. Ads and complaint addresses are not set here.
     */
    public static void applyRegionUrls(Context context, String countryCode) {
        AppConfigStore.setAuthBaseUrl(getStringByRegion(context, "allianceapp_webServer", countryCode));
        AppConfigStore.setForumHomeUrl(getStringByRegion(context, "allianceapp_forum_home", countryCode));
        AppConfigStore.setApiBaseUrl(getStringByRegion(context, "allianceapp_codeServer", countryCode));
        AppConfigStore.setCodeServerNewUrl(getStringByRegion(context, "allianceapp_codeServer_new", countryCode));
        AppConfigStore.setFacadeServerUrl(getStringByRegion(context, "allianceapp_facadeServer", countryCode));
        AppConfigStore.setHaServerUrl(getStringByRegion(context, "allianceapp_hiAnalyticsServer", countryCode));
        AppConfigStore.setUploadFileUrl(getStringByRegion(context, "allianceapp_uploadFileServer", countryCode));
        AppConfigStore.setFeedbackUploadUrl(getStringByRegion(context, "allianceapp_FeedBackUploadServer", countryCode));
        AppConfigStore.setHaServerUrl(getStringByRegion(context, "allianceapp_hiAnalyticsServer", countryCode));
        AppConfigStore.setForumServerUrl(getStringByRegion(context, "allianceapp_forurmServer", countryCode));
    }

    public static void handleAgcTeamUrls(Map urls) {
        updateAgcDomainForTeam(urls);
    }

    public static void refreshAllDomains() {
        applyDomainSettings();
    }

    public static void handleHaLogUrl(Context context) {
        updateHaLogUrl(context);
    }

    /**
     * Acts only while the new code server is empty. For "cn", the ads pages and the new code
     * server come from default resources. For other regions, the API base and new code server come
     * from suffixed resources and the ads pages are left unset.
     */
    public static void addAdsServerUrl(Context context) {
        AppLog.logInfo("GRSHelper", "addAdsServerUrl");
        if (context == null) {
            AppLog.logInfo("GRSHelper", "addAdsServerUrl context is null");
            return;
        }
        try {
            if (TextUtils.isEmpty(AppConfigStore.getCodeServerNewUrl())) {
                String countryCode = RegionManager.getInstance().getRegionCode();
                Resources resources = context.getResources();
                if (countryCode.equalsIgnoreCase("cn")) {
                    AppConfigStore.setAdsDspHomeUrl(resources.getString(StringResIds.allianceapp_ads_dsp_home));
                    AppConfigStore.setAdsDspPortalUrl(resources.getString(StringResIds.allianceapp_ads_dsp_portal));
                    AppConfigStore.setAdsSspHomeUrl(resources.getString(StringResIds.allianceapp_ads_ssp_home));
                    AppConfigStore.setAdsSspPortalUrl(resources.getString(StringResIds.allianceapp_ads_ssp_portal));
                    AppConfigStore.setCodeServerNewUrl(resources.getString(StringResIds.allianceapp_codeServer_new));
                } else {
                    AppConfigStore.setApiBaseUrl(getStringByRegion(context, "allianceapp_codeServer", countryCode));
                    AppConfigStore.setCodeServerNewUrl(getStringByRegion(context, "allianceapp_codeServer_new", countryCode));
                }
            }
        } catch (Resources.NotFoundException e) {
            AppLog.logDebug("GRSHelper", "addLocalXmlWhiteUrl NotFoundException");
        }
    }

    public static void handleGrsDomains(Context context, Map urls) {
        updateGrsDomain(context, urls);
    }

    public static void handleAgcCnUrls(Map urls) {
        updateAgcDomainForCn(urls);
    }

    /**
     * Copies the field to a local first, so a clearListener call between the null check and the
     * call cannot cause a NullPointerException.
     */
    public static void notifyListener(Context context, String haUrl) {
        UrlCallback callback = listener;
        if (callback != null) {
            callback.onUrlUpdated(context, haUrl);
        }
    }
}
