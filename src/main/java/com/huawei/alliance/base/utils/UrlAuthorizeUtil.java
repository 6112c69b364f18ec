/*
 * Decides whether an H5 URL may be opened by matching its host against a locally cached whitelist
 * and a server-supplied list, and keeps that cache fresh. isUrlAllowed reads the cached
 * comma-separated hosts from SPUtil, then calls refreshWhiteList. That method checks the stored
 * refresh time with isWhiteListExpired and, when it is stale, fetches a new list on a background
 * thread via fetchWhiteList. The list and its refresh time are written together under two SPUtil
 * keys. The time uses the same yyyy-MM-dd HH:mm:ss pattern that isWhiteListExpired parses.
 */
package com.huawei.alliance.base.utils;

import android.content.Context;
import android.webkit.URLUtil;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.alliance.base.storage.GetSetFromSP;
import com.huawei.alliance.base.storage.SPUtil;
import com.huawei.alliance.base.utils.entity.GetWhiteListRsp;
import com.huawei.allianceapp.beans.metadata.LookupItemLang;
import com.huawei.alliance.base.utils.mapper.WhiteListMapper;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.secure.android.common.webview.UriUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 白名单管理
 */
public abstract class UrlAuthorizeUtil {
    public static void refreshWhiteList(final Context context, final String baseUrl) {
        String urlWhiteList = (String) SPUtil.getAlianceValue(context, "url_white_list", "");
        String refreshTime = (String) SPUtil.getAlianceValue(context, "url_white_list_refresh_time", "");
        // A refresh runs when the stored refresh time is blank, unparsable or more than five
        // minutes old. The fetch and the write both happen on AsyncExec, so this method returns at
        // once.
        if (urlWhiteList == null || isWhiteListExpired(refreshTime)) {
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    GetWhiteListRsp getWhiteListRsp = fetchWhiteList(context, baseUrl);
                    String successCode = "0";
                    // The response is accepted only when its result code is "0", its item id
                    // matches the whitelist id, and its first lookup item has a non-null
                    // description. Anything else leaves the cached list and refresh time
                    // untouched, so the next call tries again.
                    boolean isSuccess =
                            getWhiteListRsp != null
                                    && successCode.equals(getWhiteListRsp.getResultCode());
                    if (isSuccess && getWhiteListRsp.getValue() != null) {
                        List<LookupItemLang> lookupItemLangList =
                                getWhiteListRsp.getValue().getLookupItemLangList();
                        boolean isWhiteList =
                                "com.huawei.alliance.urlWhiteList".equals(
                                        getWhiteListRsp.getValue().getItemId());
                        boolean isRspValid = isWhiteList && lookupItemLangList != null && lookupItemLangList.size() > 0;
                        if (isRspValid && lookupItemLangList.get(0) != null) {
                            LookupItemLang lookupItemLang = lookupItemLangList.get(0);
                            if (lookupItemLang.getItemDesc() != null) {
                                // The description is stored as is and later split on commas by
                                // isUrlAllowed. The refresh time is saved with it, so the
                                // five-minute window starts now.
                                SPUtil.putAlianceValue(
                                        context, "url_white_list", lookupItemLang.getItemDesc());
                                SPUtil.putAlianceValue(
                                        context,
                                        "url_white_list_refresh_time",
                                        TimeUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
                                AlianceAppLog.logError(
                                        "UrlAuthorizeUtil",
                                        "url white list refresh time:"
                                                + TimeUtil.formatDate(
                                                new Date(), "yyyy-MM-dd HH:mm:ss"));
                            }
                        }
                    }
                }
            };
            AsyncExec.execute(run);
        }
    }

    /**
     * 校验H5页面链接是否在白名单中
     *
     * @param context           上下文
     * @param url               需要校验的H5页面链接
     * @param serverForWhiteUrl 服务端返回的白名单
     * @param baseUrl           白名单服务的地址
     * @return boolean
     */
    public static boolean isUrlAllowed(Context context, String url, List<String> serverForWhiteUrl, String baseUrl) {
        String urlLocalForWhiteList = (String) SPUtil.getAlianceValue(context, "url_white_list", "");
        boolean isWhiteUrlLocal = false;
        boolean isWhiteUrlServer = false;
        if (!StringUtils.isBlank(urlLocalForWhiteList)) {
            // Entries are trimmed, so "a.com, b.com" matches both hosts.
            String[] urlWhiteList = urlLocalForWhiteList.split(",");
            if (!CollectionUtils.isArrayEmpty(urlWhiteList)) {
                for (int i = 0; i < urlWhiteList.length; i++) {
                    urlWhiteList[i] = urlWhiteList[i].trim();
                }
                // Only https URLs can pass, for both the local and the server list. The server
                // list is consulted only when the local check fails.
                isWhiteUrlLocal = URLUtil.isHttpsUrl(url) && UriUtil.isUrlHostInWhitelist(url, urlWhiteList);
            }
        }
        if (!isWhiteUrlLocal && !CollectionUtils.isEmpty(serverForWhiteUrl)) {
            // 服务端校验
            isWhiteUrlServer = URLUtil.isHttpsUrl(url)
                    && UriUtil.isUrlHostInWhitelist(url, serverForWhiteUrl.toArray(
                    new String[serverForWhiteUrl.size()]));
        }
        boolean isUrlAllowed = isWhiteUrlLocal || isWhiteUrlServer;
        // The refresh runs after the decision, so this call uses the previously cached list and a
        // new list affects only later calls.
        refreshWhiteList(context, baseUrl);
        return isUrlAllowed;
    }

    /**
     * 获取服务
     *
     * @return WhiteListMapper 服务
     */
    public static WhiteListMapper getWhiteListService() {
        return AllianceRetrofit.getInstance().provideRestClientCreate(WhiteListMapper.class);
    }

    public static boolean isWhiteListExpired(String refreshTime) {
        if (StringUtils.isBlank(refreshTime)) {
            AlianceAppLog.logError("UrlAuthorizeUtil", "last refresh time is null");
            return true;
        }
        Date timeOld = TimeUtil.parseDate(refreshTime, "yyyy-MM-dd HH:mm:ss");
        if (timeOld == null) {
            AlianceAppLog.logError("UrlAuthorizeUtil", "refresh time is null");
            return true;
        }
        Calendar timeNew = Calendar.getInstance();
        timeNew.setTime(timeOld);
        // Adds five minutes to the stored time: a list refreshed at 10:00:00 counts as expired
        // once the current time is after 10:05:00.
        int diffHour = 5;
        timeNew.add(Calendar.MINUTE, diffHour); // 设置白名单刷新时间间隔
        if (timeNew.getTime().before(new Date())) {
            AlianceAppLog.logError("UrlAuthorizeUtil", "need refresh url white list");
            return true;
        }
        return false;
    }

    public static GetWhiteListRsp fetchWhiteList(Context context, String baseUrl) {
        // Returns null, and so skips the refresh, until the user has agreed to the terms on the
        // welcome screen. Otherwise the request is sent to baseUrl and its data is returned.
        if (!GetSetFromSP.getTermsAgreeWelcomeState(context)) {
            AlianceAppLog.logError("UrlAuthorizeUtil", "queryLookupItem no agreeWelcome");
            return null;
        }

        Submit<GetWhiteListRsp> whiteList = getWhiteListService().queryLookupItem(baseUrl);
        return AllianceRetrofit.getInstance().callNetForExecute(whiteList).getData();
    }
}
