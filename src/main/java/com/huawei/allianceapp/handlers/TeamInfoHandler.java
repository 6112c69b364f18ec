/*
 * Keeps track of which team the logged-in user is working in and derives request and session data
 * from it. selectTeam resolves the team's domain on a network thread, then applyTeamPermissions
 * fetches the user's permissions and turns them into JSON arrays of roles and permissions. It then
 * writes the selected-team record, an encrypted session value and the team's site id.
 * getCurrentTeam rebuilds a TeamBean from the stored record, and isOtherTeamUser, addTeamSiteId
 * and checkRoleAccess build on it; clearTeamStorage removes all three stored keys. A shared map
 * holds result callbacks by request id.
 */
package com.huawei.allianceapp.handlers;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.storage.SPUtil;
import com.huawei.alliance.base.storage.SafetySPUtil;
import com.huawei.alliance.base.utils.CollectionUtils;
import com.huawei.alliance.base.utils.JsonUtil;
import com.huawei.alliance.base.utils.SystemUtil;
import com.huawei.alliance.base.utils.countryconfig.CountryConfig;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.beans.metadata.TeamRolePermission;
import com.huawei.allianceapp.beans.metadata.UserPermissionRsp;
import com.huawei.allianceapp.constant.AppConstant;
import com.huawei.allianceapp.datastore.db.AllianceDb;
import com.huawei.allianceapp.datastore.db.entity.TeamInfoRecord;
import com.huawei.allianceapp.GrsHelper;
import com.huawei.allianceapp.grs.util.SiteIdUtil;
import com.huawei.allianceapp.processor.interfaces.Callback;
import com.huawei.allianceapp.push.PushUtil;
import com.huawei.allianceapp.utils.AllianceSystemUtil;
import com.huawei.allianceapp.WebViewUtil;
import com.huawei.allianceforum.common.presentation.ActivityStack;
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

/**
 * 团队信息处理类
 */
public class TeamInfoHandler {
    /**
     * Roles that count in checkRoleAccess; any team role outside this list is dropped before
     * comparing with the app's roles.
     */
    public static final List<String> validRoles = Arrays.asList("manager", "appmanager", "legal", "operator",
            "developer", "financial", "support");

    /**
     * Shared across threads; ConcurrentHashMap rejects a null key or value, so registerCallback
     * throws on either.
     */
    public static Map<String, Callback> callbacks = new ConcurrentHashMap<>();

    /**
     * Gives "" on a failed or empty response, otherwise a JSON array string, exactly as parseRoles
     * does.
     */
    public static String buildRolesJson(UserPermissionRsp userPermissionRsp) {
        return parseRoles(userPermissionRsp);
    }

    public static String buildPermissionsJson(UserPermissionRsp userPermissionRsp) {
        return parsePermissions(userPermissionRsp);
    }

    public static void persistTeamInfo(Context context, TeamBean teamBean, String targetUid,
                                       String roles, String teamPermissions) {
        writeSelectedTeamInfo(context, teamBean, targetUid, roles, teamPermissions);
    }

    public static void saveSessionInfo(Context context, String targetUid, TeamBean teamBean,
                                       String roles, String teamPermissions) {
        buildSessionValue(context, targetUid, teamBean, roles, teamPermissions);
    }

