/*
 * Shows one web page in a SafeWebView, with a native title bar, share dialog, full-screen video
 * and login callbacks around it. onCreate reads the launch parameters from a deep-link URI or from
 * intent extras and keeps a copy in paramStore. It then rejects any url that is not an https url
 * on the whitelist, gets either a new or a pooled web view, attaches webViewClient and
 * VideoChromeClient, registers JsInterface under two names and loads the page. The client switches
 * stateLayout between loading, error and content, and records allowed urls in navigationHistory
 * for back navigation. The share fields (url, webTitle, shareDesc, shareImgUrl) are used by page
 * callbacks, JavaScript calls and the share dialog.
 */
package com.huawei.allianceapp.features.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.CustomizeDialog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.features.tools.WebViewTools;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.allianceapp.beans.TransformResult;
import com.huawei.allianceapp.business.common.download.AttachmentDownloadProcessor;
import com.huawei.allianceapp.features.personal.invitation.InvitationUtil;
import com.huawei.allianceapp.WebPageView;
import com.huawei.allianceapp.ImageLoader;
import com.huawei.allianceapp.ShareUtil;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.mvp.presenter.interfaces.IFrameWebViewPresenter;
import com.huawei.allianceapp.WebViewUtil;
import com.huawei.allianceapp.AnalyticsParams;
import com.huawei.allianceapp.Logger;
import com.huawei.allianceapp.UrlWhitelist;
import com.huawei.allianceapp.BaseWebViewClient;
import com.huawei.allianceapp.constant.IJsListener;
import com.huawei.allianceapp.utils.UrlTransform;
import com.huawei.allianceapp.FileNameParser;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.SpUtils;
import com.huawei.allianceapp.WebSettingHandler;
import com.huawei.allianceapp.ThreadPools;
import com.huawei.allianceapp.WebViewConfigurator;
import com.huawei.allianceapp.constant.JsInterface;
import com.huawei.allianceapp.UrlConstants;
import com.huawei.allianceapp.ui.activity.BaseUpdatePhotoClientActivity;
import com.huawei.allianceapp.ui.dialog.ShareDialog;
import com.huawei.alliance.base.utils.BitmapUtil;
import com.huawei.allianceapp.PhotoCallback;
import com.huawei.allianceapp.ResultCallback;
import com.huawei.allianceapp.ImageItem2;
import com.huawei.allianceapp.DisplayCutoutHelper;
import com.huawei.allianceapp.AppConfig;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.secure.android.common.webview.SafeWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Generic Web page
 *
 */
