/*
 * Hosts a JsBridgeWebView page with loading and error overlays and a fullscreen mode for custom
 * views the page requests. onCreate binds views, wires the action bar, error retry and web
 * clients, then calls loadPage, which resolves the URL from the field or the "url" intent extra,
 * checks it against the allow list and the https rule, and shows the loading page. The load itself
 * happens in retryLoad, which startLoading registers with loginManager; it sets auth-domain
 * cookies and calls loadUrl. ForumWebViewClient then hides the loading page and either records
 * completion or switches to an error page, using cookie data and error texts supplied by
 * subclasses.
 */
package com.huawei.allianceforum.common.presentation.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.alliance.oauth.beans.CookieInfo;
import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceapp.NetworkUtils2;
import com.huawei.allianceapp.UrlValidator;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.ViewIdConstants;
import com.huawei.allianceapp.ServerConfig;
import com.huawei.allianceapp.WebViewConfigurator;
import com.huawei.allianceapp.LayoutResources2;
import com.huawei.allianceforum.common.presentation.ui.customview.ForumActionBar;
import com.huawei.allianceapp.AppConfig;
import com.huawei.allianceforum.common.presentation.R;
import com.huawei.jsbridge.ui.webview.JsBridgeWebView;
import com.huawei.jsbridge.ui.webview.JsBridgeWebViewClient;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.ssl.WebViewSSLCheck;
import com.huawei.secure.android.common.webview.UriUtil;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Optional;

public abstract class ForumCommonBaseWebViewActivity extends ForumCommonBaseActivity implements View.OnClickListener {

    public ConstraintLayout errorPage;

    public ImageView errorImage;

    public TextView errorText;

    public ForumActionBar actionBarHelper;

    public View loadingPage;

    public LinearLayout customBottomView;

    /**
     * Whether the current page has finished loading.
     */
    public boolean loadFinished = false;

    /**
     * Nulled by destroyWebView; retryLoad and loadUrlIfSecure check for null, so calls arriving
     * after destruction do nothing.
     */
    public JsBridgeWebView webView;

    /**
     * Target URL; loadPage fills it from the intent only while it is empty, and setUrlIfCanGoBack
     * may replace it.
     */
    public String url;

    public HashMap<String, String> headers;

    public final FullscreenChromeClient chromeClient = new FullscreenChromeClient();

    /**
     * Must be assigned before onCreate reaches loadPage, since startLoading registers the retry
     * listener on it without a null check.
     */
    public LoginManager loginManager;

    public void applyChromeClient() {
        webView.setWebChromeClient(chromeClient);
    }

    /**
     * Removes every child of the web view's parent, not only the web view, then clears history and
     * cache and blanks and pauses the page before destroy; nulling the field makes later retryLoad
     * calls return early.
     */
    public final void destroyWebView() {
        ViewGroup parent = (ViewGroup) webView.getParent();
        parent.removeAllViews();
        webView.clearHistory();
        webView.clearCache(true);
        webView.loadUrl("about:blank");
        webView.onPause();
        webView.removeAllViews();
        webView.destroyDrawingCache();
        webView.destroy();
        webView = null;
    }

    /**
     * Shows the loading overlay and defers the load until loginManager invokes retryLoad; the
     * isLoggedIn flag it passes is not used.
     */
    public final void startLoading() {
        showLoadingPage();

        loginManager.addRefreshTokenListener(ForumCommonBaseWebViewActivity.this::retryLoad);
    }

    /**
     * Get the uri from a VIEW Intent
     *
     * @return the Intent's uri, or empty
     */
    public Optional<Uri> getIntentUri() {
        Intent intent = getIntent();
        if (intent == null) {
            return Optional.empty();
        }

        Optional<String> action = Optional.ofNullable(intent.getAction());
        // Only ACTION_VIEW intents yield a URI; a null or different action gives empty, as does a
        // VIEW intent without data.
        if (action.isPresent() && Intent.ACTION_VIEW.equals(action.get())) {
            return Optional.ofNullable(intent.getData());
        }

        return Optional.empty();
    }