    /**
     * 封装成session值
     *
     * @param context
     *            上下文
     * @param targetUid
     *            团队选择的目标用户uid
     * @param teamBean
     *            团队选择的目标用户信息
     * @param teamRole
     *            团队的角色
     * @param teamPermission
     *            团队的权限
     */
    public static void buildSessionValue(Context context, String targetUid, TeamBean teamBean,
                                         String teamRole, String teamPermission) {
        final String defaultCountry = "CN";
        // teamBean must be non-null, since only JSONException is caught; the finished object is
        // saved as text under agc_session_storage_encrypt.
        JSONObject sessionValue = new JSONObject();
        try {
            // A null or empty targetUid is stored as "", and then isTeamLeader is left out and the
            // user type falls back to "1" below.
            sessionValue.put("agc_uid", TextUtils.isEmpty(targetUid) ? "" : targetUid);
            String countryCode = teamBean.getCountryCode();
            // An empty or "UNKNOWN" code (any case) falls back to CN; the code is then upper-cased
            // and only CN yields language "cn". Example: "de" becomes "DE" with "en", while
            // "unknown" becomes "CN" with "cn".
            if (TextUtils.isEmpty(countryCode) || countryCode.equalsIgnoreCase("UNKNOWN")) {
                countryCode = defaultCountry;
            }
            countryCode = countryCode.toUpperCase(Locale.ENGLISH);
            sessionValue.put("agc_lang",
                    countryCode.equalsIgnoreCase("CN") ? "cn" : "en");
            sessionValue.put("agc_team_countryCode", countryCode);
            int userType = 0;
            // isTeamLeader is "true" only when the target uid equals the team id; both must be
            // non-empty for it or the team's user type to be used.
            if (!TextUtils.isEmpty(targetUid) && !TextUtils.isEmpty(teamBean.getId())) {
                userType = teamBean.getUserType();
                String isTeamLeader = targetUid.equals(teamBean.getId()) ? "true" : "false";
                sessionValue.put("isTeamLeader", isTeamLeader);
            }
            // A user type of 0, whether the team's own or the default, is written as "1"; any
            // other value, e.g. 3, is written as "3".
            sessionValue.put("agc_team_userType", (userType == 0) ? "1" : String.valueOf(userType));
            // The literal holds backslash-escaped quotes, so the stored value is the text
            // {\"cis.upload.file.support\":true,...}, not a nested object.
            sessionValue.put("support.capability", "{\\\"cis.upload.file.support\\\":true,"
                    + "\\\"cis.download.file.support\\\":true}");
            if (!TextUtils.isEmpty(teamRole)) {
                // Quotes in the role array get a backslash in front, e.g. ["developer"] becomes
                // [\"developer\"]; toString escapes these characters again when the session text
                // is built.
                sessionValue.put("userRoles", teamRole.replace("\"", "\\\""));
            }
            if (!TextUtils.isEmpty(teamPermission)) {
                sessionValue.put("userPermission", teamPermission.replace("\"", "\\\""));
            }
            SafetySPUtil.putEncryptedValue(context, "agc_session_storage_encrypt",
                    sessionValue.toString());
        } catch (JSONException e) {
            AlianceAppLog.logDebug("TeamInfoHandler", "constructSessionValue failed");
            // A failed build removes the session key, so an earlier session value is not left
            // behind after a failed rebuild.
            SPUtil.removeAlianceValue(context, "agc_session_storage_encrypt");
        }
    }

    /**
     * 解析权限
     *
     * @param userRolePermission
     *            原始响应
     * @return 权限json
     */
    public static String parsePermissions(UserPermissionRsp userRolePermission) {
        // Any missing or non-zero return code yields "", as does a null permission block;
        // writeSelectedTeamInfo then leaves the permissions key out.
        if (userRolePermission == null || userRolePermission.getRet() == null
                || userRolePermission.getRet().getCode() == null || userRolePermission.getRet().getCode() != 0) {
            AlianceAppLog.logDebug("TeamInfoHandler", "get UserPermission failed");
            return "";
        }
        if (userRolePermission.getPermission() == null) {
            AlianceAppLog.logDebug("TeamInfoHandler", "permissions is null");
            return "";
        }
        TeamRolePermission permission = userRolePermission.getPermission();
        JsonArray jsonPermissionsArray = new JsonArray();
        List<String> permissions = permission.getPermissions();
        // A null or empty list still gives "[]", which differs from the "" returned on failure.
        if (permissions != null && permissions.size() > 0) {
            for (String item : permissions) {
                if (!TextUtils.isEmpty(item)) {
                    // Every occurrence of the prefix is removed and empty entries are skipped.
                    // Example: ["com.huawei.connect.permission.x", ""] gives ["x"].
                    item = item.replace("com.huawei.connect.permission.", "");
                    jsonPermissionsArray.add(item);
                }
            }
        }
        return jsonPermissionsArray.toString();
    }

