/*
 * Hosts a web report page in a SafeWebView and connects it to native date pickers and account
 * data. onCreate reads url and title from the launching intent's data URI and finishes when url is
 * empty. Otherwise it loads the page, but only if the whitelist allows it, and switches between
 * the web view and a numbered state layout as loading, errors and network loss occur. The page
 * calls the @JavascriptInterface methods, exposed under two names, to open a date-range or
 * single-date popup. Confirmed selections are validated and sent back by evaluating script
 * functions in the page. Shared fields hold the last confirmed range, today's date, the picker
 * type and callback name set by the page, and flags that coordinate reloads with history clearing
 * and error display.
 */
package com.huawei.allianceapp.features.report;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.AppConfig;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.BaseWebViewClient;
import com.huawei.allianceapp.DateRangeViews2;
import com.huawei.allianceapp.ui.widget.SingleDatePickWindows;
import com.huawei.allianceapp.LoginCallback;
import com.huawei.allianceapp.NetworkUtils;
import com.huawei.allianceapp.NumberPickerUtil;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.SystemUtil;
import com.huawei.allianceapp.ThreadUtils;
import com.huawei.allianceapp.utils.WebRefreshAt;
import com.huawei.allianceapp.features.report.viewholder.SingleDateViewHolder;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.UrlWhitelist;
import com.huawei.allianceapp.WebViewConfigurator;
import com.huawei.allianceapp.WebViewUtil;
import com.huawei.allianceapp.AppLog;
import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.allianceapp.beans.metadata.CustomPopupWindow;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.secure.android.common.webview.SafeWebView;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;

/**
 * Implements DatePicketCallback so the single-date popup reports onReset and onConfirm back here.
 * The same instance is also the JavaScript bridge object.
 */
public class ReportActivity extends BaseSecondActivity implements SingleDatePickWindows.DatePicketCallback {

    public static final String TAG = "ReportActivity";
    /**
     * The last confirmed range as picker values, with months zero-based as Calendar returns them.
     * These seed the range popup once dateInitialized is true.
     */
    public int startYear;
    public int startMonth;
    public int startDay;
    public int endYear;
    public int endMonth;
    public int endDay;
    /**
     * Refreshed each time a popup opens and compared by isDateOutOfRange; the month is zero-based.
     */
    public int todayYear;
    public int todayMonth;
    public int todayDay;
    /**
     * False until a range is confirmed. While it is false, each popup opening defaults to
     * yesterday.
     */
    public boolean dateInitialized = false;

    /**
     * Built lazily by initReportPageMap, mapping localized report titles to page ids.
     */
    public LinkedHashMap<String, String> pageIdMap;
    public String url;
    public String title;
    public SafeWebView webView;
    /**
     * Set by showErrorPage so that the onPageFinished following an error does not replace the
     * error state with the web view. Cleared when a refresh starts.
     */
    public boolean pageLoaded;
    public StateLayout stateLayout;
    public Activity activity;
    /**
     * Set from the page through showTimeSelector or showSingleDatePicker; selects the range-length
     * limit applied in onTimeSelectorConfirmed.
     */
    public String pickerType = "";
    /**
     * Passed back unchanged as the second argument of the page's singleDateCallback.
     */
    public String callbackName = "";

    public View activityTitleLayout;
    public View timeSelectorView;
    public CustomPopupWindow timeSelectorPopup;
    public DateRangeViews2 timeSelectorViews;
    public SingleDatePickWindows singleDatePopup;
    public SingleDateViewHolder singleDateViews;
    public View singleDateView;
    /**
     * Set by each refresh and cleared after the next page finishes loading, so the back key cannot
     * return to pages from before the refresh.
     */
    public boolean clearHistoryPending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        activityTitleLayout = findViewById(R.id.activity_title_layout);
        webView = findViewById(R.id.webView_report);
        stateLayout = findViewById(R.id.state_layout);