public class WebViewActivity extends BaseUpdatePhotoClientActivity implements WebPageView, IJsListener {
    private static final String WEBVIEW_ACTIVITY = "WebViewActivity";
    /**
     * Limit on onPageStarted calls. The counter is compared before it is incremented, so starts 1
     * to 50 go ahead and the 51st start stops loading and relaunches the activity.
     */
    private static final int COUNT_REDIRECT_LIMIT = 50;
    /**
     * Created with the activity, not in onCreate. onBackPressed and onWindowFocusChanged can
     * therefore query it even when onCreate returned before a web view existed.
     */
    private final VideoChromeClient chromeClient = new VideoChromeClient();
    /**
     * WebView url
     */
    private String url;
    /**
     * web page title
     */
    private String webTitle;
    /**
     * web page share text
     */
    private String shareDesc;
    /**
     * web page share image url
     */
    private String shareImgUrl;
    /**
     * Set to true by showErrorPage and reset at the end of every onPageStarted. While it is true,
     * onPageFinished leaves the error view in place.
     */
    private boolean pageError = false; // Whether the WEB page loading error
    /**
     * Never reset, so reloads, redirects and in-page navigations all add to the same count for the
     * life of this activity.
     */
    private int redirectCount = 0; // Page starts counted; past the limit the page is reopened in a new task
    /**
     * Once true it stays true, so later page starts no longer switch to the loading state.
     */
    private boolean pageLoaded = false; // WEB page loading complete
    /**
     * Set by showH5ShareDialog. onResume reads it once to tell the page whether the share
     * succeeded, then clears it.
     */
    private boolean webShared = false; // Share started from the H5 page
    private boolean shareEnabled; // Whether the share button is shown
    private boolean growthLog = false; // To determine whether it is load the growth log page
    /**
     * parseIntent can leave this null or "". getPageId maps both to "empty".
     */
    private String reportType = "empty"; // Page id used for reporting
    private boolean video;
    private boolean videoLive; // Live video page
    private boolean docLink;
    /**
     * Only parseLegacyExtras can set this to false. When false, loadWebPage shows webTitle as a
     * fixed title and onReceivedTitle ignores the titles the page sends.
     */
    private boolean useH5Title = true; // Whether the title comes from the H5 page
    /**
     * When true (and the page is not live video), the web view comes from the WebViewTools pool.
     * When false, a new SafeWebView is built.
     */
    private boolean cacheWebView = true; // Whether using webview cache
    /**
     * Read from the extras for every non-null intent. When true, any navigation that is not a
     * file-server or native-page url opens in the browser.
     */
    private boolean externalWeb; // Open navigated links in an external browser
    /**
     * True when the intent carries a data URI or the "isFromDispatcher" extra. When false,
     * initIntentData reads the older extra keys instead.
     */
    private boolean fromDispatcher; // Data came from a deep link or the dispatcher
    /**
     * Null until onCreate accepts the url and creates the view. onDestroy sets it back to null
     * after returning the view to the pool.
     */
    private SafeWebView webView;
    /**
     * Created in onCreate before initIntentData, because parseIntent passes the deep-link URI to
     * it.
     */
    private IFrameWebViewPresenter pageUriListener;
    private FrameLayout frameLayout;
    private StateLayout stateLayout;
    private LinearLayout navigationBar; // View of back and close button
    private LinearLayout titleBar; // view of title
    private ImageView webShareView;
    private ImageView backView; // Back button and close the web page
    private TextView titleView;
    private Button logCloseButton; // Close button
    private Button logShareButton; // Share button
    private CustomizeDialog customizeDialog = null;
    /**
     * Visited urls passed to WebViewTools.handleBack for back navigation.
     */
    private List<String> navigationHistory = new ArrayList<>();
    /**
     * Launch values of the four share fields, saved once by saveParams. loadParamsFromStore brings
     * them back whenever the web view is on its first page again.
     */
    private HashMap<String, String> paramStore = new HashMap<>();
    /**
     * The page sets this through setShowComplain, and each onPageStarted clears it. A non-empty
     * value enables the gag option in the share dialog and is passed to GagWebActivity.
     */
    private String complainInfoJson;
    /**
     * Created with the activity, holding this activity. onCreate installs it on the web view once
     * the view exists.
     */
    private BaseWebViewClient webViewClient = new BaseWebViewClient(this) {
        /**
         * In error status display error page.
         *
         * @param webView WebView
         */
        @Override
        public void showErrorPage(WebView webView) {
            // Marks the error so that the following onPageFinished keeps the error view.
            // showLoadError picks the no-network view or the retry view.
            Logger.logDebug(WEBVIEW_ACTIVITY, "isError");
            pageError = true;
            showLoadError();
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // The web view is shown (state 4) only if no error occurred since the last page start.
            // pageLoaded is set even after an error, so later starts skip the loading state.
            super.onPageFinished(webView, url);
            if (!pageError) {
                showState(4);
            }
            pageLoaded = true;
            // Updates the share fields for the page that just finished, or restores the launch
            // values on the first page.
            updateNavigationState(url);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            // Example: with the limit at 50, the counter reads 0 to 49 on the first 50 starts and
            // 50 on the 51st, which stops here. The isFinishing check stops a start that arrives
            // during finish from launching another copy.
            if (redirectCount++ >= COUNT_REDIRECT_LIMIT) {
                webView.stopLoading();
                if (!isFinishing()) {
                    restartInNewTask();
                }
                return;
            }
            // complainInfoJson is cleared on every start. While it is empty, the share dialog
            // disables its gag option.
            setComplainInfoJson(null);
            Logger.logInfo(WEBVIEW_ACTIVITY, "onPageStarted");
            Logger.logVerbose(WEBVIEW_ACTIVITY, "onPageStarted client url=" + url);
            // about:blank is recorded even though it fails the https check below. In the branch
            // below, it is neither handed to the browser nor stopped.
            if (TextUtils.equals(url, "about:blank")) {
                addToHistory(url);
            }
            Context context = webView.getContext();

            // Only whitelisted https urls go into the history, others open externally
            if (URLUtil.isHttpsUrl(url) && UrlWhitelist.isUrlAllowed(
                context, url, AppConfig.getWhiteList(),
                AppConfig.getEnvironment()
            )) {
                // addToHistory skips a url equal to the last entry, so repeated starts of the same
                // page, such as a reload, leave one entry.
                addToHistory(url);
            } else {
                // Only pages other than about:blank are handed off and stopped.
                if (!TextUtils.equals(url, "about:blank")) {
                    // The browser gets the url and this web view stops loading it. The
                    // loading-state and pageError lines below still run for this url.
                    WebViewUtil.openWithBrowserWindow(context, url);
                    webView.stopLoading();
                }
            }
            // Show the loading state until the first page has loaded
            if (!pageLoaded && NetworkUtils.isNetworkConnected(WebViewActivity.this)) {
                // Without a connection the state layout is left as it is here, rather than being
                // switched to the loading state.
                showState(1);
            }

            // Reset at the end, so an error from an earlier load does not keep this page hidden
            // when it finishes.
            pageError = false;
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            // Adds only a debug log to the base handling.
            super.onReceivedError(webView, errorCode, description, failingUrl);
            Logger.logDebug(WEBVIEW_ACTIVITY, "onReceivedError");
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(webView, request, errorResponse);
            Logger.logDebug(WEBVIEW_ACTIVITY, "onReceivedHttpError");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Checks run in a fixed order: file-server downloads, then native pages, then the
            // external-browser option. Returning true keeps the web view on its current page. Only
            // urls that pass all three checks reach the base class.
            if (downloadProcessor.handleFileServerUrl(url, true)) {
                return true;
            }
            if (BaseWebViewClient.NativePageKind.isGo2Native(WebViewActivity.this, url)) {
                return true;
            }
            // Checked after the download and native-page checks, so those urls are still handled
            // inside the app when externalWeb is true.
            if (externalWeb) {
                WebViewUtil.openWithBrowserWindow(WebViewActivity.this, url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Logger.logDebug(WEBVIEW_ACTIVITY, "onReceivedError");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (downloadProcessor.handleFileServerUrl(request.getUrl()
                .toString(), true)) {
                return true;
            }
            // Unlike the String overload, a native-page url is taken over only when the web view
            // already has a url. On the very first load it falls through to the externalWeb check
            // and the base class.
            if (BaseWebViewClient.NativePageKind.isGo2Native(WebViewActivity.this, request.getUrl()
                .toString()) && !TextUtils.isEmpty(view.getUrl())) {
                return true;
            }
            if (externalWeb) {
                WebViewUtil.openWithBrowserWindow(WebViewActivity.this, request.getUrl()
                    .toString());
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }
    };
    /**
     * Assigned as the last step of onCreate, after loadWebPage. It stays null if onCreate returned
     * early, and onDestroy checks for null.
     */
    private AttachmentDownloadProcessor downloadProcessor;

    @Override
    public AppPageType getPageType() {
        return AppPageType.OTHER;
    }

    @Override
    public AnalyticsParams buildVisitEvent() {
        // Marks the visit as an H5 page and carries the current url. That url changes as pages
        // finish and when the page starts a share.
        AnalyticsParams analyticsParams = super.buildVisitEvent();
        analyticsParams.setIsH5Page(true);
        analyticsParams.setH5Url(url);
        return analyticsParams;
    }

    @Override
    public String getPageId() {
        // Example: a dispatcher intent without a "reportType" extra stores "", which is reported
        // as "empty".
        return TextUtils.isEmpty(reportType) ? "empty" : reportType;
    }

    public void copyInviteAddress(String inviteAddress) {
        // Reports the click under the RECOMMEND page type before copying the address.
        ReportHelper.getInstance().onEvent("activity.invite.copyaddress.click", AppPageType.RECOMMEND);
        InvitationUtil.copyToClipboard(this, inviteAddress);
    }

    public void downloadDeveloperJourney(String picBase64) {
        // Hands the base64 image to the download processor under a fixed file name. This needs
        // onCreate to have finished, since that is when downloadProcessor is assigned.
        downloadProcessor.downloadBase64Image(picBase64, "developerJourney.png");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);
        // Page display area
        frameLayout = findViewById(R.id.frameLayout);
        stateLayout = findViewById(R.id.state_layout);
        // Initialize user interface button
        navigationBar = (findViewById(R.id.navigation_bar));
        titleBar = findViewById(R.id.webview_title);
        webShareView = findViewById(R.id.web_share);
        backView = findViewById(R.id.actionbar_back_iv);
        backView.setOnClickListener(this::onBackClick);

        titleView = findViewById(R.id.actionbar_title_tv);
        logCloseButton = findViewById(R.id.log_close);
        logCloseButton.setOnClickListener(this::onCloseClick);
        logShareButton = findViewById(R.id.log_share);
        logShareButton.setOnClickListener(this::onShareClick);
        webShareView.setOnClickListener(this::onShareIconClick);
        // Allow screen capture by default
        clearSecureWindow();
        // Must exist before initIntentData, because parseIntent calls setPageUri on it.
        pageUriListener = new WebSettingHandler(this);
        // Initialize the data sources
        initIntentData();
        // Load shared buttons
        webShareView.setVisibility(shareEnabled ? View.VISIBLE : View.GONE);

        // Growth log pages are shown full screen
        applyFullscreen(growthLog);
        // Open source notice page gets side margins
        Resources res = getResources();
        // The open-source notice page is recognised by its title in either language. It gets
        // 30-pixel side margins and is placed below the title bar.
        if (res.getString(R.string.alliance_user_open_source_zh).equals(webTitle) ||
            res.getString(R.string.alliance_user_open_source_en).equals(webTitle)) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            );
            params.addRule(RelativeLayout.BELOW, R.id.webview_title);
            params.setMargins(30, 0, 30, 0);
            frameLayout.setLayoutParams(params);
        }

        // Validate the Url
        if (checkUrlValid()) {
            // checkUrlValid returns true after it has shown a toast and called finish. onCreate
            // stops here, so webView and downloadProcessor stay null.
            Logger.logInfo(WEBVIEW_ACTIVITY, "url is wrong");
            return;
        }
        // Initialize web view
        if (!cacheWebView || videoLive) { // Live video can't take a cached webview
            try {
                // Built from the activity but configured with the application context. Any failure
                // while building or configuring it finishes the activity instead of letting
                // onCreate throw.
                webView = new SafeWebView(this);
                WebViewConfigurator.configure(AllianceApplication.getInstance()
                    .getApplicationContext(), webView);
            } catch (IllegalArgumentException e) {
                Logger.logInfo(WEBVIEW_ACTIVITY,
                    "create webview has occur IllegalArgumentException");
                finish();
                return;
            } catch (Exception e) {
                Logger.logInfo(WEBVIEW_ACTIVITY,
                    "create webview has occur Exception:" + e.getClass().getSimpleName());
                finish();
                return;
            }
        } else {
            WebViewTools.getInstance().setContext(getApplicationContext());
            // The pool is given the application context first. If it returns no view for this url,
            // the activity finishes.
            webView = WebViewTools.getInstance().obtainWebView(url);
            if (webView == null) {
                finish();
                return;
            }
        }
        // Synchronous cookies
        WebViewUtil.setupCookies(this, webView, true);
        // Added while hidden. onPageFinished shows it through showState(4) once a page loads
        // without error.
        frameLayout.addView(webView);
        webView.setVisibility(View.INVISIBLE);
        webView.setWebViewClient(webViewClient, false);
        webView.setWebChromeClient(chromeClient);
        if (videoLive) {
            // Live video pages are allowed to load http content inside the https page.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Loading webview, according to the network environment to make settings
        configureMediaPlayback();
        // Two separate JsInterface instances, one per JavaScript name ("android" and
        // "AppAndroid"). Both report to this activity.
        JsInterface kitFunctionJsInterface = new JsInterface(this, this);
        JsInterface appAndroidJsInterface = new JsInterface(this, this);
        webView.addJavascriptInterface(kitFunctionJsInterface, "android");
        webView.addJavascriptInterface(appAndroidJsInterface, "AppAndroid");
        // Runs before downloadProcessor is created.
        loadWebPage();
        downloadProcessor = new AttachmentDownloadProcessor(this);
    }

    /**
     * Initialize the data source
     */
    private void initIntentData() {
        // Deep-link or dispatcher data is read first. The older extra keys are read only when
        // neither is present. saveParams runs after both, so paramStore holds the launch values.
        parseIntent();

        if (!fromDispatcher) {
            parseLegacyExtras();
        }
        saveParams();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            if (webView != null) {
                // Saving the cookies runs on the thread pool. syncCookies reads CookieManager
                // rather than webView, so it still works after the field is set to null below.
                ThreadPools.execute(new Runnable() {
                    @Override
                    public void run() {
                        Logger.logInfo(WEBVIEW_ACTIVITY, "onDestroy");
                        syncCookies();
                    }
                });
            }
            if (customizeDialog != null) {
                customizeDialog.onActivityDestroy();
                if (customizeDialog.isShowing()) {
                    customizeDialog.dismiss();
                }
                customizeDialog = null;
            }
            if (webView != null) {
                // The view goes back to WebViewTools whether it came from the pool or was built
                // fresh.
                WebViewTools.getInstance().recycleWebView(webView);
                webView = null;
            }
        } catch (Throwable th2) {
            // Catching Throwable here lets the download processor's traffic dialog below still be
            // dismissed.
            Logger.logWarning(WEBVIEW_ACTIVITY, "onDestroy " + th2.getClass().getSimpleName());
        }

        if (downloadProcessor != null) {
            downloadProcessor.dismissTrafficDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.logInfo(WEBVIEW_ACTIVITY, "onResume");
        if (webView != null) {
            webView.onResume();
        }

        Logger.logInfo(WEBVIEW_ACTIVITY,
            "webShared:" + webShared);
        // After a share started by the page, the stored "shared_result" flag decides whether the
        // page's shareSuccessCall runs. The flag is checked once per share.
        if (webShared) {
            boolean weChatShared = (Boolean) SpUtils.getAppData(this, "shared_result", false);
            Logger.logInfo(WEBVIEW_ACTIVITY,
                "weChatShared===" + weChatShared);
            if (weChatShared) {
                webView.evaluateJavascript("javascript:shareSuccessCall()", null);
            }
            // Reset the share flag
            webShared = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time the window regains focus, reapplies the immersive flags that onShowCustomView
        // sets. This happens while a video is full screen or on a growth log page.
        if ((chromeClient.isCustomViewShowing() || growthLog) && hasFocus) {
            getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public void onLoginError(int errorCode) {
        Logger.logInfo(WEBVIEW_ACTIVITY, "onLoginFailed");
        // On a growth log page a failed login leaves the page through the base back handling,
        // bypassing handleBack. Other pages get allianceLoginCallback(false).
        if (growthLog) {
            super.onBackPressed();
        } else {
            WebViewUtil.evaluateJs(webView, "allianceLoginCallback(false)");
        }
    }

    /**
     * Parse the intent set when active
     */
    public final void parseIntent() {
        // Reads two sources. With a data URI, fields come from its query parameters. Without one,
        // they come from extras, but only when "isFromDispatcher" is true. Otherwise nothing but
        // externalWeb is set, and parseLegacyExtras fills the fields.
        Intent intent = getIntent();
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            // Read before the branch, so both the URI path and the extras path use it.
            externalWeb = getBooleanExtra2("externalWeb", false);
            Uri uri = safeIntent.getData();
            if (uri != null) {
                fromDispatcher = true;
                pageUriListener.setPageUri(uri);
                try {
                    url = uri.getQueryParameter("url");
                    video = uri.getBooleanQueryParameter(
                        "video", false);
                    shareEnabled = uri.getBooleanQueryParameter("share", false);
                    // On the URI path, a growth log page is detected by matching its url against
                    // GROWTH_LOG_URL. On the extras path the flag is passed directly.
                    if (FileNameParser.matches(UrlConstants.GROWTH_LOG_URL, url)) {
                        growthLog = true;
                    }
                    webTitle = uri.getQueryParameter("webTitle");
                    shareDesc = uri.getQueryParameter("shareDesc");
                    videoLive = uri.getBooleanQueryParameter("videoLive", false);
                    cacheWebView = uri.getBooleanQueryParameter("cacheWebView", true);
                    shareImgUrl = uri.getQueryParameter("shareImgUrl");
                    reportType = uri.getQueryParameter("reportType");
                    // Falls back to the extra of the same name. It may still be null, which
                    // getPageId handles.
                    if (reportType == null) {
                        reportType = getStringExtra2("reportType");
                    }
                } catch (UnsupportedOperationException e) {
                    Logger.logInfo(WEBVIEW_ACTIVITY, "getQueryParameter UnsupportedOperationException");
                } catch (Exception e) {
                    Logger.logInfo(WEBVIEW_ACTIVITY, "initDataFromDeeplink exception:" + e.getClass().getSimpleName());
                }
            } else {
                // Without a data URI, the dispatcher path is used only when the extra says so.
                fromDispatcher = getBooleanExtra2("isFromDispatcher", false);
                if (fromDispatcher) {
                    url = getStringExtra2("url");
                    video = getBooleanExtra2("video", false);
                    shareEnabled = getBooleanExtra2("share", false);
                    growthLog = getBooleanExtra2("growthLog", false);
                    // Parse WebTitle
                    webTitle = getStringExtra2("webTitle") == null ? "" : getStringExtra2("webTitle");
                    // Parse the shareDesc
                    shareDesc = getStringExtra2("shareDesc") == null ? "" : getStringExtra2("shareDesc");
                    videoLive = getBooleanExtra2("videoLive", false);
                    cacheWebView = getBooleanExtra2("cacheWebView", true);
                    // Parse the shareImgUrl used for share cards
                    shareImgUrl = getStringExtra2("shareImgUrl") == null ? "" : getStringExtra2("shareImgUrl");
                    // Parse the ReportType
                    reportType = getStringExtra2("reportType") != null ? getStringExtra2("reportType") : "";
                }
            }
        }
    }

    /**
     * Parse information from the origin Activity transmission (not a deep link)
     */
    public final void parseLegacyExtras() {
        // Uses its own keys ("isVideo", "isShared", "webDesc", "desc", "Url", "descImage",
        // "isGrowthLog"). It is the only place that sets useH5Title and docLink.
        video = getBooleanExtra2("isVideo", false);
        shareEnabled = getBooleanExtra2("isShared", false);
        useH5Title = getBooleanExtra2("useH5Title", true);
        webTitle = getStringExtra2("webDesc");
        shareDesc = getStringExtra2("desc");
        docLink = getBooleanExtra2("isDocLink", true);
        videoLive = getBooleanExtra2("videoLive", false);
        String tempUrl = getStringExtra2("Url");
        cacheWebView = getBooleanExtra2("bUsedCacheWebview", true);
        // A missing or empty "Url" leaves url unset. URLUtil.isHttpsUrl is false for null, so
        // checkUrlValid then rejects it.
        if (!TextUtils.isEmpty(tempUrl)) {
            url = tempUrl.trim();
        }
        shareImgUrl = getStringExtra2("descImage");
        reportType = getStringExtra2("reportType");
        growthLog = getBooleanExtra2("isGrowthLog", false);
    }

    /**
     * Validate legal url
     *
     * @return true if the url is not allowed and the activity is finishing
     */
    public final boolean checkUrlValid() {
        // Only whitelisted https urls may be loaded
        if (URLUtil.isHttpsUrl(url)
            && UrlWhitelist.isUrlAllowed(getApplicationContext(), url, AppConfig.getWhiteList(),
            AppConfig.getEnvironment())) {
            return false;
        } else {
            ToastManager.getInstance()
                .showToast(getApplicationContext(), R.string.unsupported_url);
            finish();
            return true;
        }
    }

    @JavascriptInterface
    public void clearSecureWindow() {
        // Callable from the page's JavaScript and also called from onCreate.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public final void restartInNewTask() {
        Logger.logInfo(WEBVIEW_ACTIVITY, "killAndStartNewOne");
        // The relaunch carries only the "Url" extra, so the new instance reads it through
        // parseLegacyExtras. Every other option returns to its default, and the new instance
        // starts counting page starts from zero.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("Url", url);

        IntentUtils.safeStartActivity(this, intent);
        finish();
    }

    public final void onBackClick(View v) {
        handleBack();
    }

    public final void onCloseClick(View v) {
        // The close button skips the web history and goes straight to the base back handling.
        super.onBackPressed();
    }

    public final void onShareClick(View v) {
        // Falls back to a fixed share title when none is set. The log share button and
        // shareGrowthLogFromH5 use this path.
        if (TextUtils.isEmpty(webTitle)) {
            webTitle = getResources().getString(R.string.share_growth_log_link_title);
        }
        showShareDialog();
    }

    public final void onShareIconClick(View v) {
        // The share icon shares with whatever title is currently set.
        showShareDialog();
    }

    public final void onNoNetworkRetryClick(View v) {
        retryLoad();
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    public final void onRetryClick(View v) {
        retryLoad();
    }

    public void loadWebPage() {
        // Needs both a url and a web view. Otherwise the activity finishes, which covers an early
        // return from onCreate.
        if (!TextUtils.isEmpty(url) && webView != null) {
            showState(1);
            webView.loadUrl(url);
            if (!useH5Title) {
                titleView.setText(webTitle);
            }
        } else {
            // Can't load the page and directly call the finish method to finish this Activity.
            finish();
        }
    }

    public final void handleBack() {
        // WebViewTools decides from navigationHistory whether it can go back inside the page. Only
        // when it cannot does the activity finish.
        boolean canPerformBack = WebViewTools.handleBack(webView, navigationHistory);
        if (canPerformBack) {
            return;
        }
        finish();
        super.onBackPressed();
    }

    public final void retryLoad() {
        Logger.logInfo(WEBVIEW_ACTIVITY, "showErrorPage onClick");
        // Checks the url again, because updateNavigationState or a share from the page may have
        // replaced it. A rejected url finishes the activity. The web view is shown as soon as the
        // reload starts.
        if (NetworkUtils.isNetworkConnected(this)) {
            if (!checkUrlValid()) {
                webView.reload();
                showState(4);
            }
        } else {
            ToastManager.getInstance()
                .showToast(WebViewActivity.this, R.string.no_network);
        }
    }

    public final void addToHistory(String historyUrl) {
        // Tries each default transform in order, and the first result that both matches and
        // succeeds replaces the url. Only the last entry is checked for duplicates. Example:
        // history [A, B] stays the same when B is added, but becomes [A, B, A] when A is added.
        for (int i = 0; !UrlTransform.getDefaultTransforms()
            .isEmpty() && i < UrlTransform.getDefaultTransforms()
            .size(); i++) {
            TransformResult transformResult = UrlTransform.getDefaultTransforms()
                .get(i).transform(historyUrl);
            if (transformResult.isMatched() && transformResult.isTransformOK()) {
                historyUrl = transformResult.getUrlResult();
                break;
            }
        }

        // TextUtils.isEmpty covers null too, so a null url from a failed transform is never
        // stored.
        boolean b = !TextUtils.isEmpty(historyUrl)
            && (navigationHistory.isEmpty() || !historyUrl.equals(navigationHistory.get(navigationHistory.size() - 1)));
        if (b) {
            navigationHistory.add(historyUrl);
        }
    }

    @Override
    public void onLoginResult(boolean isSameRegion) {
        // Passes the refreshed cookies to the web view, then tells the page the login succeeded.
        // If the region differs, the activity finishes after the page has been told.
        if (webView != null && !isFinishing()) {
            WebViewUtil.setupCookies(this, webView, true);
            WebViewUtil.evaluateJs(webView, "allianceLoginCallback(true)");
            if (!isSameRegion) {
                Logger.logInfo(WEBVIEW_ACTIVITY, "is not same Region!");
                finish();
            }
        }
    }

    public final void syncCookies() {
        // Reads the cookies for the server url from the shared CookieManager and stores them as
        // login info. onDestroy runs this on a pool thread.
        String cookieString = CookieManager.getInstance().getCookie(AppConfig.getServerUrl());
        UserAuthManager.saveLoginInfo(this, cookieString);
    }

    /**
     * Called after every finished page. On the first page the launch values come back. Deeper in
     * the page history, the share fields take the finished url and page title, and the description
     * and image are cleared so they are not reused from the launch page.
     */
    private void updateNavigationState(String url) {
        if (!getWebView().canGoBack()) {
            loadParamsFromStore();
        } else {
            this.url = url;
            this.webTitle = getWebView().getTitle();
            this.shareDesc = null;
            this.shareImgUrl = null;
        }
    }

    private void loadParamsFromStore() {
        url = paramStore.get("url");
        webTitle = paramStore.get("webTitle");
        shareDesc = paramStore.get("shareDesc");
        shareImgUrl = paramStore.get("shareImgUrl");
    }

    private void saveParams() {
        paramStore.put("url", url);
        paramStore.put("webTitle", webTitle);
        paramStore.put("shareDesc", shareDesc);
        paramStore.put("shareImgUrl", shareImgUrl);
    }

    /**
     * Rewrite the onbackpress method for android system back button to realize the return function
     */
    @Override
    public void onBackPressed() {
        // A full-screen video is closed first, using the stored callback. Only when none is
        // showing does back move through the page history.
        if (chromeClient.isCustomViewShowing()) {
            chromeClient.hideCustomView();
        } else {
            Logger.logInfo(WEBVIEW_ACTIVITY, "onBackPressed");
            handleBack();
        }
    }

    public final void configureMediaPlayback() {
        // Autoplay needs a user gesture only on a mobile network. This is decided once, when the
        // page is set up.
        webView.getSettings()
            .setMediaPlaybackRequiresUserGesture(NetworkUtils.isMobileNetwork(this));
    }

    public void setComplainInfoJson(String complainInfoJson) {
        this.complainInfoJson = complainInfoJson;
    }

    /**
     * The page hands its complaint info (JsInterface.shouldShowComplain); while it is set, the share
     * dialog offers the complaint entry, which opens GagWebActivity with it.
     */
    public void setShowComplain(String complainInfoJson) {
        setComplainInfoJson(complainInfoJson);
    }

    public final void applyFullscreen(boolean isFullscreen) {
        // Does nothing unless full screen is requested. Otherwise the layout extends under the
        // system bars, and into the display cutout from API 28. Cutout failures are only logged.
        // The title and navigation bars are replaced by the log share and close buttons.
        if (!isFullscreen) {
            return;
        }
        // Gets the android current version
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            , WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        );
        if (currentapiVersion >= Build.VERSION_CODES.P) {
            try {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                DisplayCutoutHelper.setDisplayCutoutMode(lp,
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
                );
                getWindow().setAttributes(lp);
            } catch (Exception e) {
                Logger.logDebug(WEBVIEW_ACTIVITY, e.getMessage());
            }
        }
        titleBar.setVisibility(View.GONE);
        navigationBar.setVisibility(View.GONE);
        logShareButton.setVisibility(View.VISIBLE);
        logCloseButton.setVisibility(View.VISIBLE);
    }

    /**
     * State 4 shows the web view and hides stateLayout. Any other id makes the web view INVISIBLE,
     * which keeps its layout, and shows stateLayout in that state.
     */
    public void showState(int stateId) {
        if (stateId == 4) {
            webView.setVisibility(View.VISIBLE);
            stateLayout.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.INVISIBLE);
            stateLayout.setVisibility(View.VISIBLE);
            stateLayout.setState(stateId);
        }
    }

    @JavascriptInterface
    public void setSecureWindow() {
        Logger.logDebug(WEBVIEW_ACTIVITY, "setSecureWindow");
        // Lets the page block screenshots. clearSecureWindow lifts the block.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @JavascriptInterface
    public void showH5ShareDialog(String h5Title, String h5desc, String h5Url, String h5BitmapUrl) {
        this.webTitle = h5Title;
        this.shareDesc = h5desc;
        this.url = h5Url;
        this.shareImgUrl = h5BitmapUrl;
        this.webShared = true;
        WebViewActivity.this.showShareDialog();
    }

    public final void shareWithThumbnail(Integer scene, Context context) {
        // Loads shareImgUrl as the thumbnail. Either way, the same item (scene, title,
        // description, url) is reported and shared.
        ImageLoader.loadAsBitmap(context, shareImgUrl,
            new PhotoCallback<Bitmap>() {

                @Override
                public void onFailure(String errorMsg) {
                    super.onFailure(errorMsg);
                    // When the image fails to load, the app icon is used as the thumbnail.
                    Bitmap shareBitmap = BitmapUtil.getBitmapFromDrawable(context, R.mipmap.alliance_app);
                    shareBitmap = BitmapUtil.compressBitmap(shareBitmap, 100);
                    ReportHelper.getInstance()
                        .reportShare(context, scene, url);
                    ShareUtil.shareByScene(WebViewActivity.this,
                        new ImageItem2(scene, webTitle, shareDesc, url), shareBitmap);
                }

                @Override
                public void onSuccess(Bitmap shareBitmap) {
                    super.onSuccess(shareBitmap);
                    if (shareBitmap != null) {
                        shareBitmap = BitmapUtil.compressBitmap(shareBitmap, 100);
                        ReportHelper.getInstance()
                            .reportShare(context, scene, url);
                        ShareUtil.shareByScene(WebViewActivity.this,
                            new ImageItem2(scene, webTitle, shareDesc, url), shareBitmap);
                    } else {
                        // A null bitmap takes the failure path, so the share still happens with
                        // the app icon.
                        onFailure("");
                    }
                }
            }
        );
    }

    public void shareGrowthLogFromH5(final String showGrowthLogTitle) {
        Logger.logInfo(WEBVIEW_ACTIVITY, "shareGrowthLogFromH5");
        AnalyticsParams params = new AnalyticsParams();
        // Records the event, then shares through onShareClick using the title the page passed in.
        ReportHelper.getInstance().postEvent("growthLog.save.click", AppPageType.GROWTHLOG, params);
        // The growth log share button's path, with the title the page gives.
        webTitle = showGrowthLogTitle;
        onShareClick(null);
    }

    public void showLoadError() {
        // With no connection, state 5 is shown and tapping it calls onNoNetworkRetryClick.
        // Otherwise state 3 is shown and tapping it calls onRetryClick. Both lead to retryLoad.
        // Setting the web view to GONE after showState removes it from the layout as well.
        if (!NetworkUtils.isNetworkConnected(this)) {
            showState(5);
            webView.setVisibility(View.GONE);
            stateLayout.getStateView(5)
                .setOnClickListener(this::onNoNetworkRetryClick);
        } else {
            showState(3);
            webView.setVisibility(View.GONE);
            stateLayout.getStateView(3)
                .setOnClickListener(this::onRetryClick);
        }
    }

    /**
     * Show share dialog
     */
    public void showShareDialog() {
        Logger.logInfo(WEBVIEW_ACTIVITY, "showShareDialog");
        FragmentManager manager = getSupportFragmentManager();
        if (manager != null) {
            DialogFragment shareFragment = (DialogFragment) manager.findFragmentByTag("ShareDialog");
            // If a dialog tagged "ShareDialog" is already showing, nothing happens. This stops
            // repeated taps or page calls from stacking dialogs.
            if (shareFragment != null && shareFragment.getDialog() != null && shareFragment.getDialog().isShowing()) {
                return;
            }
            ShareDialog dialog = ShareDialog.newInstance();
            boolean hasComplainInfo = !TextUtils.isEmpty(complainInfoJson);
            // The gag option is offered only while the current page has sent its complaint info.
            dialog.setGagEnabled(hasComplainInfo);

            dialog.setCallback(new ResultCallback<Integer>() {
                @Override
                public void onSuccess(Integer scene) {
                    super.onSuccess(scene);
                    // Scene 9 opens GagWebActivity with complainInfoJson, and 25 copies url to the
                    // clipboard. Any other scene shares with a thumbnail.
                    if (scene != null
                        && scene.intValue() == 9) {
                        GagWebActivity.startGagWeb(WebViewActivity.this, complainInfoJson);
                    } else if (scene != null && scene.equals(25)) {
                        ReportHelper.getInstance().reportShare(WebViewActivity.this, scene, url);
                        ShareUtil.copyToClipboard(WebViewActivity.this, url);
                    } else {
                        shareWithThumbnail(scene, WebViewActivity.this);
                    }
                }
            });
            dialog.show(getSupportFragmentManager(), "ShareDialog");
        }
    }

    /**
     * Shows page videos full screen by adding the video view to the window's decor view. A
     * non-null customViewCallback is what marks the video as showing. The orientation and UI flags
     * are saved before they are changed, so they can be restored. The client also sends file
     * choosers to the photo dialog and sets the native title from the page's title.
     */
    public class VideoChromeClient extends WebChromeClient {
        private CustomViewCallback customViewCallback;
        private View customView;
        private int originalOrientation;
        private int originalUiVisibility;

        @Override
        public View getVideoLoadingProgressView() {
            // An empty full-size frame is used as the video loading view.
            FrameLayout layout = new FrameLayout(WebViewActivity.this);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return layout;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            super.onShowCustomView(view, customViewCallback);
            // If a video is already full screen, this calls the stored callback's
            // onCustomViewHidden and clears the fields. The new view is not shown.
            if (this.customViewCallback != null) {
                this.customViewCallback.onCustomViewHidden();
                customView = null;
                this.customViewCallback = null;
                return;
            }
            customView = view;
            this.customViewCallback = customViewCallback;
            // The orientation and UI visibility are saved before landscape and immersive mode are
            // forced, so onHideCustomView can put them back.
            originalOrientation = getRequestedOrientation();
            FrameLayout decor = (FrameLayout) getWindow().getDecorView();
            decor.addView(view, new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
            originalUiVisibility = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Stores the web view's callback in the base activity's field and opens the photo
            // dialog. Returning true tells the web view that the result will come through that
            // callback.
            WebViewActivity.this.filePathCallback = filePathCallback;
            showPhotoDialog(WebViewActivity.this);
            return true;
        }

        public boolean isCustomViewShowing() {
            return customViewCallback != null;
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Undoes onShowCustomView: removes the view, restores orientation and UI flags, and
            // clears the fields so isCustomViewShowing becomes false.
            FrameLayout frameLayout = (FrameLayout) getWindow().getDecorView();
            frameLayout.removeView(customView);
            setRequestedOrientation(originalOrientation);
            frameLayout.setSystemUiVisibility(originalUiVisibility);
            customView = null;
            customViewCallback = null;
        }

        public void hideCustomView() {
            // Needs a video to be showing, because the callback is dereferenced directly.
            // onBackPressed checks isCustomViewShowing first.
            customViewCallback.onCustomViewHidden();
        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            // Ignored when the title is fixed. Titles that are http urls are skipped. Otherwise
            // the text after the first "-" is shown. Example: "Docs-Guide" shows "Guide", "Docs -
            // Guide" shows " Guide" with its leading space, and "Docs-" keeps the whole title.
            if (!WebViewActivity.this.useH5Title) {
                return;
            }
            if (!WebViewUtil.isHttpUrl(title)) {
                // Check if title needs to be extracted
                if (title.contains("-")) {
                    // Extract substring
                    final String separator = "-";
                    int sepIndex = title.indexOf(separator);
                    if (sepIndex != -1 && sepIndex < title.length()) {
                        title = (sepIndex != title.length() - 1) ? title.substring(sepIndex + 1) : title;
                        titleView.setText(title);
                    }
                } else {
                    titleView.setText(title);
                }
            }
        }
    }
}
