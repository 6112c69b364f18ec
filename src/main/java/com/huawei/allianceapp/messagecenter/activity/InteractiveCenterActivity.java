/*
 * Hosts a web page in a SafeWebView, but only after the current team's agreement check finishes.
 * onCreate registers the activity as the "android" script bridge and starts AgreementChecker.
 * loadListener then either shows tipView asking the user to sign, or configures the web view and
 * loads the intent URL if it passes the whitelist. WebClient switches between the web view and
 * stateLayout, and sends links that carry a response-content-disposition parameter to a
 * permission- and type-checked download. Page file uploads go through chromeClient (storage
 * permission, an optional mobile-traffic dialog, then a gallery or document picker), and the
 * result returns through the saved fileCallback.
 */
package com.huawei.allianceapp.messagecenter.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.AccountUtils;
import com.huawei.allianceapp.AgreementChecker;
import com.huawei.allianceapp.AppConfig;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.BaseWebViewClient;
import com.huawei.allianceapp.business.common.download.AttachmentDownloadProcessor;
import com.huawei.allianceapp.FileNameParser;
import com.huawei.allianceapp.FileUtil2;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.PermissionListener2;
import com.huawei.allianceapp.PermissionManager;
import com.huawei.allianceapp.CameraUtil;
import com.huawei.allianceapp.PreferenceUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RemoteConfigManager;
import com.huawei.allianceapp.ServerConfig;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.StringUtils3;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.TrafficAlertDialog;
import com.huawei.allianceapp.UrlWhitelist;
import com.huawei.allianceapp.WebViewUtil;
import com.huawei.allianceapp.WebViewConfigurator;
import com.huawei.allianceapp.features.search.view.GeneralTipView;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.secure.android.common.webview.SafeWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * web view页面展示
 *
 */
public class InteractiveCenterActivity extends BaseSecondActivity {
    private static final String TAG = "InteractiveCenter";

    /**
     * Name under which this activity is exposed to page scripts in onCreate; it is removed again
     * in onDestroy before the web view is destroyed.
     */
    private static final String ANDROID = "android";

    /**
     * These two request codes let onActivityResult recognise results from the gallery picker and
     * the document picker; both feed the same fileCallback.
     */
    private static final int REQUEST_CODE_CHOOSE_IMAGE = 0x105;

    private static final int REQUEST_CODE_CHOOSE_FILE = 0x106;

    /**
     * The only traffic type that showTrafficDialog acts on; confirming any other type just logs a
     * warning.
     */
    private static final int TRAFFIC_TYPE_UPLOAD = 1;

    /**
     * Set to this in onCreate and used by callbacks and permission requests that need the
     * activity.
     */
    public Activity activity;

    public ImageView backIcon;

    public TextView titleView;

    public SafeWebView webView;

    /**
     * Shown in place of the web view for every layout state other than 4.
     */
    public StateLayout stateLayout;

    /**
     * Performs the download after downloadFile has checked the file name; its own traffic dialog
     * is dismissed in onDestroy.
     */
    public AttachmentDownloadProcessor downloadHelper;

    /**
     * Runs the team agreement check that decides whether the page is loaded at all.
     */
    public AgreementChecker loadHelper;

    /**
     * 协议签署视图
     */
    public GeneralTipView tipView;

    /**
     * Created on first use in showTrafficDialog and reused afterwards; onDestroy dismisses it.
     */
    public TrafficAlertDialog trafficDialog;

    /**
     * Pending answer for the page's file chooser. Every path that completes the chooser calls
     * onReceiveValue and then clears this field, so the page is answered once.
     */
    public ValueCallback<Uri[]> fileCallback;

    /**
     * Parameters of the latest chooser request, read by isImageAcceptType and checked by
     * openFileChooser.
     */
    public WebChromeClient.FileChooserParams fileParams;

    /**
     * Set by showErrorPage so the following onPageFinished keeps the error layout instead of
     * revealing the web view; onPageFinished resets it to false every time.
     */
    public boolean pageLoaded;