    /**
     * 解析角色
     *
     * @param userRolePermission
     *            用户原始响应
     * @return 角色json
     */
    public static String parseRoles(UserPermissionRsp userRolePermission) {
        if (userRolePermission == null || userRolePermission.getRet() == null
                || userRolePermission.getRet().getCode() == null || userRolePermission.getRet().getCode() != 0) {
            AlianceAppLog.logDebug("TeamInfoHandler", "get UserPermission failed");
            return "";
        }
        if (userRolePermission.getPermission() == null) {
            AlianceAppLog.logDebug("TeamInfoHandler", "permissions is null");
            return "";
        }
        TeamRolePermission permission = userRolePermission.getPermission();
        JsonArray jsonRolesArray = new JsonArray();
        List<String> roles = permission.getRoles();
        if (roles != null && roles.size() > 0) {
            for (String item : roles) {
                if (!TextUtils.isEmpty(item)) {
                    // Same scheme with the role prefix: ["com.huawei.connect.role.developer"]
                    // gives ["developer"], the form checkRoleAccess compares with validRoles.
                    item = item.replace("com.huawei.connect.role.", "");
                    jsonRolesArray.add(item);
                }
            }
        }
        return jsonRolesArray.toString();
    }

    /**
     * 添加团队的siteId
     *
     * @param context
     *            上下文
     * @param authInfo
     *            原始authInfo
     * @return 带有teamSiteId的authInfo
     */
    public static String addTeamSiteId(Context context, String authInfo) {
        if (context == null) {
            return authInfo;
        }
        TeamBean curTeam = getCurrentTeam(context);
        UserInfo userInfo = UserAuthManager.getDevInfo(context);
        // 如果不是其他团队需要审核的用户，则直接返回未添加teamSiteID的authInfo
        if (userInfo != null && curTeam != null && !TextUtils.isEmpty(curTeam.getId())
                && !curTeam.getId().equals(userInfo.getUserID())) {
            if (TextUtils.isEmpty(authInfo)) {
                return authInfo;
            }
            // authInfo comes as a quoted, escaped JSON string. One leading and one trailing quote
            // are stripped and \" turns back into ", so "{\"a\":1}" becomes {"a":1}. On a parse
            // error the catch falls through and the original is returned.
            try {
                // 需要去掉引号才能转换为json
                String unquotedAuthInfo = authInfo;
                if (unquotedAuthInfo.startsWith("\"")) {
                    unquotedAuthInfo = unquotedAuthInfo.substring(1);
                }
                if (unquotedAuthInfo.endsWith("\"")) {
                    unquotedAuthInfo = unquotedAuthInfo.substring(0, unquotedAuthInfo.length() - 1);
                }
                JSONObject jsonAuthInfo = new JSONObject(unquotedAuthInfo.replace("\\\"", "\""));
                // The team's numeric site id is mapped through SiteIdUtil; an empty mapping
                // returns the original authInfo unchanged.
                String teamSiteId = SiteIdUtil.mapSiteId(String.valueOf(curTeam.getSiteId()));
                if (TextUtils.isEmpty(teamSiteId)) {
                    return authInfo;
                }
                // put adds or replaces siteID, and the result is escaped and quoted again so it
                // has the same form as the input.
                jsonAuthInfo.put("siteID", teamSiteId);
                // 添加引号以及转义
                return "\"" + jsonAuthInfo.toString().replace("\"", "\\\"") + "\"";
            } catch (JSONException e) {
                AlianceAppLog.logDebug("TeamInfoHandler", "get authInfo with teamSiteID fail.");
            }
        }
        return authInfo;
    }

    /**
     * 获取团队切换结果回调
     *
     * @param key
     *            回调唯一标识
     * @return 回调对象
     */
    public static Callback getCallback(String key) {
        // Gives null when nothing is registered under key; a lookup leaves the entry in the map.
        return callbacks.get(key);
    }

