/*
 * Fetches the user's account list through a gateway call on the network executor, copies it into
 * email and mobile fields on the response, then passes the response to observers. Observers are
 * notified on every completed call, and receive an empty response object when the call fails, so
 * they never receive null.
 */
package com.huawei.allianceapp.features.model;

import android.content.Context;
import android.os.AsyncTask;

import com.huawei.alliance.base.utils.NetworkUtil;
import com.huawei.alliance.base.utils.ToastUtil;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.http.AccountInfoList;
import com.huawei.allianceapp.beans.http.AccountInfoListRsp;
import com.huawei.allianceapp.handlers.OpenGwHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * Obtaining Personal Information
 *
 */

public class GetInfoModel extends Observable {

    /**
     * Obtain personal information
     *
     * @param context Context
     */
    public void fetchAccountInfo(final Context context) {
        // Offline: shows a toast and returns; no observer callback is made.
        if (!NetworkUtil.isNetworkConnected(context)) {
            ToastUtil.getInstance().showLongStringRes(context, R.string.no_network);
            return;
        }

        // The request carries no parameters: {"req": {}}.
        final Map<String, Object> param = new HashMap<>(1);
        final Map<String, Object> req = new HashMap<>(1);
        req.put("req", param);

        new AsyncTask<Map<String, Object>, Void, AccountInfoListRsp>() {
            @Override
            public AccountInfoListRsp doInBackground(Map<String, Object>... params) {
                // The interface returns the account information, including mobile phone number and email address.
                return OpenGwHandler.requestSyncDetailed(context, "OpenCommon.DelegateTm.OpenUP_Server4User_getAccountInfoList",
                        req, AccountInfoListRsp.class);
            }

            @Override
            public void onPostExecute(AccountInfoListRsp rsp) {
                // A null response, for example from a failed call, is replaced with an empty one
                // so observers can read it without a null check.
                if (null == rsp) {
                    rsp = new AccountInfoListRsp();
                } else {
                    List<AccountInfoList> accountInfoLists = rsp.getAccountInfoList();
                    if (accountInfoLists != null && accountInfoLists.size() > 0) {
                        for (AccountInfoList account : accountInfoLists) {
                            String userAccount = account.getUserAccount();
                            // The account type is compared as text through String.valueOf. Type 1
                            // fills email and type 2 fills mobile; if several accounts share a
                            // type, the last one in the list wins.
                            if ("1".equals(String.valueOf(account.getAccountType()))) {
                                rsp.email = userAccount;
                            }
                            if ("2".equals(String.valueOf(account.getAccountType()))) {
                                rsp.mobile = userAccount;
                            }
                        }
                    }
                }

                // The changed flag must be set first, or notifyObservers would skip the observers.
                GetInfoModel.markChanged(GetInfoModel.this);
                notifyObservers(rsp);
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), req);
    }

    public static void markChanged(GetInfoModel model) {
        model.setChanged();
    }
}