    public class WebClient extends BaseWebViewClient {
        public WebClient(Context context) {
            super(context);
        }

        @Override
        public void showErrorPage(WebView view) {
            // A state of 5 is used when there is no network connection, and 3 when there is one;
            // both hide the web view via setLayoutState.
            boolean hasNet = NetworkUtils.isNetworkConnected(activity);
            if (!hasNet) {
                setLayoutState(5);
            } else {
                setLayoutState(3);
            }
            pageLoaded = true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            AlianceAppLog.logVerbose(TAG, "onPageFinished url= " + url);
            // Reveals the web view (state 4) only when no error was reported for this load. The
            // flag is then cleared so the next load starts fresh.
            if (!pageLoaded) {
                setLayoutState(4);
            }
            pageLoaded = false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Download links are tried first. The native-page redirect is checked only once the
            // web view already has a URL, so before that a link falls through to the base client.
            if (tryHandleDownload(url)) {
                return true;
            } else if (!TextUtils.isEmpty(webView.getUrl())) {
                if (BaseWebViewClient.NativePageKind.isGo2Native(InteractiveCenterActivity.this, url)) {
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            AlianceAppLog.logInfo(TAG, "onReceivedError = " + errorCode);
        }

        @SuppressLint("NewApi")
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            AlianceAppLog.logInfo(TAG, "request.isForMainFrame()=" + request.isForMainFrame());
            AlianceAppLog.logInfo(TAG, "onReceivedError WebResourceError= " + error.getErrorCode());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest req) {
            String url = req.getUrl().toString();
            if (tryHandleDownload(url)) {
                return true;
            } else if (!TextUtils.isEmpty(webView.getUrl())) {
                if (BaseWebViewClient.NativePageKind.isGo2Native(InteractiveCenterActivity.this, url)) {
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(webView, req);
        }
    }

    /**
     * Receives the outcome of the agreement check started in onCreate; nothing is loaded until one
     * of these methods runs.
     */
    public final AgreementChecker.AgreementListener loadListener = new AgreementChecker.AgreementListener() {
        @Override
        public void onSignRequired() {
            // In this branch initWebView and loadUrlFromIntent never run, so the web view stays
            // unconfigured and empty.
            tipView.hideBottomButton();
            tipView.setTipText(getResources().getString(R.string.IDS_agreement_to_sign));
            tipView.setTipImage(R.drawable.ic_no_data);
            tipView.setVisibility(View.VISIBLE);
            tipView.showAgreementText();
        }

        @Override
        public void onCheckDone(int result) {
            // The web view is configured before the network check, so its clients are attached
            // even when offline. The result argument is not consulted.
            initWebView();
            if (!NetworkUtils.isNetworkConnected(InteractiveCenterActivity.this)) {
                setLayoutState(5);
                return;
            }
            loadUrlFromIntent();
        }
    };

    /**
     * Attaches WebClient and chromeClient; it must run before any loadUrl so navigation and file
     * choosing go through them.
     */
    private void initWebView() {
        WebViewConfigurator.configure(AllianceApplication.getInstance().getApplicationContext(), webView);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new WebClient(this), false);
        webView.setWebChromeClient(chromeClient);
    }

    /**
     * 返回按钮的点击事件
     *
     * @param v 返回按钮的控件
     */
    private void onBackClicked(View v) {
        goBackOrFinish();
    }

    private void setViewVisibility(View layout, int visibility) {
        if (layout != null) {
            layout.setVisibility(visibility);
        }
    }

    /**
     * State 4 shows the web view and hides stateLayout; any other value hides the web view and
     * passes the value to stateLayout.setState.
     */
    private void setLayoutState(int state) {
        if (state == 4) {
            setViewVisibility(webView, View.VISIBLE);
            setViewVisibility(stateLayout, View.GONE);
        } else {
            setViewVisibility(webView, View.GONE);
            setViewVisibility(stateLayout, View.VISIBLE);
            stateLayout.setState(state);
        }
    }

    /**
     * 启动页面
     *
     * @param context 上下文
     */
    public static void start(Context context, String path, boolean startByPush) {
        Intent intent = new Intent(context, InteractiveCenterActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("startByPush", startByPush);
        IntentUtils.safeStartActivity(context, intent);
    }

    /**
     * 启动页面(activity跳转方式)
     */
    public static void startForResult(Activity activity, String path, boolean startByPush, int requestCode) {
        Intent intent = new Intent(activity, InteractiveCenterActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("startByPush", startByPush);
        IntentUtils.safeStartActivityForResultStatic(activity, intent, requestCode);
    }

    /**
     * A URL that fails the whitelist (including null) shows a toast and closes the activity.
     * Cookies are synced before loadUrl so the first request carries them.
     */
    private void loadUrlFromIntent() {
        String loadUrl = getLoadUrl();
        if (UrlWhitelist.isUrlAllowed(getApplicationContext(), loadUrl,
                AppConfig.getWhiteList(), AppConfig.getEnvironment())) {
            setupWebViewSettingsAndLoad();
            webView.loadUrl(loadUrl);
        } else {
            ToastManager.getInstance().showToast(getApplicationContext(), R.string.unsupported_url);
            finish();
        }

    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.AGC;
    }

    @Override
    public String getPageId() {
        return "usercenter.interactiveCenter";
    }

    private void setupWebViewSettingsAndLoad() {
        WebViewUtil.syncWebViewCookies(activity, webView);
    }

    public final void dismissDialog(TrafficAlertDialog dialog) {
        if (dialog != null) {
            dialog.disableShow();
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public final void finishWithResult(int resultCode) {
        setResult(resultCode);
        finish();
    }

    /**
     * 读取 path 参数，值为 "home" 时拼接互动中心首页地址
     *
     * @return 要加载的地址
     */
    public final String getLoadUrl() {
        SafeIntent safeIntent = new SafeIntent(getIntent());
        String url = safeIntent.getStringExtra("path");
        StringBuilder builder = new StringBuilder().append(ServerConfig.getAuthBaseUrl());
        if ("home".equals(url)) {
            return builder.append(RemoteConfigManager.getInstance().getH5Link(
                    getApplicationContext(), "cis_home")).toString();
        }
        return url;
    }

    @JavascriptInterface
    public void createFeedbackSuccess() {
        finishWithResult(1000);
    }

    @JavascriptInterface
    public void createAppealSuccess() {
        finishWithResult(1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_IMAGE || requestCode == REQUEST_CODE_CHOOSE_FILE) {
            Uri[] results = null;
            // Check that the response is a good one
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (data.getData() != null) {
                    Uri uri = data.getData();
                    if (FileUtil2.isValidExternalUri(getApplication(), uri)) {
                        results = new Uri[] {uri};
                    }
                }
            }

            if (fileCallback != null) {
                fileCallback.onReceiveValue(results);
                fileCallback = null;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_webview_page);
        backIcon = findViewById(R.id.actionbar_back_iv);
        titleView = findViewById(R.id.actionbar_title_tv);
        webView = findViewById(R.id.webView_report);
        stateLayout = findViewById(R.id.state_layout);
        tipView = findViewById(R.id.general_tip_view);
        backIcon.setOnClickListener(this::onBackClicked);
        webView.addJavascriptInterface(this, ANDROID);
        TeamBean curTeam = AccountUtils.getCurSelectTeam(this);
        loadHelper = new AgreementChecker(loadListener);
        loadHelper.checkTeamAgreement(this, curTeam);
        downloadHelper = new AttachmentDownloadProcessor(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (trafficDialog != null) {
            dismissDialog(trafficDialog);
        }
        if (null != downloadHelper) {
            // Closes the download traffic alert of this activity.
            downloadHelper.dismissTrafficDialog();
        }
        if (webView != null) {
            webView.removeJavascriptInterface(ANDROID);
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            goBackOrFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the PermissionListener2 callbacks registered through
        // requestStoragePermission are invoked.
        PermissionManager.getInstance().handleRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        AlianceAppLog.logInfo(TAG, "onResume");
        if (webView != null) {
            webView.onResume();
        }
    }

    public final void goBackOrFinish() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Sets the title bar from the page title and drives the upload flow for file inputs on the
     * page.
     */
    public final WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A title that is itself an HTTP URL is replaced by the fixed string resource.
            if (!WebViewUtil.isHttpUrl(title)) {
                titleView.setText(title);
            } else {
                titleView.setText(R.string.inter_active);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams) {
            // Returning false without keeping the callback lets the web view cancel the chooser
            // itself. Returning true obliges this activity to answer the callback later.
            if (fileChooserParams == null) {
                AlianceAppLog.logDebug(TAG, "fileChooserParams is null.");
                return false;
            }
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            if (acceptTypes == null || acceptTypes.length == 0) {
                AlianceAppLog.logDebug(TAG, "acceptTypes is empty.");
                return false;
            }
            // Stored before the permission request because the answer arrives asynchronously in
            // onActivityResult or onFileChooserCancelled.
            fileCallback = filePathCallback;
            fileParams = fileChooserParams;

            PermissionManager.requestStoragePermission(activity, new PermissionListener2() {
                @Override
                public void onGranted(int requestCode) {
                    // On mobile data, and when the preferences say the alert is due, the user
                    // confirms in the traffic dialog first; onConfirm then opens the chooser.
                    if (NetworkUtils.isMobileNetwork(activity) && PreferenceUtils.needShowTrafficAlert(activity)) {
                        showTrafficDialog(TRAFFIC_TYPE_UPLOAD);
                    } else {
                        InteractiveCenterActivity.this.openFileChooser();
                    }
                }

                @Override
                public void onDenied(List<String> deniedPermissions) {
                    onFileChooserCancelled();
                }
            });
            return true;
        }
    };

    public final boolean isImageAcceptType() {
        String[] acceptTypes = fileParams.getAcceptTypes();
        if (acceptTypes != null && acceptTypes.length > 0) {
            return "image/*".equals(acceptTypes[0]);
        }
        return false;
    }

    /**
     * For example, for an allowed URL ending in "&response-content-disposition=a%20b.pdf", the
     * parameter is URL-decoded to "a b.pdf" and passed to downloadFile as the content disposition.
     * The MIME type is guessed from the name FileNameParser takes from the URL.
     */
    public final boolean tryHandleDownload(String url) {
        if (UrlWhitelist.isUrlAllowed(getApplicationContext(), url,
                AppConfig.getWhiteList(), AppConfig.getEnvironment())) {
            String param = extractDispositionParam(url);
            if (StringUtils3.hasText(param)) {
                byte[] fileNameBytes = URLUtil.decode(param.getBytes(StandardCharsets.UTF_8));
                String fileName = new String(fileNameBytes, StandardCharsets.UTF_8);
                String mimeType = URLConnection.guessContentTypeFromName(FileNameParser.getFileName(url));
                downloadFile(url, fileName, mimeType);
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing unless both fileParams and fileCallback are set, so a chooser already answered
     * or cancelled is not reopened.
     */
    public final void openFileChooser() {
        if (fileParams != null && fileCallback != null) {
            if (isImageAcceptType()) {
                // Gallery: image/*
                CameraUtil.pickImageFromGallery(this, REQUEST_CODE_CHOOSE_IMAGE);
            } else {
                AlianceAppLog.logVerbose(TAG, "start file selection activity.");
                SafeIntent fileIntent = new SafeIntent(new Intent(Intent.ACTION_OPEN_DOCUMENT));
                fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
                // The broad type is narrowed by EXTRA_MIME_TYPES to the remotely configured upload
                // list.
                fileIntent.setType("*/*");
                String[] mimeTypes = getUploadFileTypes();
                fileIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                IntentUtils.safeStartActivityForResultStatic(this, fileIntent, REQUEST_CODE_CHOOSE_FILE);
            }
        }
    }

    /**
     * The listener is replaced on every call, so the type captured by the latest call decides what
     * confirm and cancel do. The type is set after show.
     */
    public final void showTrafficDialog(int type) {
        if (trafficDialog == null) {
            trafficDialog = new TrafficAlertDialog(this);
        }

        trafficDialog.setListener(new TrafficAlertDialog.TrafficDialogListener() {
            @Override
            public void onConfirm() {
                PreferenceUtils.saveTrafficAlertTime(InteractiveCenterActivity.this,
                        System.currentTimeMillis());
                // Confirming saves the current time as the alert time before continuing to the
                // chooser.
                if (TRAFFIC_TYPE_UPLOAD == type) {
                    openFileChooser();
                } else {
                    AlianceAppLog.logWarning(TAG, "invalid traffic type");
                }
            }

            @Override
            public void onCancel() {
                if (TRAFFIC_TYPE_UPLOAD == type) {
                    onFileChooserCancelled();
                }
            }
        });
        trafficDialog.show();
        trafficDialog.setTrafficType(type);
    }

    /**
     * The remote value is split on commas without trimming, so "a,b" gives two entries and "a, b"
     * keeps the leading space in " b".
     */
    public final String[] getUploadFileTypes() {
        return RemoteConfigManager.getInstance()
                .getConfigString("agc_app_cis_upload_file_type").split(",");
    }

    public void onFileChooserCancelled() {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
    }

    /**
     * Storage permission is requested first. The final name is guessFileName's result,
     * URL-decoded. A decoding failure leaves the name empty, which leads to the failure toast
     * instead of a download.
     */
    public final void downloadFile(String url, String contentDisposition, String mimeType) {
        PermissionManager.requestStoragePermission(activity, new PermissionListener2() {
            @Override
            public void onGranted(int requestCode) {
                String fileName = "";
                try {
                    fileName = URLDecoder.decode(
                            URLUtil.guessFileName(url, contentDisposition, mimeType), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    AlianceAppLog.logDebug(TAG, "decode fileName failed.");
                }

                boolean isOk = false;
                if (TextUtils.isEmpty(fileName)) {
                    AlianceAppLog.logDebug(TAG, "file name is empty.");
                } else {
                    // The extension is the text after the last dot, for example "report.pdf" gives
                    // "pdf". A name without a dot yields the whole name.
                    String type = fileName.substring(fileName.lastIndexOf(".") + 1);
                    String downloadNameType = RemoteConfigManager
                            .getInstance()
                            .getConfigString("agc_app_cis_download_file_type");
                    // Only the whole config string is trimmed, not each entry. The contains check
                    // is exact and case-sensitive, so "PDF" does not match "pdf".
                    List<String> downloadType = Arrays.asList(downloadNameType.trim().split(","));
                    if (downloadType.contains(type)) {
                        isOk = true;
                    } else {
                        AlianceAppLog.logDebug(TAG, "type: " + type + ", file check failed.");
                    }
                }
                if (isOk) {
                    downloadHelper.downloadWithTrafficCheck(fileName, url, true);
                } else {
                    ToastManager.getInstance().showLongToast(AllianceApplication.getInstance(),
                            R.string.IDS_file_download_failed);
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                onFileChooserCancelled();
            }
        });
    }

    public final String extractDispositionParam(String params) {
        if (StringUtils3.isNullOrNullText(params) || !params.contains("&") || !params.contains("=")) {
            return "";
        }

        Map<String, String> map = new HashMap<>();
        String[] firstList = params.split("&");
        for (String item : firstList) {
            String[] secondList = item.split("=");
            if (secondList.length == 2) {
                map.put(secondList[0], secondList[1]);
            }
        }
        if (!map.isEmpty()) {
            return map.get("response-content-disposition");
        }
        return "";
    }

}
