/*
 * Shows one app's summary for the selected team: the header, the category path, compatible
 * devices, up to two versions, the language and introduction, and widget rows driven by remote
 * config. launch puts an AppAbsInfo into the extras, and onCreate reads it back with the current
 * uid and team before wiring the views. refreshData starts two independent network chains. One
 * runs fetchParentTypes, then fetchAppDetail, then loadVersionList, then loadServiceInfos and a
 * REFRESH_UI message. The other, loadAppDetailIfOnline, fills the details section. The fields
 * parentTypes, appDetail, versions and widgetConfigs carry results between steps, and every state
 * change goes through ActivityHandler to handleUiMessage, which runs on the main thread.
 */
package com.huawei.allianceapp.features.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.adapter.VersionInfoAdapter;
import com.huawei.allianceapp.GsonUtils;
import com.huawei.allianceapp.beans.http.GetAppDetailReq;
import com.huawei.allianceapp.beans.http.GetAppDetailRsp;
import com.huawei.allianceapp.beans.metadata.AppAbsInfo;
import com.huawei.allianceapp.beans.metadata.AppInfo;
import com.huawei.allianceapp.beans.metadata.AppInfoResponseBean;
import com.huawei.allianceapp.beans.metadata.AppLanguage;
import com.huawei.allianceapp.beans.metadata.AppParentType;
import com.huawei.allianceapp.beans.metadata.AppServiceInfoResponseBean;
import com.huawei.allianceapp.beans.metadata.AppSubKindType;
import com.huawei.allianceapp.beans.metadata.AppTagsType;
import com.huawei.allianceapp.beans.metadata.DeviceType;
import com.huawei.allianceapp.beans.metadata.VersionInfo;
import com.huawei.allianceapp.beans.metadata.VersionListResponseBean;
import com.huawei.allianceapp.beans.metadata.WidgetConfigData;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.AccountUtils;
import com.huawei.allianceapp.LanguageCache;
import com.huawei.allianceapp.AppResourceUtils;
import com.huawei.allianceapp.AppLog;
import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.allianceapp.RemoteConfigItemView;
import com.huawei.allianceapp.utils.ImageUtils;
import com.google.gson.JsonSyntaxException;
import com.huawei.allianceapp.RemoteConfigManager;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.CollectionUtils;
import com.huawei.allianceapp.ThreadPools2;
import com.huawei.allianceapp.ui.activity.BaseActivity;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.ResultCallback4;
import com.google.gson.Gson;
import com.huawei.allianceapp.handlers.AgcHandler;
import com.huawei.allianceapp.VersionInfoUtil;
import com.huawei.allianceapp.utils.AgcUtil;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeBundle;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class VersionInfoActivity extends BaseActivity {
    private static final String TAG = "VersionInfoActivity";

    /**
     * Posted when the device is offline. handleUiMessage has no case for this code, so it falls to
     * the default branch and sets StateLayout state 5, whose view calls onRefreshClick.
     */
    private static final int STATE_NO_NETWORK = 1;

    /**
     * Any failure in the detail chain posts this code, which sets state 3; that state view's click
     * calls onRetryClick.
     */
    private static final int RECEIVE_VERSION_INFO_FAILED = 2;

    /**
     * The message obj carries the AppInfo (possibly null) that showAppInfo renders.
     */
    private static final int REFRESH_UI = 3;

    /**
     * Posted before the requests start and mapped to StateLayout state 1.
     */
    private static final int CHECK_NETWORK_DISCONNECT = 4;


    /**
     * Extras key shared by launch, which writes it, and onCreate, which reads it.
     */
    private static final String APP_DETAIL = "appInfoBean";

    public AppAbsInfo appAbsInfo;

    public ImageView appIconImage;

    public TextView appNameText;

    public TextView appIdText;

    public LinearLayout appDetailLayout;

    public LinearLayout remoteConfigContainer;

    public TextView appCategoryText;

    public TextView compatibleDeviceText;

    public StateLayout stateLayout;

    public RecyclerView versionList;

    /**
     * Stays null until a parent-type request succeeds with a non-null list; while null,
     * buildCategoryPath returns an empty string.
     */
    public List<AppParentType> parentTypes = null;

    public VersionInfoAdapter versionAdapter;

    /**
     * Created in initViews, so it exists only when onCreate got past both of its early returns.
     */
    public ActivityHandler handler;

    /**
     * Written by fetchAppDetail's success callback and later sent as REFRESH_UI's obj; it can be
     * null when the response holds no AppInfo.
     */
    public AppInfo appDetail;

    /**
     * Copied from the AppInfo in showAppInfo and read right after by buildCompatibleDevices.
     */
    public List<DeviceType> deviceTypes;

    /**
     * One final list that the adapter also holds; loadVersionList clears and refills it in place
     * instead of replacing it.
     */
    public final List<VersionInfo> versions = new ArrayList<VersionInfo>();

    public String userId;

    public TeamBean teamBean;

    public TextView languageText;

    public TextView introText;

    public LinearLayout detailsLayout;

    public View backButton;

    public TextView goAllVersionText;


    /**
     * Replaced by loadWidgetConfigs on each REFRESH_UI that carries an AppInfo, and iterated by
     * addWidgetViews.
     */
    public List<WidgetConfigData> widgetConfigs = new ArrayList<>();

    /**
     * Maps a widget id to the roles allowed to see it; hasWidgetPermission treats any id missing
     * from this map as denied.
     */
    public static final Map<String, List<String>> widgetPermissions = new HashMap<>();

    public ImageView fastAppIcon;

    public LinearLayout versionListLayout;

    static {
        // Example: a user whose role list contains only "support" passes the analysis and version
        // checks but not the comment check.
        widgetPermissions.put("consoleDetailAnalysisClick", Arrays.asList("support"));
        widgetPermissions.put("consoleDetailCommentClick", Arrays.asList("developer"));
        widgetPermissions.put("consoleDetailVersion", Arrays.asList("developer", "support", "financial"));
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.AGC;
    }

    @Override
    public String getPageId() {
        return "appProduct.productDetail";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_info);
        findViews();
        Intent intent = getIntent();
        SafeIntent safeIntent = new SafeIntent(intent);
        SafeBundle bundle = new SafeBundle(safeIntent.getExtras());
        appAbsInfo = (AppAbsInfo) bundle.getSerializable(APP_DETAIL);
        if (appAbsInfo == null) {
            stateLayout.setState(3);
            return;
        }
        userId = AccountManager2.getStringValue(this, "uid");
        teamBean = AccountUtils.getCurSelectTeam(this);
        if (teamBean == null) {
            AppLog.logDebug(TAG, "teamBean is null");
            return;
        }
        initViews();
        bindAppHeader();
        bindClickListeners();
    }

    /**
     * Packs the AppInfo into a fresh Bundle under APP_DETAIL, so the receiving onCreate can cast
     * it back. The start goes through IntentUtils.safeStartActivity rather than
     * context.startActivity.
     */
    public static void launch(Context context, AppAbsInfo appInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(APP_DETAIL, appInfoBean);
        Intent intent = new Intent(context, VersionInfoActivity.class);
        SafeIntent safeIntent = new SafeIntent(intent);
        safeIntent.putExtras(bundle);
        IntentUtils.safeStartActivity(context, safeIntent);
    }

    /**
     * Only looks up views. Listeners and the adapter are attached later in initViews and
     * bindClickListeners.
     */
    private void findViews() {
        appIconImage = findViewById(R.id.app_icon_image);
        appNameText = findViewById(R.id.app_name_text);
        appIdText = findViewById(R.id.app_id_text);
        appDetailLayout = findViewById(R.id.app_detail);
        remoteConfigContainer = findViewById(R.id.remote_config_container);
        appCategoryText = findViewById(R.id.app_category_text);
        compatibleDeviceText = findViewById(R.id.compatible_device_text);
        stateLayout = findViewById(R.id.state_layout);
        versionList = findViewById(R.id.version_list);
        languageText = findViewById(R.id.app_info_detail_language);
        introText = findViewById(R.id.app_info_detail_application_introduction);
        detailsLayout = findViewById(R.id.ll_application_details);
        backButton = findViewById(R.id.individual_basic_back_button);
        goAllVersionText = findViewById(R.id.go_all_version_text);
        fastAppIcon = findViewById(R.id.iv_fast_application);
        versionListLayout = findViewById(R.id.app_version_list);
    }
    /**
     * The adapter gets the user id, team id, permissions and loadVersionList as a callback, so it
     * can start a reload of the versions on its own. State views 5 and 3 both lead to refreshData.
     * The handler is created last, and no message can be sent before this method runs.
     */
    private void initViews() {
        backButton.setOnClickListener(view -> onBackClick(view));
        versionAdapter = new VersionInfoAdapter(this, appAbsInfo, userId,
            teamBean.getId(), teamBean.getTeamPermissions(), () -> loadVersionList());
        versionList.setLayoutManager(createLayoutManager(this));
        versionList.setAdapter(versionAdapter);
        stateLayout.getStateView(5).setOnClickListener(view -> onRefreshClick(view));
        stateLayout.getStateView(3).setOnClickListener(view -> onRetryClick(view));
        handler = new ActivityHandler(this);
    }

    /**
     * Returns a LinearLayoutManager whose canScrollVertically is false, so the list never scrolls
     * by itself; it holds at most two rows.
     */
    public static LinearLayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context) {
            // Disable scrolling of RecyclerView
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    private void onBackClick(View view) {
        finish();
    }

    public final void onRefreshClick(View view) {
        refreshData();
    }

    private void onRetryClick(View view) {
        refreshData();
    }

    /**
     * Starts both chains only when a connection is reported. Otherwise it posts only
     * STATE_NO_NETWORK, which ends in state 5 through the default branch.
     */
    private void refreshData() {
        if (NetworkUtils.isNetworkConnected(this)) {
            // Shows state 1 before the asynchronous results arrive and later move the layout on to
            // state 3 or 4.
            handler.sendEmptyMessage(CHECK_NETWORK_DISCONNECT);
            fetchParentTypes();
            loadAppDetailIfOnline();
        } else {
            handler.sendEmptyMessage(STATE_NO_NETWORK);
        }
    }

    /**
     * An empty or null value leaves the view's earlier text in place instead of clearing it.
     */
    public void setTextIfNotEmpty(TextView textView, String value) {
        if (textView != null && !TextUtils.isEmpty(value)) {
            textView.setText(value);
        }
    }

    /**
     * Loads the language cache first, because bindLanguageName later reads names from it. It then
     * draws the icon, badge, name and id from the intent's AppAbsInfo, and finally starts the
     * network load.
     */
    private void bindAppHeader() {
        LanguageCache.getInstance().loadLanguages(this);
        ImageUtils.loadImage(appIconImage,
                appAbsInfo.getAppIcon(), R.drawable.ic_default_app_icon);
        // Whether the fastAppIcon badge shows depends only on AgcUtil.isSpecialType of the product
        // type.
        if (AgcUtil.isSpecialType(appAbsInfo.getProdType())) {
            fastAppIcon.setVisibility(View.VISIBLE);
        } else {
            fastAppIcon.setVisibility(View.GONE);
        }
        appNameText.setText(appAbsInfo.getAppName());
        // The label string and the id are joined with no separator, so any spacing has to come
        // from the resource.
        String appIdInfo = getResources().getString(R.string.IDS_app_id) + appAbsInfo.getAppId();
        appIdText.setText(appIdInfo);
        refreshData();
    }

    public final void bindClickListeners() {
        goAllVersionText.setOnClickListener(view -> onAllVersionsClick(view));
        detailsLayout.setOnClickListener(view -> onDetailsClick(view));
    }

    /**
     * Taps are ignored when the view is null or isFastClick reports true. The data checks repeat
     * here because onCreate can return before appAbsInfo or teamBean is set.
     */
    public final void onAllVersionsClick(View view) {
        if (view != null && !isFastClick()) {
            if (appAbsInfo == null || teamBean == null) {
                return;
            }
            ProductVersionListActivity.start(this, appAbsInfo.getAppId(), teamBean.getId());
        }
    }

    public final void onDetailsClick(View view) {
        if (view != null && !isFastClick()) {
            if (appAbsInfo == null) {
                return;
            }
            ProductDetailsActivity.launch(this, appAbsInfo.getAppId());
        }
    }

    /**
     * Picks the first language entry whose code equals defaultLang, ignoring case. For example,
     * with defaultLang "en-us" and entries "fr-FR" and "EN-US", the second entry wins. If
     * defaultLang is empty, every entry is skipped and neither view changes.
     */
    public void bindLanguageAndIntro(AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }
        List<AppLanguage> defaultLangList = appInfo.getLanguages();
        if (defaultLangList != null) {
            // These empty defaults make a missing match harmless: bindLanguageName returns early,
            // and setTextIfNotEmpty skips the write.
            String language = "";
            String introduction = "";
            int defaultLangCount = defaultLangList.size();

            // Gets the default language
            String defaultLang = appInfo.getDefaultLang();

            // Gets the language information and displays the introduction information
            for (int i = 0; i < defaultLangCount; i++) {
                AppLanguage langInfo = defaultLangList.get(i);

                if (langInfo == null || TextUtils.isEmpty(defaultLang)) {
                    continue;
                }
                String langTemp = langInfo.getLanguage();
                if (defaultLang.equalsIgnoreCase(langTemp)) {
                    introduction = langInfo.getAppDesc();
                    language = langInfo.getLanguage();
                    break;
                }
            }

            bindLanguageName(language);
            setTextIfNotEmpty(introText, introduction);
        }
    }

    public final void bindLanguageName(String language) {
        if (TextUtils.isEmpty(language)) {
            return;
        }
        // Locale.ENGLISH keeps the uppercase key the same on every device; under a Turkish default
        // locale, "i" would become a dotted capital instead of "I".
        String languageName = LanguageCache.getInstance().getLanguageValue(language.toUpperCase(Locale.ENGLISH));
        setTextIfNotEmpty(languageText, languageName);
    }

    /**
     * Relies on the earlier steps of the chain: parentTypes for the category and versions for the
     * adapter. It also reads widgetConfigs, which handleUiMessage loads just before calling it.
     */
    public final void showAppInfo(AppInfo appInfo) {
        appDetailLayout.setVisibility(View.VISIBLE);
        deviceTypes = appInfo.getDeviceTypes();

        // AppCategoryInfo
        String category = buildCategoryPath(appInfo);
        if (!TextUtils.isEmpty(category)) {
            String categoryText = getString(R.string.IDS_app_category) + category;
            appCategoryText.setVisibility(View.VISIBLE);
            appCategoryText.setText(categoryText);
        } else {
            appCategoryText.setVisibility(View.GONE);
        }

        // Compatible Device Info
        StringBuilder compatibleDevice = buildCompatibleDevices();
        // trim is needed because buildCompatibleDevices ends every name with a space, so a builder
        // holding only a space still counts as empty.
        if (!TextUtils.isEmpty(compatibleDevice.toString().trim())) {
            String compatibleDeviceText = getString(R.string.IDS_compatible_device) + compatibleDevice.toString();
            this.compatibleDeviceText.setText(compatibleDeviceText);
            this.compatibleDeviceText.setVisibility(View.VISIBLE);
        } else {
            this.compatibleDeviceText.setVisibility(View.GONE);
        }
        // Hands over the shared list, so the adapter sees the contents that loadVersionList just
        // rebuilt.
        versionAdapter.setVersionInfos(versions);

        // Dynamically load remote configuration views
        remoteConfigContainer.removeAllViews();
        addWidgetViews();
    }

    /**
     * Each DeviceType's getAppAdapters string is a comma-separated list of ids, and each id is
     * mapped to a display name. Unknown ids are logged and dropped. Names are joined with a space
     * and keep a trailing one, and duplicates across device types are kept. Example: ids "3,9"
     * where only "3" resolves give that one name plus a space.
     */
    public final StringBuilder buildCompatibleDevices() {
        StringBuilder compatibleDevice = new StringBuilder();
        for (int i = 0; i < deviceTypes.size(); i++) {
            DeviceType temp = deviceTypes.get(i);
            String deviceIds = temp.getAppAdapters();
            if (TextUtils.isEmpty(deviceIds)) {
                continue;
            }
            String[] deviceTypesIds = deviceIds.split(",");
            for (String deviceTypeId : deviceTypesIds) {
                String name = AppResourceUtils.getAdapterTypeName(this, deviceTypeId);
                if (TextUtils.isEmpty(name)) {
                    AppLog.logDebug(TAG, "didn't find type " + deviceTypeId);
                    continue;
                }
                compatibleDevice.append(name).append(' ');
            }
        }
        return compatibleDevice;
    }

    /**
     * Builds a "parent/child/grandchild" path by matching String.valueOf of the AppInfo type codes
     * against the string ids in parentTypes. Example: parent 5 "Games", child 12 "Puzzle" and tag
     * 30 "Logic" give "Games/Puzzle/Logic". Matching is by exact text, so 5 never matches "05",
     * and an unmatched child leaves just the parent name.
     */
    public final String buildCategoryPath(AppInfo appInfo) {
        StringBuilder categoryDetails = new StringBuilder();
        if (parentTypes == null || appInfo == null) {
            return categoryDetails.toString();
        }
        for (AppParentType pt : parentTypes) {
            if (!String.valueOf(appInfo.getParentType()).equals(pt.getId())) {
                continue;
            }
            categoryDetails.append(pt.getName());
            if (pt.getSubKind() == null || pt.getSubKind().isEmpty()) {
                // This continue moves on to the next parent type, so the path stops at the parent
                // name.
                continue;
            }
            for (AppSubKindType subKindType : pt.getSubKind()) {
                if (!String.valueOf(appInfo.getChildType()).equals(subKindType.getId())) {
                    continue;
                }
                categoryDetails.append("/");
                categoryDetails.append(subKindType.getName());
                if (subKindType.getTags() == null || subKindType.getTags().isEmpty()) {
                    continue;
                }
                for (AppTagsType tagsType : subKindType.getTags()) {
                    if (!String.valueOf(appInfo.getGrandChildType()).equals(tagsType.getId())) {
                        continue;
                    }
                    categoryDetails.append("/");
                    categoryDetails.append(tagsType.getName());
                }
            }
        }
        return categoryDetails.toString();
    }
    /**
     * Maps message codes to StateLayout states. CHECK_NETWORK_DISCONNECT gives 1,
     * RECEIVE_VERSION_INFO_FAILED gives 3 and REFRESH_UI gives 4 and hides the layout. Every other
     * code, STATE_NO_NETWORK included, gives 5.
     */
    public final void handleUiMessage(int what, Object arg) {
        switch (what) {
            case CHECK_NETWORK_DISCONNECT:
                stateLayout.setState(1);
                break;
            case RECEIVE_VERSION_INFO_FAILED:
                stateLayout.setState(3);
                break;
            case REFRESH_UI:
                appDetailLayout.setVisibility(View.VISIBLE);
                stateLayout.setState(4);
                stateLayout.setVisibility(View.GONE);

                // When the obj is not an AppInfo, for example a null appDetail, only the state
                // layout changes. The category, devices, version list and widgets stay untouched.
                if (arg instanceof AppInfo) {
                    // Must come before showAppInfo, because addWidgetViews iterates the list that
                    // this call loads.
                    loadWidgetConfigs();
                    AppInfo appInfo = (AppInfo) arg;
                    showAppInfo(appInfo);
                }
                break;
            default:
                stateLayout.setState(5);
                break;
        }
    }
    /**
     * Static accessor used from the anonymous callbacks. It returns a raw List, so callers can add
     * elements without a cast.
     */
    public static List getParentTypes(VersionInfoActivity versionInfoActivity) {
        return versionInfoActivity.parentTypes;
    }

    /**
     * First step of the chain. A null list still moves on to fetchAppDetail, leaving parentTypes
     * as it was. Any exception while copying, or onFailure, posts the failure code and ends the
     * chain, so the detail and versions are not loaded.
     */
    public final void fetchParentTypes() {
        VersionInfoUtil.getAppTypeList(this, teamBean.getId(), new ResultCallback4<List<AppParentType>>() {
            @Override
            public void onSuccess(List<AppParentType> parentTypeList) {
                try {
                    if (parentTypeList == null) {
                        AppLog.logDebug(TAG, "get getAppTypeList bean fail.");
                        // continue to load detail
                        triggerFetchAppDetail(VersionInfoActivity.this);
                        return;
                    }
                    // A new list replaces the old one on every success, so running refreshData
                    // again does not add the same types twice.
                    setParentTypes(VersionInfoActivity.this, new ArrayList<AppParentType>());
                    for (AppParentType appParentType : parentTypeList) {
                        getParentTypes(VersionInfoActivity.this).add(appParentType);
                    }
                    // continue to load detail
                    triggerFetchAppDetail(VersionInfoActivity.this);
                } catch (JsonSyntaxException e) {
                    handler.sendEmptyMessage(RECEIVE_VERSION_INFO_FAILED);
                    AppLog.logDebug(TAG, "getAppTypeList is JsonSyntaxException.");
                } catch (Exception ignored) {
                    handler.sendEmptyMessage(RECEIVE_VERSION_INFO_FAILED);
                    AppLog.logDebug(TAG, "getAppTypeList is Exception.");
                }

            }

            @Override
            public void onFailure(int errorCode) {
                handler.sendEmptyMessage(RECEIVE_VERSION_INFO_FAILED);
                AppLog.logDebug(TAG, "getAppTypeList response is null.");
            }
        });
    }
    /**
     * Static bridge that the anonymous callback uses to reach the next step of the chain.
     */
    public static void triggerFetchAppDetail(VersionInfoActivity versionInfoActivity) {
        versionInfoActivity.fetchAppDetail();
    }

    /**
     * Assigns the list and returns that same reference.
     */
    public static List setParentTypes(VersionInfoActivity versionInfoActivity, List<AppParentType> parentTypes) {
        return versionInfoActivity.parentTypes = parentTypes;
    }
    /**
     * Checks the connection again, because it runs only after the type request has finished. On
     * success it stores the AppInfo and moves on to loadVersionList. On failure it posts the
     * failure code, and the versions are never requested.
     */
    public final void fetchAppDetail() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            handler.sendEmptyMessage(STATE_NO_NETWORK);
            return;
        }
        VersionInfoUtil.getAppInfo(this, teamBean.getId(), appAbsInfo.getAppId(),
            new ResultCallback4<AppInfoResponseBean>() {
            @Override
            public void onSuccess(AppInfoResponseBean appInfoBean) {
                setAppDetail(VersionInfoActivity.this, appInfoBean.getAppInfo());
                if (appDetail != null) {
                    // Serializes the full detail into the same AppAbsInfo object that was given to
                    // the adapter and that addWidgetView passes to each RemoteConfigItemView, so
                    // they can read it there.
                    appAbsInfo.setRemoteConfigJson(new Gson().toJson(appDetail));
                }
                // continue to load version list
                triggerLoadVersionList(VersionInfoActivity.this);
            }

            @Override
            public void onFailure(int errorCode) {
                AppLog.logDebug(TAG, "get Detail info failed !");
                handler.sendEmptyMessage(RECEIVE_VERSION_INFO_FAILED);
            }
        });
    }
    /**
     * Static accessors and triggers like this one give the anonymous tasks access to the
     * activity's fields and steps.
     */
    public static ActivityHandler getHandler(VersionInfoActivity versionInfoActivity) {
        return versionInfoActivity.handler;
    }

    public static AppInfo getAppDetail(VersionInfoActivity versionInfoActivity) {
        return versionInfoActivity.appDetail;
    }
    public static AppInfo setAppDetail(VersionInfoActivity versionInfoActivity, AppInfo appDetail) {
        return versionInfoActivity.appDetail = appDetail;
    }
    public static AppAbsInfo getAppAbsInfo(VersionInfoActivity versionInfoActivity) {
        return versionInfoActivity.appAbsInfo;
    }

    public static TeamBean getTeamBean(VersionInfoActivity versionInfoActivity) {
        return versionInfoActivity.teamBean;
    }

    public static List getVersions(VersionInfoActivity versionInfoActivity) {
        return versionInfoActivity.versions;
    }

    public static void triggerLoadVersionList(VersionInfoActivity versionInfoActivity) {
        versionInfoActivity.loadVersionList();
    }

    /**
     * Second chain, separate from the detail chain. Offline, it only hides the details section.
     */
    public final void loadAppDetailIfOnline() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            detailsLayout.setVisibility(View.GONE);
        } else {
            fetchAppDetailRemote();
        }
    }

    /**
     * Uses the same "consoleDetailVersion" permission as the version list; without it the details
     * section is hidden and nothing is requested. The request runs on the shared NETWORK executor,
     * and its reply decides whether the section shows.
     */
    public final void fetchAppDetailRemote() {
        if (!hasWidgetPermission("consoleDetailVersion")) {
            detailsLayout.setVisibility(View.GONE);
            return;
        }
        GetAppDetailReq req = new GetAppDetailReq();
        req.setAppID(appAbsInfo.getAppId());
        // Holds a single "request" entry with the app id, and the background call sends this
        // captured map.
        final Map<String, Object> params = new HashMap<>(1);
        params.put("request", req);
        new AsyncTask<Map<String, Object>, Void, GetAppDetailRsp>() {
            @Override
            protected GetAppDetailRsp doInBackground(Map<String, Object>... args) {
                return OpenGwHandler.requestSyncDetailed(VersionInfoActivity.this,
                    "OpenOther.Delegate.GOpenApp_Developer_getAppDetail", params,
                    GetAppDetailRsp.class);
            }

            @Override
            public void onPostExecute(GetAppDetailRsp rsp) {
                // A null or empty error code, as TextUtils.isEmpty treats both alike, counts as
                // success and shows the section.
                if (TextUtils.isEmpty(rsp.getErrorCode())) {
                    detailsLayout.setVisibility(View.VISIBLE);
                    bindLanguageAndIntro(rsp.getAppInfo());
                } else {
                    detailsLayout.setVisibility(View.GONE);
                }
            }
        }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ExecutorType.NETWORK), params);
    }

    /**
     * Called by ActivityHandler on the main thread, so handleUiMessage can touch views directly.
     */
    public static void dispatchUiMessage(VersionInfoActivity versionInfoActivity, int what, Object obj) {
        versionInfoActivity.handleUiMessage(what, obj);
    }

    /**
     * Reads the JSON stored under "agc_app_app_info_config" in remote config and parses it into a
     * list of widget descriptions, replacing the previous list.
     */
    public final void loadWidgetConfigs() {
        String remoteJson = RemoteConfigManager.getInstance().getConfigString("agc_app_app_info_config");
        widgetConfigs = GsonUtils.getObjectList(remoteJson, WidgetConfigData.class);
    }

    /**
     * All rows share one full-width, wrap-height LayoutParams object.
     */
    public final void addWidgetViews() {
        int containerWidth = LinearLayout.LayoutParams.MATCH_PARENT;
        int containerHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(containerWidth, containerHeight);

        for (WidgetConfigData widget : widgetConfigs) {
            addWidgetView(linearParams, widget);
        }
    }

    /**
     * When the site id is stale, only the comment widget gets past the first check. Each widget
     * also has to pass the role check. The team is read again here instead of using the field, and
     * the row is tagged with its widget id.
     */
    public final void addWidgetView(LinearLayout.LayoutParams linearParams, WidgetConfigData widget) {
        if (AccountUtils.isSiteIdStale(this) && !"consoleDetailCommentClick".equals(widget.getId())) {
            return;
        }
        if (!hasWidgetPermission(widget.getId())) {
            return;
        }
        TeamBean teamBean = AccountUtils.getCurSelectTeam(this);
        RemoteConfigItemView remoteConfigItemView = new RemoteConfigItemView(this);
        remoteConfigItemView.bind(this, widget, appAbsInfo, teamBean);
        remoteConfigItemView.setTag(widget.getId());
        remoteConfigContainer.addView(remoteConfigItemView, linearParams);
    }

    /**
     * Example: "consoleDetailCommentClick" needs the "developer" role, while an id missing from
     * widgetPermissions, or a null one, returns false without any role lookup.
     */
    public final boolean hasWidgetPermission(String widgetId) {
        if (widgetPermissions.containsKey(widgetId)) {
            return AccountUtils.hasRequiredRole(teamBean, userId, widgetPermissions.get(widgetId));
        }
        return false;
    }

    /**
     * Runs as the last step of the chain and also from the adapter's callback. Without permission
     * it hides the list but still posts REFRESH_UI with appDetail, so the header section is
     * filled. Otherwise it fetches the list in the background.
     */
    public final void loadVersionList() {
        if (!hasWidgetPermission("consoleDetailVersion")) {
            versionListLayout.setVisibility(View.GONE);
            Message message = Message.obtain();
            message.what = REFRESH_UI;
            message.obj = appDetail;
            handler.sendMessage(message);
            return;
        }
        versionListLayout.setVisibility(View.VISIBLE);
        new AsyncTask<Map<String, Object>, Void, VersionListResponseBean>() {
            @Override
            protected VersionListResponseBean doInBackground(Map<String, Object>... args) {
                VersionListResponseBean appInfo;
                try {
                    appInfo = AgcHandler.getVersionList(VersionInfoActivity.this, teamBean.getId(),
                        appAbsInfo.getAppId() + "");

                } catch (IOException | AllianceAppException e) {
                    // Sending from the background thread is allowed, because the Handler delivers
                    // the message on the main thread. onPostExecute then receives null and posts
                    // the same failure code again.
                    handler.sendEmptyMessage(RECEIVE_VERSION_INFO_FAILED);
                    AppLog.logDebug(TAG, "getAppTypeListAndDetail failed");
                    return null;
                }
                return appInfo;
            }

            @Override
            public void onPostExecute(VersionListResponseBean versionInfoBean) {
                // A null bean, a missing ret, a non-zero code or an empty list all end in state 3.
                // versions is left as it was, since clear happens only after this check.
                if (versionInfoBean == null || versionInfoBean.getRet() == null
                    || versionInfoBean.getRet().getCode() != 0
                    || CollectionUtils.isEmpty(versionInfoBean.getVersionList())) {
                    AppLog.logDebug(TAG, "get Version info failed !");
                    handler.sendEmptyMessage(RECEIVE_VERSION_INFO_FAILED);
                    return;
                }
                versions.clear();
                // A single-entry response is kept as it is, whatever its service state. Longer
                // responses are filtered and capped. Example: states 301, 100, 200 and 300 keep
                // the second and third entries.
                if (versionInfoBean.getVersionList().size() != 1) {
                    for (VersionInfo info : versionInfoBean.getVersionList()) {
                        // Skip versions in service state 301
                        if (info.getServiceState() == 301) {
                            continue;
                        }

                        versions.add(info);

                        // Keep at most two versions.
                        if (versions.size() == 2) {
                            break;
                        }
                    }
                } else {
                    versions.addAll(versionInfoBean.getVersionList());
                }
                // Starts one request per matching version. Their results arrive later and change
                // the VersionInfo objects that REFRESH_UI has already handed to the adapter.
                triggerLoadServiceInfos(VersionInfoActivity.this);

                Message message = Message.obtain();
                message.what = REFRESH_UI;
                // Reads appDetail as fetchAppDetail set it; it is null when that response held no
                // AppInfo.
                message.obj = getAppDetail(VersionInfoActivity.this);
                getHandler(VersionInfoActivity.this).sendMessage(message);
            }
        }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ExecutorType.NETWORK), new Map[]{});
    }

    public static void triggerLoadServiceInfos(VersionInfoActivity versionInfoActivity) {
        versionInfoActivity.loadServiceInfos();
    }
    /**
     * Each qualifying version gets its own task, sending the app id, a service item code from
     * AgcUtil.mapTypeCode of the product type, the version's serial number and returnPkg "0". A
     * failure is only logged, and that version keeps its earlier service info.
     */
    public final void loadServiceInfos() {
        for (final VersionInfo versionInfo : versions) {
            // Service info is only requested for release type 4
            if (versionInfo.getReleaseType() != 4) {
                continue;
            }
            new AsyncTask<Map<String, Object>, Void, AppServiceInfoResponseBean>() {
                @SuppressLint("StaticFieldLeak")
                @Override
                protected AppServiceInfoResponseBean doInBackground(Map<String, Object>... args) {
                    try {
                        int serviceItem = AgcUtil.mapTypeCode(appAbsInfo.getProdType());
                        ArrayMap<String, String> queryMap = new ArrayMap<>();
                        queryMap.put("appid", String.valueOf(appAbsInfo.getAppId()));
                        queryMap.put("serviceItem", String.valueOf(serviceItem));
                        queryMap.put("srvSerialNo", String.valueOf(versionInfo.getSrvSerialNo()));
                        queryMap.put("returnPkg", String.valueOf(0));
                        return AgcHandler.getAppServiceInfo(VersionInfoActivity.this,
                            teamBean.getId(), queryMap);
                    } catch (IOException | AllianceAppException e) {
                        AppLog.logDebug(TAG, "getAppTypeListAndDetail failed");
                        return null;
                    }
                }

                @Override
                public void onPostExecute(AppServiceInfoResponseBean appServiceInfoBean) {
                    if (appServiceInfoBean == null || appServiceInfoBean.getRet() == null
                        || appServiceInfoBean.getRet().getCode() != 0) {
                        AppLog.logDebug(TAG, "Response bean is null");
                        return;
                    }
                    // The final variable captured by the loop body lets each task write back to
                    // the version it was started for.
                    versionInfo.setServiceInfo(appServiceInfoBean.getServiceInfo());
                }
            }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ExecutorType.NETWORK), new Map[]{});
        }
    }
    /**
     * Holds the activity only through a WeakReference, so queued messages do not keep a finished
     * activity alive. A message that arrives after the activity has been collected is dropped. The
     * constructor takes the looper of the thread that creates the handler, and initViews runs on
     * the UI thread.
     */
    public static class ActivityHandler extends Handler {
        public WeakReference<VersionInfoActivity> activityRef;

        public ActivityHandler(VersionInfoActivity versionInfoActivity) {
            this.activityRef = new WeakReference<>(versionInfoActivity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            // The reference is read once, so the null check and the dispatch both use the same
            // activity.
            VersionInfoActivity versionInfoActivity = activityRef.get();
            if (versionInfoActivity != null) {
                dispatchUiMessage(versionInfoActivity, msg.what, msg.obj);
            }
        }
    }

}
