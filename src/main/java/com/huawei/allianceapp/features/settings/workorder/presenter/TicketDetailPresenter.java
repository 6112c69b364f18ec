package com.huawei.allianceapp.features.settings.workorder.presenter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.huawei.alliance.base.utils.ToastUtil;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.features.settings.workorder.model.response.Resp;
import com.huawei.allianceapp.features.settings.workorder.model.response.TicketDetailResp;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.processor.interfaces.Callback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 工单详情数据显示
 *
 */
public class TicketDetailPresenter {
    public Context context;

    public TicketDetailPresenter(Context context) {
        this.context = context;
    }

    /**
     * The request always sends type 0. showNetComplete only decides whether a toast appears on
     * failure; the callback runs on the main thread.
     */
    public void getTicketDetail(String defectId, boolean showNetComplete, final Callback<TicketDetailResp> callback) {
        final Map<String, Object> params = new HashMap<>(2);
        params.put("type", 0);
        params.put("id", defectId);
        // params is captured by the anonymous task, not passed to executeOnExecutor, so the maps
        // argument stays empty.
        new AsyncTask<Map<String, Object>, Integer, TicketDetailResp>() {
            @Override
            public TicketDetailResp doInBackground(Map<String, Object>... maps) {
                // This method is used to request ticket details from the server.
                return OpenGwHandler.requestSyncDetailed(context, "TerminalTicketDetail", params, TicketDetailResp.class);
            }

            // Only code "00000" counts as success. resp is read without a null check, so a null
            // result from syncRequest would throw here.
            @Override
            public void onPostExecute(TicketDetailResp resp) {
                // Passes the server response to the callback, showing a retry toast on failure if requested.
                if ("00000".equals(resp.getCode())) {
                    callback.onSuccess(resp);
                } else {
                    // The toast is shown before onFailure, and only when the caller asked for it.
                    if (showNetComplete) {
                        ToastUtil.getInstance().showShortStringRes(context, R.string.toast_retry_later);
                    }
                    callback.onFailure(resp.getCode());
                }
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK));
    }

    /**
     * Only this call wraps the callback in CustomCallback. addComment, closeTicket and
     * refuseTicket pass theirs straight to OpenGwHandler.
     */
    public void updateTicketChecked(String id, int type, Callback<Resp> callback) {
        final Map<String, Object> params = new HashMap<>(2);
        params.put("id", id);
        params.put("type", type);
        OpenGwHandler.requestAsync(context, "UpdateTicketChecked", params, new TicketDetailPresenter.CustomCallback(callback));
    }

    public void addComment(String defectId, int score, String content, Callback<Resp> callback) {
        final Map<String, Object> params = new HashMap<>(3);
        params.put("defectId", defectId);
        params.put("score", score);
        params.put("content", content);
        OpenGwHandler.requestAsync(context, "addComment", params, callback);
    }

    public void closeTicket(int type, String id, int score, String content,
        Callback<Resp> callback) {
        final Map<String, Object> params = new HashMap<>(4);
        params.put("id", id);
        params.put("type", type);
        params.put("score", score);
        params.put("content", content);
        OpenGwHandler.requestAsync(context, "CloseTicket", params, callback);
    }

    public void refuseTicket(int type, String id, String content, Callback<Resp> callback) {
        final Map<String, Object> params = new HashMap<>(3);
        params.put("id", id);
        params.put("type", type);
        params.put("content", content);
        OpenGwHandler.requestAsync(context, "RefuseTicket", params, callback);
    }

    /**
     * Same flow as getTicketDetail, but a failure never shows a toast.
     */
    public void sendTicketEmail(int type, String id, final Callback<BaseRsp> callback) {
        final Map<String, Object> params = new HashMap<>(2);
        params.put("id", id);
        params.put("type", type);
        new AsyncTask<Map<String, Object>, Integer, BaseRsp>() {
            @Override
            public BaseRsp doInBackground(Map<String, Object>... maps) {
                // Asks the server to send the ticket by e-mail.
                return OpenGwHandler.requestSyncDetailed(context, "TicketSendEmail", params, BaseRsp.class);
            }

            @Override
            public void onPostExecute(BaseRsp rsp) {
                // Passes the server response to the callback.
                if ("00000".equals(rsp.getCode())) {
                    callback.onSuccess(rsp);
                } else {
                    callback.onFailure(rsp.getCode());
                }
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK));
    }

    /**
     * Example: padding 10 top and 10 bottom, three items of 50 and divider 2 gives (10 + 10) * 2 +
     * 150 + 2 * 2 = 194. Padding is counted twice.
     */
    public int measureListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // Without an adapter, the list's current measured height is returned
            return listView.getMeasuredHeight();
        }
        // Get the height of listView after measuring all the elements and adding them up
        int listViewHeight = (listView.getPaddingBottom() + listView.getPaddingTop()) * 2;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Each position gets a new view because convertView is null, so the cost grows with
            // the item count. measure(0, 0) uses unspecified specs, not the list's width.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            listViewHeight += listItem.getMeasuredHeight();
        }
        listViewHeight += listView.getDividerHeight() * (listAdapter.getCount() - 1);
        return listViewHeight;
    }


    /**
     * Holds the caller's callback weakly, so a pending request does not keep it reachable.
     * Non-"00000" codes and error ints both arrive as onFailure.
     */
    public static class CustomCallback extends Callback<Resp> {
        public WeakReference<Callback<Resp>> callbackRef;

        public CustomCallback(Callback<Resp> callback) {
            callbackRef = new WeakReference<>(callback);
        }

        @Override
        public void onError(int i) {
            // If the callback was already collected, the result is dropped without notice.
            Callback<Resp> tmpCallback = callbackRef.get();
            if (tmpCallback == null) {
                return;
            }
            tmpCallback.onFailure(String.valueOf(i));
        }

        @Override
        public void onSuccess(Resp resp) {
            Callback<Resp> tmpCallback = callbackRef.get();
            if (tmpCallback == null) {
                return;
            }
            if ("00000".equals(resp.getCode())) {
                tmpCallback.onSuccess(resp);
            } else {
                tmpCallback.onFailure(resp.getCode());
            }
        }

    }
}
