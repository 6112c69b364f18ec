/*
 * Exposes native actions to JavaScript running in a WebViewActivity's page. The WebView calls each
 * @JavascriptInterface method off the main thread. Most of them therefore post their work through
 * a main-looper Handler before touching the activity, its WebView or a dialog. complain,
 * shouldShowComplain and refreshAccessToken run on the calling thread instead. Login and
 * verification results come back through the IJsListener or by evaluating a JavaScript callback in
 * the page.
 */
package com.huawei.allianceapp.constant;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.countryconfig.CountryConfig;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.activities.GagWebActivity;
import com.huawei.allianceapp.features.activities.WebViewActivity;
import com.huawei.allianceapp.identityverify.entry.RealNameAuthenEntry;
import com.huawei.allianceapp.processor.interfaces.Callback;
import com.huawei.allianceapp.ui.dialog.CustomzieBaseDialog;
import com.huawei.allianceapp.utils.WebRefreshAt;

public class JsInterface {
    public WebViewActivity activity;
    /**
     * Created on the first showKeepLoginDialog call and reused by later ones.
     */
    public CustomzieBaseDialog dialog = null;
    public IJsListener listener;
    /**
     * Bound to the main looper in the constructor, so posted runnables run on the UI thread in
     * posting order.
     */
    public Handler handler;

    /**
     * Constructor of JsInterface
     *
     * @param activity the activity
     * @param listener the listener
     */
    public JsInterface(WebViewActivity activity, IJsListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Login from web.
     */
    @JavascriptInterface
    public void login() {
        AlianceAppLog.logError("JsInterface", "login from web");
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The country code is captured before login so the success path can compare it
                // with the code after login. loginResult is true only when matchCountry accepts
                // the pair.
                final String countryCode = CountryConfig.getCountryCode();
                UserAuthManager.getInstance().loginWithApp(activity, 1,
                        new com.huawei.alliance.oauth.Callback() {
                            @Override
                            public void onSuccess() {
                                // The listener is optional; a null listener makes both outcomes
                                // silent.
                                if (listener != null) {
                                    boolean loginResult = CountryConfig.getInstance()
                                            .matchCountry(countryCode, CountryConfig.getCountryCode());
                                    listener.onLoginResult(loginResult);
                                }
                            }

                            @Override
                            public void onFailure(int errorCode) {
                                if (listener != null) {
                                    listener.onLoginError(errorCode);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Refresh access token.
     */
    @JavascriptInterface
    public void refreshAccessToken() {
        // Runs directly on the bridge thread and passes the application context rather than the
        // activity.
        WebRefreshAt.refreshAccessToken(AllianceApplication.getInstance().getApplicationContext(),
                activity.getWebView());
    }

    /**
     * set Secure Window.
     */
    @JavascriptInterface
    public void setSecureWindow() {
        // Posting keeps the window flag change on the UI thread, since the bridge call arrives on
        // another thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                AlianceAppLog.logError("JsInterface", "set secure window");
                activity.setSecureWindow();
            }
        });
    }

    /**
     * clear Secure Window.
     */
    @JavascriptInterface
    public void clearSecureWindow() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AlianceAppLog.logError("JsInterface", "clear secure window");
                activity.clearSecureWindow();
            }
        });
    }

    /**
     * Download Developer Journey Image.
     *
     * @param url Developer Journey image url
     */
    @JavascriptInterface
    public void downloadDeveloperJourneyImage(final String url) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The url from the page is passed to the activity unchanged.
                activity.downloadDeveloperJourney(url);
            }
        });
    }

    /**
     * Set developer verify callback.
     */
    @JavascriptInterface
    public void developerVerify() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Notify the page once verification succeeds
                RealNameAuthenEntry.getInstance().loginAndVerify(activity, false,
                        new Callback() {
                            @Override
                            public void onSuccess() {
                                activity.getWebView().evaluateJavascript("window.developerVerifyCallback();", null);
                            }

                            @Override
                            public void onFailure(int errorCode) {
                            }
                        });
            }
        });
    }

    /**
     * share from H5.
     *
     * @param title the title
     * @param desc the desc
     * @param detailUrl detail url
     * @param imageUrl image url
     */
    @JavascriptInterface
    public void shareFormH5(final String title, final String desc, final String detailUrl, final String imageUrl) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Every share argument, including both URLs, is written to the log before the
                // dialog opens.
                AlianceAppLog.logError("JsInterface", "mTitle=" + title + ", mDesc=" + desc + ", mDetailUrl = "
                        + detailUrl + ", mImageUrl = " + imageUrl);
                activity.showH5ShareDialog(title, desc, detailUrl, imageUrl);
            }
        });
    }

    /**
     * Web page complain
     *
     * @param content complain content
     */
    @JavascriptInterface
    public void complain(String content) {
        // Empty content or a missing activity ends the call; otherwise GagWebActivity is started
        // straight from the bridge thread.
        if (TextUtils.isEmpty(content) || activity == null) {
            return;
        }
        GagWebActivity.startGagWeb(activity, content);
    }

    /**
     * should Show Complain
     *
     * @param complainInfoJson the complaint info JSON
     */
    @JavascriptInterface
    public void shouldShowComplain(String complainInfoJson) {
        // The raw JSON is handed to the activity unparsed; empty input is ignored.
        if (TextUtils.isEmpty(complainInfoJson) || activity == null) {
            return;
        }
        activity.setShowComplain(complainInfoJson);
    }

    /**
     * Copy Url From H5.
     *
     * @param url H5 url
     */
    @JavascriptInterface
    public void copyUrlFromH5(final String url) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AlianceAppLog.logError("JsInterface", "share Url:" + url);
                activity.copyInviteAddress(url);
            }
        });
    }

    /**
     * Show keepLogin Dialog.
     */
    @JavascriptInterface
    public void showKeepLoginDialog() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AlianceAppLog.logError("JsInterface", "showKeepLoginDialog");
                // Reusing one dialog means a repeated call configures and shows the same instance
                // again instead of stacking a new one.
                if (dialog == null) {
                    dialog = new CustomzieBaseDialog(activity);
                }
                // The dialog is not cancelable, so only its two buttons close it; both simply
                // dismiss it with no further action.
                dialog.setCancelable(false);
                dialog.create();
                dialog.show();
                dialog.setMessageRes(R.string.dialog_keep_login_message);
                dialog.setButtonByRes(DialogInterface.BUTTON_POSITIVE, R.string.dialog_keep_login_confirm,
                        (view) -> {
                            dialog.dismiss();
                        }
                );
                dialog.setButtonByRes(DialogInterface.BUTTON_NEGATIVE, R.string.dialog_keep_login_cancel,
                        (view) -> {
                            dialog.dismiss();
                        }
                );
            }
        });
    }
}
