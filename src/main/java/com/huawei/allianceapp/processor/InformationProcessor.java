/*
 * Fetches one batch of news information off the main thread and reports it back. The request runs
 * on the network executor, and the result reaches the Callback on the main thread, either as
 * onSuccess with the response or as onFailure(-1).
 */
package com.huawei.allianceapp.processor;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.huawei.alliance.base.exception.AllianceAppException;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.allianceapp.beans.http.InformationRsp;
import com.huawei.allianceapp.handlers.FacadeNetHandler;
import com.huawei.allianceapp.processor.interfaces.Callback;

import java.util.Map;

/**
 * Information processor
 *
 */
public class InformationProcessor {

    private FacadeNetHandler facadeNetHandler;

    public InformationProcessor() {
        // Uses the shared FacadeNetHandler instance for every request.
        this.facadeNetHandler = FacadeNetHandler.getInstance();
    }

    /**
     * load news information
     *
     * @param type news type
     * @param offset offset of the news to load
     * @param callback call back when load news
     */
    public void loadInformation(final int type, final int offset, final Callback<InformationRsp> callback) {
        // The task receives no params; type and offset are read from the captured final arguments.
        new AsyncTask<Map<String, Object>, Void, InformationRsp>() {
            @Override
            protected InformationRsp doInBackground(Map<String, Object>... params) {
                try {
                    // The batch size is fixed at 10 items per call.
                    return facadeNetHandler.getInformation(type, offset, 10);
                } catch (AllianceAppException e) {
                    AlianceAppLog.error("ContentProcessor", "response server http failed");
                }
                return null;
            }

            @SuppressLint("StaticFieldLeak")
            @Override
            protected void onPostExecute(InformationRsp response) {
                // Null covers both a caught AllianceAppException and a null reply, and both map to
                // onFailure with code -1.
                if (response == null) {
                    AlianceAppLog.error("ContentProcessor", "response is null.");
                    callback.onFailure(-1);
                } else {
                    callback.onSuccess(response);
                }
            }
        }.executeOnExecutor(AsyncExec.getExecutor(AsyncExec.ThreadType.NETWORK));
    }

}
