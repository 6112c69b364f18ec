/*
 * Provides the shared list of categorised activities for home tabs. The adapter starts from stored
 * category activities, and a background request replaces or merges them when the stored refresh
 * time is absent or over five minutes old. Refreshes are triggered on view creation, when the
 * fragment is shown again, by pull-to-refresh and by refreshData from outside, and each successful
 * response is stored with a new refresh time. After a successful response, the first detail
 * flagged for a popup is offered in a non-cancelable dialog holding a web page, at most once per
 * 24 hours counted from its last close or onGoing call.
 */
package com.huawei.allianceapp.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.adapter.home.ActivityRecyclerViewItemAdapter;
import com.huawei.allianceapp.beans.http.GetPortalCategoryActivityListRsp;
import com.huawei.allianceapp.beans.metadata.HomeActivityDetail;
import com.huawei.allianceapp.beans.metadata.HomeCategoryActivity;
import com.huawei.allianceapp.features.activities.WebViewActivity;
import com.huawei.allianceapp.HomeApiClient;
import com.huawei.allianceapp.HomeDataCache;
import com.huawei.allianceapp.SpUtils;
import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.allianceapp.DisplayUtils;
import com.huawei.allianceapp.RedirectUrls;
import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.allianceapp.ToastUtils2;
import com.huawei.allianceapp.UrlValidator;
import com.huawei.allianceapp.RefreshCallback;
import com.huawei.allianceapp.ui.fragment.base.AgreementUpdateConfirmFragment;
import com.huawei.allianceapp.ui.refresh.PullToRefreshRecyclerView;
import com.huawei.allianceapp.ui.widget.SpaceItemDecoration;
import com.huawei.allianceapp.utils.BaseWebViewClient;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.JsonUtils;
import com.huawei.allianceapp.WebViewConfigurator;
import com.huawei.secure.android.common.webview.SafeWebView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.huawei.allianceapp.ThreadPools;

/**
 * 首页 活动列表
 */
public abstract class HomeBaseFragment extends AgreementUpdateConfirmFragment {
    private static final String TAG = "HomeBaseFragment";

    /**
     * popDialog and popupDetail are set together in showActivityPopup and read by the close button
     * and by onGoing, which the dialog's page calls through the JavaScript interface.
     */
    public AlertDialog popDialog;

    public HomeActivityDetail popupDetail;

    @BindView(R.id.recommend_recycler_view)
    public PullToRefreshRecyclerView mPullToRefreshRecyclerView;

    public ActivityRecyclerViewItemAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void refreshData(RefreshCallback callback) {
        super.refreshData(callback);
        // The caller's callback runs exactly once either way: immediately when the data is fresh,
        // or after the request finishes whether it succeeded or not.
        if (shouldRefreshActivities()) {
            refreshActivityList(false, callback);
        } else if (callback != null) {
            callback.callback();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        AlianceAppLog.debug(TAG, "onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_home_page_recommend, container, false);
        ButterKnife.bind(this, rootView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPullToRefreshRecyclerView.getRefreshableView().setLayoutManager(linearLayoutManager);
        // The adapter starts from the stored category activities, so stored content shows before
        // any request finishes.
        adapter = new ActivityRecyclerViewItemAdapter(getContext(), getCategoryType(),
                HomeDataCache.getCachedCategoryActivities(getContext()));
        View headerView = getLayoutInflater().inflate(R.layout.item_header_layout,
                (ViewGroup)rootView.findViewById(android.R.id.content), false);
        adapter.addHeaderView(headerView);
        Context context = getContext();
        if (context != null) {
            mPullToRefreshRecyclerView.getRefreshableView().addItemDecoration(
                    new SpaceItemDecoration(context, R.dimen.home_video_video_space, 2, 16));
        }
        mPullToRefreshRecyclerView.getRefreshableView().setAdapter(adapter);

        // Pull-to-refresh passes isReplaceData true and always sends a request, ignoring the
        // five-minute window; the other refreshes pass false.
        mPullToRefreshRecyclerView.setOnRefreshListener(
            pullToRefreshBase -> refreshActivityList(true, null));
        if (shouldRefreshActivities()) {
            refreshActivities();
        }
        return rootView;
    }

    public final void refreshActivities() {
        refreshActivityList(false, null);
    }

    /**
     * This value is given to the adapter constructor; HomeNewsFragment returns 1 and
     * HomeEventsFragment returns 2.
     */
    public abstract int getCategoryType();

    public final void refreshActivityList(boolean isReplaceData, RefreshCallback callback) {
        AlianceAppLog.debug(TAG, "refreshActivityList");
        // The request runs in doInBackground on the NETWORK executor, and onPostExecute handles
        // the result on the main thread.
        new AsyncTask<Void, Void, GetPortalCategoryActivityListRsp>() {
            @Override
            public GetPortalCategoryActivityListRsp doInBackground(Void... voids) {
                return HomeApiClient.getPortalCategoryActivityList();
            }

            @Override
            public void onPostExecute(final GetPortalCategoryActivityListRsp response) {
                // Only a non-null, non-empty list updates the adapter, shows the popup and stores
                // the response with its time; otherwise the old items and refresh time stay, so
                // the next check still sees stale data.
                if (response != null && response.getValue() != null && response.getValue().size() != 0) {
                    adapter.refreshData(response.getValue(), isReplaceData);
                    showFirstPopup(response.getValue());
                    // The whole response object is stored as JSON, not only its list.
                    SpUtils.putAppData(getContext(), "homeCategoryActivity",
                            JsonUtils.toJson(response));
                    SpUtils.putRefreshTime(getContext(), "homeCategoryActivityRefreshTime",
                            TimeUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
                }
                // Unbinding sets this field to null, so a response that arrives after that must
                // not touch it.
                if (mPullToRefreshRecyclerView != null) {
                    mPullToRefreshRecyclerView.onRefreshComplete();
                }
                if (callback != null) {
                    callback.callback();
                }
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK));
    }

    /**
     * Same rule as the academy list but with a five-minute window: a time stored at 10:00:00 needs
     * no refresh at 10:04 and needs one at 10:06. A missing or unparseable time forces a refresh,
     * and without a context the result is false.
     */
    public final boolean shouldRefreshActivities() {
        boolean isNeedRefresh = false;
        Context context = getContext();
        if (context != null) {
            Date refreshDate = TimeUtil.parseDate(
                    (String)SpUtils.getRefreshTime(context.getApplicationContext(), "homeCategoryActivityRefreshTime", ""),
                    "yyyy-MM-dd HH:mm:ss");
            if (refreshDate == null) {
                isNeedRefresh = true;
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(refreshDate);
                calendar.add(Calendar.MINUTE, 5);
                if (calendar.getTime().before(new Date())) {
                    isNeedRefresh = true;
                }
            }
        }
        AlianceAppLog.debug(TAG, "shouldRefreshData isNeedRefresh=" + isNeedRefresh);
        return isNeedRefresh;
    }

    public final void showFirstPopup(List<HomeCategoryActivity> values) {
        // Categories and their details are scanned in order, and only the first detail with
        // popFlag 1 is considered; the search stops there even if the 24-hour limit then
        // suppresses it.
        for (HomeCategoryActivity homeCategoryActivity : values) {
            for (HomeActivityDetail details : homeCategoryActivity.getHomeActivityDetails()) {
                if (details.getPopFlag() == 1) {
                    showActivityPopup(details);
                    return;
                }
            }
        }
    }

    public final void showActivityPopup(HomeActivityDetail details) {
        Context context = getContext();
        // With no context no popup is shown.
        if (context == null) {
            return;
        }
        // The time is read from the same key that the close button and onGoing write, so the 24
        // hours start when the user closes or follows a popup, not when it is shown. For example,
        // a popup closed at 09:00 may appear again from 09:00 the following day.
        Date refreshDate = TimeUtil.parseDate(
                (String)SpUtils.getAppData(context.getApplicationContext(), "activityPopUpTime", ""),
                "yyyy-MM-dd HH:mm:ss");
        // The popup is shown at most once per day
        if (refreshDate != null && new Date().getTime() - refreshDate.getTime() < 86400000L) {
            AlianceAppLog.debug(TAG, "showActivityPop time limit not show");
            return;
        }
        // Stored so that onGoing can later open this detail's href.
        this.popupDetail = details;
        AlianceAppLog.info(TAG, "showActivityPop");
        popDialog = new AlertDialog.Builder(getContext()).create();
        // Not cancelable, so the code dismisses it only from the close button or from onGoing.
        popDialog.setCancelable(false);
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        View layout = mInflater.inflate(R.layout.dialog_pop_activity, null,false);
        SafeWebView safeWebView = layout.findViewById(R.id.dialog_pop_act_web);
        WebViewConfigurator.initSettings(getContext(), safeWebView);
        safeWebView.setWebChromeClient(new WebChromeClient());
        // Exposes this fragment to the page as the object named android, which is how the page
        // reaches onGoing.
        safeWebView.addJavascriptInterface(this, "android");
        safeWebView.e(new BaseWebViewClient(), false);
        // An empty popUrl ends here with the dialog built but never shown.
        if (TextUtils.isEmpty(details.getPopUrl())) {
            AlianceAppLog.warn(TAG, " popUrl is null");
            return;
        }
        String url = details.getPopUrl();
        // Only an https URL that UrlValidator.isTrustedUrl accepts against the RedirectUrls domain
        // and URL lists is loaded; anything else gets a toast and no dialog.
        if (URLUtil.isHttpsUrl(url) && UrlValidator.isTrustedUrl(getContext(), details.getPopUrl(),
                RedirectUrls.getTrustedDomains(), RedirectUrls.getTrustedUrls())) {
            // Colour 0 and alpha 0 make the web view's background fully transparent, matching the
            // transparent window set below.
            safeWebView.setBackgroundColor(0);
            safeWebView.getBackground().setAlpha(0);
            safeWebView.loadUrl(details.getPopUrl());
            Window window = popDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.color.transparent);
            }

            int height = DisplayUtils.getScreenHeight(getContext());
            int statusHeight = DisplayUtils.dp2px(getContext(),
                    DisplayUtils.getStatusBarHeight(getContext()));
            int titleHeight = DisplayUtils.getTitleBarHeight(getContext());
            // The status bar height goes through dp2px before it is subtracted, leaving the height
            // below the status and title bars.
            height = height - statusHeight - titleHeight;
            int dim = getResources().getDimensionPixelSize(R.dimen.alianceapp_300_dp);
            // The bottom padding centres the fixed-height content in the remaining height: 2100 px
            // left with a 900 px dimension gives (2100 - 900) / 2 = 600 px.
            int bottom = (height - dim) / 2;
            AlianceAppLog.debug(TAG, "height=" + height + ", dim=" + dim + ", bottom=" + bottom);
            popDialog.setView(layout, 0, 0, 0, bottom);
            ImageView buttonClose = layout.findViewById(R.id.dialog_pop_act_close);
            // The listener captures this dialog rather than the field, so it dismisses its own
            // dialog even if a later popup replaces popDialog.
            final AlertDialog shownDialog = popDialog;
            buttonClose.setOnClickListener(view -> {
                shownDialog.dismiss();
                SpUtils.putAppData(getContext(), "activityPopUpTime",
                        TimeUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
            });
            popDialog.create();
            popDialog.show();
        } else {
            ToastUtils2.getInstance().showToast(getContext(), R.string.unsupported_url);
            AlianceAppLog.warn(TAG, "showActivityPop url is invalid");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, data older than five minutes is merged in with
        // isReplaceData false.
        if (!hidden && shouldRefreshActivities()) {
            refreshActivities();
        }
    }

    /**
     * Called from the popup page; opens the stored popup detail's href in WebViewActivity, closes
     * the dialog and stamps the time that starts the 24-hour limit.
     */
    @JavascriptInterface
    public void onGoing(String jsonStr) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("Url", popupDetail.getHref());
        intent.putExtra("webDesc", popupDetail.getActivityName());
        ActivityNavigator.startActivity(getActivity(), intent);
        popDialog.dismiss();
        SpUtils.putAppData(getContext(), "activityPopUpTime",
                TimeUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
    }

}