    /**
     * 获取用户当前选择的团队
     *
     * @param context
     *            上下文
     * @return 团队bean
     */
    public static TeamBean getCurrentTeam(Context context) {
        if (context == null) {
            return null;
        }
        try {
            UserInfo userInfo = UserAuthManager.getDevInfo(context);
            // Without a logged-in user id there is no current team, whatever is stored.
            if (userInfo == null || TextUtils.isEmpty(userInfo.getUserID())) {
                return null;
            }
            // Reads the record written by writeSelectedTeamInfo; an empty value falls through to
            // null.
            String teamInfoValue = SafetySPUtil.getDecryptedValue(context,
                    "cur_select_team_info_encrypt");
            if (!TextUtils.isEmpty(teamInfoValue)) {
                // A record without "uid" makes get throw JSONException, which is caught and also
                // gives null.
                JSONObject teamInfo = new JSONObject(teamInfoValue);
                // 如果团队选择记录的uid不是当前登录用户的uid，返回null
                if (!userInfo.getUserID().equals(teamInfo.get("uid"))) {
                    return null;
                }
                TeamBean teamBean = new TeamBean();
                // Missing keys default to "" or 0; a record saved by saveCurrentTeam has no roles
                // or permissions, so those come back as "".
                teamBean.setId(teamInfo.has("team_id") ? teamInfo.getString("team_id") : "");
                teamBean.setName(teamInfo.has("team_name") ? teamInfo.getString("team_name") : "");
                teamBean.setCountryCode(teamInfo.has("country_code") ? teamInfo.getString("country_code") : "");
                teamBean.setUserType(teamInfo.has("user_type") ? teamInfo.getInt("user_type") : 0);
                teamBean.setSiteId(teamInfo.has("site_id") ? teamInfo.getInt("site_id") : 0);
                teamBean.setUpSiteId(teamInfo.has("site_id") ? teamInfo.getInt("up_site_id") : 0);
                teamBean.setLastLoginTime(teamInfo.has("last_login_time") ? teamInfo.getString("last_login_time") : "");
                teamBean.setTeamRoles(teamInfo.has("team_roles") ? teamInfo.getString("team_roles") : "");
                teamBean.setTeamPermissions(teamInfo.has("team_permissions")
                        ? teamInfo.getString("team_permissions") : "");
                return teamBean;
            }
        } catch (JSONException e) {
            AlianceAppLog.logDebug("TeamInfoHandler", "cur select team to json fail.");
        }
        return null;
    }

    /**
     * 站点是否为海外站点（非中国站点 "1"）
     *
     * @param context
     *            上下文
     * @return 判断结果
     */
    public static boolean isCnSite(Context context) {
        // With a stored site id, the result is true for every value except "1"; without one, or
        // with a null context, CountryConfig's isOverseas decides. applyTeamPermissions writes
        // this key and clearTeamStorage removes it.
        if (context != null && SPUtil.hasAlianceKey(context, "team_site_id_encrypt")) {
            return !"1".equals(SafetySPUtil.getDecryptedValue(context,
                    "team_site_id_encrypt"));
        }
        return CountryConfig.getInstance().isOverseas();
    }

    /**
     * TeamInfoRecord 转 TeamBean
     *
     * @param infoRecord 团队记录
     * @return 团队信息
     */
    public static TeamBean toTeamBean(TeamInfoRecord infoRecord) {
        if (infoRecord == null) {
            return null;
        }
        // Only the team id is copied; all other fields are left unset.
        TeamBean teamBean = new TeamBean();
        teamBean.setId(infoRecord.teamId);
        return teamBean;
    }

    /**
     * 判断团队是否可以访问
     *
     * @param teamBean 团队信息
     * @param currentUserId 当前用户id
     * @param userAllAppList 团队在当前应用的角色集合
     * @return 是否有权限
     */
    public static boolean checkRoleAccess(TeamBean teamBean, String currentUserId, List<String> userAllAppList) {
        // True for the user's own team or when no app roles are given. False when the team has no
        // parsed roles. Otherwise the team's roles are filtered to validRoles, and the result is
        // true only if one of them is in userAllAppList. Example: team ["developer","x"] with list
        // ["developer"] leaves ["developer"], which is in the list, so the result is true.
        if (teamBean == null) {
            return false;
        }

        if (TextUtils.equals(teamBean.getId(), currentUserId) || CollectionUtils.isEmpty(userAllAppList)) {
            return true;
        }

        // 实际拥有的角色
        List<String> teamBeanAllRolesList = JsonUtil.fromJson(teamBean.getTeamRoles(), List.class);
        if (CollectionUtils.isEmpty(teamBeanAllRolesList)) {
            return false;
        }

        // 业务关联权限角色
        teamBeanAllRolesList.retainAll(validRoles);

        teamBeanAllRolesList.retainAll(userAllAppList);
        return !teamBeanAllRolesList.isEmpty();
    }

    /**
     * 判断是否是其他团队用户
     *
     * @param context 上下文
     * @return 是否是其他团队用户。true：是；false：否
     */
    public static boolean isOtherTeamUser(Context context) {
        if (context == null) {
            return false;
        }
        TeamBean curTeam = getCurrentTeam(context);
        UserInfo userInfo = UserAuthManager.getDevInfo(context);
        // Same test as in addTeamSiteId: a stored team with a non-empty id that differs from the
        // logged-in user's id. No stored team or no login gives false.
        return userInfo != null && curTeam != null && !TextUtils.isEmpty(curTeam.getId())
                && !curTeam.getId().equals(userInfo.getUserID());
    }

