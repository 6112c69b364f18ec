/*
 * Reports a draft save result back to SendTopicActivity: success dismisses loading, shows the
 * given string resource as a toast and closes the editor, while failure dismisses loading and
 * toasts the message but leaves the editor open.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceforum.local.presentation.viewmodel.TopicEditorViewModel;

/**
 * 保存草稿回调。
 */
public class SendTopicCallback implements TopicEditorViewModel.DraftSaveCallback {
    public final SendTopicActivity activity;

    public SendTopicCallback(SendTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int resId) {
        activity.dismissLoading();
        ToastUtils.showToastById(activity.getApplicationContext(), resId);
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        activity.dismissLoading();
        ToastUtils.showToastOnUiThread(activity.getApplicationContext(), message);
    }
}
