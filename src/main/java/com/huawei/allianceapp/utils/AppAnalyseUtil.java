/*
 * Runs two remote requests off the main thread and reports each result through a Callback. Each
 * method builds a query map inside an AsyncTask's doInBackground on the NETWORK executor and calls
 * AgcHandler. In onPostExecute a null result becomes onFailure(-1) and anything else goes to
 * onSuccess. A null result covers both a caught IOException or AllianceAppException and AgcHandler
 * itself returning null.
 */
package com.huawei.allianceapp.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.allianceapp.beans.metadata.AllAppOverviewResponse;
import com.huawei.allianceapp.beans.metadata.AppListResponseBean;
import com.huawei.allianceapp.handlers.AgcHandler;
import com.huawei.allianceapp.processor.interfaces.Callback;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppAnalyseUtil {

    public static void requestAppOverview(final Context context, final Date startDate,
                                          final Date endDate, final List<String> appTypeList, final String curSelectVersion,
                                          final Callback<AllAppOverviewResponse> callback) {
        // The task is started with no arguments, so doInBackground reads everything from the
        // captured final parameters rather than its params array.
        new AsyncTask<Map<String, Object>, Void, AllAppOverviewResponse>() {
            @Override
            protected AllAppOverviewResponse doInBackground(Map<String, Object>... params) {
                try {
                    // Both dates go out as yyyyMMdd text, next to a fixed timeType "d" and
                    // currency "CNY". appTypeList and curSelectVersion are passed to AgcHandler
                    // separately and are not put in this map.
                    String start2String = TimeUtil.formatDateOrNull(startDate, "yyyyMMdd");
                    String end2String = TimeUtil.formatDateOrNull(endDate, "yyyyMMdd");
                    final Map<String, String> mapQueryParam = new HashMap<>();
                    mapQueryParam.put("timeType", "d");
                    mapQueryParam.put("startTime", start2String);
                    mapQueryParam.put("currency", "CNY");
                    mapQueryParam.put("endTime", end2String);
                    return AgcHandler.getAppOverview(context, mapQueryParam, appTypeList, curSelectVersion);
                } catch (IOException | AllianceAppException e) {
                    AlianceAppLog.logDebug("AppAnalyseUtil", "requestAllAppOverviewData failed");
                    return null;
                }
            }

            @Override
            protected void onPostExecute(AllAppOverviewResponse allAppOverviewResponse) {
                if (allAppOverviewResponse == null) {
                    // onPostExecute runs on the main thread, so both callback methods are invoked
                    // there. -1 is the only failure code produced, whether the request threw or
                    // returned null.
                    callback.onFailure(-1);
                } else {
                    callback.onSuccess(allAppOverviewResponse);
                }

            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK));
    }

    public static void requestAppList(final Context context, final int totalCount, final String userInputName, final String query,
                                      final Callback<AppListResponseBean> callback) {
        new AsyncTask<Map<String, Object>, Void, AppListResponseBean>() {
            @Override
            protected AppListResponseBean doInBackground(Map<String, Object>... params) {
                try {
                    final Map<String, String> queryParams = new HashMap<>();
                    // totalCount goes out as the fromRecCount text and maxReqCount is fixed at
                    // "20"; orderBy and packageType are the same on every call.
                    queryParams.put("fromRecCount", String.valueOf(totalCount));
                    queryParams.put("maxReqCount", "20");
                    queryParams.put("orderBy", "1");
                    queryParams.put("packageType", "1,2,3,4");
                    // A null, empty or whitespace-only name adds no appName key, so the request
                    // carries no name filter.
                    if (!StringUtils.isBlank(userInputName)) {
                        queryParams.put("appName", userInputName);
                    }


                    // The query string is handed to AgcHandler as its own argument, apart from the
                    // parameter map.
                    return AgcHandler.queryAppList(context, queryParams, query);
                } catch (IOException | AllianceAppException e) {
                    AlianceAppLog.logDebug("AppAnalyseUtil", "requestAppListData failed");
                    return null;
                }
            }

            @Override
            protected void onPostExecute(AppListResponseBean responseBean) {
                if (responseBean == null) {
                    callback.onFailure(-1);
                } else {
                    callback.onSuccess(responseBean);
                }

            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK));
    }

}
