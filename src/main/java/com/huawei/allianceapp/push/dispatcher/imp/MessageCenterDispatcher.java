/*
 * Handles a message-center push in one of two ways. With a messageID query value, it asks the
 * gateway for that station message on a network thread. Back on the main thread it opens the
 * message detail if the reply holds the message without an error code, and otherwise the message
 * center list; the dispatch activity is closed only after that result. Without an id, it opens the
 * list and closes the dispatch activity at once.
 */
package com.huawei.allianceapp.push.dispatcher.imp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.DispatchMessageActivity;
import com.huawei.allianceapp.beans.http.GetStationMessageReq;
import com.huawei.allianceapp.beans.metadata.GetStationMessageRsp;
import com.huawei.allianceapp.features.activities.StationMsgInfoActivity;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.handlers.TeamInfoHandler;
import com.huawei.allianceapp.messagecenter.activity.MessageCenterActivity;
import com.huawei.allianceapp.processor.interfaces.Callback;
import com.huawei.allianceapp.push.dispatcher.IPushDispatcher;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.HashMap;
import java.util.Map;

public class MessageCenterDispatcher implements IPushDispatcher {

    @Override
    public void dispatch(Activity activity, Uri uri) {
        try {
            String msgID = uri.getQueryParameter("messageID");
            if (!TextUtils.isEmpty(msgID)) {
                // Finishing is deferred to the callback, so the dispatch activity is still the
                // live context when the detail or the list is started in onPostExecute.
                fetchStationMessage(activity, msgID, new Callback() {
                    @Override
                    public void onFinish() {
                        MessageCenterDispatcher.this.finishIfInstance(activity, DispatchMessageActivity.class);
                    }
                });
            } else {
                showMessageCenter(activity);
                finishIfInstance(activity, DispatchMessageActivity.class);
            }
        } catch (UnsupportedOperationException e) {
            AlianceAppLog.logError("MessageCenterDispatcher", "getQueryParameter UnsupportedOperationException");
            // An opaque Uri still closes the dispatch activity, so the user is not left on it.
            finishIfInstance(activity, DispatchMessageActivity.class);
        }
    }

    @Override
    public boolean isDisplayOnly() {
        return false;
    }

    public final void showMessageCenter(Activity activity) {
        // The list screen needs a FragmentActivity; any other activity type opens nothing.
        if (activity instanceof FragmentActivity) {
            MessageCenterActivity.start((FragmentActivity) activity, true);
        }
    }

    public final void fetchStationMessage(Activity activity, String msgID, final Callback listener) {
        GetStationMessageReq request = new GetStationMessageReq();
        request.setMsgID(msgID);
        // When the user works under another team, the current team's id is set as the request's
        // user id; an absent team or an empty id leaves it unset.
        if (TeamInfoHandler.isOtherTeamUser(activity)) {
            TeamBean teamBean = TeamInfoHandler.getCurrentTeam(activity);
            if (null != teamBean && !TextUtils.isEmpty(teamBean.getId())) {
                request.setUserID(teamBean.getId());
            }
        }

        final Map<String, Object> param = new HashMap<>(1);
        param.put("req", request);

        // doInBackground runs on the network executor from AsyncExec, and onPostExecute runs on
        // the main thread, where the activities are started.
        new AsyncTask<Map<String, Object>, Void, GetStationMessageRsp>() {
            @Override
            public GetStationMessageRsp doInBackground(Map<String, Object>... maps) {
                return OpenGwHandler.requestSyncDetailed(activity,
                        "OpenCommon.DelegateTm.OpenMessage_Server4User_getStationMessage", maps[0],
                        GetStationMessageRsp.class);
            }

            @Override
            public void onPostExecute(GetStationMessageRsp response) {
                // A null reply, a non-empty error code or a missing station message all fall back
                // to the message center list.
                if (null != response && TextUtils.isEmpty(response.getErrorCode())
                        && response.getStationMessage() != null) {
                    Intent intent = new Intent();
                    intent.setClass(activity, StationMsgInfoActivity.class);
                    intent.putExtra("MSGID", msgID);
                    IntentUtils.safeStartActivity(activity, intent);
                } else {
                    showMessageCenterFor(MessageCenterDispatcher.this, activity);
                }
                // The listener is called after either outcome, and a null listener is allowed.
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), new Map[]{param});
    }

    public static void showMessageCenterFor(MessageCenterDispatcher util, Activity activity) {
        util.showMessageCenter(activity);
    }

}
