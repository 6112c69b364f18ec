/*
 * Shows the product details of one app, whose id arrives as a long extra, by requesting them from
 * a gateway API on the network executor. A StateLayout covers the content until the reply arrives,
 * showing an offline or load-error state whose views retry once the network is available. A
 * successful reply fills the language and description fields from the app's default language and
 * the contact fields from its contact JSON. When that JSON is missing or unparsable, the name
 * field falls back to the account's developer name.
 */
package com.huawei.allianceapp.features.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.JsonUtils;
import com.huawei.allianceapp.LanguageCache;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.ThreadPools2;
import com.huawei.allianceapp.beans.http.GetAppDetailReq;
import com.huawei.allianceapp.beans.http.GetAppDetailRsp;
import com.huawei.allianceapp.beans.metadata.AppInfo;
import com.huawei.allianceapp.beans.metadata.AppLanguage;
import com.huawei.allianceapp.beans.metadata.ContactInfo;
import com.huawei.allianceapp.ui.activity.BaseNewSecondActivity;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ProductDetailsActivity extends BaseNewSecondActivity
{
  private static final String KEY_APP_ID = "key_app_id";

  public Long mAppId;

  public TextView tvLanguage;

  public TextView tvProductIntroduction;

  public TextView tvName;

  public TextView tvAddress;

  public TextView tvEmail;

  public TextView tvIntroduction;

  public StateLayout stateLayout;

  public NestedScrollView contentScrollView;

  /**
   * id is unboxed by putLong, so it must not be null. initData reads it back under KEY_APP_ID.
   */
  public static void launch(Context from, Long id)
  {
    Intent intent = new Intent(from, ProductDetailsActivity.class);
    Bundle bundle = new Bundle();
    bundle.putLong(KEY_APP_ID, id);
    intent.putExtras(bundle);
    IntentUtils.safeStartActivity(from, intent);
  }
  @Override
  public AppPageType getPageType()
  {
    return AppPageType.AGC;
  }

  @Override
  public String getPageId()
  {
    return "appProduct.productDetail.descriptionDetail";
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    backgroundColor = R.color.mine_splator;
    setContentView(R.layout.atcivity_management_product_details);
    tvLanguage = findViewById(R.id.tv_language);
    tvProductIntroduction = findViewById(R.id.tv_product_introduction);
    tvName = findViewById(R.id.tv_name);
    tvAddress = findViewById(R.id.tv_address);
    tvEmail = findViewById(R.id.tv_email);
    tvIntroduction = findViewById(R.id.tv_introduction);

    stateLayout = findViewById(R.id.state_layout);
    contentScrollView = findViewById(R.id.nv_view);

    initActionBar();
    initData();
  }

  private void loadAppDetail()
  {
    GetAppDetailReq request = new GetAppDetailReq();
    request.setAppID(mAppId);
    final Map<String, Object> params = new HashMap<>(1);
    params.put("request", request);

    // doInBackground reads the captured params map; the array passed to executeOnExecutor is not
    // used.
    new AsyncTask<Map<String, Object>, Void, GetAppDetailRsp>()
    {
      @Override
      public GetAppDetailRsp doInBackground(Map<String, Object>... objects)
      {
        return OpenGwHandler.requestSyncDetailed(ProductDetailsActivity.this,
                "OpenOther.Delegate.GOpenApp_Developer_getAppDetail", params, GetAppDetailRsp.class);
      }

      @Override
      public void onPostExecute(GetAppDetailRsp response)
      {
        // An empty or null error code counts as success and reveals the content. Any other code
        // shows state 3, whose view retries.
        if (TextUtils.isEmpty(response.getErrorCode()))
        {
          stateLayout.setVisibility(View.GONE);
          contentScrollView.setVisibility(View.VISIBLE);
          showAppInfo(response.getAppInfo());
        }
        else
        {
          stateLayout.setVisibility(View.VISIBLE);
          contentScrollView.setVisibility(View.GONE);
          stateLayout.setState(3);
        }
      }
    }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ExecutorType.NETWORK), params);
  }

  /**
   * If getExtras returns null or throws, mAppId keeps its previous value, null on a fresh
   * instance. A bundle without the key gives 0, the Bundle default.
   */
  public final void initData()
  {
    try {
      BaseBundle bundle = getExtras();
      if (bundle != null) {
        mAppId = bundle.getLong(KEY_APP_ID);
      }
    } catch (Throwable e) {
      AppLog.logDebug("ProductDetailsActivity", "getExtras is Throwable");
    }
    showInitialState();
    bindStateClickListeners();
  }

  private void bindStateClickListeners()
  {
    stateLayout.getStateView(5).setOnClickListener(this::onNetworkErrorRetry);
    stateLayout.getStateView(3).setOnClickListener(this::onLoadErrorRetry);
  }

  /**
   * Without network no request is made and state 5 is shown. Its tap handler starts the first load
   * once the network is available.
   */
  private void showInitialState()
  {
    stateLayout.setVisibility(View.VISIBLE);
    contentScrollView.setVisibility(View.GONE);
    if (!NetworkUtils.isNetworkAvailable(this)) {
      stateLayout.setState(5);
    } else {
      stateLayout.setState(1);
      loadAppDetail();
    }
  }

  /**
   * Taps while still offline do nothing, leaving the current state on screen.
   */
  private void onNetworkErrorRetry(View view)
  {
    if (!NetworkUtils.isNetworkAvailable(this))
    {
      return;
    }
    stateLayout.setState(1);
    loadAppDetail();
  }

  private void onLoadErrorRetry(View view)
  {
    if (!NetworkUtils.isNetworkAvailable(this))
    {
      return;
    }
    stateLayout.setState(1);
    loadAppDetail();
  }

  /**
   * A null view, or a null or empty text, leaves the view's existing text, so missing fields keep
   * whatever text the view had.
   */
  public void setTextIfNotEmpty(TextView textView, String text)
  {
    if (textView != null && !TextUtils.isEmpty(text)) {
      textView.setText(text);
    }
  }

  /**
   * Fields stay unchanged when appInfo is null. Contact info is shown even when the language list
   * is null.
   */
  public void showAppInfo(AppInfo appInfo)
  {
    if (appInfo == null)
    { // 检测data是否为空
      return;
    }

    // 初始化语言信息
    String appBriefInfo = "";
    String appDesc = "";
    String language = "";
    List<AppLanguage> languages = appInfo.getLanguages();
    if (languages != null)
    {
      // Takes the first non-null entry whose language equals defaultLang ignoring case. For
      // example, defaultLang "en-US" with entries [null, "zh-CN", "EN-us"] picks the third. An
      // empty defaultLang matches nothing, so all three strings stay empty and no view changes.
      int languageSize = languages.size();
      String defLanguage = appInfo.getDefaultLang();
      // 获取应用详情
      for (int i = 0; i < languageSize; i++)
      {
        AppLanguage appLanguage = languages.get(i);
        if (appLanguage == null || TextUtils.isEmpty(defLanguage))
        {
          continue;
        }
        // 获取默认语言显示名称或描述
        if (defLanguage.equalsIgnoreCase(appLanguage.getLanguage()))
        {
          appDesc = appLanguage.getAppDesc();
          appBriefInfo = appLanguage.getBriefInfo();
          language = appLanguage.getLanguage();
          break;
        }
      }
      showLanguage(language);
      setTextIfNotEmpty(tvProductIntroduction, appDesc);
      setTextIfNotEmpty(tvIntroduction, appBriefInfo);
    }
    showContactInfo(appInfo.getContactInfo());
  }

  private void showLanguage(String language)
  {
    if (!TextUtils.isEmpty(language)){
      // Upper-casing with Locale.ENGLISH keeps the lookup key independent of the device locale, so
      // "en-us" always becomes "EN-US".
      String languageName = LanguageCache.getInstance().getLanguageValue(language.toUpperCase(Locale.ENGLISH));
      setTextIfNotEmpty(tvLanguage, languageName);
    }
  }

  /**
   * Returns the first non-null of devName, devNameEn and realName from AccountManager2's user
   * info, or an empty string. A non-null empty devName still wins, and setTextIfNotEmpty then
   * leaves tvName unchanged.
   */
  public final String getDeveloperName()
  {
    String developerName = "";
    UserInfo userInfo = AccountManager2.getUserInfo(this);
    if (userInfo != null && userInfo.getDeveloperInfo() != null)
    {
      String devName = userInfo.getDeveloperInfo().getDevName();
      String devNameEN = userInfo.getDeveloperInfo().getDevNameEn();
      String devRealName = userInfo.getDeveloperInfo().getRealName();
      if (devName != null) {
        developerName = devName;
      }
      else if (devNameEN != null) {
        developerName = devNameEN;
      }
      else if(devRealName != null) {
        developerName = devRealName;
      }
    }
    return developerName;
  }

  /**
   * contactInfo is JSON parsed into ContactInfo. When it is empty or parses to null, only tvName
   * is filled, from getDeveloperName.
   */
  public final void showContactInfo(String contactInfo)
  {
    // 联系人信息
    if (!TextUtils.isEmpty(contactInfo))
    {
      ContactInfo threeContact = JsonUtils.fromJson(contactInfo, ContactInfo.class);
      if (threeContact != null)
      {
        setTextIfNotEmpty(tvEmail, threeContact.getEmail());
        setTextIfNotEmpty(tvAddress, threeContact.getAddress());
        setTextIfNotEmpty(tvName, threeContact.getDevName());
      } else {
        String developerName = getDeveloperName();
        setTextIfNotEmpty(tvName, developerName);
      }
    } else {
      String developerName = getDeveloperName();
      setTextIfNotEmpty(tvName, developerName);
    }
  }
}
