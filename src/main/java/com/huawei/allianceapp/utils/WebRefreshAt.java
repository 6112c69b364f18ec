/*
 * Refreshes the user's access token for a web page and reports back by evaluating
 * allianceRefreshATCallback in the WebView. On success it syncs the WebView cookies first, then
 * passes the token's expire time and site ID as JSON. On failure it passes an empty RefreshAtRsp,
 * so the page is still called back.
 */
package com.huawei.allianceapp.utils;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.gson.GsonUtils;
import com.huawei.alliance.oauth.Callback;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.alliance.oauth.beans.Token;
import com.huawei.allianceapp.WebViewUtil;
import com.huawei.allianceapp.beans.http.RefreshAtRsp;

/**
 * web call this fun to refresh at
 */
public class WebRefreshAt {
    private static final String TAG = "WebRefreshAt";

    /**
     * refresh AccessToken
     *
     * @param context context
     * @param webView webView
     */
    public static void refreshAccessToken(Context context, WebView webView) {
        AlianceAppLog.logError(TAG, "refreshAccessToken");
        UserAuthManager.refreshOrCheckToken(context, true, new Callback() {
            @Override
            public void onSuccess() {
                AlianceAppLog.logError(TAG, "refreshAccessToken success");
                // Cookies are synced before the script runs, so the page's callback sees the
                // refreshed session cookies.
                WebViewUtil.syncWebViewCookies(context, webView);
                Token token = UserAuthManager.getToken(context);
                // A null token, or an empty expire time or site ID, returns without running the
                // script, so in that case the page gets no callback even though the refresh
                // succeeded.
                if (token == null) {
                    return;
                }
                String expireTime = token.getExpireTime();
                String siteId = token.getSiteId();
                if (TextUtils.isEmpty(expireTime) || TextUtils.isEmpty(siteId)) {
                    return;
                }
                // callback javascript
                RefreshAtRsp refreshAtRsp = new RefreshAtRsp();
                refreshAtRsp.setExpireTime(expireTime);
                refreshAtRsp.setSiteID(siteId);
                String jsonModel = GsonUtils.objectToJson(refreshAtRsp);
                String jsString = "allianceRefreshATCallback(" + jsonModel + ")";
                WebViewUtil.evaluateJs(webView, jsString);
            }

            @Override
            public void onFailure(int errorCode) {
                AlianceAppLog.logError(TAG, "refreshAccessToken fail : " + errorCode);
                // callback javascript
                String jsString = "allianceRefreshATCallback(" + GsonUtils.objectToJson(new RefreshAtRsp()) + ")";
                WebViewUtil.evaluateJs(webView, jsString);
            }
        });
    }
}
