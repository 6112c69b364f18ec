/*
 * Callback that signs the queried terms once the query succeeds, handing the task's callback to
 * signTerms; on failure it forwards the error code to that callback when one is present.
 */
package com.huawei.allianceapp;

import com.huawei.allianceapp.beans.metadata.DeveloperQuerySignInfo;

import java.util.List;

public class SignAfterQueryCallback extends ResultCallback4<List<DeveloperQuerySignInfo>> {
    public final QueryAndSignTask task;

    public SignAfterQueryCallback(QueryAndSignTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(List<DeveloperQuerySignInfo> list) {
        task.manager.signTerms(list, task.callback);
    }

    @Override
    public void onFailure(String errorCode) {
        if (task.callback != null) {
            task.callback.onFailure(errorCode);
        }
    }


}