    /**
     * Reads the "url" extra only while the field is empty and stores a found value so later calls
     * reuse it; returns empty when both are missing.
     */
    public final Optional<String> resolveUrl() {
        if (TextUtils.isEmpty(url)) {
            Intent intent = getIntent();
            String url = intent != null ? IntentUtils.safeGetStringExtra(intent, "url") : null;
            Optional.ofNullable(url).ifPresent(this::setUrl);
        }

        return Optional.ofNullable(url);
    }

    public JsBridgeWebView getWebView() {
        return webView;
    }

    public final void hideLoadingPage() {
        loadingPage.setVisibility(View.GONE);
    }

    public final void initActionBar() {
        actionBarHelper = new ForumActionBar(getSupportActionBar());
        actionBarHelper.setBackButtonClickListener(this);
    }

    public final void setErrorClickListener() {
        errorPage.setOnClickListener(this::onErrorRetry);
    }

    public void setupWebView() {
        webView.setWebViewClient(new ForumWebViewClient(this), false);
        webView.setWebChromeClient(chromeClient);
    }

    public boolean isLoadFinished() {
        return loadFinished;
    }

    /**
     * about:blank passes directly; any other URL must pass UrlValidator against the configured
     * white list and environment.
     */
    public final boolean isAllowedUrl(String url) {
        return TextUtils.equals(url, "about:blank")
                || UrlValidator.isAllowedUrl(this, url, AppConfig.getWhiteList(),
                        AppConfig.getEnvironment());
    }

    /**
     * Loads only an https URL into a live web view, setting cookies before the load call; anything
     * else is logged and skipped.
     */
    public final void loadUrlIfSecure() {
        if (webView != null && URLUtil.isHttpsUrl(url)) {
            setCookiesForUrl(url);
            webView.loadUrl(url);
        } else {
            ForumLogger2.debug("loadUrl, but url is not https. won't load...");
        }
    }

