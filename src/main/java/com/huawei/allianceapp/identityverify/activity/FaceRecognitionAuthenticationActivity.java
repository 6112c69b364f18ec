/*
 * Runs an identity face-verification step: it fetches a verification URL from the gateway on a
 * network thread, then loads that URL into a WebView whose pages reach the app through an
 * IdentityJsInterface registered as "android". While the request is pending, the state layout
 * covers the screen, and updateState switches between it and the WebView depending on the
 * response. Camera and microphone requests from the page go through permissionLauncher. The
 * current page request is parked in permissionListener until onPermissionsResult reports the
 * combined result. The window is marked secure in onCreate, and ScreenShotUtil is called on every
 * start and stop.
 */
package com.huawei.allianceapp.identityverify.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.huawei.agconnect.apms.instrument.Instrumented;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.ScreenShotUtil;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.business.common.permission.PermissionUtil;
import com.huawei.allianceapp.business.common.utils.WebViewBaseUtil;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.identityverify.bean.GetFaceValidUrlRsp;
import com.huawei.allianceapp.identityverify.bean.GetFaceVerifyReq;
import com.huawei.allianceapp.identityverify.jsinterface.IdentityJsInterface;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;
import com.huawei.allianceapp.utils.BaseWebViewClient;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.secure.android.common.webview.SafeWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Instrumented
public class FaceRecognitionAuthenticationActivity extends BaseSecondActivity {
    public TextView titleView;

    public ImageView backButton;

    public SafeWebView webView;

    public StateLayout stateLayout;

    public IdentityJsInterface jsInterface;

