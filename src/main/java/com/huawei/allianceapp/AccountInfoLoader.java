/*
 * Fetches the user's account list from the gateway on the network executor and publishes the
 * result to Observable observers on the main thread. loadAccountInfo first checks connectivity
 * and, when offline, shows a toast without making any request. Otherwise it sends a request whose
 * "req" entry is an empty map. onPostExecute then copies the email and mobile accounts out of the
 * list into the response's own fields before notifying. Observers always receive a non-null
 * response once the task completes.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.os.AsyncTask;

import com.huawei.allianceapp.beans.http.AccountInfoList;
import com.huawei.allianceapp.beans.http.AccountInfoListRsp;
import com.huawei.allianceapp.handlers.OpenGwHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class AccountInfoLoader extends Observable {
    /**
     * Marks the loader as changed so observers get notified.
     *
     * @param loader loader
     */
    public static void markChanged(AccountInfoLoader loader) {
        // Exposes the protected Observable.setChanged as a public static call; notifyObservers
        // does nothing unless this flag is set, and it clears the flag after notifying.
        loader.setChanged();
    }

    public void loadAccountInfo(final Context context) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastManager.getInstance().showToast(context, R.string.no_network);

            return;
        }

        final Map<String, Object> params = new HashMap<>(1);
        params.put("req", new HashMap<String, Object>(1));
        new AsyncTask<Map<String, Object>, Void, AccountInfoListRsp>() {
            @Override
            public AccountInfoListRsp doInBackground(Map<String, Object>... maps) {
                // Blocks on the gateway call inside the network executor; a null result is handled
                // in onPostExecute rather than here.
                return OpenGwHandler.requestSync(context, "OpenCommon.DelegateTm.OpenUP_Server4User_getAccountInfoList", params, AccountInfoListRsp.class);
            }

            @Override
            public void onPostExecute(AccountInfoListRsp rsp) {
                if (rsp == null) {
                    // A null response, for example from a failed call, is replaced by an empty
                    // one, so observers are still notified and never receive null.
                    rsp = new AccountInfoListRsp();
                } else {
                    List<AccountInfoList> list = rsp.getAccountInfoList();
                    if (list != null && list.size() > 0) {
                        for (AccountInfoList l : list) {
                            String account = l.getUserAccount();
                            // Type 1 fills email and type 2 fills mobile; if several entries share
                            // a type, the last one wins, and any other type, including a null one
                            // that becomes "null", is skipped.
                            if ("1".equals(String.valueOf(l.getAccountType()))) {
                                rsp.email = account;
                            }

                            if ("2".equals(String.valueOf(l.getAccountType()))) {
                                rsp.mobile = account;
                            }
                        }
                    }
                }

                // Runs in onPostExecute, so observers are called on the main thread and not on the
                // network executor.
                markChanged(AccountInfoLoader.this);
                notifyObservers(rsp);
            }
        }.executeOnExecutor(ThreadPools2.getExecutor(ThreadPools2.ExecutorType.NETWORK), params);
    }
}
