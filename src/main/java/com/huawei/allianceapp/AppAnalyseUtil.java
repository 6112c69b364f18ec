/*
 * Runs two app-analysis queries off the main thread and reports the outcome through a
 * ResultCallback. Each method starts an AsyncTask on the NETWORK executor from ThreadPools2. Its
 * doInBackground builds a string parameter map from the captured method arguments and calls
 * AllianceApi, and its onPostExecute turns the result into onSuccess or onFailure(-1). An
 * IOException or NetworkException is logged and leaves the response null. Such a failure therefore
 * reaches the caller as the same -1 failure as a null result from the API.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.os.AsyncTask;

import com.huawei.allianceapp.beans.metadata.AllAppOverviewResponse;
import com.huawei.allianceapp.beans.metadata.AppListResponseBean;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.huawei.alliance.base.utils.TimeUtil;

/**
 * APP分析工具
 *
 */
public class AppAnalyseUtil {
    private static final String TAG = "AppAnalyseUtil";

    /**
     * 加载全部数据
     *
     * @param context   context
     * @param startDate 开始日期
     * @param endDate   结束日期
     * @param appIds    list
     * @param connect   connect
     * @param callback  request result
     */
    public static void loadAllAppOverview(Context context, Date startDate, Date endDate, List<String> appIds,
                                          String connect, ResultCallback<AllAppOverviewResponse> callback) {
        new AsyncTask<Map<String, Object>, Void, AllAppOverviewResponse>() {
            @Override
            public AllAppOverviewResponse doInBackground(Map<String, Object>... maps) {
                AllAppOverviewResponse response = null;
                try {
                    // Both bounds are sent as yyyyMMdd day strings, together with the fixed day
                    // time type and CNY currency set below.
                    String startTime = TimeUtil.formatDateOrNull(startDate, "yyyyMMdd");
                    String endTime = TimeUtil.formatDateOrNull(endDate, "yyyyMMdd");
                    Map<String, String> parameters = new HashMap<>();
                    parameters.put("timeType", "d");
                    parameters.put("startTime", startTime);
                    parameters.put("currency", "CNY");
                    parameters.put("endTime", endTime);
                    // The same fixed package type set "1,2,3,4" is sent by both queries here.
                    parameters.put("packageType", "1,2,3,4");
                    // appIds and connect are passed through unchanged; only the map built above
                    // varies with the dates.
                    response = AllianceApi.queryAppOverview(context, parameters, appIds, connect);
                } catch (IOException | NetworkException ex) {
                    AppLog.logDebug(TAG, "requestAllAppOverviewData failed");
                }
                return response;
            }

            @Override
            public void onPostExecute(AllAppOverviewResponse result) {
                // onPostExecute runs on the main thread, so both callback branches are delivered
                // there. Null covers both a caught exception and an API call that returned
                // nothing.
                if (result == null) {
                    callback.onFailure(-1);
                } else {
                    callback.onSuccess(result);
                }
            }
        }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ExecutorType.NETWORK));
    }

    /**
     * 加载app列表数据
     *
     * @param context  context
     * @param position int
     * @param appName  string
     * @param connect  connect
     * @param callback request result
     */
    public static void loadAppList(Context context, int position, String appName, String connect,
                                   ResultCallback<AppListResponseBean> callback) {
        new AsyncTask<Map<String, Object>, Void, AppListResponseBean>() {
            @Override
            public AppListResponseBean doInBackground(Map<String, Object>... maps) {
                AppListResponseBean response = null;
                try {
                    Map<String, String> parameters = new HashMap<>();
                    // position is the starting record offset, and each page holds at most 20
                    // records. For example, position 40 asks for records from offset 40 onward, so
                    // the caller's next page would start at 60.
                    parameters.put("fromRecCount", String.valueOf(position));
                    parameters.put("maxReqCount", "20");
                    parameters.put("orderBy", "1");
                    parameters.put("packageType", "1,2,3,4");
                    // A blank or missing name leaves the appName key out entirely, so the list is
                    // not filtered by name.
                    if (!StringUtils2.isBlank(appName)) {
                        parameters.put("appName", appName);
                    }
                    response = AllianceApi.listApps(context, parameters, connect);
                } catch (IOException | NetworkException ex) {
                    AppLog.logDebug(TAG, "requestAppListData failed");
                }
                return response;
            }

            @Override
            public void onPostExecute(AppListResponseBean result) {
                // As in the overview query, any failure is reported with the single code -1, and
                // no exception detail is passed on.
                if (result == null) {
                    callback.onFailure(-1);
                } else {
                    callback.onSuccess(result);
                }
            }
        }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ExecutorType.NETWORK));
    }
}
