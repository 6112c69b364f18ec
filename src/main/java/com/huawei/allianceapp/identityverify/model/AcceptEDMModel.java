/*
 * Fetches the marketing-email acceptance state from the gateway on the network executor and
 * delivers it on the main thread. The result goes first to the optional callback and then to every
 * Observer registered on the shared singleton. The same response object reaches both, so observers
 * also see results of fetches started by other callers.
 */
package com.huawei.allianceapp.identityverify.model;

import android.os.AsyncTask;

import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.identityverify.bean.AcceptEDMRsp;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

public class AcceptEDMModel extends Observable {
    public static AcceptEDMModel getInstance() {
        return AcceptEDMModel.InnerInstance.getInstance();
    }

    /**
     * InnerInstance
     */
    public static class InnerInstance {
        /**
         * Created when InnerInstance is first loaded, which happens on the first getInstance call.
         * Class initialisation makes it one instance per class loader.
         */
        public static final AcceptEDMModel SINGLETON = new AcceptEDMModel();

        /**
         * getInstance
         *
         * @return result
         */
        public static AcceptEDMModel getInstance() {
            return SINGLETON;
        }
    }

    private AcceptEDMModel() {
    }


    /**
     * 获取营销邮件开启状态
     *
     * @param resultCallback callback
     */
    public void fetchAcceptEDM(IdentityVerifyModel.Callback<AcceptEDMRsp> resultCallback) {
        // The request body is an empty map sent under the "req" key.
        Map<String, Object> req = new HashMap<>(1);
        Map<String, Object> params = new HashMap<>(1);
        params.put("req", req);
        new AsyncTask<Map<String, Object>, Void, AcceptEDMRsp>() {
            @Override
            public AcceptEDMRsp doInBackground(Map<String, Object>... params) {
                String serviceName = "OpenCommon.DelegateTm.OpenUP_Server4User_getAcceptEDM";
                AcceptEDMRsp result = OpenGwHandler.requestSyncDetailed(
                        AllianceApplication.getInstance().getApplicationContext(),
                        serviceName, params[0], AcceptEDMRsp.class);

                return result;
            }

            @Override
            public void onPostExecute(AcceptEDMRsp result) {
                // A null callback is allowed, which suits callers that listen only as observers.
                if (resultCallback != null) {
                    resultCallback.onResult(result);
                }
                // Observable.notifyObservers does nothing unless setChanged was called first, so
                // this call must come before the notification.
                getInstance().setChanged();
                getInstance().notifyObservers(result);
            }
        }
                .executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK), params);
    }
}
