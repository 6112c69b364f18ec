/*
 * Sends ticket operations through OpenGwHandler under named request types, each carrying a small
 * property map, and measures the full height of a ListView's content. getTicketDetail and
 * sendTicketEmail run a blocking requestSyncDetailed in an AsyncTask on the NETWORK pool and check
 * the result code on the main thread. updateTicketChecked, refuseTicket, closeTicket and
 * addComment pass their work to requestAsync. Every request uses the context given at
 * construction.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.features.settings.workorder.model.response.Resp;
import com.huawei.allianceapp.features.settings.workorder.model.response.TicketDetailResp;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.processor.interfaces.Callback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class TicketRequester {

    /**
     * Used by every OpenGwHandler call and by the toast; it is public, so it can be replaced after
     * construction.
     */
    public Context context;

    public TicketRequester(Context context) {
        this.context = context;
    }

    /**
     * Adds the doubled top-plus-bottom padding, each item's natural height, and one divider
     * between each pair of items; e.g. padding 8+8, three 40-pixel items and a 1-pixel divider
     * give 32+120+2=154.
     */
    public int getListViewHeight(ListView listView) {
        Adapter adapter = listView.getAdapter();
        if (adapter == null) {
            return listView.getMeasuredHeight();
        }
        int totalHeight = (listView.getPaddingBottom() + listView.getPaddingTop()) * 2;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            // A measure spec of 0 is UNSPECIFIED, so each item reports its own height, not limited
            // by the list.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        return totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1);
    }

    public void getTicketDetail(final String id, final boolean showError, final ResultCallback4<TicketDetailResp> callback) {
        // type is fixed at 0 here, while the other requests take it as a parameter.
        Map props = new HashMap<>(2);
        props.put("type", 0);
        props.put("id", id);
        new AsyncTask<Map<String, Object>, Integer, TicketDetailResp>() {
            @Override
            public TicketDetailResp doInBackground(Map<String, Object>... objectMap) {
                // The varargs are not read; the request body is the props map captured from the
                // enclosing call.
                return OpenGwHandler.requestSyncDetailed(context, "TerminalTicketDetail",
                        props, TicketDetailResp.class);
            }

            @Override
            public void onPostExecute(TicketDetailResp resp) {
                // Both 00000 and 90610153 go to onSuccess, so a caller that must tell them apart
                // has to check resp.getCode(); only other codes may show the toast and go to
                // onFailure.
                if ("00000".equals(resp.getCode())) {
                    callback.onSuccess(resp);
                } else if ("90610153".equals(resp.getCode())) {
                    callback.onSuccess(resp);
                } else {
                    if (showError) {
                        ToastManager.getInstance().showToast(context, R.string.toast_retry_later);
                    }
                    callback.onFailure(resp.getCode());
                }
            }

        }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ExecutorType.NETWORK));
    }

    /**
     * UpdateTicketCheckedCallback holds the caller's callback only weakly, so the caller must keep
     * its own reference until the response arrives or the result is dropped.
     */
    public void updateTicketChecked(String id, int type, final ResultCallback4<Resp> callback) {
        Map<String, Object> props = new HashMap<>(2);
        props.put("id", id);
        props.put("type", type);
        OpenGwHandler.requestAsync(context, "UpdateTicketChecked", props,
                new UpdateTicketCheckedCallback(callback));
    }

    /**
     * The Callback goes straight to requestAsync; no result code is checked in this class.
     */
    public void refuseTicket(int type, String id, String reason, Callback<Resp> callback) {
        Map<String, Object> props = new HashMap<>(3);
        props.put("id", id);
        props.put("type", type);
        props.put("content", reason);
        OpenGwHandler.requestAsync(context, "RefuseTicket", props, callback);
    }

    /**
     * The rating is sent as score and the text as content, the same keys addComment uses.
     */
    public void closeTicket(int type, String id, int grade, String evaluation, Callback<Resp> callback) {
        Map<String, Object> props = new HashMap<>(4);
        props.put("id", id);
        props.put("type", type);
        props.put("score", grade);
        props.put("content", evaluation);
        OpenGwHandler.requestAsync(context, "CloseTicket", props, callback);
    }

    /**
     * Only 00000 counts as success here, and failures show no toast, unlike getTicketDetail.
     */
    public void sendTicketEmail(int type, String id, final ResultCallback4<BaseRsp> callback) {
        Map props = new HashMap<>(2);
        props.put("id", id);
        props.put("type", type);
        new AsyncTask<Map<String, Object>, Integer, BaseRsp>() {
            @Override
            public BaseRsp doInBackground(Map<String, Object>... objectMap) {
                return OpenGwHandler.requestSyncDetailed(context, "TicketSendEmail",
                        props, BaseRsp.class);
            }

            @Override
            public void onPostExecute(BaseRsp rsp) {
                if ("00000".equals(rsp.getCode())) {
                    callback.onSuccess(rsp);
                } else {
                    callback.onFailure(rsp.getCode());
                }
            }

        }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ExecutorType.NETWORK));
    }

    /**
     * The ticket is identified under defectId rather than the id key the other requests use.
     */
    public void addComment(String ticketId, int grade, String content, Callback<Resp> callback) {
        Map<String, Object> props = new HashMap<>(3);
        props.put("defectId", ticketId);
        props.put("score", grade);
        props.put("content", content);
        OpenGwHandler.requestAsync(context, "addComment", props, callback);
    }

    /**
     * Adapts requestAsync's Callback to a ResultCallback4, turning codes other than 00000 and
     * numeric errors into onFailure strings.
     */
    public static class UpdateTicketCheckedCallback extends Callback<Resp> {

        public WeakReference<ResultCallback4<Resp>> callbackRef;

        public UpdateTicketCheckedCallback(ResultCallback4<Resp> callback) {
            this.callbackRef = new WeakReference<>(callback);
        }

        @Override
        public void onSuccess(Resp resp) {
            ResultCallback4<Resp> callback = callbackRef.get();
            // A collected callback means nothing is waiting, so the response is discarded.
            if (callback == null) {
                return;
            }
            if ("00000".equals(resp.getCode())) {
                callback.onSuccess(resp);
            } else {
                callback.onFailure(resp.getCode());
            }
        }

        @Override
        public void onError(int errCode) {
            ResultCallback4<Resp> callback = callbackRef.get();
            if (callback == null) {
                return;
            }
            // The error code becomes its decimal string, e.g. -1 becomes "-1".
            callback.onFailure(String.valueOf(errCode));
        }
    }
}
