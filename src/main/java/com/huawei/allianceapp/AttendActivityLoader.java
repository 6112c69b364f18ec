/*
 * Loads one page of the user's attended activities by posting a GetAttendActivityList request on
 * the network thread pool, then reports back to the callback. A null or error-coded response goes
 * to reportLoadFailed; otherwise deliverResult passes on the list, the total count and the
 * caller's token.
 */
package com.huawei.allianceapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.huawei.allianceapp.beans.http.GetUserActivityRsp;
import com.huawei.allianceapp.handlers.OpenGwHandler;

import java.util.Map;

/**
 * 我参与的活动
 */
public class AttendActivityLoader implements AttendListModel {

    @SuppressLint("StaticFieldLeak")
    @Override
    public void loadAttendActivities(Context context, int pageIndex, final long token, final AttendActivityCallback callback) {
        Map<String, Object> requestParams = new ArrayMap<>();
        // Page size is fixed at 30; only pageIndex comes from the caller.
        requestParams.put("pageSize", 30);
        requestParams.put("paymentType", 1);
        requestParams.put("pageIndex", pageIndex);
        requestParams.put("language", "cn");
        new AsyncTask<Context, Void, GetUserActivityRsp>() {

            @Override
            public GetUserActivityRsp doInBackground(Context... params) {
                // This is a blocking request, which is why it runs in doInBackground on the
                // executor and not on the calling thread.
                return OpenGwHandler.requestSyncDetailed(context, "GetAttendActivityList", requestParams, GetUserActivityRsp.class);
            }

            @Override
            public void onPostExecute(GetUserActivityRsp getUserActivityRsp) {
                // A response counts as failed if it is null or carries any non-empty error code,
                // even when a body came back.
                if (getUserActivityRsp == null || !TextUtils.isEmpty(getUserActivityRsp.getErrorCode())) {
                    reportLoadFailed(callback);
                } else {
                    Logger.logVerbose("AttendListModelImpl", "AttendActivityList onPostExecute : Success");
                    deliverResult(callback, getUserActivityRsp, token);
                }
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK), context.getApplicationContext());
    }

    /**
     * On failure the callback gets onLoadStarted and then onLoadFailed, in that order; the success
     * path calls neither.
     */
    public final void reportLoadFailed(AttendActivityCallback callback) {
        callback.onLoadStarted();
        callback.onLoadFailed();
    }

    /**
     * The token goes back unchanged with the result list and total count; a null response produces
     * no callback at all.
     */
    public final void deliverResult(AttendActivityCallback callback, GetUserActivityRsp getUserActivityRsp, long token) {
        if (getUserActivityRsp != null) {
            callback.onActivitiesLoaded(getUserActivityRsp.getResultList(), getUserActivityRsp.getTotalCount(), token);
        }
    }
}