    /**
     * 记录登录信息到本地数据库
     *
     * @param context 上下文
     * @param uid 用户真uid
     * @param teamBean 目标团队
     */
    public static void saveTeamRecord(Context context, String uid, TeamBean teamBean) {
        try {
            // The uid is stored only after SHA.sha256Encrypt, with the team converted by
            // TeamInfoRecord.convert; any exception, database errors included, is logged and
            // swallowed, so callers get no failure signal.
            AllianceDb.getInstance(context).teamInfoRecordDao().insert(TeamInfoRecord.convert(SHA.sha256Encrypt(uid), teamBean));
        } catch (Exception e) {
            AlianceAppLog.logDebug("TeamInfoHandler", "update userInfoEntity failed");
        }
    }

    /**
     * 注册结果回调
     *
     * @param requestId 请求唯一标识
     * @param callback 回调对象
     */
    public static void registerCallback(String requestId, Callback callback) {
        // Registering again with the same requestId replaces the earlier callback.
        callbacks.put(requestId, callback);
    }

    /**
     * 保存当前选择的团队
     *
     * @param context
     *            上下文
     * @param teamBean
     *            用户所选择的团队信息
     * @param targetUid
     *            用户所选择团队的uid
     */
    public static void saveCurrentTeam(Context context, TeamBean teamBean, String targetUid) {
        // Empty roles and permissions mean the stored record carries neither key.
        writeSelectedTeamInfo(context, teamBean, targetUid, "", "");
    }

    public static void writeSelectedTeamInfo(Context context, TeamBean teamBean, String targetUid,
                                             String roles, String teamPermissions) {
        // teamBean must be non-null, as only JSONException is caught; the text is saved under
        // cur_select_team_info_encrypt, the key getCurrentTeam reads.
        JSONObject selectedTeamInfo = new JSONObject();
        try {
            // getCurrentTeam later returns this team only if this uid equals the logged-in user's
            // id; a null targetUid leaves the key out, and that read then gives null.
            selectedTeamInfo.put("uid", targetUid);
            selectedTeamInfo.put("team_id", teamBean.getId());
            selectedTeamInfo.put("team_name", teamBean.getName());
            selectedTeamInfo.put("country_code", teamBean.getCountryCode());
            selectedTeamInfo.put("user_type", teamBean.getUserType());
            selectedTeamInfo.put("site_id", teamBean.getSiteId());
            selectedTeamInfo.put("up_site_id", teamBean.getUpSiteId());
            selectedTeamInfo.put("last_login_time", teamBean.getLastLoginTime());
            if (!TextUtils.isEmpty(roles)) {
                selectedTeamInfo.put("team_roles", roles);
            }
            if (!TextUtils.isEmpty(teamPermissions)) {
                selectedTeamInfo.put("team_permissions", teamPermissions);
            }
        } catch (JSONException e) {
            AlianceAppLog.logDebug("TeamInfoHandler", "cur select team to json fail.");
            return;
        }
        String selectTeamInfo = selectedTeamInfo.toString();
        if (TextUtils.isEmpty(selectTeamInfo)) {
            return;
        }
        SafetySPUtil.putEncryptedValue(context, "cur_select_team_info_encrypt", selectTeamInfo);
    }