    /**
     * Posting onto the web view's message queue runs the load on the UI thread whatever thread
     * invokes the listener.
     */
    public final void retryLoad(boolean isLoggedIn) {
        if (webView == null) {
            return;
        }

        webView.post(this::loadUrlIfSecure);
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void onErrorRetry(View v) {
        loadPage();
    }

    @StringRes
    public abstract int getServerErrorMessageRes();

    @StringRes
    public abstract int getNoNetworkMessageRes();

    /**
     * Resets loadFinished so error callbacks apply to the new load, and hides the error page with
     * INVISIBLE. A missing URL calls the onUrlMissing hook; a URL that fails the allow list or is
     * not https starts nothing and shows no error.
     */
    public final void loadPage() {
        loadFinished = false;
        errorPage.setVisibility(View.INVISIBLE);
        Optional<String> url = resolveUrl();
        if (!url.isPresent()) {
            onUrlMissing();
            ForumLogger2.debug("loadUrl, but url is null. won't load...");
            return;
        }

        if (isAllowedUrl(url.get())) {
            this.url = url.get();

            if (URLUtil.isHttpsUrl(this.url)) {
                startLoading();
            } else {
                ForumLogger2.debug("loadUrl, but url is not https. won't load...");
            }
        }
    }

    public void onUrlMissing() {}

    @Override
    public void onBackPressed() {
        // A shown custom view is dismissed first instead of leaving the activity.
        if (chromeClient.hasCustomView()) {
            chromeClient.dismissCustomView();
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == actionBarHelper.getBackButtonId()) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources2.forum_common_activity_forum_webview);

        webView = findViewById(ViewIdConstants.jsBridgeWebView);
        loadingPage = findViewById(ViewIdConstants.loading_page);
        customBottomView = findViewById(ViewIdConstants.custom_bottom_view);
        errorImage = findViewById(ViewIdConstants.error_image);
        errorText = findViewById(ViewIdConstants.error_text);
        errorPage = findViewById(ViewIdConstants.error_page);
        initActionBar();
        setErrorClickListener();
        setupWebView();
        loadPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyWebView();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // While a custom view is shown, the immersive fullscreen flags from onShowCustomView are
        // applied again each time the window regains focus.
        if (chromeClient.hasCustomView()) {
            if (hasFocus) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }

    public void onPageLoaded(WebView view, String url) {
    }

    public abstract Optional<CookieInfo> getCookieInfo();

    public void setCookies() {
        ForumLogger2.error("setCookies for domain.");
        // Cookies are set only when the subclass provides CookieInfo; empty logs and skips.
        Optional<CookieInfo> cookieInfo = getCookieInfo();
        if (cookieInfo.isPresent()) {
            WebViewConfigurator.setCookies(webView, cookieInfo.get(), null);
        } else {
            ForumLogger2.debug("Do not set cookies...");
        }
    }

    public void onBackUnavailable() {}

    public void reload() {
        loadPage();
    }

    /**
     * Sets cookies only for the auth base host or its subdomains. With base host h, a URL host of
     * h or x.h qualifies while xh does not, because the suffix check includes the dot. A URL
     * without a host is skipped.
     */
    public final void setCookiesForUrl(String targetUrl) {
        String cookieDomain = UriUtil.getHostByURI(targetUrl);
        String basedUrlDomain = UriUtil.getHostByURI(ServerConfig.getAuthBaseUrl());
        if (cookieDomain == null) {
            ForumLogger2.debug("setCookies, but cookieDomain is null...");
            return;
        }
        if (!(cookieDomain.equals(basedUrlDomain) || cookieDomain.endsWith("." + basedUrlDomain))) {
            ForumLogger2.debug("Do not set cookies...");
            return;
        }
        setCookies();
    }

    public void setLoadFinished(boolean isLoadFinished) {
        loadFinished = isLoadFinished;
    }

    public void setImeActionSearch() {
        webView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Sets image and text and shows the error page; it does not hide the loading page, so callers
     * do that first.
     */
    public final void showErrorState(@DrawableRes int imageRes, @StringRes int stringRes) {
        errorImage.setImageResource(imageRes);
        errorText.setText(stringRes);
        errorPage.setVisibility(View.VISIBLE);
    }

    public final void showLoadingPage() {
        loadingPage.setVisibility(View.VISIBLE);
    }

    /**
     * When the web view has no back history, the onBackUnavailable hook runs and url stays
     * unchanged.
     */
    public void setUrlIfCanGoBack(String newUrl) {
        if (!getWebView().canGoBack()) {
            onBackUnavailable();
            return;
        }

        url = newUrl;
    }

    public void initHeaders() {
        headers = new HashMap<>();
    }

    /**
     * Moves page-requested custom views into the activity's decor view as a fullscreen landscape
     * overlay and restores orientation and system UI when hidden. hasCustomView keys on the stored
     * callback, which onHideCustomView clears.
     */
    public class FullscreenChromeClient extends WebChromeClient {

        public CustomViewCallback customViewCallback;

        public View customView;

        public int originalUiVisibility;

        public int originalOrientation;

        public boolean hasCustomView() {
            return customViewCallback != null;
        }

        /**
         * Precondition: hasCustomView is true; otherwise the callback is null.
         */
        public void dismissCustomView() {
            customViewCallback.onCustomViewHidden();
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Restores the orientation and UI flags saved in onShowCustomView before clearing the
            // references.
            FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
            decorView.removeView(customView);
            ForumCommonBaseWebViewActivity.this.setRequestedOrientation(originalOrientation);
            decorView.setSystemUiVisibility(originalUiVisibility);
            customView = null;
            customViewCallback = null;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // A request while a custom view is already shown hides the current one and returns
            // without showing the new view.
            if (this.customViewCallback != null) {
                this.customViewCallback.onCustomViewHidden();
                this.customView = null;
                this.customViewCallback = null;
                return;
            }
            customView = view;
            customViewCallback = callback;
            // Orientation and UI visibility are saved before being overridden so onHideCustomView
            // can restore them.
            originalOrientation = ForumCommonBaseWebViewActivity.this.getRequestedOrientation();
            FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
            decorView.addView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT));
            originalUiVisibility = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            ForumCommonBaseWebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Holds the activity weakly, so the client does not keep it alive; every callback returns
     * early once it has been collected.
     */
    public static class ForumWebViewClient extends JsBridgeWebViewClient {

        public final WeakReference<ForumCommonBaseWebViewActivity> activityRef;

        public ForumWebViewClient(ForumCommonBaseWebViewActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        // Hides the loading page and shows the server error page.
        @Override
        public void onLoadStalled(WebView view) {
            super.onLoadStalled(view);

            ForumCommonBaseWebViewActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            activity.hideLoadingPage();
            activity.showErrorState(
                    R.drawable.forum_common_ic_server_error, activity.getServerErrorMessageRes());
        }

        public static void notifyPageLoaded(WebView view, String url,
                                            ForumCommonBaseWebViewActivity activity) {
            activity.setLoadFinished(true);
            activity.onPageLoaded(view, url);
        }

        /**
         * Hides the loading page, marks the load finished and runs the onPageLoaded hook; after
         * this both error callbacks ignore further errors until loadPage resets the flag.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            ForumCommonBaseWebViewActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            activity.hideLoadingPage();
            Optional.ofNullable(activityRef.get())
                    .ifPresent(webActivity -> notifyPageLoaded(view, url, webActivity));
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            ForumCommonBaseWebViewActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            if (activity.isLoadFinished()) {
                ForumLogger2.debug("onReceivedError, current page load finished, ignore.");
                return;
            }

            // Errors from subframes, or for URLs that are not http or https, leave the page as it
            // is.
            if (!request.isForMainFrame() || !URLUtil.isNetworkUrl(request.getUrl().toString())) {
                ForumLogger2.debug("onReceivedError, url is not network url, ignore.");
                return;
            }

            ForumLogger2.warnFormatted("onReceivedError, code: %s", error.getErrorCode());
            // Replaces the failed page with about:blank, then picks the no-network or server-error
            // message from current connectivity.
            view.loadUrl("about:blank");
            activity.hideLoadingPage();
            if (!NetworkUtils2.isNetworkConnected(view.getContext())) {
                activity.showErrorState(
                        R.drawable.forum_common_ic_no_network, activity.getNoNetworkMessageRes());
            } else {
                activity.showErrorState(
                        R.drawable.forum_common_ic_server_error, activity.getServerErrorMessageRes());
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                        WebResourceResponse errorResponse) {

            ForumCommonBaseWebViewActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            if (activity.isLoadFinished()) {
                ForumLogger2.debug("onReceivedHttpError, current page load finished, ignore.");
                return;
            }

            // Only 404 and 502 for the main frame switch to the error page. Other HTTP errors, and
            // any for subresources, leave the page as it is.
            if (request.isForMainFrame()
                    && (errorResponse.getStatusCode() == HttpURLConnection.HTTP_NOT_FOUND
                    || errorResponse.getStatusCode() == HttpURLConnection.HTTP_BAD_GATEWAY)) {
                ForumLogger2.debug("onReceivedError, errorCode is " + errorResponse.getStatusCode());
                view.loadUrl("about:blank");
                activity.hideLoadingPage();
                activity.showErrorState(
                        R.drawable.forum_common_ic_server_error, activity.getServerErrorMessageRes());
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // A null handler or error is logged and ignored; otherwise the decision on the
            // certificate is left to WebViewSSLCheck.
            if (handler == null || error == null) {
                ForumLogger2.debug("onReceivedSslError input param is null");
                return;
            }

            WebViewSSLCheck.checkServerCertificateNew(handler, error, view.getContext());
        }
    }
}
