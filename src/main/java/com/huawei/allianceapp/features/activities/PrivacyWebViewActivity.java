/*
 * Shows an allowed URL from the Url extra in a SafeWebView, switching between the web view and a
 * StateLayout as pages start, finish or fail. The web view client caps page starts, loads only the
 * first link in place and sends later links to a browser window. For the privacy-statement titles
 * outside the China region, a stop-service button leads through dialogs, a password check and a
 * delayed deregister request to DeregisterCallback, which may start LogoutTask. redirectCount,
 * pageLoaded and hasError are shared between the client callbacks and the activity.
 */
package com.huawei.allianceapp.features.activities;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.ApiCallback;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppConfig;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.BaseWebViewClient;
import com.huawei.allianceapp.BroadcastHelper;
import com.huawei.allianceapp.features.settings.manager.CleanAppDataManager;
import com.huawei.allianceapp.FileChooserChromeClient;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.RequestManager2;
import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.StopServiceDialog;
import com.huawei.allianceapp.SystemUtil;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.UrlValidator;
import com.huawei.allianceapp.WebViewConfigurator;
import com.huawei.allianceapp.WebViewUtil;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;
import com.huawei.allianceapp.ui.dialog.StopServiceRetentionDialog;
import com.huawei.allianceforum.common.presentation.dialog.LoadingDialog;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.webview.SafeWebView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivacyWebViewActivity extends BaseSecondActivity
{
  private static final String TAG = "PrivacyWebViewActivity";

  private static final String BROADCAST_FORCE_EXIT = "com.huawei.allianceapp.FORCE_EXIT_ACTION";

  /**
   * Pages with any of these titles get a blank action-bar title. The first two also enable the
   * unregister button in shouldShowUnregister, and the last two get the 30 px side margins in
   * onCreate.
   */
  public static int[] titleResIds = { R.string.alliance_user_privacy_statement_zh, R.string.alliance_user_privacy_statement_en, R.string.alliance_user_open_source_en, R.string.alliance_user_open_source_zh };

  public String url;

  public String webDesc;

  /**
   * Set when the client's showErrorPage fires during a load and cleared at each page start, so
   * onPageFinished reveals the web view only for loads without an error.
   */
  public boolean hasError = false;

  /**
   * Counts onPageStarted calls over the activity's life and is never reset.
   * shouldOverrideUrlLoading also uses it to decide whether a link loads in place.
   */
  public int redirectCount = 0;

  public boolean pageLoaded = false;

  public SafeWebView webView;

  public FrameLayout webContainer;

  public StateLayout stateLayout;

  public RelativeLayout stopServiceLayout;

  public Button stopUnregisterButton;

  public StopServiceDialog stopServiceDialog;

  public StopServiceRetentionDialog unregisterDialog;

  public LoadingDialog loadingDialog;

  public BaseWebViewClient webViewClient = new BaseWebViewClient()
  {
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
      // 限制重定向次数不超过50次
      if (redirectCount++ >= 50)
      {
        view.stopLoading();
        if (!isFinishing())
        {
          restartInNewTask();
        }
        return;
      }
      super.onPageStarted(view, url, favicon);
      AppLog.logInfo(TAG, "onPageStarted");
      // State 1 is shown only until the first page has finished, and only with network; later
      // starts keep the current view.
      if (!pageLoaded && NetworkUtils.isNetworkAvailable(PrivacyWebViewActivity.this))
      {
        switchViewState(1);
      }
      hasError = false;
    }
    
    @Override
    public void onPageFinished(WebView view, String url)
    {
      super.onPageFinished(view, url);
      if (!hasError)
      {
        switchViewState(4);
      }
      pageLoaded = true;
    }
    
    @Override
    public void showErrorPage(WebView view)
    {
      AppLog.logDebug(TAG, "isError");
      hasError = true;
      PrivacyWebViewActivity.this.showErrorPage();
    }
    
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
      super.onReceivedError(view, errorCode, description, failingUrl);
      AppLog.logDebug(TAG, "onReceivedError");
    }
    
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
    {
      super.onReceivedError(view, request, error);
      AppLog.logDebug(TAG, "onReceivedError");
    }
    
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse)
    {
      // 处理http 错误
      super.onReceivedHttpError(view, request, errorResponse);
      AppLog.logDebug(TAG, "onReceivedHttpError");
    }
    
    @Override
    @TargetApi(21)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
    {
      AppLog.logVerbose(TAG, "shouldOverrideUrlLoading request url=" + request.getUrl());
      Context context = view.getContext();
      String internalUrl = request.getUrl().toString();
      // redirectCount is 0 only before the first onPageStarted, so only then is a link loaded
      // here. Every later link goes to WebViewUtil.openWithBrowserWindow and this view keeps its page.
      if (redirectCount == 0)
      {
        webView.loadUrl(request.getUrl().toString());
      }
      else
      {
        WebViewUtil.openWithBrowserWindow(context, internalUrl);
      }
      return true;
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
      AppLog.logVerbose(TAG, "shouldOverrideUrlLoading URL=" + url);
      Context context = view.getContext();
      // Applies the same rule as the WebResourceRequest overload. Returning true in both branches
      // means WebView never loads the link on its own.
      if (redirectCount == 0)
      {
        webView.loadUrl(url);
      }
      else
      {
        WebViewUtil.openWithBrowserWindow(context, url);
      }
      return true;
    }
  };

  public FileChooserChromeClient webChromeClient = new FileChooserChromeClient();

  /**
   * Signs the user out: onPreExecute shows the loading dialog, doInBackground calls the UserLogout
   * gateway API, and onPostExecute clears local state whatever the reply. The activity is held
   * through a WeakReference, and each UI step is skipped when the activity is gone or finishing.
   */
  public static class LogoutTask extends AsyncTask<Void, Void, JSONObject>
  {
    public WeakReference<PrivacyWebViewActivity> activityRef;

    public LogoutTask(PrivacyWebViewActivity activity)
    {
      this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public JSONObject doInBackground(Void... params)
    {
      Context context = AllianceApplication.getInstance().getApplicationContext();
      JSONObject jsonObject = null;
      try
      {
        // Failures are only logged and leave jsonObject null. onPostExecute then skips the code
        // check but still signs out.
        jsonObject = OpenGwHandler.callGatewayWithMap(context, "UserLogout", new HashMap<>(0));
      } catch (JSONException | AllianceAppException e)
      {
        AppLog.logWarning(TAG, "request Logout exception");
      }
      return jsonObject;
    }

    @Override
    public void onPostExecute(JSONObject jsonObject)
    {
      if (jsonObject != null)
      {
        // optString returns an empty string, not null, when code is absent, so such a reply is
        // logged as a failure with an empty code.
        String code = jsonObject.optString("code");
        if (code != null && code.equals("0"))
        {
          AppLog.logInfo(TAG, "Clear server config successfully");
        } else
        {
          AppLog.logWarning(TAG, "Clear server config fail:" + code);
        }
      }

      // Sign-out, data clearing and the force-exit broadcast run even when the gateway call failed
      // or the activity is gone. They use the application context rather than the activity.
      Context context = AllianceApplication.getInstance().getApplicationContext();
      AccountManager2.setLoggedIn(context, false);
      CleanAppDataManager.clearAppData(context);
      PrivacyWebViewActivity activity = activityRef.get();
      if (activity != null && !activity.isFinishing())
      {
        activity.dismissPasswordDialog();
      }
      BroadcastHelper.getInstance().sendBroadcast(BROADCAST_FORCE_EXIT, new Intent(BROADCAST_FORCE_EXIT));
    }

    @Override
    public void onPreExecute()
    {
      PrivacyWebViewActivity activity = activityRef.get();
      if (activity != null && !activity.isFinishing()) {
          activity.showPasswordDialog();
      }
    }
  }

  @Override
  public AppPageType getPageType()
  {
    return AppPageType.AGREEMENT;
  }

  @Override
  public String getPageId()
  {
    return "usercenter.about.privacyAgreement";
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_privacy_web_view);
    webContainer = findViewById(R.id.frameLayout);
    stateLayout = findViewById(R.id.state_layout);
    stopServiceLayout = findViewById(R.id.stop_service_layout);
    stopUnregisterButton = findViewById(R.id.stop_unregister_service);
    stopUnregisterButton.setOnClickListener(view -> onStopServiceClick(view));
    // readIntentExtras may call finish(), but finish() only schedules closing, so onCreate keeps
    // running. If loadPageUrl is reached with url null, it calls finish() again.
    readIntentExtras();
    setupActionBar(blankTitleIfStatement(webDesc));
    if (getResources().getString(R.string.alliance_user_open_source_zh).equals(webDesc) ||
        getResources().getString(R.string.alliance_user_open_source_en).equals(webDesc))
    {
    	// Open-source pages place the web container below webview_title, with 30 px left and right
    	// margins.
    	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    	layoutParams.addRule(RelativeLayout.BELOW,R.id.webview_title);
    	layoutParams.setMargins(30 , 0, 30,0);
    	webContainer.setLayoutParams(layoutParams);
    }
    // isUrlUnsupported has already shown a toast and called finish(). webView stays null here,
    // which is why onPause and onResume check it.
    if (isUrlUnsupported())
    {
      AppLog.logInfo(TAG, "url is wrong");
      return;
    }
    try
    {
      webView = new SafeWebView(this);
      WebViewConfigurator.configure(AllianceApplication.getInstance().getApplicationContext(), webView);
    }
    catch (IllegalArgumentException e)
    {
      AppLog.logInfo(TAG, "create webview has occur IllegalArgumentException");
      finish();
      return;
    }
    catch (Exception e)
    {
      AppLog.logWarning(TAG, "create webview has occur Exception:" + e.getClass().getSimpleName());
      finish();
      return;
    }
    webContainer.addView(webView);
    webView.setVisibility(View.INVISIBLE);
    webView.setWebViewClient(webViewClient, false);
    webView.setWebChromeClient(webChromeClient);
    stateLayout.getStateView(5).setOnClickListener(view -> onRetryClick(view));
    loadPageUrl();
    // The unregister button becomes visible only for the privacy-statement titles outside the
    // China region.
    if (shouldShowUnregister())
    {
      stopServiceLayout.setVisibility(View.VISIBLE);
      stopUnregisterButton.setText(getString(R.string.stop_unregistered_service));
    }
  }

  @Override
  public void onStop()
  {
    super.onStop();
  }

  @Override
  public void onDestroy()
  {
    SystemUtil.destroyWebView(webView);
    super.onDestroy();
  }

  @Override
  public void onPause()
  {
    super.onPause();
    if (webView != null)
    {
      webView.onPause();
    }
  }

  @Override
  public void onResume()
  {
    super.onResume();
    AppLog.logInfo(TAG, "onResume");
    if (webView != null)
    {
      webView.onResume();
    }
  }

  @Override
  public void onStart()
  {
    super.onStart();
  }

  private void onStopServiceClick(View view)
  {
    showStopServiceDialog();
  }

  private void onRetryClick(View view)
  {
    reloadPage();
  }

  private void readIntentExtras()
  {
    webDesc = getStringExtra2("webDesc");
    String srcUrl = getStringExtra2("Url");
    if (!TextUtils.isEmpty(srcUrl))
    {
      url = srcUrl.trim();
    } else
    {
      AppLog.logInfo(TAG, "url is null");
      finish();
    }
  }

  /**
   * Returns the blank_string resource when original equals any title in titleResIds, otherwise
   * original unchanged. A null original matches nothing and comes back null.
   */
  public final String blankTitleIfStatement(String original)
  {
    for (int resId : titleResIds)
    {
      if (getString(resId).equals(original))
      {
        return getString(R.string.blank_string);
      }
    }
    return original;
  }

  /**
   * Checks url against AppConfig's white list for the current environment. On rejection it shows
   * the unsupported_url toast, finishes, and returns true so onCreate stops.
   */
  private boolean isUrlUnsupported()
  {
    List<String> whiteList = AppConfig.getWhiteList();
    String environment = AppConfig.getEnvironment();
    boolean isValid = UrlValidator.isAllowedUrl(getApplicationContext(), url, whiteList, environment);
    if (!isValid)
    {
      ToastManager.getInstance().showToast(this.getApplicationContext(), R.string.unsupported_url);
      finish();
    }
    return !isValid;
  }

  /**
   * Finishes when there is nothing to load or the web view was not created. Otherwise it clears
   * hasError and shows state 1 before loading.
   */
  public void loadPageUrl()
  {
    // 当url不为空的时候，加载URL
    if (TextUtils.isEmpty(url) || webView == null)
    {
      finish();
      return;
    }
    hasError = false;
    switchViewState(1);
    webView.loadUrl(url);
  }

  public final boolean shouldShowUnregister()
  {
    return (getString(R.string.alliance_user_privacy_statement_zh).equals(webDesc) || getString(R.string.alliance_user_privacy_statement_en).equals(webDesc))
            && !RegionManager.getInstance().isChinaRegion();
  }

  /**
   * Called by the retry view. It shows state 1 and reloads the current page, whose start and
   * finish callbacks then switch the view again.
   */
  public final void reloadPage()
  {
    switchViewState(1);
    webView.reload();
  }

  /**
   * The dialog is created once and reused, but its listener is replaced on every call. onClear
   * starts the password check; onCancel does nothing.
   */
  public final void showUnregisterDialog()
  {
    if (unregisterDialog == null)
    {
      unregisterDialog = new StopServiceRetentionDialog(this);
    }
    unregisterDialog.setClickListener(new StopServiceRetentionDialog.IClickListener()
    {
      @Override
      public void onClear()
      {
        checkPasswordValid();
      }

      @Override
      public void onCancel()
      {
        // do nothing
      }
    });
    unregisterDialog.show();
  }

  public final void checkPasswordValid()
  {
    AccountManager2.verifyPassword(this, new ApiCallback()
    {
      @Override
      public void onSuccess()
      {
        deregisterAfterDelay();
      }

      @Override
      public void onFailure(int errorCode)
      {
        AppLog.logInfo(TAG, "checkPasswordValid fail");
      }
    });
  }

  /**
   * Waits 1000 ms before deregisterService. new Handler() binds to the looper of the calling
   * thread.
   */
  public final void deregisterAfterDelay()
  {
    new Handler().postDelayed(() -> deregisterService(), 1000L);
  }

  /**
   * canGoBack is true once the back-forward list is past its first entry, e.g. index 1 after one
   * navigation. It is read before goBack, and onBackPressed leaves the activity only when it is
   * false.
   */
  public final boolean goBackIfPossible(WebView webView)
  {
    boolean canGoBack = webView.copyBackForwardList().getCurrentIndex() >= 1;
    webView.goBack();
    return canGoBack;
  }

  /**
   * Shows a LoadingDialog with loading_pls_wait, creating it on first use. LogoutTask calls this
   * before its request.
   */
  public final void showPasswordDialog()
  {
    if (loadingDialog == null)
    {
      loadingDialog = new LoadingDialog(this);
      loadingDialog.setMessageRes(R.string.loading_pls_wait);
    }
    loadingDialog.show();
  }

  public final void dismissPasswordDialog()
  {
    if (loadingDialog != null)
    {
      loadingDialog.dismiss();
    }
  }

  public final void deregisterService()
  {
    RequestManager2.getInstance(this).deregister(new DeregisterCallback(this));
  }

  /**
   * State 4 shows the web view and hides the StateLayout. Every other value hides the web view and
   * is passed to stateLayout.setState.
   */
  public void switchViewState(int state)
  {
    if (state == 4)
    {
      webView.setVisibility(View.VISIBLE);
      stateLayout.setVisibility(View.GONE);
    } else
    {
      webView.setVisibility(View.GONE);
      stateLayout.setVisibility(View.VISIBLE);
      stateLayout.setState(state);
    }
  }

  public void showErrorPage()
  {
    if (!NetworkUtils.isNetworkAvailable(this))
    {
      switchViewState(5);
    }
    AppLog.logInfo(TAG, "showErrorPage");
  }

  @Override
  public void onBackPressed()
  {
    AppLog.logInfo(TAG, "onBackPressed");
    if (goBackIfPossible(webView))
    {
      return;
    }
    super.onBackPressed();
  }

  /**
   * The dialog and its listener are built once. A logged-in user moves on to the retention dialog.
   * Otherwise the sign-out steps of LogoutTask.onPostExecute run at once, without a gateway call.
   */
  public final void showStopServiceDialog()
  {
    if (stopServiceDialog == null)
    {
      stopServiceDialog = new StopServiceDialog(this);
      stopServiceDialog.setListener(new StopServiceDialog.StopServiceListener()
      {
        @Override
        public void onUnregister()
        {
          if (AccountManager2.isLoggedIn(PrivacyWebViewActivity.this))
          {
            showUnregisterDialog();
          } else
          {
            Context context = AllianceApplication.getInstance().getApplicationContext();
            AccountManager2.setLoggedIn(context, false);
            CleanAppDataManager.clearAppData(context);
            BroadcastHelper.getInstance().sendBroadcast(BROADCAST_FORCE_EXIT, new Intent(BROADCAST_FORCE_EXIT));
          }
        }

        @Override
        public void onCancel()
        {

        }
      });
    }
    stopServiceDialog.show();
  }

  /**
   * Called when the page-start cap is hit. It starts a new instance of this activity, with
   * redirectCount back at 0, and finishes this one.
   */
  private void restartInNewTask()
  {
    AppLog.logInfo(TAG, "killAndStartNewOne");
    Intent intent = new Intent(this, PrivacyWebViewActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
    // 新开启的ACTIVITY放在新任务栈中
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Only Url is copied, so the new instance has a null webDesc: its title is kept and
    // shouldShowUnregister returns false.
    intent.putExtra("Url", url);
    IntentUtils.safeStartActivity(this, intent);
    finish();
  }
}