    /**
     * 选择当前要登录的团队
     * @param context 上下文
     * @param uid 当前用户uid
     * @param teamBean 选择的团队
     * @param resultCallback 登录结果回调
     */
    public static void selectTeam(
            Context context, String uid, TeamBean teamBean, Callback<TeamBean> resultCallback) {
        if (context == null) {
            if (resultCallback != null) {
                resultCallback.onFailure("context is null");
            }
            return;
        }
        // A null team clears the stored team, site and session data, points the main URL back at
        // the account URL and re-initialises push before reporting failure.
        if (teamBean == null) {
            clearTeamStorage(context);
            AppConstant.setMainUrl(AppConstant.getAccountUrl());
            PushUtil.getInstance().initPush(context);
            if (resultCallback != null) {
                resultCallback.onFailure("teamBean is null");
            }
            return;
        }
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            public Boolean doInBackground(Void... params) {
                try {
                    // Resolves the domain for the team's country; an IOException is the only
                    // failure path and sends onPostExecute to the rollback branch.
                    GrsHelper.loadTeamDomain(context, (teamBean.getCountryCode()));
                } catch (IOException e) {
                    AlianceAppLog.logDebug("TeamInfoHandler",
                            "get teamDomain after team select failed:" + e.getMessage());
                    return false;
                }
                return true;
            }

            @Override
            public void onPostExecute(Boolean result) {
                // onPostExecute runs on the main thread; push is re-initialised first, then
                // applyTeamPermissions runs another network task and reports to resultCallback
                // itself.
                if (result) {
                    PushUtil.getInstance().initPush(context);
                    applyTeamPermissions(context, uid, teamBean, resultCallback);
                } else {
                    // Failure rolls back the same way as a null team: storage cleared, push
                    // re-initialised and the main URL reset to the account URL.
                    clearTeamStorage(context);
                    PushUtil.getInstance().initPush(context);
                    AppConstant.setMainUrl(AppConstant.getAccountUrl());
                    if (resultCallback != null) {
                        resultCallback.onFailure("update Team GRS failed");
                    }
                }
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK));
    }

    /**
     * 清除团队本地存储数据
     *
     * @param context 上下文
     */
    public static void clearTeamStorage(Context context) {
        if (context == null) {
            return;
        }
        // Afterwards getCurrentTeam returns null and isCnSite falls back to CountryConfig.
        SPUtil.removeAlianceValue(context, "cur_select_team_info_encrypt");
        SPUtil.removeAlianceValue(context, "team_site_id_encrypt");
        SPUtil.removeAlianceValue(context, "agc_session_storage_encrypt");
    }

    public static void applyTeamPermissions(
            Context context, String uid, TeamBean teamBean, Callback<TeamBean> resultCallback) {
        new AsyncTask<Void, Void, UserPermissionRsp>() {
            @Override
            public UserPermissionRsp doInBackground(Void... params) {
                // A failed fetch leaves null, which parseRoles and parsePermissions turn into "",
                // so the team is still saved without roles or permissions.
                UserPermissionRsp userPermissionRsp = null;
                try {
                    userPermissionRsp = AgcHandler.getUserPermission(context);
                } catch (IOException | AllianceAppException e) {
                    AlianceAppLog.logDebug("TeamInfoHandler",
                            "queryUserPermission failed, detail=" + e.getMessage());
                }
                return userPermissionRsp;
            }

            @Override
            public void onPostExecute(UserPermissionRsp userPermissionRsp) {
                // Checked only after the fetch, so an empty uid still sends the request but stores
                // nothing.
                if (teamBean == null || TextUtils.isEmpty(uid)) {
                    if (resultCallback != null) {
                        resultCallback.onFailure("teamBean or uid is invalid");
                    }
                    return;
                }
                // The record, the session value, the cookie flush and the site id all happen
                // before onSuccess, so the callback sees the new state.
                String roles = buildRolesJson(userPermissionRsp);
                String teamPermissions = buildPermissionsJson(userPermissionRsp);
                persistTeamInfo(context, teamBean, uid, roles, teamPermissions);
                saveSessionInfo(context, uid, teamBean, roles, teamPermissions);
                WebViewUtil.flushCookies(context);
                SafetySPUtil.putEncryptedValue(context,
                        "team_site_id_encrypt", String.valueOf(teamBean.getSiteId()));
                if (resultCallback != null) {
                    // The callback gets the team as getCurrentTeam rebuilds it, which is null if
                    // uid is not the logged-in user's id.
                    resultCallback.onSuccess(getCurrentTeam(context));
                }
                // 站点与系统设置不一致时，重启splash页
                Optional<Activity> topActivity = ActivityStack.getTopActivity();
                // The splash screen is restarted when the top activity's layout direction does not
                // match whether the team is CN; the team's country code must be non-null here.
                if (topActivity.isPresent()
                        && SystemUtil.isLayoutDirectionMismatch(topActivity.get(),
                        teamBean.getCountryCode().equalsIgnoreCase("CN"))) {
                    AllianceSystemUtil.startSplashActivity(topActivity.get());
                }
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK));
    }

    public static void saveTeamRecordAsync(Context context, TeamBean teamBean, String uid) {
        if (context == null) {
            return;
        }
        // Argument order differs: this method takes teamBean before uid, while saveTeamRecord
        // takes uid first. The write runs off the calling thread and its errors are swallowed
        // there.
        AsyncExec.execute(() -> saveTeamRecord(context, uid, teamBean));
    }
}
