/*
 * Opens the ticket named by the push's ticket_id. It builds a presenter on the given activity and
 * asks it for the ticket detail; a callback opens the detail screen on success or the ticket list
 * on error. The dispatch activity is finished right after the request starts, without waiting for
 * the reply.
 */
package com.huawei.allianceapp.push.dispatcher.imp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.allianceapp.DispatchMessageActivity;
import com.huawei.allianceapp.features.settings.workorder.activity.TicketDetailActivity;
import com.huawei.allianceapp.features.settings.workorder.activity.TicketListActivity;
import com.huawei.allianceapp.features.settings.workorder.model.response.TicketDetailResp;
import com.huawei.allianceapp.features.settings.workorder.presenter.TicketDetailPresenter;
import com.huawei.allianceapp.processor.interfaces.Callback;
import com.huawei.allianceapp.push.dispatcher.IPushDispatcher;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.lang.ref.WeakReference;

public class TicketDispatcher implements IPushDispatcher {
    /**
     * Replaced on each dispatch; loadTicket uses whichever presenter the latest dispatch created.
     */
    public TicketDetailPresenter presenter;

    @Override
    public void dispatch(Activity activity, Uri uri) {
        try {
            presenter = new TicketDetailPresenter(activity);
            String id = uri.getQueryParameter("ticket_id");
            // With no usable id nothing is requested, and only the dispatch activity is closed.
            if (StringUtils.isNotNullText(id)) {
                loadTicket(id, new TicketCallback(activity, id));
            }
        } catch (UnsupportedOperationException e) {
            AlianceAppLog.logError("TicketDispatcher", "getQueryParameter UnsupportedOperationException");
        }
        finishIfInstance(activity, DispatchMessageActivity.class);
    }

    @Override
    public boolean isDisplayOnly() {
        return false;
    }

    public final void loadTicket(String ticketId, TicketCallback callback) {
        if (presenter != null) {
            presenter.getTicketDetail(ticketId, false, callback);
        }
    }

    public static class TicketCallback extends Callback<TicketDetailResp> {
        /**
         * Held weakly so a pending reply does not keep the activity alive; once the activity is
         * collected, the reply opens nothing.
         */
        public WeakReference<Context> activityRef;
        public String ticketId;

        public TicketCallback(Activity activity, String ticketId) {
            this.activityRef = new WeakReference<Context>(activity);
            this.ticketId = ticketId;
        }

        @Override
        public void onError(String ignored) {
            Context ref = activityRef.get();
            if (ref != null) {
                Intent intent = new Intent(ref, TicketListActivity.class);
                IntentUtils.safeStartActivity(ref, intent);
            }
        }

        @Override
        public void onSuccess(TicketDetailResp body) {
            Context ref = activityRef.get();
            if (ref != null) {
                Intent intent = new Intent(ref, TicketDetailActivity.class);
                intent.putExtra("id", ticketId);
                // The detail screen gets the ticket id, checkState "1" and a startByPush flag; the
                // response body itself is not passed on.
                intent.putExtra("checkState", "1");
                intent.putExtra("startByPush", true);
                IntentUtils.safeStartActivity(ref, intent);
            }
        }
    }
}
