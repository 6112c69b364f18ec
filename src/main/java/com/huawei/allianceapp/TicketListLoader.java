/*
 * Builds the query for one page of tickets, fetches it off the calling thread and reports the
 * outcome to a callback. queryTicketList fills a params map from the page, size, state filter and
 * keyword. The AsyncTask runs on ThreadPools2's NETWORK executor and sends the map through
 * OpenGwHandler.requestSyncDetailed as "TerminalTicketList". onPostExecute chooses onSuccess or
 * onFailure from the response.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.os.AsyncTask;

import com.huawei.allianceapp.features.settings.workorder.model.response.TicketListResp;
import com.huawei.allianceapp.handlers.OpenGwHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketListLoader {

    public final Context context;

    public TicketListLoader(Context context) {
        this.context = context;
    }

    public void queryTicketList(final int ticketsState, final String ticketsNumber, int currentPage, int pageSize,
        final ResultCallback4<TicketListResp> callback) {
        // page, size and type are sent on every query, and type is always 0.
        final Map<String, Object> params = new HashMap<String, Object>(5);
        params.put("page", currentPage);
        params.put("size", pageSize);
        params.put("type", 0);

        // A negative ticketsState sends no statusList. States 0, 3, 4 and 5 map to fixed lists.
        // States 4 and 5 both ask for status "3" and differ only in closedComment, "0" or "1". Any
        // other value is sent as its own string; for example, 2 gives ["2"].
        if (ticketsState >= 0) {
            final List<String> status = new ArrayList<String>();
            if (ticketsState == 0) {
                status.add("1");
                status.add("2");
                status.add("3");
                status.add("4");
            } else if (ticketsState == 3) {
                status.add("4");
            } else if (ticketsState == 4) {
                status.add("3");
                params.put("closedComment", "0");
            } else if (ticketsState == 5) {
                status.add("3");
                params.put("closedComment", "1");
            } else {
                status.add(String.valueOf(ticketsState));
            }
            params.put("statusList", status);
        }

        // Only null skips the keyword; an empty string is still sent.
        if (ticketsNumber != null) {
            params.put("keyword", ticketsNumber);
        }

        new AsyncTask<Map<String, Object>, Integer, TicketListResp>() {
            @Override
            public TicketListResp doInBackground(Map<String, Object>... params) {
                return OpenGwHandler.requestSyncDetailed(context, "TerminalTicketList", params[0], TicketListResp.class);
            }

            @Override
            public void onPostExecute(TicketListResp result) {
                // Success needs code "00000" plus a non-null value and list. An empty list still
                // counts as success.
                if ("00000".equals(result.getCode()) && result.getValue() != null && result.getValue().getList() != null) {
                    callback.onSuccess(result);
                } else {
                    // onFailure gets the raw code, which can be "00000" when only the value or the
                    // list was missing.
                    callback.onFailure(result.getCode());
                }
            }
        }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ExecutorType.NETWORK), params);
    }
}
