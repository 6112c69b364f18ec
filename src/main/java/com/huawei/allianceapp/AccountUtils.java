/*
 * Tracks the team the signed-in user has selected and builds the per-team state kept in encrypted
 * preferences. selectTeam resolves the team's domain through GrsHelper on the network executor.
 * loadTeamPermissions then fetches the user's roles and permissions, turns them into JSON array
 * strings, and writes three keys: the selected-team JSON, the session JSON and the team site id.
 * getCurSelectTeam reads the team JSON back only for the user id stored with it, and the ownership
 * checks and appendSiteIdToAuthInfo build on that result. When selection fails, clearTeamPrefs
 * removes those keys and the main URL goes back to the account URL.
 */
package com.huawei.allianceapp;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.beans.metadata.TeamRolePermission;
import com.huawei.allianceapp.beans.metadata.UserPermissionRsp;
import com.huawei.allianceapp.datastore.db.AllianceDb;
import com.huawei.allianceapp.constant.AppConstant;
import com.huawei.allianceapp.datastore.db.entity.TeamInfoRecord;
import com.huawei.allianceapp.grs.util.SiteIdUtil;
import com.huawei.allianceapp.handlers.AgcHandler;
import com.huawei.allianceapp.push.PushUtil;
import com.huawei.allianceapp.utils.AllianceSystemUtil;
import com.huawei.secure.android.common.encrypt.hash.SHA;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountUtils {
    /**
     * Role names that hasRequiredRole recognizes; any stored role not in this list is discarded
     * before matching. The list is fixed-size, so adding or removing entries at runtime throws.
     */
    public static final List<String> allowedTeamRoles = Arrays.asList("manager", "appmanager", "legal",
            "operator", "developer", "financial", "support");

    /**
     * Shared, thread-safe registry of callbacks keyed by user id, filled by registerCallback and
     * read by getCallback. A ConcurrentHashMap rejects null keys and values with a
     * NullPointerException, so neither method accepts a null user id, and registerCallback needs a
     * non-null callback.
     */
    public static Map<String, ResultCallback4> callbackMap = new ConcurrentHashMap<>();

    /**
     * Yields an empty string for a missing or failed response, otherwise a JSON array string of
     * role names.
     */
    public static String buildRoleString(UserPermissionRsp response) {
        return toRoleJsonArray(response);
    }

    /**
     * Same as buildRoleString, but for permission names.
     */
    public static String buildPermissionString(UserPermissionRsp response) {
        return toPermissionJsonArray(response);
    }

    /**
     * Empty roles or permissions are left out of the stored team JSON.
     */
    public static void saveTeamWithRoles(Context context, TeamBean team, String userId, String roles,
            String permissions) {
        saveSelectedTeamInfo(context, team, userId, roles, permissions);
    }

    /**
     * Needs a non-null team; see saveSessionValue.
     */
    public static void saveTeamSession(Context context, String userId, TeamBean team, String roles,
            String permissions) {
        saveSessionValue(context, userId, team, roles, permissions);
    }

    /**
     * 选择团队
     *
     * @param context 上下文
     * @param userId 用户ID
     * @param teamBean 团队信息
     * @param callback 回调
     */
    public static void selectTeam(Context context, String userId, TeamBean teamBean,
            ResultCallback4<TeamBean> callback) {
        // A null context fails at once, before any stored state is touched.
        if (context == null) {
            if (callback != null) {
                callback.onFailure("context is null");
            }
            return;
        }
        // With no team, the stored team state is cleared, the main URL goes back to the account
        // URL, and push is re-initialized before the failure is reported.
        if (teamBean == null) {
            clearTeamPrefs(context);
            AppConstant.setMainUrl(AppConstant.getAccountUrl());
            PushUtil.getInstance().initPush(context);
            if (callback != null) {
                callback.onFailure("teamBean is null");
            }
            return;
        }
        // The domain lookup runs on the network executor; onPostExecute then runs on the main
        // thread, where the selection continues.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            public Boolean doInBackground(Void... voids) {
                try {
                    // Loads the domain for the team's country code; an IOException is logged and
                    // turned into false.
                    GrsHelper.loadTeamDomain(context, teamBean.getCountryCode());
                    return true;
                } catch (IOException e) {
                    AppLog.logDebug("TeamInfoHandler", "get teamDomain after team select failed:" + e.getMessage());
                    return false;
                }
            }

            @Override
            public void onPostExecute(Boolean success) {
                // The callback is not called here; loadTeamPermissions calls it after the
                // permissions are fetched and saved.
                if (success) {
                    PushUtil.getInstance().initPush(context);
                    loadTeamPermissions(context, userId, teamBean, callback);
                } else {
                    // Failure resets to the same state as a null team: no selected team, the
                    // account URL as main URL, and push re-initialized.
                    clearTeamPrefs(context);
                    PushUtil.getInstance().initPush(context);
                    AppConstant.setMainUrl(AppConstant.getAccountUrl());
                    if (callback != null) {
                        callback.onFailure("update Team GRS failed");
                    }
                }
            }
        }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ExecutorType.NETWORK), new Void[0]);
    }

    /**
     * Returns authInfo unchanged unless the context is non-null, a user is signed in, and the
     * selected team has a non-empty id different from the user id. authInfo is a quoted JSON
     * string with escaped quotes, and a siteID field is added inside it.
     */
    public static String appendSiteIdToAuthInfo(Context context, String authInfo) {
        if (context == null) {
            return authInfo;
        }
        TeamBean currTeam = getCurSelectTeam(context);
        UserInfo userInfo = AccountManager2.getUserInfo(context);
        if (userInfo == null || currTeam == null || TextUtils.isEmpty(currTeam.getId())
                || currTeam.getId().equals(userInfo.getUserID())) {
            return authInfo;
        } else {
            if (TextUtils.isEmpty(authInfo)) {
                return authInfo;
            }
            try {
                // Strips one leading and one trailing quote, then turns each backslash-quote into
                // a plain quote. Example: the text "{\"a\":1}" becomes {"a":1}, which JSONObject
                // can parse.
                String decodeAuth = authInfo.startsWith("\"") ? authInfo.substring(1) : authInfo;
                decodeAuth = decodeAuth.endsWith("\"") ? decodeAuth.substring(0, decodeAuth.length() - 1) : decodeAuth;
                JSONObject authJson = new JSONObject(decodeAuth.replace("\\\"", "\""));
                // The team's numeric site id is mapped by SiteIdUtil; an empty mapping leaves
                // authInfo as it was.
                String siteId = SiteIdUtil.mapSiteId(String.valueOf(currTeam.getSiteId()));
                if (TextUtils.isEmpty(siteId)) {
                    return authInfo;
                }
                authJson.put("siteID", siteId);
                // Escapes every quote again and re-wraps the result in quotes, so the output has
                // the same quoted, escaped form as the input, now with a siteID entry.
                return "\"" + authJson.toString().replace("\"", "\\\"") + "\"";
            } catch (JSONException e) {
                AppLog.logDebug("TeamInfoHandler", "get authInfo with teamSiteID fail.");
            }
        }
        return authInfo;
    }

    /**
     * Returns the callback registered for this user id, or null if none is registered.
     */
    public static ResultCallback4 getCallback(String userId) {
        return callbackMap.get(userId);
    }

    /**
     * Rebuilds the selected team from the stored JSON. Returns null when there is no context, no
     * signed-in user with an id, no stored value, or a stored uid that is not this user's id.
     */
    public static TeamBean getCurSelectTeam(Context context) {
        if (context == null) {
            return null;
        }
        TeamBean teamInfo = null;
        try {
            UserInfo user = AccountManager2.getUserInfo(context);
            if (user == null || TextUtils.isEmpty(user.getUserID())) {
                return null;
            }
            String currSelectedTeam = EncryptedPrefs.getEncryptedString(context, "cur_select_team_info_encrypt");
            if (TextUtils.isEmpty(currSelectedTeam)) {
                return null;
            }
            JSONObject userJson = new JSONObject(currSelectedTeam);
            // A missing uid key makes get throw JSONException, which is caught below. The uid must
            // equal the user id as a string, which is how saveSelectedTeamInfo writes it.
            if (user.getUserID().equals(userJson.get("uid"))) {
                teamInfo = new TeamBean();
                // Absent fields fall back to an empty string or 0, so roles and permissions saved
                // as empty come back as an empty string.
                teamInfo.setId(userJson.has("team_id") ? userJson.getString("team_id") : "");
                teamInfo.setName(userJson.has("team_name") ? userJson.getString("team_name") : "");
                teamInfo.setCountryCode(userJson.has("country_code") ? userJson.getString("country_code") : "");
                teamInfo.setUserType(userJson.has("user_type") ? userJson.getInt("user_type") : 0);
                teamInfo.setSiteId(userJson.has("site_id") ? userJson.getInt("site_id") : 0);
                teamInfo.setUpSiteId(userJson.has("up_site_id") ? userJson.getInt("up_site_id") : 0);
                teamInfo.setLastLoginTime(userJson.has("last_login_time") ? userJson.getString("last_login_time")
                        : "");
                teamInfo.setTeamRoles(userJson.has("team_roles") ? userJson.getString("team_roles") : "");
                teamInfo.setTeamPermissions(userJson.has("team_permissions") ? userJson.getString("team_permissions")
                        : "");
                return teamInfo;
            }
        } catch (JSONException e) {
            AppLog.logDebug("TeamInfoHandler", "cur select team to json fail.");
        }
        // Reached on a parse error or a uid mismatch. If a field failed to parse after the bean
        // was created, the partly filled bean is returned rather than null.
        return teamInfo;
    }

    /**
     * 判断团队站点ID是否不为1，未保存站点ID时按区域判断
     *
     * @param context 上下文
     * @return 站点ID是否不为1
     */
    public static boolean isSiteIdStale(Context context) {
        // Example: a stored "5" gives true and a stored "1" gives false. With no context or no
        // stored site id, the RegionManager overseas flag decides instead, as happens after
        // clearTeamPrefs.
        if (context != null && SpUtils.containsAppKey(context, "team_site_id_encrypt")) {
            return !"1".equals(EncryptedPrefs.getEncryptedString(context, "team_site_id_encrypt"));
        } else {
            return RegionManager.getInstance().isOverseas();
        }
    }

    /**
     * Copies only the team id; every other field keeps its TeamBean default.
     */
    public static TeamBean toTeamBean(TeamInfoRecord team) {
        if (team == null) {
            return null;
        }
        TeamBean teamBean = new TeamBean();
        teamBean.setId(team.teamId);
        return teamBean;
    }

    // True for the team owner or when no roles are given; otherwise true if any known team role is in requiredRoles
    public static boolean hasRequiredRole(TeamBean teamInfo, String userId, List<String> requiredRoles) {
        if (teamInfo == null) {
            return false;
        }
        if (TextUtils.equals(teamInfo.getId(), userId) || CollectionUtils.isEmpty(requiredRoles)) {
            return true;
        }
        // Stored roles are a JSON array string such as ["developer"], as built by
        // toRoleJsonArray.
        List<String> roles = JsonUtils.fromJson(teamInfo.getTeamRoles(), List.class);
        if (CollectionUtils.isEmpty(roles)) {
            return false;
        } else {
            // Unknown roles are dropped first. Example: roles ["manager","developer"] with
            // requiredRoles ["developer"] gives true, while roles ["manager","x"] gives false.
            // If no known role remains, the result is false.
            roles.retainAll(allowedTeamRoles);
            roles.retainAll(requiredRoles);
            return !roles.isEmpty();
        }
    }

    /**
     * True only when a user and a selected team with a non-empty id both exist and that id differs
     * from the user id; missing data gives false. appendSiteIdToAuthInfo edits authInfo under the
     * same condition.
     */
    public static boolean isTeamNotOwnedByUser(Context context) {
        if (context == null) {
            return false;
        }
        TeamBean currTeam = getCurSelectTeam(context);
        UserInfo userInfo = AccountManager2.getUserInfo(context);
        return userInfo != null && currTeam != null && !TextUtils.isEmpty(currTeam.getId()) && !currTeam.getId()
                .equals(userInfo.getUserID());
    }

    /**
     * Stores the team in the local database keyed by the SHA-256 hash of the user id, not the raw
     * id. Any exception, such as a null user id or a database error, is only logged.
     * saveTeamRecordAsync runs this on a pool thread.
     */
    public static void saveUserTeamRecord(Context context, String userId, TeamBean teamInfo) {
        try {
            TeamInfoRecord teamRecord = TeamInfoRecord.convert(SHA.sha256Encrypt(userId), teamInfo);
            AllianceDb.getInstance(context).teamInfoRecordDao().insert(teamRecord);
        } catch (Exception e) {
            AppLog.logDebug("TeamInfoHandler", "update userInfoEntity failed");
        }
    }

    /**
     * Replaces any callback already registered for the same user id.
     */
    public static void registerCallback(String userId, ResultCallback4 callback) {
        callbackMap.put(userId, callback);
    }

    /**
     * 保存选择的团队信息
     *
     * @param context 上下文
     * @param team 团队信息
     * @param userId 用户ID
     */
    public static void saveSelectedTeam(Context context, TeamBean team, String userId) {
        // Saves the team without roles or permissions; getCurSelectTeam then reads both as an
        // empty string.
        saveSelectedTeamInfo(context, team, userId, "", "");
    }

    /**
     * Writes the team as JSON under the key getCurSelectTeam reads, replacing the previous
     * selection. team must be non-null; a NullPointerException from it is not caught.
     */
    public static void saveSelectedTeamInfo(Context context, TeamBean team, String userId, String roles,
            String permissions) {
        JSONObject teamJson = new JSONObject();
        try {
            teamJson.put("uid", userId);
            teamJson.put("team_id", team.getId());
            teamJson.put("team_name", team.getName());
            teamJson.put("country_code", team.getCountryCode());
            teamJson.put("user_type", team.getUserType());
            teamJson.put("site_id", team.getSiteId());
            teamJson.put("up_site_id", team.getUpSiteId());
            teamJson.put("last_login_time", team.getLastLoginTime());
            // Roles and permissions are written only when non-empty; absent keys are read back as
            // an empty string.
            if (!TextUtils.isEmpty(roles)) {
                teamJson.put("team_roles", roles);
            }
            if (!TextUtils.isEmpty(permissions)) {
                teamJson.put("team_permissions", permissions);
            }
        } catch (JSONException e) {
            AppLog.logDebug("TeamInfoHandler", "cur select team to json fail.");
            // On a JSON error nothing is written, and the previous selection stays stored.
            return;
        }
        String value = teamJson.toString();
        if (TextUtils.isEmpty(value)) {
            return;
        }

        EncryptedPrefs.putEncryptedString(context, "cur_select_team_info_encrypt", value);
    }

    /**
     * Removes the three keys written by team selection, so getCurSelectTeam returns null and
     * isSiteIdStale falls back to the region check. A null context does nothing.
     */
    public static void clearTeamPrefs(Context context) {
        if (context == null) {
            return;
        }

        SpUtils.removeAppData(context, "cur_select_team_info_encrypt");
        SpUtils.removeAppData(context, "team_site_id_encrypt");
        SpUtils.removeAppData(context, "agc_session_storage_encrypt");
    }

    /**
     * teamInfo must be non-null; a NullPointerException here is not caught.
     */
    public static void saveSessionValue(Context context, String userId, TeamBean teamInfo, String roles,
            String permissions) {
        // Defaults used when the team has no usable country code.
        String agcLang = "en";
        String agcTeamCountry = "CN";
        JSONObject sessionJson = new JSONObject();

        try {

            sessionJson.put("agc_uid", TextUtils.isEmpty(userId) ? "" : userId);

            String teamRegion = teamInfo.getCountryCode();
            // An empty or "UNKNOWN" country falls back to CN; any other country is upper-cased.
            // Example: "us" gives agc_team_countryCode "US" and agc_lang "en", while "" gives "CN"
            // and "cn".
            agcTeamCountry = TextUtils.isEmpty(teamRegion) || teamRegion.equalsIgnoreCase("UNKNOWN")
                    ? agcTeamCountry
                    : teamRegion
                            .toUpperCase(Locale.ENGLISH);
            sessionJson.put("agc_team_countryCode", agcTeamCountry);
            agcLang = agcTeamCountry.equalsIgnoreCase("CN") ? "cn" : "en";
            sessionJson.put("agc_lang", agcLang);

            int userType = 0;
            // The user type and the leader flag are taken only when both ids are non-empty.
            // isTeamLeader is "true" when the team id equals the user id.
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(teamInfo.getId())) {
                userType = teamInfo.getUserType();
                sessionJson.put("isTeamLeader", userId.equals(teamInfo.getId()) ? "true" : "false");
            }
            // A user type of 0, including when it was not taken, is stored as "1"; any other value
            // is stored as its decimal string, so 2 gives "2".
            sessionJson.put("agc_team_userType", userType == 0 ? "1" : String.valueOf(userType));
            // The capability value is a string that already holds backslash-escaped quotes, not a
            // nested JSON object.
            sessionJson.put("support.capability", "{\\\"cis.upload.file.support\\\":true," +
                    "\\\"cis.download.file.support\\\":true}");

            if (!TextUtils.isEmpty(roles)) {
                // Each quote in the roles array string gets a backslash, so ["developer"] becomes
                // [\"developer\"], matching the escaped form of the capability value. Permissions
                // below are handled the same way.
                sessionJson.put("userRoles", roles.replace("\"", "\\\""));
            }

            if (!TextUtils.isEmpty(permissions)) {
                sessionJson.put("userPermission", permissions.replace("\"", "\\\""));
            }

            EncryptedPrefs.putEncryptedString(context, "agc_session_storage_encrypt", sessionJson.toString());
        } catch (JSONException e) {
            AppLog.logDebug("TeamInfoHandler", "constructSessionValue failed");
            SpUtils.removeAppData(context, "agc_session_storage_encrypt");
        }
    }

    /**
     * Fetches the user's permissions on the network executor and, on the main thread, saves them
     * with the team. A failed fetch gives a null response, which still leads to saving, with empty
     * roles and permissions.
     */
    public static void loadTeamPermissions(Context context, String userId, TeamBean teamInfo,
            ResultCallback4<TeamBean> callback) {
        new AsyncTask<Void, Void, UserPermissionRsp>() {
            @Override
            public UserPermissionRsp doInBackground(Void... voids) {
                try {
                    return AgcHandler.getUserPermission(context);
                } catch (IOException | AllianceAppException e) {
                    AppLog.logDebug("TeamInfoHandler", "queryUserPermission failed, detail=" + e.getMessage());
                }
                return null;
            }

            @Override
            public void onPostExecute(UserPermissionRsp response) {
                // The team and user id are checked only after the request. If either is invalid,
                // nothing is saved and the callback gets a failure.
                if (teamInfo == null || TextUtils.isEmpty(userId)) {
                    if (callback != null) {
                        callback.onFailure("teamBean or uid is invalid");
                    }
                } else {
                    // A null or failed response yields empty strings here, so the stored team and
                    // session lack the role and permission keys.
                    String roles = buildRoleString(response);
                    String permissions = buildPermissionString(response);
                    // The order is team JSON, session JSON, cookie flush, then the site id, all
                    // before the callback runs.
                    saveTeamWithRoles(context, teamInfo, userId, roles, permissions);
                    saveTeamSession(context, userId, teamInfo, roles, permissions);
                    WebViewUtil.flushCookies(context);
                    EncryptedPrefs
                            .putEncryptedString(context, "team_site_id_encrypt", String.valueOf(teamInfo.getSiteId()));
                    if (callback != null) {
                        // The callback gets the team re-read from storage, not teamInfo; it is
                        // null if the signed-in user's id differs from userId.
                        callback.onSuccess(getCurSelectTeam(context));
                    }
                    Optional<Activity> activityOpt = ActivityHolder.getCurrentActivity();
                    if (activityOpt.isPresent()) {
                        // teamInfo needs a non-null country code here. If an activity is showing
                        // and SystemUtil.checkDisplayMode returns true for it and the mainland
                        // flag, the splash activity is started.
                        boolean isChineseMainLand = teamInfo.getCountryCode().equalsIgnoreCase("CN");
                        if (SystemUtil.checkDisplayMode(activityOpt.get(), isChineseMainLand)) {
                            AllianceSystemUtil.startSplashActivity(activityOpt.get());
                        }
                    }
                }
            }
        }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ExecutorType.NETWORK), new Void[0]);
    }

    /**
     * Returns an empty string when the response, its ret or its code is missing, when the code is
     * not 0, or when there is no permission object. Otherwise it returns a JSON array string,
     * possibly "[]", of the non-empty roles.
     */
    public static String toRoleJsonArray(UserPermissionRsp response) {
        if (response == null || response.getRet() == null || response.getRet().getCode() == null
                || response.getRet().getCode() != 0) {
            AppLog.logDebug("TeamInfoHandler", "get UserPermission failed");
            return "";
        }

        if (response.getPermission() == null) {
            AppLog.logDebug("TeamInfoHandler", "permissions is null");
            return "";
        }

        TeamRolePermission permission = response.getPermission();
        JsonArray json = new JsonArray();
        List<String> roles = permission.getRoles();
        if (roles != null && roles.size() > 0) {
            for (String role : roles) {
                if (!TextUtils.isEmpty(role)) {
                    // Removes the fixed role prefix wherever it occurs in the name. Example: the
                    // prefix followed by developer, plus an empty entry, gives ["developer"].
                    json.add(role.replace("com.huawei.connect.role.", ""));
                }
            }
        }
        return json.toString();
    }

    /**
     * Same rules as toRoleJsonArray, applied to permissions with the prefix
     * "com.huawei.connect.permission.".
     */
    public static String toPermissionJsonArray(UserPermissionRsp response) {
        if (response == null || response.getRet() == null || response.getRet().getCode() == null
                || response.getRet().getCode() != 0) {
            AppLog.logDebug("TeamInfoHandler", "get UserPermission failed");
            return "";
        }

        if (response.getPermission() == null) {
            AppLog.logDebug("TeamInfoHandler", "permissions is null");
            return "";
        }

        TeamRolePermission permission = response.getPermission();
        JsonArray json = new JsonArray();
        List<String> permissions = permission.getPermissions();
        if (permissions != null && permissions.size() > 0) {
            for (String role : permissions) {
                if (!TextUtils.isEmpty(role)) {
                    // Each permission loses its fixed prefix the same way; empty entries are
                    // skipped.
                    json.add(role.replace("com.huawei.connect.permission.", ""));
                }
            }
        }
        return json.toString();
    }

    /**
     * A null context skips the save. Otherwise saveUserTeamRecord runs on a ThreadPools2 thread,
     * and the caller does not wait for it.
     */
    public static void saveTeamRecordAsync(Context context, TeamBean teamInfo, String userId) {
        if (context == null) {
            return;
        }
        ThreadPools2.execute(() -> saveUserTeamRecord(context, userId, teamInfo));
    }
}
