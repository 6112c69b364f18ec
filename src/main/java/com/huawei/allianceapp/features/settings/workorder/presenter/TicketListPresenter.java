/*
 * Fetches one page of tickets off the main thread. getTicketList fills a parameter map, and an
 * AsyncTask on the network executor sends that map as the TerminalTicketList request through
 * OpenGwHandler using the stored context. onPostExecute then reports the outcome to the callback
 * on the UI thread.
 */
package com.huawei.allianceapp.features.settings.workorder.presenter;

import android.content.Context;
import android.os.AsyncTask;

import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.allianceapp.features.settings.workorder.model.response.TicketListResp;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.processor.interfaces.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工单列表数据获取
 *
 */
public class TicketListPresenter {
    public Context context;

    public TicketListPresenter(Context context) {
        this.context = context;
    }

    public void getTicketList(int ticketType, String keyword, int pageNo, int pageSize, Callback<TicketListResp> callback) {
        // A capacity of 5 matches the keys that can be put here: page, size, type, statusList and
        // keyword.
        final Map<String, Object> params = new HashMap<>(5);
        params.put("page", pageNo);
        params.put("size", pageSize);
        params.put("type", 0);
        // A negative ticketType sends no statusList. A value of 0 expands to statuses 1, 2 and 3,
        // and any positive value is sent alone, so 2 gives ["2"].
        if (ticketType >= 0) {
            List<String> statusList = new ArrayList<>();
            if (ticketType == 0) { //全部
                statusList.add("1");
                statusList.add("2");
                statusList.add("3");
            } else { // 指定状态
                statusList.add(String.valueOf(ticketType));
            }
            params.put("statusList", statusList);
        }

        // A null keyword leaves the key out, while an empty string is still sent.
        if (keyword != null) {
            params.put("keyword", keyword);
        }

        new AsyncTask<Map<String, Object>, Integer, TicketListResp>() {
            @Override
            public TicketListResp doInBackground(Map<String, Object>... maps) {
                // The single map passed to executeOnExecutor arrives here as maps[0].
                return OpenGwHandler.requestSyncDetailed(context, "TerminalTicketList", maps[0], TicketListResp.class);
            }

            @Override
            public void onPostExecute(TicketListResp resp) {
                // Success requires code 00000 and a non-null list inside the value, so an empty
                // list still counts as success. In every other case the code is passed to
                // onFailure.
                if ("00000".equals(resp.getCode())
                        && resp.getValue() != null && resp.getValue().getList() != null) {
                    callback.onSuccess(resp);
                } else {
                    callback.onFailure(resp.getCode());
                }
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), params);
    }

}
