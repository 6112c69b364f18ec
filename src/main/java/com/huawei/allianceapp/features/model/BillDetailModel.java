/*
 * Confirms one bill on the server through a gateway call on the network executor, showing a
 * progress dialog while it runs. The request gives the bill a fixed status code, adds the site
 * code when one is given and, for a user acting in another team, adds that team's ID. Observers of
 * this Observable receive the response only on success; a failure shows a toast instead.
 */
package com.huawei.allianceapp.features.model;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.huawei.alliance.base.utils.NetworkUtil;
import com.huawei.alliance.base.utils.ToastUtil;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.http.BillConfirmRsp;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.handlers.TeamInfoHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * CheckBill Logic
 *
 */
public class BillDetailModel extends Observable {
    /**
     * Confirm Bill
     *
     * @param context Context
     * @param accountId Account ID
     * @param invBillId Confirm Bill ID
     * @param siteId Site code, optional
     */
    public void confirmBill(final Context context, String accountId, String invBillId, String siteId) {
        // Offline: shows a toast and returns before any dialog appears, with no observer callback.
        if (!NetworkUtil.isNetworkConnected(context)) {
            ToastUtil.getInstance().showLongStringRes(context, R.string.no_network);
            return;
        }

        final Map<String, Object> param = new HashMap<>(1);
        // Builds {"req": {"billIDs": [{"billID", "invStat", optional "siteCode"}], optional
        // "userID"}}; the list holds exactly one entry.
        List<Map<String, String>> statusInfoList = new ArrayList<>();
        Map<String, String> statusInfo = new HashMap<>(1);
        statusInfo.put("billID", invBillId);
        statusInfo.put("invStat", "C020");
        // A null or empty siteId leaves the key out rather than sending an empty value.
        if (!TextUtils.isEmpty(siteId)) {
            statusInfo.put("siteCode", siteId);
        }
        statusInfoList.add(statusInfo);
        param.put("billIDs", statusInfoList);

        // userID is added only when the current user works in another team and that team has a
        // non-empty ID; otherwise it is omitted.
        if (TeamInfoHandler.isOtherTeamUser(context)) {
            TeamBean team = TeamInfoHandler.getCurrentTeam(context);
            if (team != null && !TextUtils.isEmpty(team.getId())) {
                param.put("userID", team.getId());
            }
        }

        final Map<String, Object> req = new HashMap<>(1);
        req.put("req", param);

        // Shown on the calling thread before the task starts, and dismissed in onPostExecute.
        final ProgressDialog progressDialog = ProgressDialog
                .show(context, null, context.getString(R.string.submitting_data));

        new AsyncTask<Map<String, Object>, Void, BillConfirmRsp>() {

            @Override
            public BillConfirmRsp doInBackground(Map<String, Object>... params) {
                return OpenGwHandler.requestSyncDetailed(context, "OpenCommon.Delegate.OpenTrade_Developer_confirmSettlement", req,
                        BillConfirmRsp.class);
            }

            @Override
            public void onPostExecute(BillConfirmRsp rsp) {
                // Dismissed before the result is checked, so the dialog closes on both success and
                // failure.
                progressDialog.dismiss();
                if (rsp != null && "0".equals(rsp.getRetCode())) {
                    // Raises the changed flag; without it the following notifyObservers would not
                    // reach any observer.
                    BillDetailModel.markChanged(BillDetailModel.this);
                    notifyObservers(rsp);
                } else {
                    ToastUtil.getInstance().showLongStringRes(context, R.string.submit_failed);
                }
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), req);
    }

    public static void markChanged(BillDetailModel model) {
        model.setChanged();
    }
}
