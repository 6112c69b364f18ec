/*
 * Handles the result of a delete request started from MyMessageTabFragment. Success removes the
 * row at the stored position and shows the delete-success toast; failure logs the id and reloads
 * the list.
 */
package com.huawei.allianceapp.messagecenter.fragment;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ResultCallback4;
import com.huawei.allianceapp.ToastManager;

/**
 * 删除消息的回调
 *
 */
public class DeleteCallback extends ResultCallback4 {
    private final MyMessageTabFragment fragment;

    private final int position;

    public DeleteCallback(MyMessageTabFragment fragment, int position) {
        super();
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onFailure(String messageId) {
        AppLog.logWarning(MyMessageTabFragment.TAG, "delStationMessage error:" + messageId);
        // A failed delete reloads from the first page with the loading state, so the list matches
        // the server again.
        fragment.reloadMessages(true);
    }

    @Override
    public void onSuccess() {
        fragment.deleteMessageAt(position);
        ToastManager.getInstance().showToast(fragment.getContext(), R.string.local_notification_delete_success);
    }
}
