/*
 * Handles a push-message URI about a ticket. If a "ticket_url" parameter is present, that URL
 * opens in a web view. Otherwise a "ticket_id" is looked up through TicketRequester, and the
 * callback opens the detail page on success or the ticket list on failure. dispatch finishes
 * DispatchMessageActivity on each handled path. The lookup result arrives later through
 * TicketDetailCallback, which holds the activity only weakly.
 */
package com.huawei.allianceapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.huawei.allianceapp.features.activities.WebViewActivity;
import com.huawei.allianceapp.features.settings.workorder.activity.TicketDetailActivity;
import com.huawei.allianceapp.features.settings.workorder.activity.TicketListActivity;
import com.huawei.allianceapp.features.settings.workorder.model.response.TicketDetailResp;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;

public class TicketLinkDispatcher implements MessageDispatcher {
    /**
     * loader
     */
    public TicketRequester loader;

    @Override
    public boolean isBlocking() {
        return false;
    }

    @Override
    public void dispatch(Activity activity, Uri messageUri) {
        try {
            String url = getUrlParam(messageUri, "ticket_url");
            // A URL parameter takes precedence over a ticket id; when it is present, no ticket
            // request is made.
            if (StringUtils2.hasText(url)) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("Url", url);
                IntentUtils.safeStartActivity(activity, intent);
                finish(activity, DispatchMessageActivity.class);
                return;
            }

            // The loader is created only on the id path; queryTicket does nothing while it is
            // null.
            loader = new TicketRequester(activity);
            String strId = messageUri.getQueryParameter("ticket_id");

            // With a missing or empty id, nothing is requested and the activity simply finishes.
            if (StringUtils2.hasText(strId)) {
                queryTicket(strId, new TicketDetailCallback(activity, strId));
            }
        } catch (UnsupportedOperationException ex) {
            // getQueryParameter throws UnsupportedOperationException for non-hierarchical URIs;
            // such a message is only logged and then finished.
            AppLog.logInfo("TicketDispatcher", "getQueryParameter UnsupportedOperationException");
        }

        // Finishing happens right after the request is sent, before any callback arrives; the
        // callback starts its page from the weakly held activity.
        finish(activity, DispatchMessageActivity.class);
    }

    /**
     * getUrlParam
     *
     * @param uri uri
     * @param key key
     * @return String
     */
    public final String getUrlParam(Uri uri, String key) {
        // Reads the raw value from the URI text and decodes it itself; for example, with key "id"
        // and "...?id=a%20b&x=1", start moves past "id=", end stops at "&", and "a%20b" decodes to
        // "a b".
        String url = uri.toString();
        int start = url.indexOf(key + "=");
        if (start == -1) {
            // If the key is absent from the text, this falls back to getQueryParameter, which
            // returns null for a missing key.
            return uri.getQueryParameter(key);
        }
        start = start + key.length() + 1;
        int end = url.indexOf("&", start);
        String value;
        if (end == -1) {
            value = url.substring(start, url.length());
        } else {
            value = url.substring(start, end);
        }
        try {
            // URLDecoder also turns "+" into a space; if decoding fails with
            // UnsupportedEncodingException, the undecoded value is returned instead.
            value = URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            // Fall back to the undecoded value.
        }
        return value;
    }

    /**
     * queryTicket
     *
     * @param id       id
     * @param callback callback
     */
    public final void queryTicket(String id, TicketDetailCallback callback) {
        // Without a loader, no request is sent and the callback is never called.
        if (loader != null) {
            loader.getTicketDetail(id, false, callback);
        }
    }

    /**
     * Opens the ticket pages once the ticket detail request finishes.
     */
    public static class TicketDetailCallback extends ResultCallback4<TicketDetailResp> {
        /**
         * ticketId
         */
        public String ticketId;

        /**
         * activityRef
         */
        public WeakReference<Context> activityRef;

        /**
         * TicketDetailCallback
         *
         * @param activity activity
         * @param ticketId ticketId
         */
        public TicketDetailCallback(Activity activity, String ticketId) {
            // The weak reference keeps a pending request from holding the finished activity in
            // memory; if the activity is collected, neither outcome starts anything.
            activityRef = new WeakReference<Context>(activity);
            this.ticketId = ticketId;
        }

        /**
         * onFailure
         *
         * @param errMessage errMessage
         */
        @Override
        public void onFailure(String errMessage) {
            // On failure the ticket list opens instead of the detail page; errMessage is not shown
            // to the user.
            Context activity = activityRef.get();
            if (activity != null) {
                Intent intent = new Intent(activity, TicketListActivity.class);
                IntentUtils.safeStartActivity(activity, intent);
            }
        }

        /**
         * onSuccess
         *
         * @param resp resp
         */
        @Override
        public void onSuccess(TicketDetailResp resp) {
            Context activity = activityRef.get();
            if (activity != null) {
                // Only the ticket id and two flags are passed on, not resp itself; the detail page
                // works from the id.
                Intent intent = new Intent(activity, TicketDetailActivity.class);
                intent.putExtra("id", ticketId);
                intent.putExtra("checkState", "1");
                intent.putExtra("startByPush", true);
                IntentUtils.safeStartActivity(activity, intent);
            }
        }
    }
}
