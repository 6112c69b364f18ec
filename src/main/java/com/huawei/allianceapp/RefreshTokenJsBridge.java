/*
 * JavaScript bridge handler that lets a web page refresh the access token. handle starts the
 * refresh and returns an empty string at once, and the result reaches the page later through
 * window.allianceRefreshATCallback. On success the session cookie is synced into the WebView and
 * the new expiry time and site id are reported; on failure a result with neither field set is
 * reported. Each result is posted to the WebView's thread before evaluateJavascript runs.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.webkit.WebView;

import com.huawei.alliance.oauth.beans.Token;

import java.util.Map;

/**
 * 给H5页面提供AT更新后的回调
 * 供H5页面主动调用刷新AT
 */
public class RefreshTokenJsBridge implements JsBridge.Handler {
    /**
     * 刷新AT
     */
    @Override
    public String handle(Map<String, String> params, WebView jsWebView) {
        Context context = jsWebView.getContext();
        AccountManager2.refreshToken(context, true, new ApiCallback() {
            @Override
            public void onFailure(int errorCode) {
                ForumLogger2.debug("RefreshTokenJS failed,errorCode:" + errorCode);
                // On failure the page still gets a callback, just with neither expireTime nor
                // siteId set.
                postRefreshResult(jsWebView, new RefreshResult());
            }

            @Override
            public void onSuccess() {
                WebViewConfigurator.syncCookies(jsWebView, AccountManager2.getSession().getCookie()
                        , null);

                RefreshResult result = new RefreshResult();
                Token freshToken = AccountManager2.getToken(context);
                // With no token after the refresh, the page still receives a result, only without
                // expiry time or site id.
                if (freshToken != null) {
                    String newExpireTime = freshToken.getExpireTime();
                    String siteId = freshToken.getSiteId();
                    result.setExpireTime(newExpireTime);
                    result.setSiteId(siteId);
                }

                postRefreshResult(jsWebView, result);
            }
        });
        return "";
    }

    /**
     * 通知H5页面刷新AT的结果
     *
     * @param jsWebView webview
     * @param result    刷新的结果
     */
    public final void postRefreshResult(WebView jsWebView, RefreshResult result) {
        if (jsWebView == null) {
            return;
        }
        // evaluateJavascript has to run on the WebView's thread; post queues it there whatever
        // thread the callback ran on.
        jsWebView.post(() -> evaluateRefreshResult(jsWebView, result));
    }

    private static void evaluateRefreshResult(WebView jsWebView, RefreshResult result) {
        if (jsWebView == null) {
            return;
        }
        String content = new JsonConverter().toJson(result);
        // The JSON text is inserted as the literal argument of the page function call.
        jsWebView.evaluateJavascript(String.format("window.allianceRefreshATCallback(%s);", content), null);
    }

    /**
     * AT刷新结果
     */
    public static class RefreshResult {
        /**
         * token 的过期时间
         */
        public String expireTime;
        /**
         * token 的对应的国家
         */
        public String siteId;

        /**
         * setExpireTime
         *
         * @param expireTime 过期时间
         */

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        /**
         * setSiteId
         *
         * @param siteId siteId
         */
        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }
    }
}