        activity = this;
        // Must run before the empty check. url stays null when the intent has no data or reading
        // its query fails, and a null url finishes the activity.
        parseDeepLinkParams();
        if (TextUtils.isEmpty(url)) {
            AppLog.logInfo(TAG, "detail url is empty!");
            finish();
            return;
        }
        setupActionBar(title);
        bindRetryListeners();
        // Both popup layouts are inflated once here and reused by every later popup opening.
        timeSelectorView = View.inflate(activity, R.layout.popupwindow_date_old, null);
        singleDateView = View.inflate(activity, R.layout.single_popupwindow_date, null);
        initWebView();
        // Without network the state layout shows state 5 and nothing is loaded; tapping that
        // state's view retries through onRetryClick.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            setPageState(5);
        } else {
            setPageState(1);
            loadReportUrl();
        }
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.CONSOLE;
    }

    @Override
    public String getPageId() {
        return getReportPageId(this, title);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.logInfo(TAG, "onResume");
        if (webView != null) {
            webView.onResume();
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
    public void onDestroy() {
        super.onDestroy();
        SystemUtil.destroyWebView(webView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the web page history first and only leaves the activity when there is
        // no history left.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void parseDeepLinkParams() {
        Intent intent = getIntent();
        if (intent != null) {
            Uri data = new SafeIntent(intent).getData();
            if (data != null) {
                // getQueryParameter throws UnsupportedOperationException for non-hierarchical
                // URIs. A throw leaves url, or title, unset, and an unset url ends the activity in
                // onCreate.
                try {
                    url = data.getQueryParameter("url");
                    title = data.getQueryParameter("title");
                } catch (UnsupportedOperationException unsupportedOperationException) {
                    AppLog.logInfo(TAG, "getQueryParameter UnsupportedOperationException");
                } catch (Exception e) {
                    AppLog.logInfo(TAG, "initDataFromDeeplink exception:" + e.getClass().getSimpleName());
                }
            }
        }
    }

    private void bindRetryListeners() {
        // States 5 and 3 both lead to the same delayed refresh.
        stateLayout.getStateView(5).setOnClickListener(this::onRetryClick);
        stateLayout.getStateView(3).setOnClickListener(this::onReloadClick);
    }

    private void initWebView() {
        // The activity is registered under two names, so page scripts can call its
        // @JavascriptInterface methods through either window.android or window.AppAndroid.
        webView.addJavascriptInterface(this, "android");
        webView.addJavascriptInterface(this, "AppAndroid");
        WebViewConfigurator.configureWebView(AllianceApplication.getInstance().getApplicationContext(), webView);
        // hide ScrollBar
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new ReportWebViewClient(this), false);
    }

    private void onRetryClick(View view) {
        refreshReportPage();
    }

    private void onReloadClick(View view) {
        refreshReportPage();
    }

    /**
     * Waits 500 ms, then rechecks the network; with no network it only shows a toast and leaves
     * the current state. Otherwise it shows state 1, checks login (state 3 on failure) and reloads
     * the URL on success.
     */
    private void refreshReportPage() {
        clearHistoryPending = true;
        ThreadUtils.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    ToastManager.getInstance().showToast(activity, R.string.no_network);
                    return;
                }
                setPageState(1);
                // Reset so that the coming onPageFinished can show the web view again after an
                // earlier error.
                pageLoaded = false;
                AccountManager2.checkLogin(activity, true, new LoginCallback() {

                    @Override
                    public void onFailure(int error) {
                        setPageState(3);
                    }

                    @Override
                    public void onSuccess() {
                        loadReportUrl();
                    }
                });
            }
        }, 500L);
    }

    private void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    // state 4 shows the web content, any other state is shown by the state layout
    private void setPageState(int state) {
        if (state == 4) {
            setViewVisibility(webView, View.VISIBLE);
            setViewVisibility(stateLayout, View.GONE);
        } else {
            setViewVisibility(webView, View.GONE);
            setViewVisibility(stateLayout, View.VISIBLE);
            stateLayout.setState(state);
        }
    }

    private void showTimeSelectorPopup() {
        // Today is captured here for the later range check; the defaults below use the day before
        // it.
        Calendar todayCalendar = Calendar.getInstance();
        todayYear = todayCalendar.get(Calendar.YEAR);
        todayMonth = todayCalendar.get(Calendar.MONTH);
        todayDay = todayCalendar.get(Calendar.DAY_OF_MONTH);
        // After the first confirm, the popup reopens on the last confirmed range instead of
        // yesterday.
        if (!dateInitialized) {
            todayCalendar.add(Calendar.DAY_OF_MONTH, -1);
            startYear = todayCalendar.get(Calendar.YEAR);
            startMonth = todayCalendar.get(Calendar.MONTH);
            startDay = todayCalendar.get(Calendar.DAY_OF_MONTH);
            endYear = todayCalendar.get(Calendar.YEAR);
            endMonth = todayCalendar.get(Calendar.MONTH);
            endDay = todayCalendar.get(Calendar.DAY_OF_MONTH);
        }
        // A new holder is made over the same reused layout on each opening, and both pickers are
        // then reset to the stored values.
        timeSelectorViews = new DateRangeViews2(timeSelectorView);
        timeSelectorViews.startPicker.init(startYear, startMonth, startDay, null);
        timeSelectorViews.endPicker.init(endYear, endMonth, endDay, null);
        timeSelectorViews.startPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        timeSelectorViews.endPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        NumberPickerUtil.applyLayoutToPickers(timeSelectorViews.startPicker);
        NumberPickerUtil.applyLayoutToPickers(timeSelectorViews.endPicker);
        timeSelectorViews.resetButton.setOnClickListener(new ReportButtonClickListener(this, R.id.date_reset));
        timeSelectorViews.okButton.setOnClickListener(new ReportButtonClickListener(this, R.id.date_ok));

        // Created once and reused; the background and listeners are set again on each opening.
        if (timeSelectorPopup == null) {
            timeSelectorPopup = new CustomPopupWindow(timeSelectorView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        timeSelectorPopup.setBackgroundDrawable(new BitmapDrawable());
        timeSelectorPopup.setOutsideTouchable(false);
        timeSelectorPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Every dismissal, including the one that follows a confirm, calls the page's
                // hideTimeImage().
                WebViewUtil.evaluateJs(webView, "hideTimeImage()");
            }
        });

        timeSelectorView.measure(0, 0);
        int height = timeSelectorView.getMeasuredHeight();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // The offset is 11.1 percent of the screen width. For a 1080 px wide screen, top is 119
        // (119.88 truncated), so a 600 px tall popup is shifted up by 718 px.
        int top = (int) (width * 11.1f / 100);
        // shift the popup up so that it covers the bottom of the web view
        timeSelectorPopup.showAsDropDown(webView, 0, -(height + top - 1), Gravity.BOTTOM);
    }

    private void loadReportUrl() {
        // Only a URL the whitelist accepts for the current environment is loaded, after cookies
        // are synced into the web view. Any other URL shows a toast and closes the activity.
        if (UrlWhitelist.isUrlAllowed(getApplicationContext(), url, AppConfig.getWhiteList(),
            AppConfig.getEnvironment())) {
            WebViewUtil.syncWebViewCookies(activity, webView);
            webView.loadUrl(url);
        } else {
            ToastManager.getInstance().showToast(getApplicationContext(), R.string.unsupported_url);
            finish();
        }
    }

    /**
     * Used by the reset button. It only moves the pickers and leaves the stored range and
     * dateInitialized unchanged, so reopening still shows the last confirmed range.
     */
    public final void resetTimeSelectorDate() {
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.add(Calendar.DAY_OF_MONTH, -1);
        int year = todayCalendar.get(Calendar.YEAR);
        int month = todayCalendar.get(Calendar.MONTH);
        int day = todayCalendar.get(Calendar.DAY_OF_MONTH);
        timeSelectorViews.startPicker.init(year, month, day, null);
        timeSelectorViews.endPicker.init(year, month, day, null);
    }

    /**
     * Holds the activity weakly; if the activity has been collected, a click does nothing.
     * buttonId selects between reset and confirm.
     */
    public static class ReportButtonClickListener implements View.OnClickListener {

        public WeakReference<ReportActivity> activityRef;
        public int buttonId;

        public ReportButtonClickListener(ReportActivity activity, int buttonId) {
            activityRef = new WeakReference<>(activity);
            this.buttonId = buttonId;
        }

        @Override
        public void onClick(View view) {
            ReportActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (buttonId == R.id.date_reset) {
                activity.resetTimeSelectorDate();
            } else if (buttonId == R.id.date_ok) {
                activity.onTimeSelectorConfirmed();
            }
        }
    }

    public class ReportWebViewClient extends BaseWebViewClient {
        public ReportWebViewClient(Context context) {
            super(context);
        }

        @Override
        public void showErrorPage(WebView view) {
            // An error page shows state 5 without network and state 3 otherwise. pageLoaded then
            // keeps onPageFinished from switching back to the web view.
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                setPageState(5);
            } else {
                setPageState(3);
            }
            pageLoaded = true;
        }

        @Override
        public void onPageFinished(WebView view, String reportUrl) {
            super.onPageFinished(view, reportUrl);
            AppLog.logVerbose(TAG, "onPageFinished url= " + reportUrl);
            // The web view is shown only when no error page was reported since the last refresh.
            if (!pageLoaded) {
                setPageState(4);
            }
            // Clearing after the reload finishes drops the history entries from before the
            // refresh.
            if (clearHistoryPending) {
                view.clearHistory();
                clearHistoryPending = false;
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            AppLog.logInfo(TAG, "onReceivedError = " + errorCode);
        }

        @Override
        @TargetApi(23)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            AppLog.logInfo(TAG, "request.isForMainFrame()=" + request.isForMainFrame());
            AppLog.logInfo(TAG, "onReceivedError WebResourceError= " + error.getErrorCode());
        }
    }

    /**
     * Returns the page id for a report title, building the map on first use. A null context, empty
     * title, unknown title or empty mapped value each give "empty".
     */
    public final String getReportPageId(Context context, String title) {
        AppLog.logInfo(TAG, "get report pageId");
        String pageId = "empty";
        if (context == null || TextUtils.isEmpty(title)) {
            AppLog.logDebug(TAG, "get report pageId context is null or title is empty");
            return pageId;
        }

        // If the resource array has fewer than five entries the map stays empty, so every call
        // tries to rebuild it.
        if (pageIdMap == null || pageIdMap.isEmpty()) {
            initReportPageMap(context);
        }
        if (pageIdMap != null) {
            pageId = pageIdMap.get(title);
        }

        if (TextUtils.isEmpty(pageId)) {
            pageId = "empty";
        }
        return pageId;
    }


    public final void initReportPageMap(Context context) {
        AppLog.logInfo(TAG, "init report page data");
        if (context == null) {
            AppLog.logDebug(TAG, "init report event data context is null");
            return;
        }
        // Ids are assigned by position: entries 0 to 4 of array_report_name get the five fixed ids
        // and extra entries are ignored. A name that appears twice keeps the id of its later
        // position.
        String[] reportItemName = context.getResources().getStringArray(R.array.array_report_name);
        pageIdMap = new LinkedHashMap<>(6);
        if (reportItemName.length >= 5) {
            pageIdMap.put(reportItemName[0], "reportDetail.pay");
            pageIdMap.put(reportItemName[1], "reportDetail.account");
            pageIdMap.put(reportItemName[2], "reportDetail.cloudFolder");
            pageIdMap.put(reportItemName[3], "advertiser");
            pageIdMap.put(reportItemName[4], "mediaside");
        }
    }

    /**
     * Validates the range in a fixed order and stops at the first failure with a toast: start not
     * after end, neither date after today, then the length limit for pickerType. On success the
     * page's executeCallback gets both dates and the range is stored for the next opening.
     */
    public final void onTimeSelectorConfirmed() {
        int startYearSelected = timeSelectorViews.startPicker.getYear();
        // Picker months are zero-based, so one is added before building the yyyyMMdd strings.
        int startMonthSelected = timeSelectorViews.startPicker.getMonth() + 1;
        int startDaySelected = timeSelectorViews.startPicker.getDayOfMonth();
        int endYearSelected = timeSelectorViews.endPicker.getYear();
        int endMonthSelected = timeSelectorViews.endPicker.getMonth() + 1;
        int endDaySelected = timeSelectorViews.endPicker.getDayOfMonth();

        // Day and month are zero-padded to two digits, so year Y, month index 2, day 5 gives Y
        // followed by 0305. Because the strings have equal width, numeric order matches date
        // order.
        String startDayStr = startDaySelected <= 9 ? "0" + startDaySelected : "" + startDaySelected;
        String endDayStr = endDaySelected <= 9 ? "0" + endDaySelected : "" + endDaySelected;
        String startStr =
                startMonthSelected <= 9 ? "" + startYearSelected + "0" + startMonthSelected + startDayStr :
                "" + startYearSelected + startMonthSelected + startDayStr;
        String endStr =
                endMonthSelected <= 9 ? "" + endYearSelected + "0" + endMonthSelected + endDayStr :
                "" + endYearSelected + endMonthSelected + endDayStr;
        int startInt;
        int endInt;
        try {
            startInt = Integer.parseInt(startStr);
            endInt = Integer.parseInt(endStr);
        } catch (NumberFormatException ex) {
            AppLog.logDebug(TAG, "start or end time format error");
            return;
        }
        // Compares the yyyyMMdd numbers, so a range whose start and end are the same day passes.
        if (startInt > endInt) {
            ToastManager.getInstance().showToast(getApplicationContext(), R.string.start_time_should_before_end_time);
            return;
        }
        if (isDateOutOfRange(startYearSelected, startMonthSelected, startDaySelected, endDaySelected, endYearSelected,
            endMonthSelected)) {
            ToastManager.getInstance().showToast(getApplicationContext(), R.string.time_should_before_current_time);
            return;
        }
        // cFolderPromote allows at most 180 days, tradeDetails has no limit, and every other type
        // allows at most 31, as counted by TimeUtil.getDaysBetween. A parse failure is only
        // logged, and the callback still runs.
        if ("cFolderPromote".equals(pickerType)) {
            try {
                DateFormat df = new SimpleDateFormat("yyyyMMdd");
                Date date1 = df.parse(startStr);
                Date date2 = df.parse(endStr);
                if (TimeUtil.getDaysBetween(date1, date2) > 180) {
                    ToastManager.getInstance().showToast(getApplicationContext(),
                        R.string.time_range_should_less_half_year);
                    return;
                }
            } catch (ParseException e) {
                AppLog.logDebug(TAG, "dateOK cFolderPromote ParseException");
            }
        } else if (!"tradeDetails".equals(pickerType)) {
            try {
                DateFormat df = new SimpleDateFormat("yyyyMMdd");
                Date date1 = df.parse(startStr);
                Date date2 = df.parse(endStr);
                if (TimeUtil.getDaysBetween(date1, date2) > 31) {
                    ToastManager.getInstance().showToast(getApplicationContext(),
                        R.string.time_range_should_less_thirty_days);
                    return;
                }
            } catch (ParseException e) {
                AppLog.logDebug(TAG, "dateOK tradeDetails ParseException");
            }
        }
        // Both dates are spliced in unquoted, so the page receives them as numbers.
        WebViewUtil.evaluateJs(webView, "executeCallback(" + startStr + "," + endStr + ")");
        dateInitialized = true;
        // Rereads the pickers over the same layout to remember the confirmed values. Months are
        // stored zero-based here, matching what init expects on the next opening.
        timeSelectorViews = new DateRangeViews2(timeSelectorView);
        startYear = timeSelectorViews.startPicker.getYear();
        startMonth = timeSelectorViews.startPicker.getMonth();
        startDay = timeSelectorViews.startPicker.getDayOfMonth();
        endYear = timeSelectorViews.endPicker.getYear();
        endMonth = timeSelectorViews.endPicker.getMonth();
        endDay = timeSelectorViews.endPicker.getDayOfMonth();
        timeSelectorPopup.dismiss();
    }

    /**
     * Returns true if either the start or the end date lies after today. The arguments use 1-based
     * months while todayMonth is zero-based, hence the +1. The parameter order puts the end day
     * before the end year and month.
     */
    public final boolean isDateOutOfRange(int startYearSelected, int startMonthSelected,
        int startDaySelected, int endDaySelected,
        int endYearSelected, int endMonthSelected) {
        return todayYear < startYearSelected ||
            (todayYear == startYearSelected && todayMonth + 1 < startMonthSelected) ||
            (todayYear == startYearSelected && todayMonth + 1 == startMonthSelected
                && todayDay < startDaySelected) ||
            todayYear < endYearSelected || (todayYear == endYearSelected && todayMonth + 1 < endMonthSelected) ||
            (todayYear == endYearSelected && todayMonth + 1 == endMonthSelected && todayDay < endDaySelected);
    }

    /**
     * Opens the single-date popup at the bottom of the web view. Today is refreshed and, before
     * any confirm, the start fields default to yesterday. The popup is created once and reports
     * back through onReset and onConfirm.
     */
    public final void showSingleDatePopup() {
        Calendar todayCalendar = Calendar.getInstance();
        todayYear = todayCalendar.get(Calendar.YEAR);
        todayMonth = todayCalendar.get(Calendar.MONTH);
        todayDay = todayCalendar.get(Calendar.DAY_OF_MONTH);
        if (!dateInitialized) {
            todayCalendar.add(Calendar.DAY_OF_MONTH, -1);
            startYear = todayCalendar.get(Calendar.YEAR);
            startMonth = todayCalendar.get(Calendar.MONTH);
            startDay = todayCalendar.get(Calendar.DAY_OF_MONTH);
        }
        singleDateViews = new SingleDateViewHolder(singleDateView);
        singleDateViews.datePicker.setStartDate(new GregorianCalendar(1900, endMonth, endDay));
        singleDateViews.datePicker.setShowDay(true);
        singleDateViews.datePicker.setType(3);
        singleDateViews.datePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        if (singleDatePopup == null) {
            singleDatePopup = new SingleDatePickWindows(activity);
        }
        singleDatePopup.setCallback(this);
        singleDatePopup.setOutsideTouchable(false);
        singleDatePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WebViewUtil.evaluateJs(webView, "hideTimeImage()");
            }
        });
        singleDateView.measure(0, 0);
        singleDatePopup.showAtLocation(webView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onReset() {
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.add(Calendar.DAY_OF_MONTH, -1);
        int year = dateCalendar.get(Calendar.YEAR);
        int month = dateCalendar.get(Calendar.MONTH);
        int day = dateCalendar.get(Calendar.DAY_OF_MONTH);
        singleDateViews.datePicker.setStartDate(new GregorianCalendar(year, month, day));
    }

    @Override
    public void onConfirm(Calendar start, Calendar end) {
        int year = start.get(Calendar.YEAR);
        int month = start.get(Calendar.MONTH) + 1;
        int day = start.get(Calendar.DATE);

        String dayStr = day <= 9 ? "0" + day : "" + day;
        String dateStr = month <= 9 ? "" + year + "0" + month + dayStr : "" + year + month + dayStr;
        WebViewUtil.evaluateJs(webView, "singleDateCallback(" + dateStr + "," + callbackName + ")");
        singleDatePopup.dismiss();
    }

    @JavascriptInterface
    public String getUid() {
        return AccountManager2.getAccountValue(activity, "uid");
    }

    @JavascriptInterface
    public String getCsrfToken() {
        return AccountManager2.getLoginInfo().getCookie().getCsrfToken();
    }

    @JavascriptInterface
    public void log(String msg) {
        AppLog.logVerbose(TAG, "H5Log => " + msg);
    }

    @JavascriptInterface
    public void logI(String msg) {
        AppLog.logInfo(TAG, "H5Log=" + msg);
    }

    @JavascriptInterface
    public void reload() {
        AppLog.logInfo(TAG, "reload");
        // Goes through the same delayed refresh as the retry buttons, including the login check
        // and history clearing.
        refreshReportPage();
    }

    @JavascriptInterface
    public void refreshAccessToken() {
        WebRefreshAt.refreshAccessToken(AllianceApplication.getInstance().getApplicationContext(), webView);
    }

    @JavascriptInterface
    public void makeToast(final String toast) {
        // The toast is posted to the UI thread because this method runs on the bridge thread.
        ThreadUtils.post(new Runnable() {

            @Override
            public void run() {
                ToastManager.getInstance().showTextToast(activity, toast);
            }
        });
    }

    @JavascriptInterface
    public void clearHistory() {
        ThreadUtils.post(new Runnable() {

            @Override
            public void run() {
                if (webView != null) {
                    webView.clearHistory();
                }
            }
        });
    }

    @JavascriptInterface
    public void openWithBrowser(final String toast) {
        ThreadUtils.post(new Runnable() {

            @Override
            public void run() {
                // The parameter is passed unchanged as the target handed to openInBrowser.
                WebViewConfigurator.openInBrowser(ReportActivity.this, toast);
            }
        });
    }

    @JavascriptInterface
    public void showSingleDatePicker(String type, String name) {
        // Null arguments keep the previous type and callback name. The fields are written on the
        // bridge thread before the popup is opened on the UI thread.
        if (type != null) {
            pickerType = type;
        }
        if (name != null) {
            callbackName = name;
        }
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                showSingleDatePopup();
            }
        });
    }

    @JavascriptInterface
    public void showTimeSelector(String type) {
        if (type != null) {
            pickerType = type;
        }
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                showTimeSelectorPopup();
            }
        });
    }

    @JavascriptInterface
    public void reportEvent(String eventName) {
        // Records the page's event name under the console page type.
        ReportHelper.getInstance().onEvent(eventName, AppPageType.CONSOLE);
    }
}
