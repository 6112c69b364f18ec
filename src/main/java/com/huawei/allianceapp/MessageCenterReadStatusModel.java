/*
 * Queries the server for unread message counts of several kinds and publishes each result to
 * java.util.Observable observers as a MsgReadStatus tagged "SystemMessage", "MyMessage" or
 * "InteractiveMessage". Requests run on the NETWORK executor from ThreadPools2, either through
 * AsyncTask, whose onPostExecute delivers on the main thread, or through an Rx request added to a
 * caller-owned CompositeDisposable. On success each query first hands its result to an optional
 * ResultCallback4 and then notifies observers. Handled failures report onFailure(-1), or onError
 * with the server code for deletion, and notify no observers; a JSONException in queryReadStatus
 * is only logged.
 */
package com.huawei.allianceapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.beans.MsgReadStatus;
import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.beans.http.GetStationMessageReq;
import com.huawei.allianceapp.beans.http.MessageData;
import com.huawei.allianceapp.beans.http.MessageListResponse;
import com.huawei.allianceapp.beans.http.QueryUnreadMsgNoteNumberReq;
import com.huawei.allianceapp.beans.http.QueryUnreadMsgNoteNumberRsp;
import com.huawei.allianceapp.beans.metadata.EffectiveRecordsResponseBean;
import com.huawei.allianceapp.handlers.AgcHandler;
import com.huawei.allianceapp.handlers.ForurmNetHandler;
import com.huawei.allianceapp.handlers.OpenGwHandler;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.json.JSONException;

public class MessageCenterReadStatusModel extends Observable {
    private static final String TAG = "MessageCenterReadStatusModel";

