/*
 * Fetches one page of station messages for the signed-in team and publishes it through LiveData.
 * loadStationMessages builds the request and runs the server call on the network executor. Back on
 * the main thread it tags the response with the caller's offset and request id, then posts it to
 * stationMsgs, which observers read through getStationMsgs. A null response is posted as it is, so
 * observers must handle null.
 */
package com.huawei.allianceapp.messagecenter.model;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.AccountManager;
import com.huawei.allianceapp.ServerClient;
import com.huawei.allianceapp.ThreadPoolManager;
import com.huawei.allianceapp.beans.http.QueryStationMsgListReq;
import com.huawei.allianceapp.beans.http.QueryStationMsgListRsp;

import java.util.HashMap;
import java.util.Map;

public class SystemMsgModel extends ViewModel {
    /**
     * Holds only the latest page, because each load replaces the value rather than appending to
     * it.
     */
    public final MutableLiveData<QueryStationMsgListRsp> stationMsgs = new MutableLiveData<>();

    public MutableLiveData<QueryStationMsgListRsp> getStationMsgs() {
        return stationMsgs;
    }

    public void loadStationMessages(final Context context, final int offset, final int pageCount,
        final String msgReqId) {
        // Every request sorts by sendTime in descending order, newest first, with message type
        // fixed at 0; only offset and page size vary per call.
        final QueryStationMsgListReq req = new QueryStationMsgListReq();
        req.setOffset(offset);
        req.setPageCount(pageCount);
        req.setSortField("sendTime");
        req.setSortType("DESC");
        req.setMsgType(0);

        // The user ID is set only when the user is logged in and the team id is non-empty;
        // otherwise the request is sent without it.
        if (AccountManager.isLoggedIn(context)) {
            TeamBean teamDetails = AccountManager.getTeamBean(context);
            if (teamDetails != null && !TextUtils.isEmpty(teamDetails.getId())) {
                req.setUserID(teamDetails.getId());
            }
        }

        // The request travels under the key "req" in a single-entry map, which becomes params[0]
        // in doInBackground.
        Map<String, Object> param = new HashMap<>(1);
        param.put("req", req);

        new AsyncTask<Map<String, Object>, Void, QueryStationMsgListRsp>() {
            @Override
            public QueryStationMsgListRsp doInBackground(Map<String, Object>... params) {
                return ServerClient.request(context,
                        "OpenCommon.DelegateTm.OpenMessage_Server4User_queryStationMsgList",
                        params[0], QueryStationMsgListRsp.class);
            }

            @Override
            public void onPostExecute(QueryStationMsgListRsp response) {
                // Offset and msgReqId echo the caller's values so an observer can match a response
                // to the request that produced it; with pageCount 10, a response tagged offset 20
                // is the third page.
                if (response != null) {
                    response.setOffset(offset);
                    response.setMsgReqId(msgReqId);
                }
                // onPostExecute runs on the main thread, which is why setValue rather than
                // postValue is used here.
                stationMsgs.setValue(response);
            }
        }.executeOnExecutor(ThreadPoolManager.getExecutor(ThreadPoolManager.ExecutorType.NETWORK), param);
    }

}