    /**
     * Declared before permissionLauncher because field initializers run in order. If it came
     * after, registerForActivityResult would receive a null callback.
     */
    public ActivityResultCallback<Map<String, Boolean>> permissionCallback = this::onPermissionsResult;

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity reaches STARTED, as the Activity Result API requires.
     */
    public ActivityResultLauncher<String[]> permissionLauncher =
        registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), permissionCallback);

    /**
     * Holds the callback for the latest page permission request. A later request overwrites it,
     * and it is never cleared after use.
     */
    public PermissionListener permissionListener;

    /**
     * Read from the "UserType" extra, default 1, and sent as the face verify type of the gateway
     * request.
     */
    public int userType;

    @Override
    public AppPageType getPageType() {
        return AppPageType.REGISTRY;
    }

    @Override
    public String getPageId() {
        return "auth.personal.faceAuth";
    }

    /**
     * Each override delegates to BaseWebViewClient and only adds a log line. showErrorPage only
     * logs, so no error view is shown from here.
     */
    public BaseWebViewClient webViewClient = new BaseWebViewClient() {
        @Override
        public void showErrorPage(WebView webView) {
            AlianceAppLog.error("FaceRecognitionAuthenticationActivity", "isError");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            AlianceAppLog.info("FaceRecognitionAuthenticationActivity", "onPageStarted");
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            AlianceAppLog.error("FaceRecognitionAuthenticationActivity", "onReceivedError");
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest,
            WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            AlianceAppLog.error("FaceRecognitionAuthenticationActivity", "onReceivedHttpError");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            return super.shouldOverrideUrlLoading(webView, s);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest,
            WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            AlianceAppLog.error("FaceRecognitionAuthenticationActivity", "onReceivedError");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 截屏屏蔽
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_recognition);
        this.titleView = findViewById(R.id.actionbar_title_tv);
        this.backButton = findViewById(R.id.actionbar_back_iv);
        this.webView = findViewById(R.id.webView);
        this.stateLayout = findViewById(R.id.state_layout);
        // Hides the WebView and shows the state layout in state 1 until the gateway response
        // decides what to show.
        updateState(1);
        // Must follow the findViewById calls because init uses webView and titleView. It also
        // starts the URL request, but onPostExecute is posted to the main thread, so loadUrl
        // cannot run before setupWebView finishes inside this onCreate.
        init();
        setupWebView();
        setBackClickListener();
    }

    public final void init() {
        jsInterface = new IdentityJsInterface(this);
        // The bridge is added before any page loads, so the first page loaded already sees the
        // "android" object.
        webView.addJavascriptInterface(jsInterface, "android");
        titleView.setText(R.string.verify_realname);
        Intent intent = new SafeIntent(getIntent());
        userType = intent.getIntExtra("UserType", 1);
        requestFaceVerifyUrl();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results from the older requestPermissions path to PermissionUtil. Page media
        // permissions use permissionLauncher instead.
        PermissionUtil.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onStart() {
        super.onStart();
        ScreenShotUtil.disableScreenShot(getWindow());
    }

    @Override
    public void onStop() {
        super.onStop();
        ScreenShotUtil.enableScreenShot(getWindow());
    }

    /**
     * Wraps a GetFaceVerifyReq carrying userType into a one-entry map under "req" and calls
     * OpenGwHandler.requestSync off the main thread. The outcome is handled on the main thread in
     * onPostExecute.
     */
    public final void requestFaceVerifyUrl() {
        GetFaceVerifyReq request = new GetFaceVerifyReq();
        request.setFaceVerifyType(userType);
        Map<String, Object> map = new HashMap<String, Object>(1);
        map.put("req", request);
        AsyncTask<Map<String, Object>, Void, GetFaceValidUrlRsp> asyncTask =
            new AsyncTask<Map<String, Object>, Void, GetFaceValidUrlRsp>() {
                @Override
                public GetFaceValidUrlRsp doInBackground(Map<String, Object>... maps) {
                    return OpenGwHandler.requestSync(FaceRecognitionAuthenticationActivity.this,
                        "OpenCommon.DelegateTm.OpenUP_Server4User_getFaceValidateUrl", maps[0],
                        GetFaceValidUrlRsp.class);
                }

                @Override
                public void onPostExecute(GetFaceValidUrlRsp getFaceValidUrlRsp) {
                    // A null response, such as when the call returns nothing, switches to state 2.
                    if (getFaceValidUrlRsp == null) {
                        updateState(2);
                    } else {
                        // When an error code is present, "70005090" hands off to
                        // jsInterface.onFaceDetectFinish without changing the state, and any other
                        // code switches to state 5.
                        if (!TextUtils.isEmpty(getFaceValidUrlRsp.getErrorCode())) {
                            if ("70005090"
                                .equals(getFaceValidUrlRsp.getErrorCode())) {
                                jsInterface.onFaceDetectFinish();
                            } else {
                                updateState(5);
                            }
                            return;
                        } else {
                            String faceVerifyUrl = getFaceValidUrlRsp.getFaceVerifyUrl();
                            // A non-empty URL shows the WebView (state 4) before loading. With no
                            // error code and an empty URL, nothing changes and state 1 remains.
                            if (!TextUtils.isEmpty(faceVerifyUrl)) {
                                updateState(4);
                                webView.loadUrl(faceVerifyUrl);
                            }
                        }
                    }
                }
            };
        // Runs on the NETWORK executor from AsyncExec rather than AsyncTask's default serial
        // executor.
        asyncTask.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), map);
    }

    public SafeWebView getWebView() {
        return this.webView;
    }

    public final void setBackClickListener() {
        backButton.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    public final void setupWebView() {
        // initWebSettings is given the application context, not the activity. The settings it
        // returns are changed so the page can start media playback without a user tap.
        WebViewBaseUtil.initWebSettings(AllianceApplication.getInstance().getApplicationContext(), webView)
            .setMediaPlaybackRequiresUserGesture(false);
        this.webView.setWebViewClient(webViewClient, false);
        this.webView.setWebChromeClient(new WebChromeClient() {
            // Grants every resource the page asked for, or denies the whole request. There is no
            // partial grant.
            private void handlePermissionResult(PermissionRequest request, Boolean isGranted) {
                if (isGranted) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }

            @Override

            public void onPermissionRequest(final PermissionRequest request) {
                // Maps page resources to Android permissions. For example, a request for both
                // video and audio yields CAMERA, MODIFY_AUDIO_SETTINGS and RECORD_AUDIO. Other
                // resource types add nothing, and if only those are asked for, the request is
                // granted at once.
                List<String> permissionsToRequest = new ArrayList<>();

                if (Arrays.asList(request.getResources()).contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                    permissionsToRequest.add(Manifest.permission.CAMERA);
                }

                if (Arrays.asList(request.getResources()).contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                    permissionsToRequest.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
                    permissionsToRequest.add(Manifest.permission.RECORD_AUDIO);
                }

                // 如果没有需要申请的权限，直接赋予
                if (permissionsToRequest.isEmpty()) {
                    request.grant(request.getResources());
                } else {
                    // 请求权限
                    String[] permissions = permissionsToRequest.toArray(new String[0]);
                    // The lambda captures this request so that onPermissionsResult can later
                    // answer the right PermissionRequest.
                    permissionListener = isGranted -> handlePermissionResult(request, isGranted);
                    permissionLauncher.launch(permissions);
                }
            }

        });
    }

    // 4 shows the web page, any other state is shown by the state layout
    public final void updateState(int state) {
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
     * Null-safe, so updateState does nothing to a view that was not found in the layout.
     */
    public final void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Folds the launcher's map into one flag. {CAMERA=true, RECORD_AUDIO=false} gives false, so
     * the page request is denied, and an empty map gives true. Nothing happens if no page request
     * has set a listener.
     */
    private void onPermissionsResult(Map<String, Boolean> isGrantedMap) {
        if (permissionListener != null) {
            boolean allGranted = true;
            for (Map.Entry<String, Boolean> entry : isGrantedMap.entrySet()) {
                if (!entry.getValue()) {
                    allGranted = false;
                }
            }
            permissionListener.onResult(allGranted);
        }
    }

    public interface PermissionListener {
        void onResult(Boolean isGranted);
    }
}
