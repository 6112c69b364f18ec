/*
 * Displays a web page in a WebView and connects it to native file picking and downloads. onCreate
 * binds the views and asks PageLoader to check an agreement. Only its onReady callback configures
 * the WebView and listeners and then loads the URL built from the "path" extra.
 * InteractiveWebViewClient switches between the state layout and the page, and it turns URLs that
 * carry a content-disposition parameter into downloads. File chooser requests and downloads both
 * pass through one permission request, whose listener uses mMode to pick the next step. Image
 * picks come back through onActivityResult into ImageChooserManager, keyed by mImagePath.
 */
package com.huawei.allianceapp.features.activities.ownerinfo;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.PermissionListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.huawei.allianceapp.AppConfig;
import com.huawei.allianceapp.features.search.view.GeneralTipView;
import com.huawei.allianceapp.FileChooserHelper;
import com.huawei.allianceapp.ImageChooserManager;
import com.huawei.allianceapp.StringUtils;
import com.huawei.allianceapp.RegionChecker;
import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.allianceapp.DownloadTask;
import com.huawei.allianceapp.PictureBean;
import com.huawei.allianceapp.PermissionManager;
import com.huawei.allianceapp.ChooserLimitChecker;
import com.huawei.allianceapp.PageLoader;
import com.huawei.allianceapp.PageLoader.PageLoaderCallback;
import com.huawei.allianceapp.ui.activity.HasPermissionActivity;
import com.huawei.allianceapp.utils.filemanager.filechooser.ImageChooserActivity;
import com.google.gson.reflect.TypeToken;
import com.huawei.allianceapp.SafeWebViewClient;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.ServerConfig;
import com.huawei.allianceapp.WebViewSettings;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.hms.ui.SafeIntent;
import com.huawei.secure.android.common.webview.SafeWebView;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The static helpers below each forward to an instance member of the given activity, so the nested
 * clients and listeners reach it through InteractiveCenterActivity.this.
 */
public class InteractiveCenterActivity extends HasPermissionActivity {
    /**
     * Action of the local broadcast that sendDownloadBroadcast sends when permission is granted
     * outside file chooser mode.
     */
    public static final String ACTION_DOWNLOAD_LOCAL_BROADCAST =
        "com.huawei.agconnect.main.webview.filemanager.filechooser.download.localbroadcast";

    /**
     * Separates query parameters in parseContentDisposition, while ADDRESS_THIRD_STATUS separates
     * each key from its value.
     */
    private static final String ADDRESS_SECOND_STATUS = "&";

    private static final String ADDRESS_THIRD_STATUS = "=";

    /**
     * AppConfig key whose value is appended to the base URL when the "path" extra equals
     * HOME_NAME.
     */
    private static final String HOME_ID = "cis_home";

    private static final String HOME_NAME = "home";
    private static final String TAG = "InteractiveCenter";

    /**
     * Values for mMode that the permission listener's onGranted branches on.
     */
    private static final int MODE_FILE_CHOOSER = 1;

    private static final int MODE_FILE_DOWNLOAD = 2;

    /**
     * Only results carrying this request code are parsed as picked pictures in onActivityResult.
     */
    private static final int REQUEST_CODE_IMAGE_CHOOSER = 17;

    /**
     * Compared for exact equality with the first accept type only, so "image/png" does not count
     * as an image request.
     */
    private static final String MIME_TYPE_IMAGE = "image/*";

    // state that shows the web page instead of the state layout
    private static final int STATE_CONTENT = 4;

    /**
     * Used when no network is found; like every type other than STATE_CONTENT, it hides the
     * WebView and is passed to StateLayout.setState.
     */
    private static final int STATE_NO_NETWORK = 5;

    @BindView(R.id.general_tip_view)
    public GeneralTipView generalTipView;

    @BindView(R.id.actionbar_title_tv)
    public TextView actionbarTitle;

    @BindView(R.id.webView_report)
    public SafeWebView safeWebView;

    @BindView(R.id.state_layout)
    public StateLayout stateLayout;

    @BindView(R.id.actionbar_back_iv)
    public ImageView actionbarBack;

    public PageLoader mPageLoader;

    public Activity mActivity;

    /**
     * Pending WebView chooser callback, stored by onShowFileChooser and handed on to
     * ImageChooserManager or FileChooserHelper, or answered with null by cancelFileChooser.
     */
    public ValueCallback<Uri[]> mFileCallback;

    public WebChromeClient.FileChooserParams mFileChooserParams;

    /**
     * Records which flow the next granted permission continues: MODE_FILE_CHOOSER starts the
     * chooser, and any other value, including the initial 0, sends the download broadcast.
     */
    public int mMode;

