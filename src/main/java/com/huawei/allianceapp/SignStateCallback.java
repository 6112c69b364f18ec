/*
 * Callback that ignores the query outcome: success and failure both lead to checkSignStatus for
 * the task's listener, and on success queryTerms has already stored the server's sign flags before
 * this runs.
 */
package com.huawei.allianceapp;

import com.huawei.allianceapp.beans.metadata.DeveloperQuerySignInfo;

import java.util.List;

public class SignStateCallback extends ResultCallback4<List<DeveloperQuerySignInfo>> {
    public final QuerySignStateTask task;

    public SignStateCallback(QuerySignStateTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(List<DeveloperQuerySignInfo> result) {
        task.manager.checkSignStatus(task.state);
    }

    @Override
    public void onFailure(String errorCode) {
        task.manager.checkSignStatus(task.state);
    }
}
