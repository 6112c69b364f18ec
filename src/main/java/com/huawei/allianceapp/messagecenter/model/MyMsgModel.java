/*
 * Fetches one page of station messages and publishes the response through LiveData.
 * queryStationMessages builds a request sorted by send time, newest first. It runs the gateway
 * call on the network thread pool and, back on the main thread, writes the caller's offset and
 * request id onto the response before posting it to queryResult. Observers of getQueryResult
 * receive one value per call, which may be null.
 */
package com.huawei.allianceapp.messagecenter.model;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.AccountUtils;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.MessageCenterReadStatusModel;
import com.huawei.allianceapp.ThreadPools;
import com.huawei.allianceapp.beans.http.QueryStationMsgListReq;
import com.huawei.allianceapp.beans.http.QueryStationMsgListRsp;

import java.util.HashMap;
import java.util.Map;

public class MyMsgModel extends ViewModel {
    public static final String TAG = MessageCenterReadStatusModel.class.getSimpleName();

    /**
     * Holds only the latest response; each call overwrites it, with null too when the call
     * returned nothing.
     */
    public final MutableLiveData<QueryStationMsgListRsp> queryResult = new MutableLiveData<>();

    public MutableLiveData<QueryStationMsgListRsp> getQueryResult() {
        return queryResult;
    }

    /**
     * @param msgReqId String
     * @param class1Id int
     */
    public void queryStationMessages(final Context context, final int offset, final int pageCount, final String msgReqId,
        int class1Id) {
        QueryStationMsgListReq req = new QueryStationMsgListReq();
        req.setOffset(offset);
        req.setPageCount(pageCount);
        req.setSortField("sendTime");
        req.setSortType("DESC");
        req.setMsgType(0);
        // A class1Id of 0 is sent as a null category rather than as 0.
        if (class1Id == 0) {
            req.setClass1Id(null);
        } else {
            req.setClass1Id(class1Id);
        }
        // For a selected team the user does not own, the team's id is set as the user id; if the
        // team or its id is missing, no user id is set.
        if (AccountUtils.isTeamNotOwnedByUser(context)) {
            TeamBean team = AccountUtils.getCurSelectTeam(context);
            if (team != null && !TextUtils.isEmpty(team.getId())) {
                req.setUserID(team.getId());
            }
        }

        // The gateway body is a one-entry map with the request under the key "req".
        Map<String, Object> body = new HashMap<>(1);
        body.put("req", req);

        new AsyncTask<Map<String, Object>, Void, QueryStationMsgListRsp>() {
            @Override
            public QueryStationMsgListRsp doInBackground(Map<String, Object>... bodies) {
                // A blocking call made on a network pool thread; its result is handed to
                // onPostExecute.
                return OpenGwHandler.requestSyncDetailed(context,
                    "OpenCommon.DelegateTm.OpenMessage_Server4User_queryStationMsgList", bodies[0], QueryStationMsgListRsp.class);
            }

            @Override
            public void onPostExecute(QueryStationMsgListRsp rsp) {
                // Offset and msgReqId from the call are written onto the response so an observer
                // can match it to the page it asked for; a null response is posted as it is.
                if (rsp != null) {
                    rsp.setOffset(offset);
                    rsp.setMsgReqId(msgReqId);
                }
                // setValue may be used here because onPostExecute runs on the main thread.
                queryResult.setValue(rsp);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ThreadPoolType.NETWORK), body);
    }
}