    /**
     * Created in configureListeners, so it stays null until PageLoader reports ready.
     */
    public PermissionListener mPermissionListener;

    /**
     * Key returned by ImageChooserManager.addCallback, passed back with every result so the
     * manager can match it to the stored callback.
     */
    public String mImagePath;

    /**
     * True when onPageStart found no network, which stops onPageFinished from replacing the
     * no-network state with the page.
     */
    public boolean mIsPageLoad;

    /**
     * Starts this activity with the given path.
     *
     * @param context context
     * @param path path
     */
    public static void start(Context context, String path) {
        Intent intent = new Intent(context, InteractiveCenterActivity.class);
        // A value of "home" makes buildUrl use the configured home address, and any other value is
        // loaded as given.
        intent.putExtra("path", path);
        ActivityNavigator.startActivity(context, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first because the WebView client, cache clearing, downloads and permission requests
        // all use mActivity.
        mActivity = this;
        setContentView(R.layout.activity_webview_page);
        ButterKnife.bind(this);
        // The toolbar back arrow follows the same history-first rule as the hardware back key.
        actionbarBack.setOnClickListener(view -> goBackOrFinish());
        TeamBean teamBean = RegionChecker.getTeamBean(this);
        // The WebView is not configured and nothing is loaded here; that waits until
        // checkAgreement reaches onReady on mLoaderCallback.
        mPageLoader = new PageLoader(mLoaderCallback);
        mPageLoader.checkAgreement(this, teamBean);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The back key is always consumed, whether it moves back in page history or closes the
        // activity.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        AlianceAppLog.info(TAG, "onResume");
        if (safeWebView != null) {
            safeWebView.onResume();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets PermissionManager report the outcome to the listener passed in
        // requestPermissions.
        PermissionManager.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public final void goBackOrFinish() {
        if (safeWebView != null && safeWebView.canGoBack()) {
            safeWebView.goBack();
            return;
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<PictureBean> pictures = new ArrayList<>();
        // Pictures are parsed only for the image chooser request code with a non-cancelled result
        // and data present.
        if (requestCode == REQUEST_CODE_IMAGE_CHOOSER && resultCode != Activity.RESULT_CANCELED && data != null) {
            parsePictures(pictures, data, resultCode);
        } else {
            // In every other case, including other request codes, ImageChooserManager still gets
            // the result code with an empty list.
            ImageChooserManager.getInstance().onResult(resultCode, mImagePath, pictures);
            AlianceAppLog.error(TAG, "Choose image failed, resultCode is : " + resultCode + "but intent is null");
        }
    }

    public final String buildUrl() {
        Intent intent = new SafeIntent(getIntent());
        String path = intent.getStringExtra("path");
        StringBuilder builder = new StringBuilder().append(ServerConfig.getBaseUrl());
        // Example: a path of "home" gives the base URL followed by the AppConfig value for
        // "cis_home", while any other path, or null, is returned unchanged without the base URL.
        if (HOME_NAME.equals(path)) {
            String homeUrl = AppConfig.getInstance().getValue(getApplicationContext(), HOME_ID);
            return builder.append(homeUrl).toString();
        } else {
            return path;
        }
    }

    public final void loadContentUrl() {
        // The cache is cleared before every load, including the one made by reloadContent.
        clearCache();
        safeWebView.loadUrl(buildUrl());
    }

    public final void clearCache() {
        WebViewSettings.clearCache(mActivity, safeWebView);
    }

    /**
     * Maps page loading onto the state layout and intercepts URLs that contain a
     * response-content-disposition parameter, starting a download instead of navigating.
     */
    public class InteractiveWebViewClient extends SafeWebViewClient {
        public InteractiveWebViewClient(Context context) {
            super(context);
        }

        @Override
        public void onPageStart(WebView view) {
            // With no network at start, the no-network state is shown and mIsPageLoad is set to
            // true, so the later onPageFinished keeps that state.
            if (!NetworkUtils.isNetworkAvailable(mActivity)) {
                showState(InteractiveCenterActivity.this, STATE_NO_NETWORK);
                mIsPageLoad = true;
            } else {
                // Hides the page while it loads; onPageFinished then shows it because mIsPageLoad
                // is false.
                showState(InteractiveCenterActivity.this, 3);
                mIsPageLoad = false;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            AlianceAppLog.debug(TAG, "onPageFinished url= " + url);
            if (!mIsPageLoad) {
                showState(InteractiveCenterActivity.this, STATE_CONTENT);
            }
        }

        /**
         * Both onReceivedError overloads only log; showing or hiding the page is left to
         * onPageStart and onPageFinished.
         */
        @TargetApi(23)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
            WebResourceError error) {
            super.onReceivedError(view, request, error);
            AlianceAppLog.info(TAG, "request.isForMainFrame()=" + request.isForMainFrame());
            AlianceAppLog.info(TAG, "onReceivedError WebResourceError= " + error.getErrorCode());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String httpUrl = request.getUrl().toString();
            // Returning true stops the WebView from navigating to a URL that handleDataUrl has
            // already turned into a download.
            if (handleUrl(InteractiveCenterActivity.this, httpUrl)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
            String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            AlianceAppLog.info(TAG, "onReceivedError = " + errorCode);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // This is the older String overload, and it uses the same interception rule as the
            // request-based one.
            if (handleUrl(InteractiveCenterActivity.this, url)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    public final void configureListeners() {
        safeWebView.setDownloadListener((url, userAgent, contentDisposition, mimeType,
            contentLength) -> {
            // An over-limit size shows a toast and returns before downloadFile, so mMode and the
            // permission request are left untouched.
            if (!ChooserLimitChecker.isSizeAllowed(contentLength)) {
                Toast.makeText(getApplicationContext(), R.string.IDS_chooser_reach_limit,
                    Toast.LENGTH_SHORT).show();
                return;
            }
            downloadFile(url, contentDisposition, mimeType);
        });
        // One listener serves both flows, and onGranted reads mMode when the grant arrives, so the
        // flow that last set the mode decides the next step.
        mPermissionListener = new PermissionListener() {
            @Override
            public void onGranted(int permissionsId) {
                if (getMode(InteractiveCenterActivity.this) == MODE_FILE_CHOOSER) {
                    startFileChooserFlow(InteractiveCenterActivity.this);
                } else {
                    sendDownloadBroadcastFlow(InteractiveCenterActivity.this);
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                // Denial branches on the accept type instead of mMode: an image request answers
                // the page callback with null, and every other case goes to FileChooserHelper.
                if (isImageChooserMode(InteractiveCenterActivity.this)) {
                    cancelFileChooser();
                } else {
                    FileChooserHelper.onPermissionDenied(InteractiveCenterActivity.this);
                }
            }
        };
    }

    /**
     * Called only from onReady, before any URL is loaded, so the web and chrome clients are in
     * place for the first page.
     */
    public final void configureWebView() {
        WebViewSettings.initSettings(safeWebView);
        safeWebView.setVerticalScrollBarEnabled(false);
        safeWebView.setHorizontalScrollBarEnabled(false);
        safeWebView.e(new InteractiveWebViewClient(this), false);
        // mChromeClient is a field initialized at construction, so it already exists when this
        // runs.
        safeWebView.setWebChromeClient(mChromeClient);
    }

    /**
     * Field initializer, so the callback exists before onCreate passes it to PageLoader.
     */
    public PageLoaderCallback mLoaderCallback = new PageLoaderCallback() {
        @Override
        public void onReady(int status) {
            // The WebView and listeners are set up before loading so that the download listener
            // and mPermissionListener are ready for the first page.
            configureWebView();
            configureListeners();
            // Without a network only the state is shown, and nothing in this callback loads the
            // URL later.
            if (!NetworkUtils.isNetworkAvailable(InteractiveCenterActivity.this)) {
                showState(InteractiveCenterActivity.this, STATE_NO_NETWORK);
            } else {
                loadContentUrl();
            }
        }

        @Override
        public void onAgreementNotSigned() {
            // The tip view is reset before new text and image are applied and shown; the WebView
            // stays unconfigured in this branch.
            generalTipView.reset();
            generalTipView.setTipText(getResources().getString(R.string.IDS_agreement_to_sign));
            generalTipView.setTipImage(R.drawable.ic_no_data);
            generalTipView.setVisibility(View.VISIBLE);
            generalTipView.refresh();
        }
    };

    public WebChromeClient mChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, final String title) {
            super.onReceivedTitle(view, title);
            // Titles that WebViewSettings rejects leave the current toolbar title in place.
            if (!WebViewSettings.isInvalidTitle(title)) {
                actionbarTitle.setText(title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
            String fileChooserError = "";
            // Example: null params, or params with no accept types, log the reason and return
            // false, so the WebView handles the request itself and no callback is stored.
            if (fileChooserParams == null) {
                fileChooserError = "fileChooserParams is null.";
            } else {
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                if (acceptTypes == null || acceptTypes.length == 0) {
                    fileChooserError = "acceptTypes is empty.";
                } else {
                    // Returning true below makes this activity responsible for answering
                    // filePathCallback, which the chooser helpers or cancelFileChooser later do.
                    InteractiveCenterActivity.this.mFileCallback = filePathCallback;
                    mFileChooserParams = fileChooserParams;
                    mMode = MODE_FILE_CHOOSER;
                    requestFilePermission(InteractiveCenterActivity.this);
                    return true;
                }
            }
            AlianceAppLog.error(TAG, fileChooserError);
            return false;
        }
    };

    /**
     * Shows the given load state.
     *
     * @param activity Current page
     * @param type Load status
     */
    public static void showState(InteractiveCenterActivity activity, int type) {
        activity.updateStateLayout(type);
    }

    public final void updateStateLayout(int type) {
        // Exactly one of the WebView and the state layout stays visible, and only non-content
        // types reach setState.
        if (type == STATE_CONTENT) {
            setViewVisibility(safeWebView, View.VISIBLE);
            setViewVisibility(stateLayout, View.GONE);
        } else {
            setViewVisibility(safeWebView, View.GONE);
            setViewVisibility(stateLayout, View.VISIBLE);
            stateLayout.setState(type);
        }
    }

    /**
     * loadContentUrl Process
     *
     * @param activity Current page
     */
    public static void reloadContent(InteractiveCenterActivity activity) {
        activity.loadContentUrl();
    }

    @Override
    public String getPageId() {
        return "";
    }

    public void cancelFileChooser() {
        if (mFileCallback != null) {
            // A null value tells the WebView that selection was cancelled, and clearing the field
            // keeps the same callback from being answered twice.
            mFileCallback.onReceiveValue(null);
            mFileCallback = null;
        }
    }

    public final void setViewVisibility(View view, int visibility) {
        // Views bound by ButterKnife are null after unbinding, hence the check.
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public final void downloadFile(final String url, final String contentDisposition,
        final String mimeType) {
        // The mode is set before the permission request, so a later grant sends the download
        // broadcast instead of opening a chooser.
        mMode = MODE_FILE_DOWNLOAD;
        // The download task is started before permissions are requested, with the same url,
        // disposition and MIME type the caller gave.
        DownloadTask downloadTask = new DownloadTask(mActivity, url, contentDisposition, mimeType);
        downloadTask.start();
        requestPermissions(); // jump system permission interface
    }

    public final void startFileChooser() {
        // Both values come from onShowFileChooser or the static setters; without both there is
        // nothing to answer, so nothing starts.
        if (mFileChooserParams == null || mFileCallback == null) {
            return;
        }
        if (isImageAcceptType()) {
            // The callback is handed to ImageChooserManager and the returned key kept, so
            // onActivityResult can route the chosen pictures back to it.
            mImagePath = ImageChooserManager.getInstance().addCallback(mFileCallback);
            ImageChooserActivity.start(this);
        } else {
            // Non-image requests give the callback to FileChooserHelper, which answers it from its
            // own chooser.
            FileChooserHelper.setFileCallback(mFileCallback);
            AlianceAppLog.debug(TAG, "start file selection activity.");
            FileChooserHelper.startChooser(this);
        }
    }

    /**
     * Start Permission verification process
     *
     * @param interactiveCenterActivity Current page
     */
    public static void requestFilePermission(InteractiveCenterActivity interactiveCenterActivity) {
        interactiveCenterActivity.requestPermissions();
    }

    public final void requestPermissions() {
        PermissionManager.requestPermissions(mActivity, mPermissionListener);
    }

    public final boolean isImageAcceptType() {
        // Reads index 0 without a length check, so it relies on onShowFileChooser having rejected
        // empty accept types.
        return mFileChooserParams != null && MIME_TYPE_IMAGE.equals(mFileChooserParams.getAcceptTypes()[0]);
    }

    public final void parsePictures(List<PictureBean> pictures, Intent data, int resultCode) {
        try {
            // The TypeToken subclass keeps the List<PictureBean> element type, which Gson needs to
            // build PictureBean items.
            Type type = new PictureListType().getType();
            // Assigning the parameter does not change the caller's list; if parsing throws, the
            // empty list passed in is what gets reported.
            pictures = new Gson().fromJson(data.getStringExtra("pictures"), type);
        } catch (JsonParseException exception) {
            AlianceAppLog.error(TAG, "get images JsonSyntaxException");
        }
        ImageChooserManager.getInstance().onResult(resultCode, mImagePath, pictures);
    }

    /**
     * Starts the file chooser.
     *
     * @param activity Current page
     */
    public static void startFileChooserFlow(InteractiveCenterActivity activity) {
        activity.startFileChooser();
    }

    /**
     * send Download Broadcast
     *
     * @param activity Current page
     */
    public static void sendDownloadBroadcastFlow(InteractiveCenterActivity activity) {
        activity.sendDownloadBroadcast();
    }

    /**
     * Whether the file chooser accepts images.
     *
     * @param activity Current page
     */
    public static boolean isImageChooserMode(InteractiveCenterActivity activity) {
        return activity.isImageAcceptType();
    }

    public static boolean handleUrl(InteractiveCenterActivity interactiveCenterActivity,
        String httpUrl) {
        return interactiveCenterActivity.handleDataUrl(httpUrl);
    }

    public final String parseContentDisposition(String url) {
        // A URL needs both separators before any parsing happens; otherwise the result is an empty
        // string.
        if (StringUtils.isEmpty(url) || !url.contains(ADDRESS_SECOND_STATUS)
            || !url.contains(ADDRESS_THIRD_STATUS)) {
            return "";
        }
        Map<String, String> paramsMap = new HashMap<>();
        // The URL is not split at "?", so the first piece keeps the address prefix attached to its
        // key.
        String[] params = url.split(ADDRESS_SECOND_STATUS);
        for (String param : params) {
            String[] parameter = param.split(ADDRESS_THIRD_STATUS);
            // Pieces that do not split into exactly two parts are dropped, for example a value
            // that itself contains "=".
            if (parameter.length == 2) {
                paramsMap.put(parameter[0], parameter[1]);
            }
        }
        // Example: "x?a=1&response-content-disposition=attachment" splits into "x?a=1" and
        // "response-content-disposition=attachment", giving {"x?a"="1",
        // "response-content-disposition"="attachment"} and the result "attachment". A non-empty
        // map without that key yields null.
        return paramsMap.isEmpty() ? "" : paramsMap.get("response-content-disposition");
    }

    public final boolean handleDataUrl(String httpUrl) {
        String contentDisposition = parseContentDisposition(httpUrl);
        if (StringUtils.isNotEmpty(contentDisposition)) {
            // The parameter value is URL-encoded, so it is decoded as UTF-8 bytes before being
            // used as the content disposition.
            byte[] bytes = URLUtil.decode(contentDisposition.getBytes(StandardCharsets.UTF_8));
            downloadFile(httpUrl, new String(bytes, StandardCharsets.UTF_8),
                HttpURLConnection.guessContentTypeFromName(WebViewSettings.getFileName(httpUrl)));
            return true;
        }
        return false;
    }

    public static boolean setPageLoaded(InteractiveCenterActivity interactiveCenterActivity,
        boolean isPageLoad) {
        // The setters here write the field directly and return the value they were given.
        interactiveCenterActivity.mIsPageLoad = isPageLoad;
        return isPageLoad;
    }

    public static boolean isPageLoaded(InteractiveCenterActivity interactiveCenterActivity) {
        return interactiveCenterActivity.mIsPageLoad;
    }

    public static int setMode(InteractiveCenterActivity interactiveCenterActivity, int mode) {
        interactiveCenterActivity.mMode = mode;
        return mode;
    }

    public static int getMode(InteractiveCenterActivity interactiveCenterActivity) {
        return interactiveCenterActivity.mMode;
    }

    public final void sendDownloadBroadcast() {
        // The broadcast carries only the action and no extras, so receivers get just the signal.
        SafeIntent safeIntent = new SafeIntent(new Intent(ACTION_DOWNLOAD_LOCAL_BROADCAST));
        LocalBroadcastManager.getInstance(AllianceApplication.e()).sendBroadcast(safeIntent);
    }

    public static void attachWebView(InteractiveCenterActivity interactiveCenterActivity) {
        interactiveCenterActivity.configureWebView();
    }

    public static void attachListeners(InteractiveCenterActivity interactiveCenterActivity) {
        interactiveCenterActivity.configureListeners();
    }

    public static ValueCallback<Uri[]> setFileCallback(
        InteractiveCenterActivity interactiveCenterActivity,
        ValueCallback<Uri[]> filePathCallback) {
        interactiveCenterActivity.mFileCallback = filePathCallback;
        return interactiveCenterActivity.mFileCallback;
    }

    public static WebChromeClient.FileChooserParams setFileChooserParams(
        InteractiveCenterActivity interactiveCenterActivity,
        WebChromeClient.FileChooserParams fileChooserParams) {
        interactiveCenterActivity.mFileChooserParams = fileChooserParams;
        return interactiveCenterActivity.mFileChooserParams;
    }

    /**
     * Anonymous TypeToken subclasses lose nothing here; a named subclass is used so parsePictures
     * can create the type token directly.
     */
    public static class PictureListType extends TypeToken<List<PictureBean>> {
    }
}