    /**
     * Deletes one station message on the server. When the current team is not owned by the user
     * and has a non-empty id, the request carries that team's id as userID; otherwise userID stays
     * unset.
     */
    public static void deleteStationMessage(final Context context, String msgId, final ResultCallback4 callback) {
        GetStationMessageReq req = new GetStationMessageReq();
        req.setMsgID(msgId);
        if (AccountUtils.isTeamNotOwnedByUser(context)) {
            TeamBean teamBean = AccountUtils.getCurSelectTeam(context);
            if (teamBean != null && !TextUtils.isEmpty(teamBean.getId())) {
                req.setUserID(teamBean.getId());
            }
        }
        Map<String, Object> param = new HashMap<>(1);
        param.put("req", req);
        // The request map is built on the caller's thread and arrives as params[0]; the blocking
        // gateway call runs in doInBackground.
        AsyncTask<Map<String, Object>, Void, BaseRsp> deleteMsgTask = new AsyncTask<Map<String, Object>, Void, BaseRsp>() {
            @Override
            public BaseRsp doInBackground(Map<String, Object>... params) {
                return OpenGwHandler.requestSyncDetailed(context.getApplicationContext(), "OpenCommon.DelegateTm.OpenMessage_Server4User_delStationMessage", params[0], BaseRsp.class);
            }

            @Override
            public void onPostExecute(BaseRsp response) {
                // A response whose error code has text goes to onError with that code; otherwise
                // onSuccess. Deletion notifies no observers.
                if (StringUtils2.hasText(response.getErrorCode())) {
                    if (callback != null) {
                        callback.onError(response.getErrorCode());
                    }
                } else if (callback != null) {
                    callback.onSuccess();
                }
            }
        };

        deleteMsgTask.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ExecutorType.NETWORK), new Map[]{param});
    }

    public MessageCenterReadStatusModel() {
    }

    public static MessageCenterReadStatusModel getInstance() {
        // Returns the instance held by MessageStatusHolder, which is created when that holder
        // class is first initialized.
        return MessageStatusHolder.getInstance();
    }

    public final void notifyChanged(Object value) {
        // setChanged must come first: Observable.notifyObservers does nothing unless the changed
        // flag is set, and it clears the flag after notifying.
        setChanged();
        notifyObservers(value);
    }

    public final void handleMessageResponse(ResultCallback4 callback, MessageListResponse response, Throwable throwable) throws Throwable {
        // A thrown error, a missing response or a response without extra data all count as
        // failure; with no callback the failure is dropped silently.
        if (throwable != null || response == null || response.getExtra() == null) {
            if (callback != null) {
                callback.onFailure(-1);
                return;
            }
            return;
        }
        processUnreadNumbers(response.getExtra(), callback);
    }

    /**
     * Holder class for lazy creation: the JVM initializes it, and so creates the instance, on the
     * first getInstance call, and runs that initialization only once even under concurrent calls.
     */
    public static class MessageStatusHolder {
        public static final MessageCenterReadStatusModel instance = new MessageCenterReadStatusModel();

        public static MessageCenterReadStatusModel getInstance() {
            return instance;
        }
    }

    public void processUnreadNumbers(MessageData.Extra extra, ResultCallback4<Boolean> callback) {
        if (extra == null) {
            AppLog.logDebug(TAG, "No MessageData extra return from server.");
            return;
        }
        MessageData.UnReadNumbers unreadNumbers = extra.getUnReadNumbers();
        if (unreadNumbers != null) {
            // Sums the four counters; for example public 2, post 0, topic 1 and developer school 0
            // give 3, so the callback gets true and observers get a "SystemMessage" status with 3.
            int total = unreadNumbers.getPublicUnReadNum() + unreadNumbers.getPostUnReadNum() + unreadNumbers.getTopicUnReadNum() + unreadNumbers.getDeveloperSchool();
            if (callback != null) {
                if (total > 0) {
                    callback.onSuccess(true);
                } else {
                    callback.onSuccess(false);
                }
            }
            MsgReadStatus msgReadStatus = new MsgReadStatus("SystemMessage", total);
            AppLog.logDebug(TAG, "MessageData numbers return from server is" + total);
            notifyChanged(msgReadStatus);
            return;
        }
        // Extra data without counters reports false to the callback but notifies no observers.
        AppLog.logDebug(TAG, "No MessageData numbers return from server.");
        if (callback != null) {
            callback.onSuccess(false);
        }
    }

    public void queryUnreadNumber(final Context context, final ResultCallback4<QueryUnreadMsgNoteNumberRsp> callback) {
        QueryUnreadMsgNoteNumberReq req = new QueryUnreadMsgNoteNumberReq();
        // Same team rule as deleteStationMessage: a non-owned team with a non-empty id is queried
        // by that id.
        if (AccountUtils.isTeamNotOwnedByUser(context)) {
            TeamBean teamBean = AccountUtils.getCurSelectTeam(context);
            if (teamBean != null && !TextUtils.isEmpty(teamBean.getId())) {
                req.setUserID(teamBean.getId());
            }
        }
        Map<String, Object> param = new HashMap<>(1);
        param.put("req", req);
        AsyncTask<Map<String, Object>, Void, QueryUnreadMsgNoteNumberRsp> netTask = new AsyncTask<Map<String, Object>, Void, QueryUnreadMsgNoteNumberRsp>() {
            @Override
            public QueryUnreadMsgNoteNumberRsp doInBackground(Map<String, Object>... params) {
                return OpenGwHandler.requestSyncDetailed(context.getApplicationContext(), "OpenCommon.DelegateTm.OpenMessage_Server4User_queryUnreadMsgNoteNumber", params[0], QueryUnreadMsgNoteNumberRsp.class);
            }

            @Override
            public void onPostExecute(QueryUnreadMsgNoteNumberRsp response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
                // The unread count from the response is published as a "MyMessage" status after
                // the callback has received the full response.
                MsgReadStatus msgReadStatus = new MsgReadStatus("MyMessage", response.getUnReadMsgNumber());
                MessageCenterReadStatusModel.this.notifyChanged(msgReadStatus);
            }
        };
        netTask.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ExecutorType.NETWORK), new Map[]{param});
    }

    @SuppressLint("CheckResult")
    public void queryReadStatus(CompositeDisposable holder, final ResultCallback4<Boolean> callback) {
        // In the Russia region no request is made and the callback gets onFailure(-1).
        if (RegionChecker.getInstance().isRussiaRegion()) {
            if (callback != null) {
                callback.onFailure(-1);
                return;
            }
            return;
        }
        // Asks for the first page with a single message for forum types 0, 1, 2 and 4; only the
        // extra data of the response is used, by handleMessageResponse.
        Map<String, Object> requestParams = new HashMap<>(3);
        requestParams.put("pageSize", "1");
        requestParams.put("pageIndex", "1");
        requestParams.put("forumTypeList", Arrays.asList(new Integer[]{0, 1, 2, 4}));
        try {
            // Adding the subscription to the caller's CompositeDisposable lets the caller cancel
            // it by disposing that holder.
            holder.add(ForurmNetHandler.getFirstPageMessageList(AllianceApplication.getInstance().getApplicationContext(), requestParams).compose(RxUtils.asyncTransformer()).subscribe((response, throwable) -> handleMessageResponse(callback, response, throwable)));
        } catch (JSONException e) {
            // When building the request throws a JSONException, the callback is never called.
            AppLog.logDebug(TAG, "createPageRequest JSONException ");
        }
    }

    public void queryEffectiveRecords(final Context context, final int userType, final String country, final String source, final ResultCallback4<EffectiveRecordsResponseBean> callback) {
        // All request inputs are captured from the method arguments, which is why the task is
        // started with an empty params array.
        AsyncTask<Map<String, Object>, Void, EffectiveRecordsResponseBean> netTask = new AsyncTask<Map<String, Object>, Void, EffectiveRecordsResponseBean>() {
            @Override
            public EffectiveRecordsResponseBean doInBackground(Map<String, Object>... params) {
                EffectiveRecordsResponseBean serverResponse = null;
                try {
                    Map<String, String> actionHeaders = new HashMap<>();
                    actionHeaders.put("userType", String.valueOf(userType));
                    actionHeaders.put("country", country);
                    // The language type is always zh_CN, whatever the country argument.
                    actionHeaders.put("langType", "zh_CN");
                    actionHeaders.put("fromPage", "1");
                    actionHeaders.put("location", "1");
                    actionHeaders.put("invocationSide", "0");
                    long currentTime = System.currentTimeMillis();
                    actionHeaders.put("endTime", String.valueOf(currentTime));
                    // The window starts cis_unread_query_interval milliseconds before now, with
                    // the config string parsed as a long: now 1,000,000 and an interval of 3,600
                    // give startTime 996,400.
                    actionHeaders.put("startTime", String.valueOf(currentTime - Long.parseLong(RemoteConfigManager.getInstance().getConfigString("cis_unread_query_interval"))));
                    serverResponse = AgcHandler.getEffectiveRecords(context, actionHeaders, source);
                } catch (IOException | AllianceAppException e) {
                    AppLog.logDebug(MessageCenterReadStatusModel.TAG, "requestAppListData failed");
                }
                return serverResponse;
            }

            @Override
            public void onPostExecute(EffectiveRecordsResponseBean recordsResponseBean) {
                if (recordsResponseBean == null) {
                    if (callback != null) {
                        callback.onFailure(-1);
                        return;
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSuccess(recordsResponseBean);
                }
                // The new-message count is published as an "InteractiveMessage" status after the
                // callback has run.
                MsgReadStatus msgReadStatus = new MsgReadStatus("InteractiveMessage", recordsResponseBean.getNewMessageCount());
                MessageCenterReadStatusModel.this.notifyChanged(msgReadStatus);
            }
        };
        netTask.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ExecutorType.NETWORK), new Map[0]);
    }
}
