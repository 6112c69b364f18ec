/*
 * Shared observable that fetches the user's EDM acceptance status from the server and broadcasts
 * the response. fetchAcceptEdm sends params whose "req" entry is an empty map on the network
 * executor; after the request, on the main thread, it passes the result to the optional callback
 * and then notifies every registered observer with the same object.
 */
package com.huawei.allianceapp;

import android.os.AsyncTask;

import com.huawei.allianceapp.identityverify.bean.AcceptEDMRsp;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

public class EdmAcceptanceObservable extends Observable {
    public EdmAcceptanceObservable() {
    }

    public static EdmAcceptanceObservable getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Exposes the protected setChanged; Observable's notifyObservers does nothing unless this ran
     * first.
     */
    public static void markChanged(EdmAcceptanceObservable edmAcceptanceObservable) {
        edmAcceptanceObservable.setChanged();
    }

    /**
     * fetch userEdm accept status
     *
     * @param callback callback
     */
    public void fetchAcceptEdm(IdentityVerifyManager.ResponseListener<AcceptEDMRsp> callback) {
        Map<String, Object> headerReq = new HashMap<>(1);
        Map<String, Object> params = new HashMap<>(1);
        params.put("req", headerReq);
        new AsyncTask<Map<String, Object>, Void, AcceptEDMRsp>() {
            @Override
            public AcceptEDMRsp doInBackground(Map<String, Object>... maps) {
                return ApiClient.requestSyncWithMessage(AllianceApplication.getInstance().getApplicationContext(),
                        "OpenCommon.DelegateTm.OpenUP_Server4User_getAcceptEDM", maps[0], AcceptEDMRsp.class);
            }

            @Override
            public void onPostExecute(AcceptEDMRsp ret) {
                // The callback is optional; observers are notified whether or not one was given.
                if (callback != null) {
                    callback.onResult(ret);
                }
                // Must come before notifyObservers, otherwise Observable skips the notification.
                markChanged(EdmAcceptanceObservable.this);
                EdmAcceptanceObservable.this.notifyObservers(ret);
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK), params);
    }

    /**
     * Holds the single shared instance, created when this holder class is first loaded.
     */
    public static class SingletonHolder {
        public static final EdmAcceptanceObservable instance = new EdmAcceptanceObservable();

        public static EdmAcceptanceObservable get() {
            return instance;
        }
    }
}
