/*
 * Bridge handler that refreshes or checks the user's token when the page asks, then returns expiry
 * and site data to the page as JSON. invoke returns an empty string straight away. The callback
 * syncs the login cookie into the WebView and fills a RefreshTokenResponse. That response then
 * passes through dispatchRefreshResult and postRefreshResult to evaluateRefreshResult on the
 * WebView's UI thread.
 */
package com.huawei.allianceforum.common.controller.h5api;

import android.content.Context;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.huawei.alliance.oauth.Callback;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.alliance.oauth.beans.Token;
import com.huawei.allianceapp.business.common.utils.WebViewBaseUtil;
import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.jsbridge.handler.CustomizedHandler;

import java.util.Map;

/**
 * 转载Token刷新
 */
public class RefreshTokenJS implements CustomizedHandler.CustomizedJSInterface {
    @Override
    public String invoke(Map<String, String> map, WebView webView) {
        Context context = webView.getContext();
        UserAuthManager.refreshOrCheckToken(context, true, new Callback() {
            @Override
            public void onSuccess() {
                WebViewBaseUtil.syncCookies(webView, UserAuthManager.getLoginInfo().getCookie(), null);
                RefreshTokenResponse refreshTokenResponse = new RefreshTokenResponse();
                Token token = UserAuthManager.getToken(context);
                // With no stored token the response keeps both fields null.
                if (token != null) {
                    String expiredTime = token.getExpireTime();
                    String sievId = token.getSiteId();
                    refreshTokenResponse.setExpireTime(expiredTime);
                    refreshTokenResponse.setSiteId(sievId);
                }

                dispatchRefreshResult(RefreshTokenJS.this, webView, refreshTokenResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                AllianceAppForumLog.logDebug("RefreshTokenJS failed,errorCode:" + errorCode);
                // A failure still answers the page, with an empty response, so the page callback
                // runs in both outcomes.
                dispatchRefreshResult(RefreshTokenJS.this, webView, new RefreshTokenResponse());
            }
        });
        return "";
    }

    public final void postRefreshResult(final WebView webView, final RefreshTokenResponse token) {
        if (webView != null) {
            // Posting moves evaluateJavascript onto the WebView's UI thread.
            webView.post(() -> evaluateRefreshResult(webView, token));
        }
    }

    /**
     * dispatch refresh token result.
     *
     * @param refreshTokenJs RefreshTokenJS
     * @param webView WebView
     * @param token RefreshTokenResponse
     */
    public static void dispatchRefreshResult(RefreshTokenJS refreshTokenJs, WebView webView, RefreshTokenResponse token) {
        refreshTokenJs.postRefreshResult(webView, token);
    }

    /**
     * 评估结果,将刷新结果通知H5
     *
     * @param webView WebView
     * @param token RefreshTokenResponse
     */
    public static void evaluateRefreshResult(WebView webView, RefreshTokenResponse token) {
        if (webView != null) {
            // Gson leaves out null fields by default, so an empty response becomes
            // window.allianceRefreshATCallback({}); while a filled one passes an object with
            // expireTime and siteId keys.
            webView.evaluateJavascript(String.format("window.allianceRefreshATCallback(%s);",
                    new Gson().toJson(token)), null);
        }
    }

    /**
     * JSON payload sent to the page; its field names become the JSON keys.
     */
    public static class RefreshTokenResponse {
        public String expireTime;
        public String siteId;

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }

    }
}
